/*
 * Builds paged user-search requests from a SearchParameters object and turns each server reply
 * into a QueryResult for the list framework. query() computes the offset, createSearchCommand()
 * packs the filters into a positional command, and the reply is mapped through parse() on the IO
 * scheduler. The search parameters are mutable shared state: setSearchParams() must be called
 * before the first query, and later calls change what the next page request asks for.
 */
package drug.vokrug.activity.material.main.search;

import com.ralvilin.util.CollectionWrapper;
import com.ralvilin.util.ICollection;

import drug.vokrug.IOScheduler;
import drug.vokrug.activity.material.main.search.cmd.SearchParameters;
import drug.vokrug.activity.material.main.search.todo.ExtendedUserData;
import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.activity.material.main.search.todo.UserDataParser;
import drug.vokrug.activity.material.main.search.todo.UserInfoCacheAdapter;
import drug.vokrug.config.Config;
import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

import java.util.ArrayList;
import java.util.List;

import mvp.list.ListConfig;
import mvp.list.ListState;
import mvp.list.QueryResult;

public class SearchDataProvider extends ListConfig<ExtendedUserData> {
    /**
     * Page size for each request, read from config once when the class loads, so changing the
     * config later does not affect it.
     */
    private static final int LIMIT = Config.getInt(Config.NEW_SEARCH_CHUNK_LIMIT);
    private final UserDataParser parser;
    private SearchParameters params;

    public SearchDataProvider(ListState listState) {
        // The base list config gets a filter instance and the shared list state, so items pass
        // through that filter before the list sees them.
        super(new FilterDuplicatesAndCurrentUser(), listState);
        parser = new UserDataParser(new UserInfoCacheAdapter());
    }

    /**
     * Produces a command with code 14 and two params: a [limit, offset] pair, then one collection
     * of filter values. The server reads the collection by position, so adding, removing or
     * reordering any add() call shifts every later field.
     */
    private Command createSearchCommand(SearchParameters params, int offset, int limit) {
        Command command = new Command(14, Components.getCommandQueueComponent());
        command.addParam(new Integer[]{limit, offset});
        ICollection collection = new CollectionWrapper();
        collection.add(params.getPhone());
        collection.add(params.getNick());
        collection.add(params.getName());
        collection.add(params.getSurName());
        // Sex maps to a tri-state value: MALE becomes TRUE, FEMALE becomes FALSE, and any other
        // value becomes null.
        switch (params.getSex()) {
            case MALE:
                collection.add(Boolean.TRUE);
                break;
            case FEMALE:
                collection.add(Boolean.FALSE);
                break;
            default:
                collection.add(null);
                break;
        }
        collection.add(params.getCity());
        collection.add(params.getInterests());
        collection.add(params.getRegionCode());
        collection.add(params.getOnline());
        // The age range is sent only when both ends are non-negative, and each end is clamped to
        // the config limits. If the bottom limit were 18, a requested 16..30 would go out as
        // 18..30. If either end is negative, both slots are null.
        if (params.getAgeSince() >= 0 && params.getAgeTo() >= 0) {
            long since = Math.max(params.getAgeSince(), Config.BOTTOM_AGE_RESTRICTION.getInt());
            long to = Math.min(params.getAgeTo(), Config.TOP_AGE_RESTRICTION.getInt());
            collection.add(since);
            collection.add(to);
        } else {
            collection.add(null);
            collection.add(null);
        }
        collection.add(params.getMaritalStatus());
        collection.add(params.getGeoCode());
        // Fixed FALSE slot that keeps the fields after it in their positions.
        collection.add(Boolean.FALSE);
        collection.add(params.getAlcohol());
        collection.add(params.getSmoking());
        collection.add(params.getHeightMin());
        collection.add(params.getHeightMax());
        collection.add(params.getEducation());
        collection.add(params.getReligion());
        collection.add(params.getChildren());
        command.addParam(collection);
        return command;
    }

    /**
     * The reply holds a Boolean array of [hasMore, onlyCache] at index 0 and the user records at
     * index 1. A reply that claims more pages but has no items throws; inside the Flowable's map
     * this becomes an error signal instead of an empty page.
     */
    private QueryResult parse(Object[] objects) {
        Boolean[] booleans = (Boolean[]) objects[0];
        ICollection[] collections = (ICollection[]) objects[1];
        final boolean hasMore = booleans[0];
        final boolean onlyCache = booleans[1];
        final ArrayList<ExtendedUserData> parsed = parser.parseList(collections, true);
        QueryResult result = new QueryResult(hasMore, onlyCache, parsed);
        if (result.hasNextPage && result.items.isEmpty()) {
            throw new IllegalArgumentException("wtf, empty response and has more. ");
        }
        return result;
    }

    @Override
    public io.reactivex.Flowable query(List<ExtendedUserData> d, int nextPageNumber) {
        if (params == null) {
            throw new IllegalArgumentException("set search params before query");
        }
        // The offset is the number of loaded items plus the page number. For example, 40 loaded
        // items and page 2 give an offset of 42.
        int offset = d.size() + nextPageNumber;
        int limit = LIMIT;
        return RxUtils.observableFrom(createSearchCommand(params, offset, limit))
                .map(this::parse)
                .subscribeOn(IOScheduler.Companion.ioScheduler());
    }

    public void setSearchParams(SearchParameters params) {
        this.params = params;
    }
}
