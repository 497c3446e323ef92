/*
 * Gives Dagger the list fragment's arguments, or an empty Bundle when none were set.
 */
package drug.vokrug.gifts.presentation

import android.os.Bundle

import dagger.Module
import dagger.Provides

@Module
class GiftsListPresenterModule {

    @Provides
    fun getFragmentBundle(fragment: GiftsListFragment): Bundle = fragment.arguments ?: Bundle()
}
