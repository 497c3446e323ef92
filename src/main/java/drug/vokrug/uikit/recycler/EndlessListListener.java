/*
 * Single-method callback interface; EndlessRecyclerView stores one through setEndlessListListener.
 */
package drug.vokrug.uikit.recycler;

public interface EndlessListListener {
    void lastItemIsGoingToShow();
}
