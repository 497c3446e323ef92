/*
 * Provides an IProfileNotificationsViewModel tied to the stream mini profile bottom sheet. get()
 * reads the StreamMiniProfileBSFragment and a DaggerViewModelFactory from their providers and
 * passes both to the module's provideNotificationsViewModel. The factory is typed for
 * ProfileNotificationsViewModel and is combined with the mini profile fragment.
 */
package drug.vokrug.video.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.activity.IProfileNotificationsViewModel;
import drug.vokrug.activity.profile.ProfileNotificationsViewModel;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamMiniProfileBSFragment;

public final class StreamMiniProfileBSViewModelModule_ProvideNotificationsViewModelFactory implements Factory {
  private final StreamMiniProfileBSViewModelModule module;

  private final Provider fragmentProvider;

  private final Provider factoryProvider;

  public StreamMiniProfileBSViewModelModule_ProvideNotificationsViewModelFactory(
      StreamMiniProfileBSViewModelModule module,
      Provider fragmentProvider,
      Provider factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IProfileNotificationsViewModel get() {
    // The raw DaggerViewModelFactory cast drops its type argument, so the provider has to deliver
    // a factory for ProfileNotificationsViewModel to match the static method's parameter.
    return provideNotificationsViewModel(module, (StreamMiniProfileBSFragment) fragmentProvider.get(),
        (DaggerViewModelFactory) factoryProvider.get());
  }

  public static StreamMiniProfileBSViewModelModule_ProvideNotificationsViewModelFactory create(
      StreamMiniProfileBSViewModelModule module,
      Provider fragmentProvider,
      Provider factoryProvider) {
    return new StreamMiniProfileBSViewModelModule_ProvideNotificationsViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IProfileNotificationsViewModel provideNotificationsViewModel(
      StreamMiniProfileBSViewModelModule instance, StreamMiniProfileBSFragment fragment,
      DaggerViewModelFactory<ProfileNotificationsViewModel> factory) {
    IProfileNotificationsViewModel result = instance.provideNotificationsViewModel(fragment, factory);
    // Null from the module is turned into an error here.
    dagger.internal.Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
