/*
 * Supplies the YandexInterstitialSource for the streams list screen by calling the module's
 * provideInterstitialStatSource and rejecting a null result. Unlike the fragment-based factories
 * beside it, it needs only the module and no other dependency.
 */
package drug.vokrug.video.presentation.streamslist;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.lannetia.ads.presentation.interstitial.YandexInterstitialSource;

public final class StreamsListFragmentNavigatorModule_ProvideInterstitialStatSourceFactory implements Factory<YandexInterstitialSource> {
  private final StreamsListFragmentNavigatorModule module;

  public StreamsListFragmentNavigatorModule_ProvideInterstitialStatSourceFactory(StreamsListFragmentNavigatorModule module) {
    this.module = module;
  }

  @Override
  public YandexInterstitialSource get() {
    return provideInterstitialStatSource(module);
  }

  public static StreamsListFragmentNavigatorModule_ProvideInterstitialStatSourceFactory create(StreamsListFragmentNavigatorModule module) {
    return new StreamsListFragmentNavigatorModule_ProvideInterstitialStatSourceFactory(module);
  }

  public static YandexInterstitialSource provideInterstitialStatSource(StreamsListFragmentNavigatorModule instance) {
    // Each get call invokes the module again and nothing is cached here; a null return throws a
    // NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideInterstitialStatSource());
  }
}
