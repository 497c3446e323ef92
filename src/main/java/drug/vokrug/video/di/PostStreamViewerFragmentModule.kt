/*
 * Declares the dagger.android subcomponent that injects PostStreamViewerFragment. Its two nested
 * modules supply that fragment's Context, its host FragmentActivity and a fixed interstitial ad
 * source for the stream-end screen.
 */
package drug.vokrug.video.di

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.lannetia.ads.presentation.interstitial.YandexInterstitialSource
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import drug.vokrug.video.PostStreamViewerFragment

@Module
abstract class PostStreamViewerFragmentModule {

    /**
     * Both nested modules are installed only in this fragment's subcomponent, which holds the
     * fragment instance their providers need.
     */
    @ContributesAndroidInjector(modules = [PostStreamViewerFragmentActivityModule::class, PostStreamViewerFragmentOpenStreamNavigatorModule::class])
    abstract fun contributePostStreamingFragment(): PostStreamViewerFragment

    @Module
    class PostStreamViewerFragmentOpenStreamNavigatorModule {

        @Provides
        fun getContext(fragment: PostStreamViewerFragment): Context {
            // requireContext and requireActivity throw when the fragment is not attached, so these
            // bindings can only be resolved while it is attached.
            return fragment.requireContext()
        }

        @Provides
        fun provideStatSource(): YandexInterstitialSource {
            // Every injection in this subcomponent gets STREAM_END as its interstitial source.
            return YandexInterstitialSource.STREAM_END
        }
    }

    @Module
    class PostStreamViewerFragmentActivityModule {

        @Provides
        fun getActivity(fragment: PostStreamViewerFragment): FragmentActivity {
            return fragment.requireActivity()
        }
    }
}
