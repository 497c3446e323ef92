/*
 * Shows a list of geo records through the ListPresenter base, fed by a GeoRecordInfoDataProvider
 * built from a saved list state and request params. Selections and empty-state button clicks are
 * pushed into two PublishSubjects, which subclasses and the package read through the protected
 * getters. New search params go to the provider, then the presenter resets, refreshes the view and
 * subscribes again. While the provider reports empty search params, no query starts and neither
 * the empty view nor the loader shows; no paging or footer loader is offered.
 */
package drug.vokrug.activity.geofilter.baselist;

import drug.vokrug.activity.material.main.search.todo.RxUtils;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

import mvp.list.ListPresenter;
import mvp.list.ListState;

public class GeoRecordInfoPresenter extends ListPresenter<IGeoRecordListView, GeoRecordInfo> {

    private PublishSubject<GeoRecordInfo> geoRecordInfoSelectedSubject = PublishSubject.create();
    private PublishSubject<Object> emptyStateButtonClickedSubject = PublishSubject.create();

    protected GeoRecordInfoPresenter(ListState<GeoRecordInfo> state, GeoRecordInfoRequestParams params) {
        // Every cast of getDataProvider() to GeoRecordInfoDataProvider in this class relies on the
        // provider created here.
        super(new GeoRecordInfoDataProvider(state, params));
    }

    @Override
    public void onCloseToEnd() {
        // load on demand is not supported
    }

    public void selected(GeoRecordInfo geoRecordInfo) {
        // A null selection emits nothing, but the view state is still refreshed.
        if (geoRecordInfo != null) {
            geoRecordInfoSelectedSubject.onNext(geoRecordInfo);
        }
        updateViewState();
    }

    void emptyStateButtonClicked() {
        // RxJava 2 subjects reject null items, so a placeholder object stands for the click.
        emptyStateButtonClickedSubject.onNext(RxUtils.Irrelevant.INSTANCE);
    }

    protected PublishSubject<GeoRecordInfo> getGeoRecordInfoSelectedSubject() {
        return geoRecordInfoSelectedSubject;
    }

    protected PublishSubject<Object> getEmptyStateButtonClickedSubject() {
        return emptyStateButtonClickedSubject;
    }

    protected void setSearchParams(GeoRecordInfoRequestParams params) {
        ((GeoRecordInfoDataProvider) getDataProvider()).setParams(params);
        reset();
        updateViewState();
        subscribe();
    }

    public GeoRecordInfoRequestParams getParams() {
        return ((GeoRecordInfoDataProvider) getDataProvider()).getParams();
    }

    @Override
    protected void queryDataOnSubscribe() {
        // Queries only when nothing is held yet, so a restored non-empty list is not reloaded on
        // subscribe.
        if (getData().isEmpty() && !isEmptySearchParams()) {
            queryData();
        }
    }


    @Override
    protected boolean showEmptyView(List<GeoRecordInfo> data) {
        // With empty data and non-empty params, this and showEmptyLoader differ only in hasMore(),
        // so exactly one of them is true.
        return  data.isEmpty() && !isEmptySearchParams() && !getDataProvider().hasMore();
    }

    @Override
    protected boolean showEmptyLoader(List<GeoRecordInfo> data) {
        return data.isEmpty() && !isEmptySearchParams() && getDataProvider().hasMore();
    }

    @Override
    protected boolean showFooterLoader(List<GeoRecordInfo> data) {
        return false;
    }

    private boolean isEmptySearchParams() {
        return ((GeoRecordInfoDataProvider) getDataProvider()).isEmptySearchParams();
    }
}
