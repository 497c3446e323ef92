/*
 * Holds the default of 5 that EndlessRecyclerView uses for itemsCountBeforeRequest.
 */
package drug.vokrug.uikit.recycler;

public interface IEndlessView {
    public final static int ITEMS_COUNT_BEFORE_REQUEST = 5;
}
