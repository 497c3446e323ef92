/*
 * Builds the PendingIntents a notification uses when it is tapped or dismissed. Open intents carry
 * the type, user, ids, group flag, server id and optional bundle and push type as extras. They
 * target either an activity or the receiver class and are marked MAIN/LAUNCHER with task flags.
 * The dismiss intent is a broadcast with its own action. Each PendingIntent uses the notification
 * id as its request code and takes its flags from PendingIntentUtils.
 */
package drug.vokrug.notifications.push.domain.helpers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import drug.vokrug.PendingIntentUtils
import drug.vokrug.notifications.push.domain.NotificationData
import drug.vokrug.notifications.push.domain.isGroupNotification

class PendingIntentHelper(
    private val context: Context,
    private val notificationReceiverClazz: Class<*>
) {

	private fun createOpenNotificationIntent(nd: NotificationData, receiverClazz: Class<*>): Intent {
		// The extras describe childData when it is present, so a tap on a group acts on that
		// child; a plain notification describes itself.
		val lastChild = nd.childOrThis
		val intent = Intent(context, receiverClazz)
		intent.apply {
			putExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_TYPE_EXTRA", lastChild.type)
			// A missing user is sent as user id 0.
			putExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_USER_ID_EXTRA", lastChild.user?.userId ?: 0L)
			putExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_UNIQUE_ID_EXTRA", lastChild.uniqueId)
			putExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_ID_EXTRA", lastChild.notificationId)
			putExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_GROUP_EXTRA", lastChild.isGroupNotification())
			putExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_SERVER_ID", lastChild.serverId)
			// The bundle and the push type are added only when present, so the reader must handle
			// their absence.
			lastChild.bundle?.let {
				putExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_BUNDLE_EXTRA", it)
			}
			if (lastChild.fromPush) {
				putExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_PUSH_TYPE", lastChild.pushType)
			}
		}
		// The launcher action, category and task flags are added whether the target is an activity
		// or the receiver.
		intent.action = Intent.ACTION_MAIN
		intent.addCategory(Intent.CATEGORY_LAUNCHER)
		launchIntentFlags.forEach(intent::addFlags)
		return intent
	}

    private val NotificationData.childOrThis: NotificationData
        private get() = childData ?: this

    fun buildOnDismissedIntent(notificationData: NotificationData): PendingIntent {
        // The dismiss extras come from the notification itself, not its child. The custom action
        // keeps this intent distinct from the open intent that shares its request code.
        val intent = Intent(context, notificationReceiverClazz)
        intent.apply {
            putExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_ID_EXTRA", notificationData.notificationId)
            putExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_TYPE_EXTRA", notificationData.type)
            putExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_SERVER_ID", notificationData.serverId)
            if (notificationData.fromPush) {
                putExtra("drug.vokrug.notifications.push.domain.NOTIFICATION_PUSH_TYPE", notificationData.pushType)
            }
        }
        intent.action = "drug.vokrug.notifications.push.domain.DISMISS_NOTIFICATION_ACTION"
        return PendingIntent.getBroadcast(
            context.applicationContext,
            notificationData.notificationId,
            intent,
            PendingIntentUtils.getPendingIntentFlag()
        )
    }

    fun buildOpenThroughActivityPendingIntent(nd: NotificationData, activityClazz: Class<*>): PendingIntent {
        val toPendingIntent = createOpenNotificationIntent(nd, activityClazz)

        // The request code is the notification id, so each notification gets its own PendingIntent
        // instead of matching another one's.
        return PendingIntent.getActivity(
            context,
            nd.notificationId,
            toPendingIntent,
            PendingIntentUtils.getPendingIntentFlag()
        )
    }

    fun buildOpenThroughBroadcastReceiverPendingIntent(nd: NotificationData): PendingIntent {
        val toPendingIntent = createOpenNotificationIntent(nd, notificationReceiverClazz)
        return PendingIntent.getBroadcast(
            context,
            nd.notificationId,
            toPendingIntent,
            PendingIntentUtils.getPendingIntentFlag()
        )
    }

    companion object {
		/**
		 * Clear-top, task-on-home and new-task go on every open intent; new-task is needed to
		 * start an activity from outside an activity context.
		 */
		private val launchIntentFlags = arrayOf(
			Intent.FLAG_ACTIVITY_CLEAR_TOP,
			Intent.FLAG_ACTIVITY_TASK_ON_HOME,
			Intent.FLAG_ACTIVITY_NEW_TASK
		)
	}
}
