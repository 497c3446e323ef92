/*
 * Dagger factory for the Bundle of the broadcast main presenter module. get() fetches the current
 * BroadcastMainFragment from its provider and asks the module to derive a bundle from it, failing
 * on a null result. Nothing is cached, so every get() asks both the fragment provider and the
 * module again.
 */
package drug.vokrug.broadcast.presentation;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BroadcastMainPresenterModule_GetBundleFactory implements Factory<Bundle> {
  private final BroadcastMainPresenterModule module;

  private final Provider<BroadcastMainFragment> fragmentProvider;

  public BroadcastMainPresenterModule_GetBundleFactory(BroadcastMainPresenterModule module,
      Provider<BroadcastMainFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Bundle provideInstance(BroadcastMainPresenterModule module,
      Provider<BroadcastMainFragment> fragmentProvider) {
    return proxyGetBundle(module, fragmentProvider.get());
  }

  public static BroadcastMainPresenterModule_GetBundleFactory create(
      BroadcastMainPresenterModule module, Provider<BroadcastMainFragment> fragmentProvider) {
    return new BroadcastMainPresenterModule_GetBundleFactory(module, fragmentProvider);
  }

  public static Bundle proxyGetBundle(BroadcastMainPresenterModule instance,
      BroadcastMainFragment fragment) {
    // checkNotNull throws NullPointerException with this message when getBundle returns null; a
    // non-null bundle passes through unchanged.
    return Preconditions.checkNotNull(instance.getBundle(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
