/*
 * Dagger module that registers injectors for ProfileDataFragment and its two nested promo
 * fragments. It also supplies the profile fragment's bindings: its activity and context, an
 * image-choosing navigator, and the PROFILE interstitial source. The activity and context are
 * taken from the fragment at provision time, so they are only available while the fragment is
 * attached.
 */
package drug.vokrug.activity.profile.di

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.lannetia.ads.presentation.interstitial.YandexInterstitialSource
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import drug.vokrug.activity.profile.ProfileDataFragment
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator

@Module
abstract class ProfileDataFragmentModule {

    /**
     * Each of these three methods generates its own injector, one per fragment type.
     */
    @ContributesAndroidInjector
    abstract fun profileDataFragment(): ProfileDataFragment

    @ContributesAndroidInjector
    abstract fun presentPromoFragment(): ProfileDataFragment.PresentPromoFragment

    @ContributesAndroidInjector
    abstract fun specificPresentPromoFragment(): ProfileDataFragment.SpecificPresentPromoFragment

    @Module
    class ProfileDataFragmentActivityModule {

        @Provides
        fun getActivity(fragment: ProfileDataFragment): FragmentActivity {
            // requireActivity throws if the fragment is not attached when this binding is
            // requested.
            return fragment.requireActivity()
        }
    }

    @Module
    class ChooseImagesNavigatorModule {

        @Provides
        fun getNavigator(fragment: ProfileDataFragment, prefsUseCases: IPrefsUseCases): ChooseImagesNavigator {
            return ChooseImagesNavigator(fragment, prefsUseCases)
        }
    }

    @Module
    class ProfileDataFragmentOpenStreamNavigatorModule {

        @Provides
        fun getStatSource(): YandexInterstitialSource = YandexInterstitialSource.PROFILE

        @Provides
        fun getContext(fragment: ProfileDataFragment): Context {
            // requireContext likewise throws when the fragment is detached.
            return fragment.requireContext()
        }
    }
}
