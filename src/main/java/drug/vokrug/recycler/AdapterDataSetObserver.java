/*
 * Turns every RecyclerView adapter change notification into one call to update(), dropping
 * positions and counts.
 */
package drug.vokrug.recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AdapterDataSetObserver extends RecyclerView.AdapterDataObserver {

    /**
     * Final, so subclasses can react only through update().
     */
    @Override
    public final void onChanged() {
        update();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        update();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        update();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        update();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        update();
    }

    /**
     * Called once per notification, so a burst of range changes calls it once per change.
     */
    public abstract void update();
}
