package drug.vokrug.activity.chat.adapter;

import android.view.View;

/**
 * Items based on something object and not bindable on changing items in list
 */
public abstract class HeaderFooterViewHolder extends ViewHolder {
    /**
     * Bound once via bind() rather than per list item.
     */
    public HeaderFooterViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind();
}
