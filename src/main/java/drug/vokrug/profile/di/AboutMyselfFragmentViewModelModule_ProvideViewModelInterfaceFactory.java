/*
 * Supplies the about-myself view model interface on demand. get() pulls the fragment and the
 * DaggerViewModelFactory from their providers, casts them, and passes both to the module's
 * provideViewModelInterface, which builds the model. A null result is rejected before it leaves.
 * The static create and provideViewModelInterface let callers build this factory or run the
 * provision directly, without going through get().
 */
package drug.vokrug.profile.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.profile.presentation.aboutmyself.AboutMyselfFragment;
import drug.vokrug.profile.presentation.aboutmyself.AboutMyselfFragmentViewModel;
import drug.vokrug.profile.presentation.aboutmyself.IAboutMyselfFragmentViewModel;

public final class AboutMyselfFragmentViewModelModule_ProvideViewModelInterfaceFactory implements Factory {
  private final AboutMyselfFragmentViewModelModule module;

  /**
   * Raw Provider, so its value is typed only by the cast in get(). If it yields anything other
   * than an AboutMyselfFragment, the call fails there with ClassCastException.
   */
  private final Provider fragmentProvider;

  private final Provider factoryProvider;

  public AboutMyselfFragmentViewModelModule_ProvideViewModelInterfaceFactory(
      AboutMyselfFragmentViewModelModule module,
      Provider fragmentProvider,
      Provider factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  public static AboutMyselfFragmentViewModelModule_ProvideViewModelInterfaceFactory create(
      AboutMyselfFragmentViewModelModule module,
      Provider fragmentProvider,
      Provider factoryProvider) {
    return new AboutMyselfFragmentViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  public static IAboutMyselfFragmentViewModel provideViewModelInterface(
      AboutMyselfFragmentViewModelModule instance, AboutMyselfFragment fragment,
      DaggerViewModelFactory<AboutMyselfFragmentViewModel> factory) {
    IAboutMyselfFragmentViewModel model = instance.provideViewModelInterface(fragment, factory);
    // Throws NullPointerException if the module returned null, so callers of get() never receive a
    // null model.
    dagger.internal.Preconditions.checkNotNullFromProvides(model);
    return model;
  }

  @Override
  public IAboutMyselfFragmentViewModel get() {
    return provideViewModelInterface(module, (AboutMyselfFragment) fragmentProvider.get(),
        (DaggerViewModelFactory) factoryProvider.get());
  }
}
