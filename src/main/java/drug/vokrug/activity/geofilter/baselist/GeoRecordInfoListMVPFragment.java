/*
 * Base fragment for choosing a geo record from a recycler list, acting as the view its presenter
 * talks to. It builds the adapter, routes row clicks and the empty-state button to the presenter,
 * and exposes the hosting activity, filter highlighting and scrolling. Subclasses change the
 * layout and presenter type through onCreateView and factory.
 */
package drug.vokrug.activity.geofilter.baselist;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.R;
import drug.vokrug.activity.IScrollable;
import drug.vokrug.activity.material.main.RecyclerViewAdapter;
import drug.vokrug.activity.material.view.ListMVPFragment;
import drug.vokrug.recycler.DividerItemDecoration;

import io.reactivex.functions.Consumer;

public class GeoRecordInfoListMVPFragment extends ListMVPFragment<IGeoRecordListView, GeoRecordInfoPresenter, GeoRecordInfo> implements IScrollable, IGeoRecordListView {
    public static final String TAG = "geo_record_info_choose";
    /**
     * Kept so setFilterString can reach the adapter; it is set in createAdapter, which must run
     * before the presenter sets a filter.
     */
    GeoRecordInfoAdapter adapter;
    private final Consumer<GeoRecordInfo> listItemClickAction = (info) -> {
        // Null items are ignored rather than passed to the presenter.
        if(info != null){
            getPresenter().selected(info);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_geo_record_info, container, false);
    }

    @Override
    public void setFilterString(String filterString){
        adapter.setFilterString(filterString);
    }
    
    @Override
    public FragmentActivity getListViewActivity() {
        return getActivity();
    }

    @Override
    public void scrollToBegin() {
        recycler.scrollToPosition(0);
    }
    
    @Override
	protected void onViewCreatedImpl(View v, Bundle savedInstanceState) {
		super.onViewCreatedImpl(v, savedInstanceState);
		recycler.addItemDecoration(new DividerItemDecoration (getContext(), 1));
		v.findViewById(R.id.empty_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getPresenter().emptyStateButtonClicked();
			}
		});
    }

	@Override
	protected GeoRecordInfoPresenterFactory factory() {
		return new GeoRecordInfoPresenterFactory();
	}

	@Override
    protected RecyclerViewAdapter createAdapter() {
        adapter = new GeoRecordInfoAdapter(getContext(), listItemClickAction);
        return adapter;
    }

    @Override
    protected IGeoRecordListView getPresentedView() {
        // The fragment itself implements IGeoRecordListView, so it is the view handed to the
        // presenter.
        return this;
    }
}
