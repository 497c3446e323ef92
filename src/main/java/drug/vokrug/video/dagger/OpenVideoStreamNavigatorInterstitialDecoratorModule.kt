/*
 * Provides IOpenVideoStreamNavigator as an OpenVideoStreamNavigatorInterstitialDecorator. The
 * decorator wraps another IOpenVideoStreamNavigator and also receives the interstitial navigator
 * and the interstitial ad use cases.
 */
package drug.vokrug.video.dagger

import com.lannetia.ads.domain.interstitial.IInterstitialAdsUseCases
import com.lannetia.ads.presentation.interstitial.IInterstitialNavigator
import dagger.Module
import dagger.Provides
import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator
import drug.vokrug.video.presentation.navigation.OpenVideoStreamNavigatorInterstitialDecorator

@Module
class OpenVideoStreamNavigatorInterstitialDecoratorModule {
    @Provides
    fun getNavigator(
        navigator: IInterstitialNavigator,
        baseNavigator: IOpenVideoStreamNavigator,
        useCases: IInterstitialAdsUseCases
    ): IOpenVideoStreamNavigator {
        return OpenVideoStreamNavigatorInterstitialDecorator(navigator, baseNavigator, useCases)
    }
}
