/*
 * Dagger module that binds the preference interfaces to their implementations: use cases,
 * repository and the SharedPreferences-backed data source. Consumers inject the interfaces while
 * Dagger supplies the concrete classes.
 */
package drug.vokrug.prefs.dagger

import dagger.Binds
import dagger.Module
import drug.vokrug.prefs.data.IPreferenceDataSource
import drug.vokrug.prefs.data.PreferenceDataSource
import drug.vokrug.prefs.data.PrefsRepository
import drug.vokrug.prefs.domain.IPrefsRepository
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.prefs.domain.PrefsUseCases

@Module
abstract class PrefsModule {
    @Binds
    internal abstract fun repository(rep: PrefsRepository): IPrefsRepository

    @Binds
    internal abstract fun dataSource(dt: PreferenceDataSource): IPreferenceDataSource

    @Binds
    internal abstract fun useCases(useCases: PrefsUseCases): IPrefsUseCases
}
