package drug.vokrug.activity.material.main.drawer.drawerheader.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import drug.vokrug.activity.material.main.drawer.drawerheader.presentation.model.DrawerHeaderViewState

/**
 * The drawer header's view model: the header state (current user and avatar) for compose, and the
 * tap on the header, which opens the user's own profile.
 */
interface IDrawerHeaderViewModel {

    /**
     * Must be called from composition. The value may be null, and the caller has to handle that.
     */
    @Composable
    fun getViewStateFlow(): State<DrawerHeaderViewState?>

    /**
     * The activity is needed to open the profile screen from.
     */
    fun showUserProfile(activity: FragmentActivity)
}
