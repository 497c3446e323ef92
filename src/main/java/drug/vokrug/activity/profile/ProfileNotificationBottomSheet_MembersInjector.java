/*
 * Injects the notifications view model into a ProfileNotificationBottomSheet. Instead of assigning
 * a field, it passes the value to the sheet's setViewModel method, so any work in that setter runs
 * during injection. injectMembers resolves the provider on every call.
 */
package drug.vokrug.activity.profile;

import drug.vokrug.activity.IProfileNotificationsViewModel;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class ProfileNotificationBottomSheet_MembersInjector implements MembersInjector<ProfileNotificationBottomSheet> {
  private final Provider<IProfileNotificationsViewModel> viewModelProvider;

  public ProfileNotificationBottomSheet_MembersInjector(
      Provider<IProfileNotificationsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProfileNotificationBottomSheet> create(
      Provider<IProfileNotificationsViewModel> viewModelProvider) {
    return new ProfileNotificationBottomSheet_MembersInjector(viewModelProvider);
  }

  public static void injectSetViewModel(ProfileNotificationBottomSheet instance,
      IProfileNotificationsViewModel viewModel) {
    // Going through the setter means the sheet does not need to expose the field to this package.
    instance.setViewModel(viewModel);
  }

  @Override
  public void injectMembers(ProfileNotificationBottomSheet instance) {
    injectSetViewModel(instance, viewModelProvider.get());
  }
}
