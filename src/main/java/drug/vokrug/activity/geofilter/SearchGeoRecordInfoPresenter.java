/*
 * Turns search text into request parameters for the geo record list. Text enters a subject through
 * onQueryTextChange; a one-second buffer keeps only the last text of each window, builds
 * parameters with those name parts, and on the main thread hands them to setSearchParams, which
 * also tells the view which text to highlight.
 */
package drug.vokrug.activity.geofilter;

import drug.vokrug.activity.geofilter.baselist.GeoRecordInfo;
import drug.vokrug.activity.geofilter.baselist.GeoRecordInfoPresenter;
import drug.vokrug.activity.geofilter.baselist.GeoRecordInfoRequestParams;
import drug.vokrug.activity.material.main.search.todo.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import mvp.list.ListState;

public class SearchGeoRecordInfoPresenter extends GeoRecordInfoPresenter{

    /**
     * Recreated in each onStart because a disposed CompositeDisposable disposes anything added
     * later; subclasses add their subscriptions after calling super.onStart.
     */
    CompositeDisposable compositeSubscription = new CompositeDisposable();

    private Callable<GeoRecordInfoRequestParams> createRequestParamsFunction = GeoRecordInfoRequestParams::new;

    /**
     * Outlives start and stop; text sent while no subscription is active is dropped.
     */
    private PublishSubject<String> queryTextSubject = PublishSubject.create();

    SearchGeoRecordInfoPresenter(ListState<GeoRecordInfo> bundle, GeoRecordInfoRequestParams params) {
        super(bundle, params);
    }

    @Override
    public void onStart() {
        super.onStart();
        compositeSubscription = new CompositeDisposable();
        subscribeOnQueryTextChange();
        
    }

    @Override
    public void onStop() {
        super.onStop();
        compositeSubscription.dispose();
    }

    public void setCreateRequestParamsFunction(Callable<GeoRecordInfoRequestParams> createRequestParamsFunction) {
        this.createRequestParamsFunction = createRequestParamsFunction;
    }
    
    void onQueryTextChange(String searchString){
        queryTextSubject.onNext(searchString);
    }

    @Override
    protected void setSearchParams(GeoRecordInfoRequestParams params) {
        super.setSearchParams(params);
        view.setFilterString(params.getNameParts());
    }

    private void subscribeOnQueryTextChange() {
        compositeSubscription.add(
                queryTextSubject.buffer(1, TimeUnit.SECONDS)
                        .filter(l -> l.size() != 0)
                        .map(l -> l.get(l.size() - 1))
                        .map(query -> {
                            try {
                                return createRequestParamsFunction.call().setNameParts(query);
                            } catch (Exception e) {
                                e.printStackTrace();
                                return new GeoRecordInfoRequestParams();
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::setSearchParams, RxUtils.LOG_THROWABLE)
        );
    }
}
