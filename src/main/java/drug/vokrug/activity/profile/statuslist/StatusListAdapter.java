/*
 * Turns Event items into status rows: every data view holder inflates view_event_status and
 * receives the one presenter given to the constructor, so all rows report to the same presenter.
 */
package drug.vokrug.activity.profile.statuslist;

import android.content.Context;
import android.view.ViewGroup;

import drug.vokrug.R;
import drug.vokrug.activity.mian.events.holder.IEventViewHolderPresenter;
import drug.vokrug.activity.mian.events.holder.StatusEventViewHolder;
import drug.vokrug.objects.system.Event;
import drug.vokrug.uikit.recycler.RecyclerViewAdapter;
import drug.vokrug.uikit.recycler.ViewHolder;

public class StatusListAdapter extends RecyclerViewAdapter<Event> {

    private final IEventViewHolderPresenter presenter;

    public StatusListAdapter(Context c, IEventViewHolderPresenter presenter) {
        super(c);
        this.presenter = presenter;
    }

    @Override
    public ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every data row uses the same layout and holder class.
        return new StatusEventViewHolder(viewFactory.inflate(R.layout.view_event_status, parent, false), presenter);
    }
}
