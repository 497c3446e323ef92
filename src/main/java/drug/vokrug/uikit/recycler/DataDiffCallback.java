package drug.vokrug.uikit.recycler;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Diff of two snapshots of an adapter's data, for RecyclerViewAdapter.setComplexChangeData: an item
 * stands for the same row when it equals the old one, and then its contents count as unchanged too.
 */
class DataDiffCallback<T> extends DiffUtil.Callback {

    private final List<T> oldData;
    private final List<T> newData;

    DataDiffCallback(List<T> oldData, List<T> newData) {
        this.oldData = oldData;
        this.newData = newData;
    }

    @Override
    public int getOldListSize() {
        return oldData.size();
    }

    @Override
    public int getNewListSize() {
        return newData.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        T oldItem = oldData.get(oldItemPosition);
        T newItem = newData.get(newItemPosition);
        // Null-safe equality: two nulls count as the same item.
        return oldItem == null ? newItem == null : oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Contents are the same exactly when the items are. A changed item therefore shows as a
        // removal plus an insertion, not as an in-place change.
        return areItemsTheSame(oldItemPosition, newItemPosition);
    }
}
