/*
 * Implements IStoriesNavigator by starting StoriesActivity from the caller's Context, passing no
 * extra intent data.
 */
package drug.vokrug.stories.navigator

import android.content.Context
import drug.vokrug.annotations.UserScope
import drug.vokrug.stories.IStoriesNavigator
import drug.vokrug.stories.presentation.StoriesActivity

@UserScope
class StoriesNavigator : IStoriesNavigator {

    override fun launchStories(context: Context) {
        StoriesActivity.start(context)
    }
}
