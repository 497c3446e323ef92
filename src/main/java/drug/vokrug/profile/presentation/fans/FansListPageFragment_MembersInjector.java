/*
 * Fills a FansListPageFragment's injectable fields: injectMembers reads a view model and a user
 * navigator from their providers on each call and passes each to a setter, the view model through
 * the base fragment's injector.
 */
package drug.vokrug.profile.presentation.fans;

import dagger.MembersInjector;
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.user.IUserNavigator;
import javax.inject.Provider;

public final class FansListPageFragment_MembersInjector implements MembersInjector<FansListPageFragment> {
  private final Provider<IFansListPageViewModel> viewModelProvider;

  private final Provider<IUserNavigator> userNavigatorProvider;

  public FansListPageFragment_MembersInjector(Provider<IFansListPageViewModel> viewModelProvider,
      Provider<IUserNavigator> userNavigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.userNavigatorProvider = userNavigatorProvider;
  }

  public static MembersInjector<FansListPageFragment> create(
      Provider<IFansListPageViewModel> viewModelProvider,
      Provider<IUserNavigator> userNavigatorProvider) {
    return new FansListPageFragment_MembersInjector(viewModelProvider, userNavigatorProvider);
  }

  @Override
  public void injectMembers(FansListPageFragment instance) {
    // The view model field belongs to the base fragment, so the base fragment's shared injector
    // sets it before the navigator is set here.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectUserNavigator(instance, userNavigatorProvider.get());
  }

  public static void injectUserNavigator(FansListPageFragment instance,
      IUserNavigator userNavigator) {
    // The field is written directly from another class, so userNavigator must not be private.
    instance.userNavigator = userNavigator;
  }
}
