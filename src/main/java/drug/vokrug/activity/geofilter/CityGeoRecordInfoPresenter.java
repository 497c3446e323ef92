/*
 * Lets the user pick a city either from the search list or by location detection, and closes the
 * host activity once either way produces a city. Subscriptions go into the inherited
 * compositeSubscription, which the parent recreates in onStart and disposes in onStop, so each
 * subscription here lasts one start-stop cycle.
 */
package drug.vokrug.activity.geofilter;

import drug.vokrug.activity.geofilter.baselist.GeoRecordInfo;
import drug.vokrug.activity.geofilter.baselist.GeoRecordInfoRequestParams;
import drug.vokrug.activity.geofilter.baselist.IGeoRecordListView;
import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.app.Components;
import drug.vokrug.system.component.location.LocationComponent;
import drug.vokrug.utils.UnifyStatistics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;

import mvp.list.ListState;

public class CityGeoRecordInfoPresenter extends SearchGeoRecordInfoPresenter {

    /**
     * Starts out disposed so the first onTornOnGeo call subscribes; after the composite is
     * disposed on stop, it reads disposed again and the next call subscribes anew.
     */
    private Disposable errorDetectionSubscription = Disposables.disposed();

	CityGeoRecordInfoPresenter(ListState<GeoRecordInfo> bundle, GeoRecordInfoRequestParams params) {
        super(bundle, params);
    }

	@Override
	public void onStart() {
		super.onStart();
        subscribeOnGeoRecordInfoSelected();
		subscribeOnCityDetected();
	}

	void onTornOnGeo(){
		LocationComponent location = Components.getLocationComponent();
        // Keeps at most one live error listener, so repeated taps do not stack duplicate handlers;
        // take(1) limits it to the first error.
        if(errorDetectionSubscription.isDisposed()){
            errorDetectionSubscription = location.onDetectionError()
                    .take(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onGeoDetectionError());
            compositeSubscription.add(errorDetectionSubscription);
        }
		UnifyStatistics.clientTapAutoDetectCity();
		location.requestPermission(view.getListViewActivity());
	}

	private void subscribeOnCityDetected(){
		LocationComponent location = Components.getLocationComponent();
		compositeSubscription.add(
				location.onCityDetected()
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe((city)-> ((IGeoRecordListView)view).getListViewActivity().finish())
		);
	}

	private Consumer<? super LocationComponent.LocationError> onGeoDetectionError() {
		LocationComponent component = Components.getLocationComponent();
		// Builds the component's default error reaction for this activity, passing a callback that
		// does nothing.
		return component.getOnLocationErrorDefaultAction (view
				.getListViewActivity(), () -> {
		});
	}

	private void subscribeOnGeoRecordInfoSelected(){
        compositeSubscription.add(
                getGeoRecordInfoSelectedSubject()
                        .subscribe(this::onSelectCity, RxUtils.LOG_THROWABLE)
        );

        compositeSubscription.add(
                getEmptyStateButtonClickedSubject()
                        .subscribe(o -> onTornOnGeo(), RxUtils.LOG_THROWABLE)
        );

	}

	private void onSelectCity(GeoRecordInfo selected){
		UnifyStatistics.clientTapSelectCity();
		// Stores the picked record's name and ref short name as the manual city choice before
		// closing.
		Components.getLocationComponent().setCityManuallyChoice(selected.getName(), selected.getRefShortName());
		view.getListViewActivity().finish();
	}

}
