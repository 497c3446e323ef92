/*
 * Declares launching the stories screen from a given Android Context.
 */
package drug.vokrug.stories

import android.content.Context

interface IStoriesNavigator {
    fun launchStories(context: Context)
}
