package drug.vokrug.activity.mask;

import android.content.Context;
import android.view.ViewGroup;

import dm.ContactClickListener;

import drug.vokrug.R;
import drug.vokrug.uikit.recycler.RecyclerViewAdapter;
import drug.vokrug.uikit.recycler.ViewHolder;

/**
 * Adapter over mask ids. View holders reach the click listener through the public clickAction
 * field.
 */
public class MaskAdapter extends RecyclerViewAdapter<Long> {

    public final ContactClickListener clickAction;

    public MaskAdapter(Context context, ContactClickListener clickAction) {
        super(context);
        this.clickAction = clickAction;
    }

    @Override
    public ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the item root's layout_ attributes are not applied.
        return new MaskViewHolder(this, viewFactory.inflate(R.layout.item_present, null));
    }

}
