/*
 * Dagger factory that builds a new LauncherViewModelImpl on each get call, taking an
 * IAuthStatUseCase from its provider at that moment.
 */
package drug.vokrug.launcher.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.stats.IAuthStatUseCase;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class LauncherViewModelImpl_Factory implements Factory<LauncherViewModelImpl> {
  private final Provider<IAuthStatUseCase> authStatUseCaseProvider;

  public LauncherViewModelImpl_Factory(Provider<IAuthStatUseCase> authStatUseCaseProvider) {
    this.authStatUseCaseProvider = authStatUseCaseProvider;
  }

  @Override
  public LauncherViewModelImpl get() {
    // The use case is requested only when get runs, not when the factory is created.
    return newInstance(authStatUseCaseProvider.get());
  }

  public static LauncherViewModelImpl_Factory create(
      Provider<IAuthStatUseCase> authStatUseCaseProvider) {
    return new LauncherViewModelImpl_Factory(authStatUseCaseProvider);
  }

  // Builds the view model from a use case that is already at hand, with no provider lookup.
  public static LauncherViewModelImpl newInstance(IAuthStatUseCase authStatUseCase) {
    return new LauncherViewModelImpl(authStatUseCase);
  }
}
