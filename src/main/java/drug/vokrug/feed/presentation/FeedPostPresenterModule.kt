/*
 * Supplies FeedPostFragment's arguments as a Bundle, falling back to an empty Bundle when null.
 */
package drug.vokrug.feed.presentation

import android.os.Bundle
import dagger.Module
import dagger.Provides

@Module
class FeedPostPresenterModule {

    @Provides
    fun getBundle(fragment: FeedPostFragment): Bundle {
        return fragment.arguments ?: Bundle()
    }

}
