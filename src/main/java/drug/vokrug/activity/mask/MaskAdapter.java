/*
 * Recycler adapter over mask ids that builds each item as a MaskViewHolder from the item_present
 * layout. It keeps the caller's click Consumer in a public field, and each holder is given this
 * adapter.
 */
package drug.vokrug.activity.mask;

import android.content.Context;
import android.view.ViewGroup;

import io.reactivex.functions.Consumer;

import drug.vokrug.R;
import drug.vokrug.uikit.recycler.RecyclerViewAdapter;
import drug.vokrug.uikit.recycler.ViewHolder;

public class MaskAdapter extends RecyclerViewAdapter<Long> {

    public final Consumer clickAction;

    public MaskAdapter(Context context, Consumer clickAction) {
        super(context);
        this.clickAction = clickAction;
    }

    @Override
    public ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return new MaskViewHolder(this, viewFactory.inflate(R.layout.item_present, null));
    }

}
