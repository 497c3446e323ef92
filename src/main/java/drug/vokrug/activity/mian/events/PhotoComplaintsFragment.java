/*
 * Shows the photo complaint grid and refills it from ComplaintStorage on start and on each
 * ModerEvent given to its @Subscribe handler. The adapter lives as long as the fragment, while the
 * grid, empty view and data updater are rebuilt with each view. Row width follows orientation, two
 * in portrait and three otherwise, and is set again on configuration changes. Tapping a cell opens
 * the profile of that complaint's user.
 */
package drug.vokrug.activity.mian.events;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.squareup.otto.Subscribe;

import drug.vokrug.R;
import drug.vokrug.activity.IScrollable;
import drug.vokrug.activity.profile.ProfileActivity;
import drug.vokrug.objects.system.PhotoComplaint;
import drug.vokrug.system.ComplaintStorage;
import drug.vokrug.utils.Utils;
import drug.vokrug.views.GridView2Or3;
import drug.vokrug.widget.SmoothDataUpdater;
import drug.vokrug.widget.UpdatableFragment;

import java.util.ArrayList;

public class PhotoComplaintsFragment extends UpdatableFragment implements IScrollable {
    private final static String TAG = "PhotoComplaintsFragment";
    GridView2Or3 list;
    View empty;
    private PhotoComplaintsAdapter adapter;
    private SmoothDataUpdater<PhotoComplaint> smoothDataUpdater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than with the view, so it outlives view destruction and keeps its
        // row width.
        adapter = new PhotoComplaintsAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo_complaints, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        list = (GridView2Or3) view.findViewById(android.R.id.list);
        empty = view.findViewById(android.R.id.empty);
        // The updater must exist before onStart, which calls updateDataInAdapter.
        smoothDataUpdater = SmoothDataUpdater.create(adapter, list);
        list.setEmptyView(empty);
        list.setAdapter(adapter);
        updateRowCount(getResources().getConfiguration());

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tag is the adapter's ViewHolder, whose item also covers padding cells that
                // repeat the first complaint.
                PhotoComplaintsAdapter.ViewHolder vh = (PhotoComplaintsAdapter.ViewHolder) view.getTag();

                ProfileActivity.startProfile(getActivity(), vh.item.getUserId(), "ComplaintPhoto");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are dropped so the destroyed tree can be collected, which the following check
        // looks at.
        list = null;
        empty = null;
        Utils.checkFragmentViewIsGarbageCollected(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateRowCount(newConfig);
    }

    private void updateRowCount(Configuration config) {
        adapter.setNumInARow(config.orientation == Configuration.ORIENTATION_PORTRAIT ? 2 : 3);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The event argument is unused, so null is passed to reload on every start.
        updateDataInAdapter(null);
    }

    @Subscribe
    public void updateDataInAdapter(ModerEvent even) {
        ArrayList<PhotoComplaint> photoComplaints = ComplaintStorage.getInstance().getPhotoComplaints();
        smoothDataUpdater.swapData(photoComplaints);
    }

    @Override
    public void scrollToBegin() {
        // list is null between onDestroyView and the next onViewCreated.
        if (list != null)
            list.setSelection(0);
    }
}
