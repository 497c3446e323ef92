/*
 * Builds the geo record presenter from a saved Bundle and writes its state back, as two strings
 * under fixed keys: the list state and the search params. On create, a null bundle, a missing
 * string or any Throwable from deserialization falls back to defaults. State and params fall back
 * separately: if the state is read and the params then throw, the restored state is kept and only
 * the params take defaults. The presenter is built through a replaceable BiFunction that defaults
 * to the presenter constructor; if that function throws an Exception, create returns null.
 */
package drug.vokrug.activity.geofilter.baselist;

import android.os.Bundle;

import drug.vokrug.activity.material.main.ListPresenterStateSerialization;
import drug.vokrug.utils.crash.CrashCollector;

import io.reactivex.functions.BiFunction;

import java.util.ArrayList;

import mvp.PresenterFactory;
import mvp.list.ListState;

public class GeoRecordInfoPresenterFactory implements PresenterFactory<GeoRecordInfoPresenter, IGeoRecordListView> {

    private static final String STATE_STATE = "geo_record_state_state";
    private static final String STATE_SEARCH_PARAMETERS = "geo_record_state_search_parameters";

    /**
     * Replaceable through setCreatePresenterFunction, which returns this for chaining.
     */
    private BiFunction<ListState<GeoRecordInfo>, GeoRecordInfoRequestParams, GeoRecordInfoPresenter> createPresenterFunction = GeoRecordInfoPresenter::new;

    public GeoRecordInfoPresenterFactory() {
    }

    @Override
    public GeoRecordInfoPresenter create(Bundle bundle) {
        ListState<GeoRecordInfo> state = null;
        GeoRecordInfoRequestParams params = null;

        if (bundle != null) {
            String stateString = bundle.getString(STATE_STATE);
            String paramsString = bundle.getString(STATE_SEARCH_PARAMETERS);
            // A failure here is logged and leaves the unread value null, so the matching default
            // below takes over.
            try {
                state = ListPresenterStateSerialization.deserializeState(stateString);
                params = ListPresenterStateSerialization.deserializeParams(paramsString, GeoRecordInfoRequestParams.class);
            } catch (Throwable e) {
                CrashCollector.logException(e);
            }
        }
        // Without a restored state, the presenter starts from a fresh empty list.
        state = state != null ? state : new ListState<>(new ArrayList<>(), true, 0);
        params = params != null ? params : new GeoRecordInfoRequestParams();
        return createPresenter(state, params);
    }

    @Override
    public void save(GeoRecordInfoPresenter presenter, Bundle bundle) {
        ListState<GeoRecordInfo> state = presenter.getState();
        GeoRecordInfoRequestParams params = presenter.getParams();

        // These keys must match the ones read in create, or a restored presenter silently starts
        // from defaults.
        bundle.putString(STATE_STATE, ListPresenterStateSerialization.serializeState(state));
        bundle.putString(STATE_SEARCH_PARAMETERS, ListPresenterStateSerialization.serializeParams(params));
    }

    public GeoRecordInfoPresenterFactory setCreatePresenterFunction(BiFunction<ListState<GeoRecordInfo>, GeoRecordInfoRequestParams, GeoRecordInfoPresenter> createPresenter) {
        createPresenterFunction = createPresenter;
        return this;
    }

    private GeoRecordInfoPresenter createPresenter(ListState<GeoRecordInfo> state, GeoRecordInfoRequestParams params) {
        try {
            return createPresenterFunction.apply(state, params);
        } catch (Exception e) {
            // The exception is only printed, and create then hands null to its caller.
            e.printStackTrace();
        }
        return null;
    }

}
