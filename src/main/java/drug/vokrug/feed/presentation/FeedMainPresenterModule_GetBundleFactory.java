/*
 * Supplies the Bundle for the feed main screen by calling FeedMainPresenterModule.getBundle with
 * the FeedMainFragment taken from the fragment provider. Nothing is cached: every get() fetches
 * the fragment again and calls getBundle again.
 */
package drug.vokrug.feed.presentation;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedMainPresenterModule_GetBundleFactory implements Factory<Bundle> {
  private final FeedMainPresenterModule module;

  private final Provider<FeedMainFragment> fragmentProvider;

  public FeedMainPresenterModule_GetBundleFactory(FeedMainPresenterModule module,
      Provider<FeedMainFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Bundle provideInstance(FeedMainPresenterModule module,
      Provider<FeedMainFragment> fragmentProvider) {
    return proxyGetBundle(module, fragmentProvider.get());
  }

  public static FeedMainPresenterModule_GetBundleFactory create(FeedMainPresenterModule module,
      Provider<FeedMainFragment> fragmentProvider) {
    return new FeedMainPresenterModule_GetBundleFactory(module, fragmentProvider);
  }

  /**
   * A null from getBundle is rejected here: Preconditions.checkNotNull throws a
   * NullPointerException carrying the quoted message instead of returning null.
   */
  public static Bundle proxyGetBundle(FeedMainPresenterModule instance,
      FeedMainFragment fragment) {
    return Preconditions.checkNotNull(instance.getBundle(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
