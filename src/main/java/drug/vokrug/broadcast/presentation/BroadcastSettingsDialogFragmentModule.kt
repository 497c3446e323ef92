/*
 * Registers BroadcastSettingsFragment with Dagger Android, so it gets its own injector.
 */
package drug.vokrug.broadcast.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BroadcastSettingsDialogFragmentModule {

	@ContributesAndroidInjector
	abstract fun broadcastSettingsFragment(): BroadcastSettingsFragment
}
