/*
 * Puts the gift bottom sheet into a ComposeView for one receiver. The view model comes from the
 * activity's ViewModelProvider, so repeated calls on one activity share an instance and each call
 * overwrites its receiverId before setting the content.
 */
package drug.vokrug.video.presentation.bottomsheet

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.uikit.compose.DgvgComposeTheme

class StreamGiftChooseBottomSheetScaffoldSetupDelegate(
    private val factory: DaggerViewModelFactory<StreamGiftBottomSheetViewModel>,
) {

    fun setupBottomSheet(receiverId: Long, activity: AppCompatActivity, handler: ComposeView, un: Int = 0) {
        val vm = ViewModelProvider(activity, factory).get(StreamGiftBottomSheetViewModel::class.java)
        vm.receiverId = receiverId
        handler.setContent {
            DgvgComposeTheme {
                StreamGiftChooseBottomSheetScaffold(vm)
            }
        }
    }
}
