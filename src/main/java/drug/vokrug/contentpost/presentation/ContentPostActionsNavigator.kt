/*
 * Drives the post menu. showPostActions reads the author's notification state and whether the
 * author is the current user, then shows the modal action list. The chosen action is routed
 * through onActionSelected to the use case, to the comment settings sheet, or to deleteUserPost.
 * The notification and hide actions pass the fixed source "Events", and opening comment settings
 * from the menu passes "postMenu".
 */
package drug.vokrug.contentpost.presentation

import android.content.Context
import android.view.View
import com.lannetia.contentpost.domain.IContentPostListUseCase
import com.lannetia.contentpost.presentation.ContentPostEventSettingsBottomSheetFragment
import com.lannetia.contentpost.presentation.ContentPostModalActions
import com.lannetia.contentpost.presentation.showContentPostContentPostModalActions
import drug.vokrug.getActivity
import drug.vokrug.objects.system.Event
import drug.vokrug.objects.system.UserActions
import drug.vokrug.objects.system.events.ContentPostEvent
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.user.IUserUseCases

class ContentPostActionsNavigator(
    private val userUseCases: IUserUseCases,
    private val contentPostListUseCase: IContentPostListUseCase
) {

    fun showPostActions(context: Context, anchor: View, event: Event) {
        // Both flags are computed before the menu is shown and handed to it along with a callback
        // that receives the selected action.
        val isNotificationEnabled = contentPostListUseCase.getNotificationsEnabled(event.userId)
        showContentPostContentPostModalActions(
            context,
            anchor,
            userUseCases.isCurrentUser(event.userId),
            isNotificationEnabled,
        ) { action ->
            onActionSelected(context, action, event)
        }
    }

    fun openPostCommentsSettings(context: Context, event: Event, source: String) {
        // Does nothing if the context has no activity to host the sheet, or if the event has no
        // serverId; that second ?: return, inside the argument list, exits before the dialog is
        // created.
        val activity = context.getActivity() ?: return
        val dialog = ContentPostEventSettingsBottomSheetFragment.create(
            event.serverId ?: return,
            event.commentsPrivacy,
            source,
        )
        dialog.show(activity.supportFragmentManager, dialog.tag)
    }

    private fun onActionSelected(context: Context, action: ContentPostModalActions, event: Event) {
        when (action) {
            ContentPostModalActions.SHOW_POST_COMMENT_SETTINGS -> {
                openPostCommentsSettings(context, event, "postMenu")
            }

            ContentPostModalActions.ENABLE_POST_NOTIFICATIONS -> {
                contentPostListUseCase.enableUserPostsNotifications(event.userId, "Events")
            }

            ContentPostModalActions.DISABLE_POST_NOTIFICATIONS -> {
                contentPostListUseCase.disableUserPostsNotifications(event.userId, "Events")
            }

            ContentPostModalActions.HIDE_ALL_POSTS -> {
                contentPostListUseCase.hideUserPosts(event.userId, "Events")
            }

            // DELETE_POST and HIDE_POST share deleteUserPost, and only the onlyHide flag differs
            // between them.
            ContentPostModalActions.DELETE_POST -> deleteUserPost(context, event, false)

            ContentPostModalActions.HIDE_POST -> deleteUserPost(context, event, true)
        }
    }

    private fun deleteUserPost(context: Context, event: Event, onlyHide: Boolean) {
        // Statistics are logged only for ContentPostEvent; other Event types go straight to
        // deletion.
        if (event is ContentPostEvent) {
            UnifyStatistics.clientNewsPostDelete(
                event.commentsPrivacy.statName,
                event.privacy.statName,
                "Events",
                event.statisticsType,
                "self"
            )
        }
        // Runs for every Event, after any statistics call, with onlyHide passed through unchanged.
        UserActions.deleteEvent(event, onlyHide, context, null)
    }
}
