/*
 * Dagger factory that obtains an IPrimaryActionResProvider from a
 * StreamMiniProfileBSViewModelModule instance. get delegates to the static method, which calls the
 * module's provider method on every call and stores no result itself. A null returned by the
 * module is rejected there.
 */
package drug.vokrug.video.di;

import drug.vokrug.video.presentation.bottomsheets.miniprofile.IPrimaryActionResProvider;

import java.util.Objects;

import dagger.internal.Factory;

public final class StreamMiniProfileBSViewModelModule_ProvidePrimaryActionResProviderFactory implements Factory<IPrimaryActionResProvider> {
  private final StreamMiniProfileBSViewModelModule module;

  public StreamMiniProfileBSViewModelModule_ProvidePrimaryActionResProviderFactory(
      StreamMiniProfileBSViewModelModule module) {
    this.module = module;
  }

  @Override
  public IPrimaryActionResProvider get() {
    // Passes the module held since construction, so every get uses the same module instance.
    return providePrimaryActionResProvider(module);
  }

  public static StreamMiniProfileBSViewModelModule_ProvidePrimaryActionResProviderFactory create(
      StreamMiniProfileBSViewModelModule module) {
    return new StreamMiniProfileBSViewModelModule_ProvidePrimaryActionResProviderFactory(module);
  }

  public static IPrimaryActionResProvider providePrimaryActionResProvider(
      StreamMiniProfileBSViewModelModule instance) {
    IPrimaryActionResProvider provider = instance.providePrimaryActionResProvider();
    // Turns a null from the module into an immediate NullPointerException with this message,
    // instead of letting null reach the injection target.
    Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
