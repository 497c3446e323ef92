/*
 * Starts the change-badge flow for a badge id fixed when the listener is created. The action is
 * built from the adapter's badges component and current user.
 */
package drug.vokrug.activity.mian.events;

import androidx.fragment.app.FragmentActivity;
import android.view.View;

import drug.vokrug.objects.system.actionitem.ChangeBadgeAction;

class EventsAdapter$ChangeBadgeClickListener implements View.OnClickListener {
    final long badgeId;
    final EventsAdapter adapter;

    EventsAdapter$ChangeBadgeClickListener(EventsAdapter eventsAdapter, long badgeId) {
        this.adapter = eventsAdapter;
        this.badgeId = badgeId;
    }

    public void onClick(View v) {
        // The adapter's context must be a FragmentActivity, or this cast fails.
        ChangeBadgeAction.create((FragmentActivity) this.adapter.getContext(), null, this.adapter.badgesComponent, this.adapter.badgesComponent.getBadge(Long.valueOf(this.badgeId)), this.adapter.currentUser, false).execute();
    }
}
