/*
 * Supplies the IProfileNotificationsViewModel for a ProfileNotificationBottomSheet by delegating
 * to ProfileNotificationBottomSheetViewModelModule.provideViewModel. get() pulls the current sheet
 * and a DaggerViewModelFactory for ProfileNotificationsViewModel from their providers, then passes
 * them with the held module to the static provideViewModel. That method returns the module's
 * result only after a null check.
 */
package drug.vokrug.activity.profile;

import drug.vokrug.activity.IProfileNotificationsViewModel;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileNotificationBottomSheetViewModelModule_ProvideViewModelFactory implements Factory<IProfileNotificationsViewModel> {
  /**
   * The module is held directly rather than through a provider, because provideViewModel is an
   * instance method that is called on it.
   */
  private final ProfileNotificationBottomSheetViewModelModule module;

  private final Provider<ProfileNotificationBottomSheet> fragmentProvider;

  private final Provider<DaggerViewModelFactory<ProfileNotificationsViewModel>> factoryProvider;

  public ProfileNotificationBottomSheetViewModelModule_ProvideViewModelFactory(
      ProfileNotificationBottomSheetViewModelModule module,
      Provider<ProfileNotificationBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<ProfileNotificationsViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  public static ProfileNotificationBottomSheetViewModelModule_ProvideViewModelFactory create(
      ProfileNotificationBottomSheetViewModelModule module,
      Provider<ProfileNotificationBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<ProfileNotificationsViewModel>> factoryProvider) {
    return new ProfileNotificationBottomSheetViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IProfileNotificationsViewModel provideViewModel(
      ProfileNotificationBottomSheetViewModelModule instance,
      ProfileNotificationBottomSheet fragment,
      DaggerViewModelFactory<ProfileNotificationsViewModel> factory) {
    IProfileNotificationsViewModel viewModel = instance.provideViewModel(fragment, factory);
    // A module method that returns null fails here with an exception, instead of passing null on
    // to the sheet.
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }

  @Override
  public IProfileNotificationsViewModel get() {
    // Nothing is cached: each call re-asks both providers and the module, so whether repeated
    // calls return one view model depends on what the module and the factory hand back.
    return provideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }
}
