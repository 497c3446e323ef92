/*
 * Supplies the Bundle for the feed post screen by calling FeedPostPresenterModule.getBundle with
 * the FeedPostFragment taken from the fragment provider. Nothing is cached: every get() fetches
 * the fragment again and calls getBundle again.
 */
package drug.vokrug.feed.presentation;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedPostPresenterModule_GetBundleFactory implements Factory<Bundle> {
  private final FeedPostPresenterModule module;

  private final Provider<FeedPostFragment> fragmentProvider;

  public FeedPostPresenterModule_GetBundleFactory(FeedPostPresenterModule module,
      Provider<FeedPostFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Bundle provideInstance(FeedPostPresenterModule module,
      Provider<FeedPostFragment> fragmentProvider) {
    return proxyGetBundle(module, fragmentProvider.get());
  }

  public static FeedPostPresenterModule_GetBundleFactory create(FeedPostPresenterModule module,
      Provider<FeedPostFragment> fragmentProvider) {
    return new FeedPostPresenterModule_GetBundleFactory(module, fragmentProvider);
  }

  /**
   * A null from getBundle is rejected here: Preconditions.checkNotNull throws a
   * NullPointerException carrying the quoted message instead of returning null.
   */
  public static Bundle proxyGetBundle(FeedPostPresenterModule instance,
      FeedPostFragment fragment) {
    return Preconditions.checkNotNull(instance.getBundle(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
