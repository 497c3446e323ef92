/*
 * Base RecyclerView holder for the event list. Subclasses bind one typed item, may release
 * resources in onStopUsing, and report through isImagery whether they show images, which is false
 * by default.
 */
package drug.vokrug.activity.mian.events.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public abstract class ViewHolder<T> extends RecyclerView.ViewHolder {
    public ViewHolder(View itemView) {
        super(itemView);
    }

    public void onStopUsing() {}

    public abstract void bind(T data);

    public boolean isImagery() {
        return false;
    }


}
