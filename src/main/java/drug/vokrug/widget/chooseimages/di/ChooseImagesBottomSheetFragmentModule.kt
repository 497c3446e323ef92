/*
 * Registers a Dagger-Android injector for ChooseImagesBottomSheetFragment. Its subcomponent
 * installs a nested module that builds ChooseImagesNavigator from the fragment being injected and
 * the prefs use cases.
 */
package drug.vokrug.widget.chooseimages.di

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator
import drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetFragment

@Module
abstract class ChooseImagesBottomSheetFragmentModule {

    @ContributesAndroidInjector(modules = arrayOf(ChooseImagesNavigatorModule::class))
    abstract fun contributeFragment(): ChooseImagesBottomSheetFragment

    @Module
    class ChooseImagesNavigatorModule {

        /**
         * The method has no scope annotation, so every injection request builds a new navigator
         * tied to that fragment instance.
         */
        @Provides
        fun getNavigator(fragment: ChooseImagesBottomSheetFragment, prefsUseCases: IPrefsUseCases): ChooseImagesNavigator {
            return ChooseImagesNavigator(fragment, prefsUseCases)
        }
    }
}
