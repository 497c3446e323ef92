/*
 * Supplies AboutMyselfFragmentViewModel for Dagger, wiring it to an AboutMyselfInteractor taken
 * from the stored provider. get() resolves that provider and passes the result to newInstance,
 * which calls the view model constructor.
 */
package drug.vokrug.profile.presentation.aboutmyself;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.profile.domain.aboutmyself.AboutMyselfInteractor;

public final class AboutMyselfFragmentViewModel_Factory implements Factory<AboutMyselfFragmentViewModel> {
  private final Provider<AboutMyselfInteractor> aboutMyselfInteractorProvider;

  public AboutMyselfFragmentViewModel_Factory(
      Provider<AboutMyselfInteractor> aboutMyselfInteractorProvider) {
    this.aboutMyselfInteractorProvider = aboutMyselfInteractorProvider;
  }

  @Override
  public AboutMyselfFragmentViewModel get() {
    // A new view model is constructed per call; whether the interactor is shared depends on the
    // provider passed in.
    return newInstance(aboutMyselfInteractorProvider.get());
  }

  public static AboutMyselfFragmentViewModel_Factory create(
      Provider<AboutMyselfInteractor> aboutMyselfInteractorProvider) {
    return new AboutMyselfFragmentViewModel_Factory(aboutMyselfInteractorProvider);
  }

  public static AboutMyselfFragmentViewModel newInstance(
      AboutMyselfInteractor aboutMyselfInteractor) {
    return new AboutMyselfFragmentViewModel(aboutMyselfInteractor);
  }
}
