/*
 * Provides BroadcastSettingsFragment's arguments to Dagger; requireArguments throws
 * IllegalStateException when the fragment has none.
 */
package drug.vokrug.broadcast.presentation

import android.os.Bundle

import dagger.Module
import dagger.Provides

@Module
class BroadcastSettingsPresenterModule {
    @Provides
    fun getBundle(fragment: BroadcastSettingsFragment): Bundle = fragment.requireArguments()
}
