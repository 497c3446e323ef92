/*
 * Shows the live-chat complaint list from ComplaintStorage, filling it when the view is created
 * and again on each ModerEvent. Row taps and scrolling go through OrangeMenu listeners bound to
 * the same adapter, with the same source label the adapter uses. The adapter lives with the
 * fragment, while the list, empty view and updater are rebuilt with each view.
 */
package drug.vokrug.activity.mian.events;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Subscribe;

import drug.vokrug.R;
import drug.vokrug.activity.IScrollable;
import drug.vokrug.objects.system.LiveComplaint;
import drug.vokrug.system.ComplaintStorage;
import drug.vokrug.utils.Utils;
import drug.vokrug.views.endless.EndlessListView;
import drug.vokrug.widget.OrangeMenu;
import drug.vokrug.widget.SmoothDataUpdater;
import drug.vokrug.widget.UpdatableFragment;

import java.util.ArrayList;

public class WallComplaintsListFragment extends UpdatableFragment implements IScrollable {
    EndlessListView list;
    View empty;
    private WallComplaintAdapter adapter;
    private SmoothDataUpdater<LiveComplaint> smoothUpdater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new WallComplaintAdapter(getActivity());
        // Asks the host to include this fragment in building the options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_complaints_list, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cleared so the old view tree can be collected, as the check below expects; scrollToBegin
        // relies on this null.
        list = null;
        empty = null;

        Utils.checkFragmentViewIsGarbageCollected(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        empty = view.findViewById(android.R.id.empty);
        list = (EndlessListView) view.findViewById(android.R.id.list);
        smoothUpdater = SmoothDataUpdater.create(adapter,list);
        list.setEmptyView(empty);
        list.setAdapter(adapter);
        // The first fill happens here, so the list has data as soon as the view exists, without
        // waiting for an event.
        smoothUpdater.swapData(ComplaintStorage.getInstance().getLiveComplaints());

        // The click listener takes the adapter to reach each row's complaint, and its label
        // matches the adapter's own.
        OrangeMenu.MenuItemClickListener menuItemClickListener = new OrangeMenu.MenuItemClickListener(adapter, "ComplaintLiveChat");
        list.setOnItemClickListener(menuItemClickListener);

        OrangeMenu.ScrollListener scrollListener = new OrangeMenu.ScrollListener(adapter);
        list.setOnScrollListener(scrollListener);
    }

    /**
     * Replaces the whole list with the stored live complaints on each event. The stored data
     * is also loaded when the view is created.
     */
    @Subscribe
    public void updateDataInAdapter(ModerEvent even) {
        ArrayList<LiveComplaint> data = ComplaintStorage.getInstance().getLiveComplaints();
        smoothUpdater.swapData(data);
    }

    @Override
    public void scrollToBegin() {
        if (list != null)
            list.setSelection(0);
    }
}
