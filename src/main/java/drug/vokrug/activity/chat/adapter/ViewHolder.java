/*
 * Base RecyclerView holder that keeps the item's root view in a field for subclasses.
 */
package drug.vokrug.activity.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class ViewHolder extends RecyclerView.ViewHolder  {

    protected final View root;

    public ViewHolder(View v) {
        super(v);
        this.root = v;
    }

}
