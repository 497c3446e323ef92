/*
 * Lets Dagger fill the dependencies of a DrawerHeaderFragment. The instance keeps four providers,
 * and each injectMembers call takes one object from each provider and puts it into the fragment.
 * The view model is set through the base fragment's injector. The three navigator and interactor
 * fields are set through static setters in this class, which other code can also call directly.
 */
package drug.vokrug.activity.material.main.drawer.drawerheader.presentation;

import dagger.MembersInjector;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.clean.base.presentation.mvi.MviViewModel;
import drug.vokrug.clean.base.presentation.mvi.base.MviBaseFragment_MembersInjector;
import drug.vokrug.user.IUserNavigator;
import drug.vokrug.vip.IVipNavigator;

import javax.inject.Provider;

/**
 * Holds the providers, so objects are fetched each time injection runs, not when this injector is
 * built.
 */
public final class DrawerHeaderFragment_MembersInjector implements MembersInjector<DrawerHeaderFragment> {
  private final Provider<MviViewModel<DrawerHeaderIntent, DrawerHeaderViewState>> viewModelProvider;

  private final Provider<IVipNavigator> vipNavigatorProvider;

  private final Provider<IUserNavigator> userNavigatorProvider;

  private final Provider<IRichTextInteractor> richTextInteractorProvider;

  public DrawerHeaderFragment_MembersInjector(
      Provider<MviViewModel<DrawerHeaderIntent, DrawerHeaderViewState>> viewModelProvider,
      Provider<IVipNavigator> vipNavigatorProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.vipNavigatorProvider = vipNavigatorProvider;
    this.userNavigatorProvider = userNavigatorProvider;
    this.richTextInteractorProvider = richTextInteractorProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<DrawerHeaderFragment> create(
      Provider<MviViewModel<DrawerHeaderIntent, DrawerHeaderViewState>> viewModelProvider,
      Provider<IVipNavigator> vipNavigatorProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider) {
    return new DrawerHeaderFragment_MembersInjector(viewModelProvider, vipNavigatorProvider, userNavigatorProvider, richTextInteractorProvider);
  }

  @Override
  public void injectMembers(DrawerHeaderFragment instance) {
    // The view model field is declared on the base MVI fragment, so its own injector assigns it;
    // this happens before the three fields of this class.
    MviBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectVipNavigator(instance, vipNavigatorProvider.get());
    injectUserNavigator(instance, userNavigatorProvider.get());
    injectRichTextInteractor(instance, richTextInteractorProvider.get());
  }

  /**
   * Each static setter writes one field directly, so the field must be visible from this package.
   */
  public static void injectVipNavigator(DrawerHeaderFragment instance, IVipNavigator vipNavigator) {
    instance.vipNavigator = vipNavigator;
  }

  public static void injectUserNavigator(DrawerHeaderFragment instance, IUserNavigator userNavigator) {
    instance.userNavigator = userNavigator;
  }

  public static void injectRichTextInteractor(DrawerHeaderFragment instance,
      IRichTextInteractor richTextInteractor) {
    instance.richTextInteractor = richTextInteractor;
  }
}
