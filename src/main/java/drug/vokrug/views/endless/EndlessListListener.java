/*
 * Callback invoked when scrolling comes within a few items of the list end.
 */
package drug.vokrug.views.endless;

public interface EndlessListListener {

    void lastItemIsGoingToShow();

}
