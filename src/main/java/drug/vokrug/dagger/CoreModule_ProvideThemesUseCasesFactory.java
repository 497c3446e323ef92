package drug.vokrug.dagger;

import drug.vokrug.system.IThemesUseCases;
import drug.vokrug.system.ThemesUseCases;

/**
 * Supplies IThemesUseCases by passing the ThemesUseCases from useCasesProvider through
 * CoreModule.provideThemesUseCases.
 */
public final class CoreModule_ProvideThemesUseCasesFactory implements dagger.internal.Factory {
  private final CoreModule module;

  private final javax.inject.Provider useCasesProvider;

  public CoreModule_ProvideThemesUseCasesFactory(
      CoreModule module, javax.inject.Provider useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IThemesUseCases get() {
    // The cast throws ClassCastException unless useCasesProvider.get() returns a ThemesUseCases.
    return provideThemesUseCases(module, (ThemesUseCases) useCasesProvider.get());
  }

  public static CoreModule_ProvideThemesUseCasesFactory create(
      CoreModule module, javax.inject.Provider useCasesProvider) {
    return new CoreModule_ProvideThemesUseCasesFactory(module, useCasesProvider);
  }

  public static IThemesUseCases provideThemesUseCases(CoreModule instance,
      ThemesUseCases useCases) {
    IThemesUseCases provided = instance.provideThemesUseCases(useCases);
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
