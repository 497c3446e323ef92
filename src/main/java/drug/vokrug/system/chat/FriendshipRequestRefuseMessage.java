/*
 * Notification message whose chat text and notification text are the same localized refusal
 * string, filled with the nick of the user the notification refers to.
 */
package drug.vokrug.system.chat;

import android.content.Context;

import drug.vokrug.L10n;
import drug.vokrug.objects.system.Notification;
import drug.vokrug.utils.UserInfoStorage;

public class FriendshipRequestRefuseMessage extends NotificationMessage {
    
    public FriendshipRequestRefuseMessage(Notification info){
        super(info);
    }

    @Override
    public CharSequence getText(Context context) {
        // The user is looked up by id each time the text is built, so the nick shown is whatever
        // the storage holds at that moment.
        return L10n.localize("refuse_friendship_request", UserInfoStorage.getUser2(getUserId()).getNick());
    }

    @Override
    public CharSequence getNotificationText(Context context) {
        return getText(context);
    }
}
