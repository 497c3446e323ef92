/*
 * Provides the YandexInterstitialSource binding from the open stream navigator module alone.
 * Unlike the sibling factories it takes no providers, so get() only calls the module's
 * provideStatSource. Each call asks the module again, and any caching is up to that method.
 */
package drug.vokrug.video.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.lannetia.ads.presentation.interstitial.YandexInterstitialSource;

public final class PostStreamViewerFragmentModule_PostStreamViewerFragmentOpenStreamNavigatorModule_ProvideStatSourceFactory implements Factory {
  private final PostStreamViewerFragmentModule.PostStreamViewerFragmentOpenStreamNavigatorModule module;

  public PostStreamViewerFragmentModule_PostStreamViewerFragmentOpenStreamNavigatorModule_ProvideStatSourceFactory(
      PostStreamViewerFragmentModule.PostStreamViewerFragmentOpenStreamNavigatorModule module) {
    // The module is the only state here, and every get() call shares it.
    this.module = module;
  }

  @Override
  public YandexInterstitialSource get() {
    return provideStatSource(module);
  }

  public static PostStreamViewerFragmentModule_PostStreamViewerFragmentOpenStreamNavigatorModule_ProvideStatSourceFactory create(
      PostStreamViewerFragmentModule.PostStreamViewerFragmentOpenStreamNavigatorModule module) {
    return new PostStreamViewerFragmentModule_PostStreamViewerFragmentOpenStreamNavigatorModule_ProvideStatSourceFactory(module);
  }

  public static YandexInterstitialSource provideStatSource(
      PostStreamViewerFragmentModule.PostStreamViewerFragmentOpenStreamNavigatorModule instance) {
    YandexInterstitialSource result = instance.provideStatSource();
    // A null source from the module throws here, so dependents get a non-null
    // YandexInterstitialSource.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
