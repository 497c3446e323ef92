/*
 * Supplies FeedMainFragment's arguments as a Bundle, or an empty Bundle when none are set.
 */
package drug.vokrug.feed.presentation

import android.os.Bundle
import dagger.Module
import dagger.Provides

@Module
class FeedMainPresenterModule {

    @Provides
    fun getBundle(fragment: FeedMainFragment): Bundle {
        return fragment.arguments ?: Bundle()
    }
}
