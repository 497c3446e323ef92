/*
 * Produces LandingViewModel from one IAuthUseCases provider: get() delegates to provideInstance,
 * which resolves the provider and constructs a new LandingViewModel every time, while
 * newLandingViewModel takes the use cases directly.
 */
package gs.kama.auth.presentation;

import dagger.internal.Factory;

import drug.vokrug.auth.domain.IAuthUseCases;

import javax.inject.Provider;

public final class LandingViewModel_Factory implements Factory<LandingViewModel> {
  private final Provider<IAuthUseCases> authUseCasesProvider;

  public LandingViewModel_Factory(Provider<IAuthUseCases> authUseCasesProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
  }

  @Override
  public LandingViewModel get() {
    return provideInstance(authUseCasesProvider);
  }

  /**
   * Nothing is cached here; a null provider stored by the constructor fails with a
   * NullPointerException at this point.
   */
  public static LandingViewModel provideInstance(Provider<IAuthUseCases> authUseCasesProvider) {
    return new LandingViewModel(authUseCasesProvider.get());
  }

  public static LandingViewModel_Factory create(Provider<IAuthUseCases> authUseCasesProvider) {
    return new LandingViewModel_Factory(authUseCasesProvider);
  }

  public static LandingViewModel newLandingViewModel(IAuthUseCases authUseCases) {
    return new LandingViewModel(authUseCases);
  }
}
