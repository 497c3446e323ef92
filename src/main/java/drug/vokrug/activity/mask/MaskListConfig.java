package drug.vokrug.activity.mask;

import io.reactivex.Flowable;

import java.util.List;

import mvp.list.ListConfig;
import mvp.list.ListDataProvider;
import mvp.list.NoFilter;
import mvp.list.QueryResult;

/**
 * The mask ids the mask component holds, in one page. An empty cache asks the server for the
 * masks; they are listed the next time the list is built.
 */
class MaskListConfig extends ListConfig<Long> {

    private final MaskComponent component;

    MaskListConfig(MaskComponent component) {
        // There is no filter, and the list starts from the provider's initial state.
        super(new NoFilter<>(), ListDataProvider.initialState());
        this.component = component;
    }

    @Override
    protected Flowable<QueryResult<Long>> query(List<Long> lastData, int filteredItemCount) {
        // The request only starts loading. This query still returns what the component holds now,
        // which may be nothing.
        if (component.isEmpty()) {
            component.request();
        }
        // The masks are read when the result is subscribed to, not when query is called.
        return Flowable.fromCallable(() -> new QueryResult<>(false, component.getAllMasks()));
    }
}
