/*
 * Gives the fragment's injection graph a Context taken from the fragment itself and a fixed
 * STREAM_START interstitial stat source.
 */
package drug.vokrug.video.presentation.streamslist

import android.content.Context
import com.lannetia.ads.presentation.interstitial.YandexInterstitialSource
import dagger.Module
import dagger.Provides

@Module
class StreamsListFragmentNavigatorModule {

	@Provides
	fun provideContext(fragment: StreamsListFragment): Context {
		// requireContext throws if the fragment is not attached, so this only works once the
		// fragment is attached.
		return fragment.requireContext()
	}

	@Provides
	fun provideInterstitialStatSource(): YandexInterstitialSource {
		return YandexInterstitialSource.STREAM_START
	}
}
