/*
 * Declares opening the stream competition screen and showing its rules, the rules as a
 * Completable.
 */
package drug.vokrug.video.presentation.navigation

import androidx.fragment.app.FragmentActivity
import io.reactivex.Completable

interface IStreamCompetitionNavigator {
    
    fun openCompetition(activity: FragmentActivity, statSource: String)
    
    fun showStreamCompetitionRules(activity: FragmentActivity): Completable
}
