/*
 * Opens a random stream from an activity, giving the result as a Maybe<Boolean>.
 */
package drug.vokrug.video.presentation.navigation

import androidx.fragment.app.FragmentActivity
import io.reactivex.Maybe

interface IOpenRandomStreamNavigator {

    fun showRandomStream(activity: FragmentActivity): Maybe<Boolean>
}
