/*
 * Provides BroadcastMainFragment's arguments to Dagger, or a new empty Bundle when it has none.
 */
package drug.vokrug.broadcast.presentation

import android.os.Bundle

import dagger.Module
import dagger.Provides

@Module
class BroadcastMainPresenterModule {
    @Provides
    fun getBundle(fragment: BroadcastMainFragment): Bundle = fragment.arguments ?: Bundle()
}
