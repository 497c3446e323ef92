/*
 * Dagger module that registers an injector for MyProfileDataFragment and builds its
 * ChooseImagesNavigator from that fragment and the preference use cases.
 */
package drug.vokrug.activity.profile.di

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import drug.vokrug.activity.profile.MyProfileDataFragment
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator

@Module
abstract class MyProfileDataFragmentModule {

    /**
     * Generates the subcomponent that injects MyProfileDataFragment instances.
     */
    @ContributesAndroidInjector
    abstract fun myProfileDataFragment(): MyProfileDataFragment

    @Module
    class ChooseImagesNavigatorModule {

        @Provides
        fun getNavigator(fragment: MyProfileDataFragment, prefsUseCases: IPrefsUseCases): ChooseImagesNavigator {
            return ChooseImagesNavigator(fragment, prefsUseCases)
        }
    }
}
