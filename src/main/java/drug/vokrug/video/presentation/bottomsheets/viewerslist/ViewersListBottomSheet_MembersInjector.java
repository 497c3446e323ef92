/*
 * Fills the injectable fields of an existing ViewersListBottomSheet. The view model is set through
 * the base DaggerBottomSheetDialogFragment injector, and the navigator is written directly to the
 * sheet's own field. Each injectMembers call takes one value from each Provider, view model first
 * and then navigator.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment_MembersInjector;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;

import javax.inject.Provider;

public final class ViewersListBottomSheet_MembersInjector implements dagger.MembersInjector {
  private final Provider viewModelProvider;

  private final Provider navigatorProvider;

  public ViewersListBottomSheet_MembersInjector(
      Provider viewModelProvider,
      Provider navigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Untyped overload required by dagger.MembersInjector; it casts and delegates, so any argument
    // that is not a ViewersListBottomSheet throws ClassCastException.
    injectMembers((ViewersListBottomSheet) instance);
  }

  public void injectMembers(ViewersListBottomSheet instance) {
    DaggerBottomSheetDialogFragment_MembersInjector.injectViewModel(instance, (IStreamUsersViewModel) viewModelProvider.get());
    injectNavigator(instance, (IVideoStreamNavigator) navigatorProvider.get());
  }

  public static dagger.MembersInjector create(
      Provider viewModelProvider,
      Provider navigatorProvider) {
    return new ViewersListBottomSheet_MembersInjector(viewModelProvider, navigatorProvider);
  }

  /**
   * A plain field assignment with no null check, so navigator must be visible from this package.
   */
  public static void injectNavigator(ViewersListBottomSheet instance,
      IVideoStreamNavigator navigator) {
    instance.navigator = navigator;
  }
}
