/*
 * Lays out a RecyclerView as header rows, then the data list, then an optional loader row, then
 * footer rows, and maps adapter positions to those sections. getItemViewType classifies each
 * position and records header and footer view types in sets as it goes. onCreateViewHolder and
 * onBindViewHolder then route by those sets, so a type must have passed through getItemViewType
 * before a holder is made for it. Subclasses supply header and footer counts, types and holders,
 * and data changes go through setData or setComplexChangeData, which send the matching change
 * notifications.
 */
package drug.vokrug.activity.material.main;

import android.content.Context;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import drug.vokrug.R;
import drug.vokrug.activity.material.view.LoaderViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Makes header/main/footer structure of data.
 * Emulates ListView behaviour.
 * Adds LoaderFooterView.
 *
 * @param <T> The type of main data
 */
public abstract class RecyclerViewAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Reserved view type for the loader row, returned only for the first slot after the data while
     * the loader is visible; every store method rejects it when a subclass returns it.
     */
    private final static int LOADER = -1;

    /**
     * Default data type; data types are never recorded, so any type not seen as a header or footer
     * is routed to the data factory and binder.
     */
    public final static int DATA = -2;

    private final static int FOOTER = -4;

    private final static int HEADER = -3;
    /**
     * Inflater built from the constructor's context, used for the loader layout and available to
     * subclasses.
     */
    protected final LayoutInflater viewFactory;
    protected final List<T> data = new ArrayList<>();
    /**
     * Header types seen so far by getItemViewType, filled lazily and never cleared.
     */
    private Set<Integer> headerTypes = new HashSet<>();
    private Set<Integer> footerTypes = new HashSet<>();
    private LoaderViewHolder loaderViewHolder;
    /**
     * When true, one extra row sits between the last data item and the first footer.
     */
    protected boolean footerLoaderVisible;

    public RecyclerViewAdapter(Context ctx) {
        viewFactory = LayoutInflater.from(ctx);
    }

    @Deprecated
    public void setComplexChangeData(List<T> dataList) {
        // Snapshot taken before clearing, because data is the same list object that is overwritten
        // next; DiffUtil compares the snapshot with the new list by equals, so equal items also
        // count as unchanged in content.
        final List<T> finalOldData = new ArrayList<>(data);

        data.clear();
        data.addAll(dataList);

        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return finalOldData.size();
            }

            @Override
            public int getNewListSize() {
                return dataList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return finalOldData.get(oldItemPosition).equals(dataList.get(newItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return areItemsTheSame(oldItemPosition, newItemPosition);
            }
        }).dispatchUpdatesTo(this);

    }

    /**
     *  Update old data without creating new instance.
     *  But with minimal changes
     *
     * @param list New data
     */
    public void setData(List<T> list){
        // It can be smth new, and we can't calculate fast changes
        if(list.size() <= data.size()){
            // Equal or shorter lists, even identical ones, reset everything and notify a full
            // change.
            updateFully(list);
            return;
        }

        // A longer list is applied incrementally only when the current data appears in it as one
        // contiguous run; data [b, c] and list [a, b, c, d] give index 1, so a is inserted at the
        // top and d appended. With empty data the index is 0 and the whole list is appended.
        int index = Collections.indexOfSubList(list, data);

        // We didn't find a sublist, just make a fresh list and call
        if(index < 0){
            updateFully(list);
            return;
        }

        // Something was added before
        if(index > 0){
            data.addAll(0, list.subList(0, index));
            // Shifted by the header count because notifications take adapter positions, not data
            // indices.
            notifyItemRangeInserted(getHeaderCount(), index);
        }

        // Something was added to the end
        if(data.size() < list.size()){
            // After any prefix insert, data matches list up to the old run's end, so the rest is
            // the tail; with data [a, b, c] and a list of 4, start is 3 and count is 1.
            int start = data.size();
            int count = list.size() - start;
            data.addAll(list.subList(start, list.size()));
            notifyItemRangeInserted(start + getHeaderCount(), count);
        }
    }

    /**
     * Replaces the contents in place, keeping the list instance that getData returns, then redraws
     * everything.
     */
    private void updateFully(List<T> list){
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list; edits made through it send no notifications.
     */
    public List<T> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        // One header, five items, a visible loader and two footers give 9.
        int dataCount = data.size();
        if (footerLoaderVisible) {
            dataCount++;
        }
        return dataCount + getHeaderCount() + getFooterCount();
    }

    private int getDataCount() {
        // Subtracts headers, footers and the loader slot from getItemCount; with the base
        // getItemCount this equals data.size().
        int dataCount = getItemCount() - getHeaderCount() - getFooterCount();
        if (footerLoaderVisible) {
            dataCount--;
        }

        return dataCount;
    }

    /**
     * No headers by default; a subclass adding headers overrides this together with
     * getHeaderItemViewType and createHeaderViewHolder.
     */
    public int getHeaderCount() {
        return 0;
    }

    public int getFooterCount() {
        return 0;
    }

    @Override
    final public int getItemViewType(int position) {
        // Sections are tested in order: headers, then the trailing loader and footers, then data.
        // With one header and five items, position 0 is a header, 6 is the loader when visible,
        // and 3 maps to data index 2.
        int headerCount = getHeaderCount();
        int dataCount = getDataCount();

        if (position < headerCount) {
            int headerType = getHeaderItemViewType(position);
            // Recording here is what lets onCreateViewHolder later recognise this type as a
            // header.
            storeHeaderViewType(headerType);
            return headerType;
        }

        if (position >= headerCount + dataCount) {

            // If loader is visible -1 is reserved for it
            int footerPosition = position - headerCount - dataCount;
            if (footerLoaderVisible && footerPosition == 0) {
                return LOADER;
            }

            int footerType = getFooterItemViewType(footerPosition);
            storeFooterViewType(footerType);
            return footerType;
        }

        // Data types are checked only against header and footer types recorded so far, so a clash
        // surfaces once both kinds have been requested.
        int dataType = getDataItemViewType(position - headerCount);
        storeDataViewType(dataType);
        return dataType;
    }

    protected int getDataItemViewType(int position) {
        return DATA;
    }

    protected int getHeaderItemViewType(int position) {
        return HEADER;
    }

    protected int getFooterItemViewType(int position) {
        return FOOTER;
    }

    /**
     * Validates without storing, throwing IllegalArgumentException on a clash with the loader type
     * or with any recorded header or footer type.
     */
    private void storeDataViewType(int type) {
        if (type == LOADER) {
            throw new IllegalArgumentException(
                    "View types collision, you can't use type [ " + LOADER + " ] for header!"
            );
        }

        if (headerTypes.contains(type)) {
            throw new IllegalArgumentException(
                    "View types collision, you use [ " + type + " ] for data and header!"
            );
        }
        if (footerTypes.contains(type)) {
            throw new IllegalArgumentException(
                    "View types collision, you use [ " + type + " ] for data and footer!"
            );
        }
    }

    private void storeHeaderViewType(int type) {
        if (type == LOADER) {
            throw new IllegalArgumentException(
                    "View types collision, you can't use type [ " + LOADER + " ] for header!"
            );
        }
        headerTypes.add(type);
    }

    private void storeFooterViewType(int type) {
        if (type == LOADER) {
            throw new IllegalArgumentException(
                    "View types collision, you can't use type [ " + LOADER + " ] for header!"
            );
        }
        // A footer may not reuse a recorded header type; the check runs every time a footer
        // position is typed.
        if (headerTypes.contains(type)) {
            throw new IllegalArgumentException(
                    "View types collision, you use [ " + type + " ] for footer and header!"
            );
        }
        footerTypes.add(type);
    }

    @Override
    final public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder;
        // The loader type inflates a fixed footer layout; other types go to the header or footer
        // factory by recorded membership, and everything else to createDataViewHolder.
        switch (viewType) {

            case LOADER:
                // The field keeps the most recently created loader holder.
                loaderViewHolder = new LoaderViewHolder(
                        viewFactory.inflate(R.layout.list_item_footer_material_search, parent, false)
                );
                viewHolder = loaderViewHolder;
                break;

            default:
                if (headerTypes.contains(viewType)) {
                    viewHolder = createHeaderViewHolder(parent, viewType);
                } else if (footerTypes.contains(viewType)) {
                    viewHolder = createFooterViewHolder(parent, viewType);
                } else {
                    viewHolder = createDataViewHolder(parent, viewType);
                }
        }

        return viewHolder;
    }

    /**
     * Returns null by default, so a subclass that reports headers must override it.
     */
    protected ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    protected abstract ViewHolder createDataViewHolder(ViewGroup parent, int viewType);

    protected ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    final public void onBindViewHolder(ViewHolder holder, int position) {
        // Recomputes the type from the position so routing matches onCreateViewHolder; the loader
        // row gets no binding.
        int viewType = getItemViewType(position);
        if (viewType == LOADER) {
            return;
        }

        if (headerTypes.contains(viewType)) {
            bindHeaderViewHolder(holder, position);
        } else if (footerTypes.contains(viewType)) {
            bindFooterViewHolder(holder, position);
        } else {
            // Data binders receive an index into data, while header and footer binders receive the
            // raw adapter position.
            bindDataViewHolder(holder, position - getHeaderCount());
        }
    }

    protected void bindDataViewHolder(ViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    protected void bindHeaderViewHolder(ViewHolder holder, int position) {
        holder.bind(holder);
    }

    protected void bindFooterViewHolder(ViewHolder holder, int position) {
        holder.bind(holder);
    }

    public void setFooterLoaderVisible(boolean visible) {
        // The early return stops a repeated call from sending a second insert or remove.
        if (footerLoaderVisible == visible) return;

        footerLoaderVisible = visible;

        // The loader slot comes right after the data, so its adapter position is header count plus
        // data size.
        int footerItemPosition = data.size() + getHeaderCount();
        if (visible) {
            notifyItemInserted(footerItemPosition);
        } else {
            notifyItemRemoved(footerItemPosition);
        }
    }

    public boolean isFooterLoaderVisible() {
        return footerLoaderVisible;
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        // Forwards RecyclerView's recycle, attach and detach callbacks to the matching ViewHolder
        // hooks.
        holder.onStopUsing();
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        holder.onAttached();
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        holder.onDetached();
    }


}
