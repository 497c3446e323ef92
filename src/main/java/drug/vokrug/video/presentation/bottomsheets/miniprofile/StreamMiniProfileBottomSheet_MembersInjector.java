/*
 * Fills the six dependency fields of a StreamMiniProfileBottomSheet from Dagger providers. One
 * Provider per field is captured at construction. injectMembers then pulls a value from each
 * provider and hands it to a static setter that assigns the field directly. The static inject
 * methods can also be called on their own, so a caller can set a single field without building
 * this injector.
 */
package drug.vokrug.video.presentation.bottomsheets.miniprofile;

import drug.vokrug.activity.IProfileNotificationsViewModel;
import drug.vokrug.video.presentation.bottomsheets.viewerslist.IStreamUsersViewModel;
import drug.vokrug.video.presentation.navigation.IVideoStreamModerNavigator;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class StreamMiniProfileBottomSheet_MembersInjector implements MembersInjector<StreamMiniProfileBottomSheet> {
  /**
   * Each provider is kept for the injector's lifetime and queried once per injectMembers call.
   * Whether two bottom sheets share an instance is decided by the provider's own scoping, not by
   * this class.
   */
  private final Provider<IPrimaryActionResProvider> primaryActionResProvider;

  private final Provider<IStreamMiniProfileBSViewModel> viewModelProvider;

  private final Provider<IStreamUsersViewModel> streamUsersViewModelProvider;

  private final Provider<IProfileNotificationsViewModel> profileNotificationsViewModelProvider;

  private final Provider<IVideoStreamNavigator> navigatorProvider;

  private final Provider<IVideoStreamModerNavigator> moderNavigatorProvider;

  public StreamMiniProfileBottomSheet_MembersInjector(
      Provider<IPrimaryActionResProvider> primaryActionResProvider,
      Provider<IStreamMiniProfileBSViewModel> viewModelProvider,
      Provider<IStreamUsersViewModel> streamUsersViewModelProvider,
      Provider<IProfileNotificationsViewModel> profileNotificationsViewModelProvider,
      Provider<IVideoStreamNavigator> navigatorProvider,
      Provider<IVideoStreamModerNavigator> moderNavigatorProvider) {
    this.primaryActionResProvider = primaryActionResProvider;
    this.viewModelProvider = viewModelProvider;
    this.streamUsersViewModelProvider = streamUsersViewModelProvider;
    this.profileNotificationsViewModelProvider = profileNotificationsViewModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.moderNavigatorProvider = moderNavigatorProvider;
  }

  /**
   * Gives the same result as the constructor, but typed as MembersInjector so callers depend only
   * on the Dagger interface.
   */
  public static MembersInjector<StreamMiniProfileBottomSheet> create(
      Provider<IPrimaryActionResProvider> primaryActionResProvider,
      Provider<IStreamMiniProfileBSViewModel> viewModelProvider,
      Provider<IStreamUsersViewModel> streamUsersViewModelProvider,
      Provider<IProfileNotificationsViewModel> profileNotificationsViewModelProvider,
      Provider<IVideoStreamNavigator> navigatorProvider,
      Provider<IVideoStreamModerNavigator> moderNavigatorProvider) {
    return new StreamMiniProfileBottomSheet_MembersInjector(primaryActionResProvider, viewModelProvider, streamUsersViewModelProvider, profileNotificationsViewModelProvider, navigatorProvider, moderNavigatorProvider);
  }

  /**
   * Every setter below writes the field directly from another class, so these fields on
   * StreamMiniProfileBottomSheet cannot be private. They must stay visible within this package.
   */
  public static void injectModerNavigator(StreamMiniProfileBottomSheet instance,
      IVideoStreamModerNavigator moderNavigator) {
    instance.moderNavigator = moderNavigator;
  }

  public static void injectNavigator(StreamMiniProfileBottomSheet instance,
      IVideoStreamNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPrimaryActionResProvider(StreamMiniProfileBottomSheet instance,
      IPrimaryActionResProvider primaryActionResProvider) {
    instance.primaryActionResProvider = primaryActionResProvider;
  }

  public static void injectProfileNotificationsViewModel(StreamMiniProfileBottomSheet instance,
      IProfileNotificationsViewModel profileNotificationsViewModel) {
    instance.profileNotificationsViewModel = profileNotificationsViewModel;
  }

  public static void injectStreamUsersViewModel(StreamMiniProfileBottomSheet instance,
      IStreamUsersViewModel streamUsersViewModel) {
    instance.streamUsersViewModel = streamUsersViewModel;
  }

  public static void injectViewModel(StreamMiniProfileBottomSheet instance,
      IStreamMiniProfileBSViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Fields are set one after another in a fixed order, primary action resources first and the
   * moderator navigator last. If any provider's get throws, the fields after it stay unset on that
   * instance.
   */
  @Override
  public void injectMembers(StreamMiniProfileBottomSheet instance) {
    injectPrimaryActionResProvider(instance, primaryActionResProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectStreamUsersViewModel(instance, streamUsersViewModelProvider.get());
    injectProfileNotificationsViewModel(instance, profileNotificationsViewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectModerNavigator(instance, moderNavigatorProvider.get());
  }
}
