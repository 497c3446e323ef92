/*
 * Dagger factory for the Bundle of the broadcast settings presenter module. Each get() goes
 * through provideInstance: it takes the BroadcastSettingsFragment its provider currently yields,
 * has the module derive the bundle, and rejects null. No bundle or fragment is kept between calls.
 */
package drug.vokrug.broadcast.presentation;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BroadcastSettingsPresenterModule_GetBundleFactory implements Factory<Bundle> {
  private final BroadcastSettingsPresenterModule module;

  private final Provider<BroadcastSettingsFragment> fragmentProvider;

  public BroadcastSettingsPresenterModule_GetBundleFactory(
      BroadcastSettingsPresenterModule module,
      Provider<BroadcastSettingsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Bundle provideInstance(BroadcastSettingsPresenterModule module,
      Provider<BroadcastSettingsFragment> fragmentProvider) {
    return proxyGetBundle(module, fragmentProvider.get());
  }

  public static BroadcastSettingsPresenterModule_GetBundleFactory create(
      BroadcastSettingsPresenterModule module,
      Provider<BroadcastSettingsFragment> fragmentProvider) {
    return new BroadcastSettingsPresenterModule_GetBundleFactory(module, fragmentProvider);
  }

  public static Bundle proxyGetBundle(BroadcastSettingsPresenterModule instance,
      BroadcastSettingsFragment fragment) {
    // A null from the module's getBundle becomes a NullPointerException carrying this message; any
    // other value is returned as is.
    return Preconditions.checkNotNull(instance.getBundle(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
