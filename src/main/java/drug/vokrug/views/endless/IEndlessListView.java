/*
 * Holds the item distance from a list end that triggers the endless callback.
 */
package drug.vokrug.views.endless;

public interface IEndlessListView {

    int ITEMS_COUNT_BEFORE_REQUEST = 5;
}
