/*
 * Adds the user named by a friendship event as a friend when its button is tapped, then shows a
 * success toast; any other event type does nothing here. Tag lookup and statistics come from the
 * base event action.
 */
package drug.vokrug.activity.mian.events;

import android.view.View;

import drug.vokrug.R;
import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.FriendshipEvent;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.utils.DialogBuilder;

class EventsAdapter$AddFriendAction extends EventsAdapter$EventAction {
    final EventsAdapter adapter;

    EventsAdapter$AddFriendAction(EventsAdapter eventsAdapter) {
        super(eventsAdapter);
        this.adapter = eventsAdapter;
    }

    @Override
    protected void perform(Event event, View view) {
        if (event instanceof FriendshipEvent) {
            UserActions.addFriend(((FriendshipEvent) event).getUserId(), false, null);
            DialogBuilder.showToast("toast_user_added", R.drawable.ic_alert_success);
        }
    }
}
