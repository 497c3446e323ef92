package drug.vokrug.activity.profile.statuslist;

import android.content.Context;
import android.view.ViewGroup;

import drug.vokrug.R;
import drug.vokrug.activity.material.main.RecyclerViewAdapter;
import drug.vokrug.activity.material.main.ViewHolder;
import drug.vokrug.activity.mian.events.holder.StatusEventViewHolder;
import drug.vokrug.objects.system.Event;

/**
 * Recycler adapter that renders every event with the status event layout.
 */
public class StatusListAdapter extends RecyclerViewAdapter<Event> {

    public StatusListAdapter(Context c) {
        super(c);
    }

    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // All view types share one holder, since this list only shows status events.
        return new StatusEventViewHolder(viewFactory.inflate(R.layout.view_event_status, parent, false));
    }
}
