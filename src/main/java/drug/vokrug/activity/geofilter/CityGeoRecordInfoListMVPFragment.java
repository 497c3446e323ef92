/*
 * Shows the city chooser: a searchable list of geo records with its own layout and a button that
 * asks the presenter to detect the city by location. The factory below makes the list build a
 * CityGeoRecordInfoPresenter, which is why the click handler can cast getPresenter() to that type.
 */
package drug.vokrug.activity.geofilter;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.R;
import drug.vokrug.activity.geofilter.baselist.GeoRecordInfoPresenterFactory;

public class CityGeoRecordInfoListMVPFragment extends SearchGeoRecordInfoListMVPFragment {

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_city_geo_record_info, container, false);
	}

	@Override
    protected void onViewCreatedImpl (View v, Bundle savedInstanceState){
        super.onViewCreatedImpl (v, savedInstanceState);
        v.findViewById (R.id.geo_button).setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                ((CityGeoRecordInfoPresenter) getPresenter()).onTornOnGeo();
            }
        });
	}

	@Override
	protected GeoRecordInfoPresenterFactory factory() {
		return new GeoRecordInfoPresenterFactory()
				.setCreatePresenterFunction(CityGeoRecordInfoPresenter::new);
	}
}
