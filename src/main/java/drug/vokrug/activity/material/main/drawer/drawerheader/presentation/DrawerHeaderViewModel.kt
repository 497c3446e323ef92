/*
 * Feeds the drawer header. A composable exposes the current user, refreshed by the VIP score
 * stream, as Compose state, and a navigation method opens the user's own profile. Work runs on the
 * IO scheduler and results arrive on the UI scheduler. The state stays at
 * DrawerHeaderViewState.initial() until both sources have emitted.
 */
package drug.vokrug.activity.material.main.drawer.drawerheader.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.activity.material.main.drawer.drawerheader.presentation.model.DrawerHeaderViewState
import drug.vokrug.billing.IBalanceUseCases
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.user.IUserNavigator
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

class DrawerHeaderViewModel(
        private val userUseCases: IUserUseCases,
        private val userNavigator: IUserNavigator,
        private val balanceUseCases: IBalanceUseCases,
) : ViewModel(), IDrawerHeaderViewModel {

    /**
     * Must be called from composition. subscribeAsState ties the subscription to the calling
     * composable and disposes of it when that composable leaves composition.
     */
    @Composable
    override fun getViewStateFlow(): State<DrawerHeaderViewState?> {
        return Flowable.combineLatest(
                        balanceUseCases.getVipScoreFlow(),
                        userUseCases.getSharedUserObserver(userUseCases.getCurrentUserId()),
                        // the vip score only triggers a refresh, the state is built from the user
                        remember(this) {
                            // The remember block is keyed on this view model, so recompositions
                            // reuse the same combiner object.
                            val combine = { _: Long, currentUser: User -> getViewState(currentUser) }
                            BiFunction<Long, User, DrawerHeaderViewState>(combine)
                        }
                )
                .subscribeOnIO()
                .observeOnUI()
                .subscribeAsState(DrawerHeaderViewState.initial())
    }

    /**
     * Recomputed on every emission. The avatar uses the user's photo id list reference and nick.
     */
    private fun getViewState(user: User): DrawerHeaderViewState = DrawerHeaderViewState(
            user = user,
            avatarSource = ImageSource.Avatar(ImageType.AVATAR.getListRef(user.photoId), user.nick)
    )

    override fun showUserProfile(activity: FragmentActivity) {
        // Passes the fixed label "main_menu" to the navigator along with the activity.
        userNavigator.showSelfProfile(activity, "main_menu")
    }
}
