package drug.vokrug.activity.material.main;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * Base holder for RecyclerViewAdapter; the adapter forwards the recycle, attach and detach
 * callbacks to the hooks below.
 */
public abstract class ViewHolder<T> extends RecyclerView.ViewHolder {
    public static final String TAG = "VIEW_HOLDER";

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T object);

    /**
     * Called when holder is about to be returned to RecyclerView
     * <p/>
     * You should reset state, stop animations, remove listeners,
     * clear image cache.
     */
    public void onStopUsing(){
        // Empty
    }

    /**
     * Called when view is attached to windows
     */
    public void onAttached(){
        // Empty
    }
    /**
     * Called when view is detached from windows
     */
    public void onDetached(){
        // Empty
    }
}
