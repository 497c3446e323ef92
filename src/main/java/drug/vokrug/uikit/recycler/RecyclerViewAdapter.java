/*
 * A RecyclerView adapter base that lays items out as header rows, then the data list, then an
 * optional loading row, then footer rows. getItemViewType maps each position to its section and
 * records the header and footer types it hands out. onCreateViewHolder and onBindViewHolder use
 * those recorded sets to route to the matching hooks. setData changes the list in place and sends
 * the narrowest notification it can.
 */
package drug.vokrug.uikit.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import drug.vokrug.uikit.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class RecyclerViewAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    /**
     * These default view types are all negative and distinct from one another. LOADER is reserved
     * for the loading row and is refused for every other section.
     */
    public static final int DATA = -2;
    private static final int HEADER = -3;
    private static final int FOOTER = -4;
    private static final int LOADER = -1;

    public final List<T> data = new ArrayList<>();
    protected boolean footerLoaderVisible = false;

    /**
     * Filled lazily by getItemViewType. Once a type is seen as a header, it can no longer be used
     * for a footer row or a data row.
     */
    private final Set<Integer> headerTypes = new HashSet<>();
    private final Set<Integer> footerTypes = new HashSet<>();

    public final LayoutInflater viewFactory;

    public RecyclerViewAdapter(Context context) {
        this.viewFactory = LayoutInflater.from(context);
    }

    public abstract ViewHolder createDataViewHolder(ViewGroup parent, int viewType);

    public ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public void bindDataViewHolder(ViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    public void bindFooterViewHolder(ViewHolder holder, int position) {
        holder.bind(holder);
    }

    public void bindHeaderViewHolder(ViewHolder holder, int position) {
        holder.bind(holder);
    }

    public int getHeaderItemViewType(int position) {
        return HEADER;
    }

    public int getFooterItemViewType(int position) {
        return FOOTER;
    }

    public int getDataItemViewType(int position) {
        return DATA;
    }

    public List<T> getData() {
        return data;
    }

    private void updateFully(List<T> newData) {
        data.clear();
        data.addAll(newData);
        notifyDataSetChanged();
    }

    public void setData(List<T> newData) {
        // A shorter new list cannot contain the old one, so the adapter is reset in full.
        if (newData.size() < data.size()) {
            updateFully(newData);
            return;
        }

        // Finds where the current list begins inside the new one. Example: data [b, c] and new [a,
        // b, c, d] gives 1, so a is inserted before b and d is appended after. An empty current
        // list gives 0, so every new item is appended.
        int insertionIndex = Collections.indexOfSubList(newData, data);
        if (insertionIndex < 0) {
            updateFully(newData);
            return;
        }

        if (insertionIndex > 0) {
            data.addAll(0, newData.subList(0, insertionIndex));
            notifyItemRangeInserted(getHeaderCount(), insertionIndex);
        }

        // The size is read after the prepend, so oldSize includes the prepended items. In the
        // example it is 3, and one item goes in at header count plus 3.
        if (data.size() < newData.size()) {
            int oldSize = data.size();
            int countInserted = newData.size() - oldSize;
            data.addAll(newData.subList(data.size(), newData.size()));
            notifyItemRangeInserted(getHeaderCount() + oldSize, countInserted);
        }
    }

    @Deprecated
    public void setComplexChangeData(List<T> newData) {
        // The old items are copied before clearing, so the diff compares the previous list against
        // the new one.
        List<T> oldData = new ArrayList<>(data);
        data.clear();
        data.addAll(newData);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DataDiffCallback(oldData, newData));
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        int count = data.size();
        if (footerLoaderVisible) count++;
        count += getHeaderCount() + getFooterCount();
        return count;
    }

    public int getHeaderCount() {
        return 0;
    }

    public int getFooterCount() {
        return 0;
    }

    private int getDataCount() {
        // Undoes the additions made by getItemCount, so the result matches data.size().
        int result = getItemCount() - getHeaderCount() - getFooterCount();
        if (footerLoaderVisible) result--;
        return result;
    }

    private void storeHeaderViewType(int type) {
        if (type == LOADER) {
            throw new IllegalArgumentException("View types collision, you can't use type [ " + LOADER + " ] for header!");
        }
        headerTypes.add(type);
    }

    private void storeFooterViewType(int type) {
        if (type == LOADER) {
            throw new IllegalArgumentException("View types collision, you can't use type [ " + LOADER + " ] for header!");
        }
        if (headerTypes.contains(type)) {
            throw new IllegalArgumentException("View types collision, you use [ " + type + " ] for footer and header!");
        }
        footerTypes.add(type);
    }

    /**
     * Each store method throws IllegalArgumentException when a type would be ambiguous. Data types
     * are checked but not recorded, because onCreateViewHolder treats any unrecorded type as data.
     */
    private void storeDataViewType(int type) {
        if (type == LOADER) {
            throw new IllegalArgumentException("View types collision, you can't use type [ " + LOADER + " ] for header!");
        }
        if (headerTypes.contains(type)) {
            throw new IllegalArgumentException("View types collision, you use [ " + type + " ] for data and header!");
        }
        if (footerTypes.contains(type)) {
            throw new IllegalArgumentException("View types collision, you use [ " + type + " ] for data and footer!");
        }
    }

    @Override
    public final int getItemViewType(int position) {
        int headerCount = getHeaderCount();
        int dataCount = getDataCount();
        if (position < headerCount) {
            int headerType = getHeaderItemViewType(position);
            storeHeaderViewType(headerType);
            return headerType;
        } else if (position >= headerCount + dataCount) {
            position -= headerCount + dataCount;
            if (footerLoaderVisible && position == 0) return LOADER;
            int footerType = getFooterItemViewType(position);
            storeFooterViewType(footerType);
            return footerType;
        } else {
            int dataType = getDataItemViewType(position - headerCount);
            storeDataViewType(dataType);
            return dataType;
        }
    }


    public boolean isFooterLoaderVisible() {
        return footerLoaderVisible;
    }

    public void setFooterLoaderVisible(boolean visible) {
        // Calling with the current value sends no notification, which keeps the item count in step
        // with the changes already notified.
        if (this.footerLoaderVisible == visible) {
            return;
        }
        this.footerLoaderVisible = visible;
        int dataCount = data.size();
        int footerPosition = getHeaderCount() + dataCount;
        if (visible) {
            notifyItemInserted(footerPosition);
        } else {
            notifyItemRemoved(footerPosition);
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LOADER) {
            return new LoaderViewHolder(viewFactory.inflate(R.layout.recycler_footer_progress_bar, parent, false));
        } else if (headerTypes.contains(viewType)) {
            return createHeaderViewHolder(parent, viewType);
        } else if (footerTypes.contains(viewType)) {
            return createFooterViewHolder(parent, viewType);
        } else {
            return createDataViewHolder(parent, viewType);
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        // The type is recomputed from the position, and the loader row returns without any bind
        // call.
        int viewType = getItemViewType(position);
        if (viewType == LOADER) {
            return;
        }
        if (headerTypes.contains(viewType)) {
            // Header and footer hooks receive the raw adapter position, while data binding
            // receives the index into data.
            bindHeaderViewHolder(holder, position);
        } else if (footerTypes.contains(viewType)) {
            bindFooterViewHolder(holder, position);
        } else {
            bindDataViewHolder(holder, position - getHeaderCount());
        }
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        holder.onAttached();
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        holder.onDetached();
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        holder.onStopUsing();
    }
}
