/*
 * Dagger factory that builds ThemesUseCases from prefs use cases and config use cases supplied by
 * two raw providers. Each get resolves both providers and returns a new ThemesUseCases. create
 * returns a new factory each time instead of a shared one.
 */
package drug.vokrug.system;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;

public final class ThemesUseCases_Factory implements dagger.internal.Factory {
    private final javax.inject.Provider prefsUseCasesProvider;
    private final javax.inject.Provider configUseCasesProvider;

    public ThemesUseCases_Factory(javax.inject.Provider prefsUseCasesProvider, javax.inject.Provider configUseCasesProvider) {
        this.prefsUseCasesProvider = prefsUseCasesProvider;
        this.configUseCasesProvider = configUseCasesProvider;
    }

    @Override
    public ThemesUseCases get() {
        // The prefs provider is queried before the config provider on every call. A wrong binding
        // type fails here with ClassCastException.
        return newInstance((IPrefsUseCases) prefsUseCasesProvider.get(), (IConfigUseCases) configUseCasesProvider.get());
    }

    public static ThemesUseCases_Factory create(javax.inject.Provider prefsUseCasesProvider, javax.inject.Provider configUseCasesProvider) {
        return new ThemesUseCases_Factory(prefsUseCasesProvider, configUseCasesProvider);
    }

    public static ThemesUseCases newInstance(IPrefsUseCases prefsUseCases, IConfigUseCases configUseCases) {
        return new ThemesUseCases(prefsUseCases, configUseCases);
    }
}
