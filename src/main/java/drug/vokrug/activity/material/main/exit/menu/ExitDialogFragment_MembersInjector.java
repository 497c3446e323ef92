/*
 * Fills an ExitDialogFragment's injected fields from two providers. The view model goes through
 * the base dialog fragment's members injector, and the logout navigator is written straight to the
 * fragment's field. Each injectMembers call asks both providers for a fresh value.
 */
package drug.vokrug.activity.material.main.exit.menu;

import javax.inject.Provider;

import dagger.MembersInjector;

import drug.vokrug.auth.presentation.ILogoutNavigator;
import drug.vokrug.clean.base.presentation.mvvm.DaggerDialogFragment_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExitDialogFragment_MembersInjector implements MembersInjector<ExitDialogFragment> {
  private final Provider<IExitDialogViewModel> viewModelProvider;

  private final Provider<ILogoutNavigator> logoutNavigatorProvider;

  public ExitDialogFragment_MembersInjector(Provider<IExitDialogViewModel> viewModelProvider,
      Provider<ILogoutNavigator> logoutNavigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.logoutNavigatorProvider = logoutNavigatorProvider;
  }

  public static MembersInjector<ExitDialogFragment> create(
      Provider<IExitDialogViewModel> viewModelProvider,
      Provider<ILogoutNavigator> logoutNavigatorProvider) {
    return new ExitDialogFragment_MembersInjector(viewModelProvider, logoutNavigatorProvider);
  }

  @Override
  public void injectMembers(ExitDialogFragment instance) {
    // The view model is assigned through DaggerDialogFragment_MembersInjector before the navigator
    // is set here.
    DaggerDialogFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectLogoutNavigator(instance, logoutNavigatorProvider.get());
  }

  public static void injectLogoutNavigator(ExitDialogFragment instance,
      ILogoutNavigator logoutNavigator) {
    // This is a plain field assignment, so logoutNavigator must stay visible to this package. The
    // method is static, so the navigator can be set without building an injector.
    instance.logoutNavigator = logoutNavigator;
  }
}
