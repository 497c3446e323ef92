/*
 * Exposes the first-goal sheet's icon source and a button-click handler that receives the hosting
 * activity.
 */
package drug.vokrug.video.presentation.goals.info

import androidx.fragment.app.FragmentActivity

import drug.vokrug.uikit.widget.image.ImageSource

interface IFirstGoalInfoBottomSheetViewModel {
    val withdrawalIconImageRef: ImageSource
    fun onButtonClick(
            activity: FragmentActivity
    )
}
