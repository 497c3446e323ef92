package drug.vokrug.uikit.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerViewAdapter calls onAttached, onDetached and onStopUsing from its attach, detach and
 * recycle callbacks.
 */
public abstract class ViewHolder<T> extends RecyclerView.ViewHolder {

    public static final String TAG = "VIEW_HOLDER";

    public ViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * RecyclerViewAdapter passes the list item for data rows and, by default, the holder itself
     * for headers and footers.
     */
    public abstract void bind(T data);

    public void bind(T data, List<Object> payloads){
        //Do nothing
    }

    /**
     * Called when the view is attached to the window
     */
    public void onAttached() {

    }

    /**
     * Called when the view is detached from the window
     */
    public void onDetached() {

    }

    /**
     * Called when the view holder is recycled.
     * This can be a good place to release screen components (Bitmaps, etc).
     */
    public void onStopUsing() {

    }
}
