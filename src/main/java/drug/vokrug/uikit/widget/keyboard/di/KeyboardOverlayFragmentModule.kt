/*
 * Makes dagger.android generate a subcomponent and injector for each of the ten keyboard overlay
 * fragments, so each can be injected by Android injection when attached. Only the return types
 * matter; the abstract methods are never called. Installing this module in a component registers
 * all ten injectors at once.
 */
package drug.vokrug.uikit.widget.keyboard.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatAudioFragment
import drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatAudioNotAvailableFragment
import drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatComplimentFragment
import drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatGiftFragment
import drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatPhotoNotAvailableFragment
import drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatStickerFragment
import drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayMediaFragment
import drug.vokrug.uikit.widget.keyboard.smiles.KeyboardSmilesFragment
import drug.vokrug.uikit.widget.keyboard.wall.KeyboardOverlayWallRulesFragment
import drug.vokrug.uikit.widget.keyboard.wall.KeyboardOverlayWallStickersFragment

@Module
abstract class KeyboardOverlayFragmentModule {

    /**
     * Each new overlay fragment needs its own annotated method here. Without one, Android
     * injection of that fragment fails at runtime because no injector factory is bound for its
     * class.
     */
    @ContributesAndroidInjector
    abstract fun getOverlayChatAudio(): KeyboardOverlayChatAudioFragment

    @ContributesAndroidInjector
    abstract fun getOverlayChatGifts(): KeyboardOverlayChatGiftFragment

    @ContributesAndroidInjector
    abstract fun getOverlayChatCompliments(): KeyboardOverlayChatComplimentFragment

    @ContributesAndroidInjector
    abstract fun getOverlayChatMedia(): KeyboardOverlayMediaFragment

    @ContributesAndroidInjector
    abstract fun getOverlayWallStickers(): KeyboardOverlayWallStickersFragment

    @ContributesAndroidInjector
    abstract fun getOverlayChatStickers(): KeyboardOverlayChatStickerFragment

    @ContributesAndroidInjector
    abstract fun getSmilesFragment(): KeyboardSmilesFragment

    @ContributesAndroidInjector
    abstract fun getOverlayWallRules(): KeyboardOverlayWallRulesFragment

    @ContributesAndroidInjector
    abstract fun getChatAudioNotAvailable(): KeyboardOverlayChatAudioNotAvailableFragment

    @ContributesAndroidInjector
    abstract fun getChatPhotoNotAvailable(): KeyboardOverlayChatPhotoNotAvailableFragment
}
