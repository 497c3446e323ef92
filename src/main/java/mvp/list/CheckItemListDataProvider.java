/*
 * Adapts a provider of plain items into a provider of checked entries. Queries and filtering go to
 * a wrapped provider built from the unwrapped state, and the results are wrapped again with every
 * entry marked checked. Checked flags are dropped whenever data passes to the wrapped provider, so
 * its filter sees only the items themselves.
 */
package mvp.list;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class CheckItemListDataProvider<T, PROVIDER extends ListDataProvider<T>> extends ListDataProvider<CheckItem<T>> {

    private final PROVIDER originalDataProvider;

    public CheckItemListDataProvider(ListState<CheckItem<T>> state, Function<ListState<T>, PROVIDER> factory) throws Exception {
        super(new DuplicateFilter<CheckItem<T>>(), state);
        // The wrapped provider is created after the superclass has already loaded this state, from
        // the same data with its entries unwrapped.
        this.originalDataProvider = factory.apply(toOriginalState(state));
    }

    private ListState<T> toOriginalState(ListState<CheckItem<T>> state) {
        return new ListState<>(toOriginalData(state.data), state.hasMore, state.filteredItemsCount);
    }

    @Override
    protected Flowable<Chunk<CheckItem<T>>> query(List<CheckItem<T>> lastData, int filtered) {
        return originalDataProvider.query(toOriginalData(lastData), filtered)
                .map(new Function<Chunk<T>, Chunk<CheckItem<T>>>() {
                    @Override
                    public Chunk<CheckItem<T>> apply(Chunk<T> chunk) {
                        return new Chunk<>(chunk.hasMore, toChoiceData(chunk.ts));
                    }
                });
    }

    private List<CheckItem<T>> toChoiceData(List<T> data) {
        List<CheckItem<T>> cData = new ArrayList<>();
        for (T item : data) {
            // Every wrapped entry starts checked, including ones rebuilt after filtering.
            cData.add(new CheckItem<>(item, true));
        }
        return cData;
    }

    private List<T> toOriginalData(List<CheckItem<T>> data) {
        List<T> oData = new ArrayList<>();
        for (CheckItem<T> item : data) {
            oData.add(item.item);
        }
        return oData;
    }

    public PROVIDER getOriginalDataProvider() {
        return originalDataProvider;
    }

    @Override
    protected FilteredChunk<CheckItem<T>> filterChunk(Chunk<CheckItem<T>> chunk) {
        // Filtering follows the wrapped provider's rules but checks against this provider's own
        // current items, not the wrapped provider's data.
        return toChoiceFilteredChunk(originalDataProvider.filterChunk(toOriginalData(getData()), toOriginal(chunk)));
    }

    private FilteredChunk<CheckItem<T>> toChoiceFilteredChunk(FilteredChunk<T> charterFilteredChunk) {
        return new FilteredChunk<CheckItem<T>>(new Chunk<>(charterFilteredChunk.chunk.hasMore, toChoiceData(charterFilteredChunk.chunk.ts)),
                charterFilteredChunk.filteredItemsCount);
    }

    private Chunk<T> toOriginal(Chunk<CheckItem<T>> chunk) {
        return new Chunk<>(chunk.hasMore, toOriginalData(chunk.ts));
    }

}
