package drug.vokrug.recycler;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A recycler adapter over a list it keeps as given (not a copy), with the inflater its subclasses
 * create item views with.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected final LayoutInflater viewFactory;
    private List<T> data;

    public BaseRecyclerViewAdapter(Context context, List<T> data) {
        // The inflater comes from this context, so item views are inflated with its theme.
        this.viewFactory = LayoutInflater.from(context);
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Replaces the list; the caller tells the adapter what changed.
     */
    public void setData(List<T> data) {
        this.data = data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, while getItem on a null list throws.
        return data == null ? 0 : data.size();
    }
}
