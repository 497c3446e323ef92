/*
 * Dagger bindings for the user-level sticker graph: requests for IStickerNavigator and
 * IStickersUseCases are served by StickerNavigatorImpl and StickersUseCasesImpl, which Dagger must
 * be able to construct.
 */
package drug.vokrug.stickers.dagger

import dagger.Binds
import dagger.Module
import drug.vokrug.sticker.IStickerNavigator
import drug.vokrug.sticker.IStickersUseCases
import drug.vokrug.stickers.domain.StickersUseCasesImpl
import drug.vokrug.stickers.navigator.StickerNavigatorImpl

@Module
abstract class StickerUserModule {
    @Binds
    abstract fun navigator(navigator: StickerNavigatorImpl): IStickerNavigator

    @Binds
    abstract fun useCases(useCases: StickersUseCasesImpl): IStickersUseCases
}
