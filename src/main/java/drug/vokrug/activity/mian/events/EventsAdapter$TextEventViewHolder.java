/*
 * Holder type with two action views; it passes a null root view to the base holder.
 */
package drug.vokrug.activity.mian.events;

import android.view.View;

import drug.vokrug.widget.BaseViewHolder;

class EventsAdapter$TextEventViewHolder extends BaseViewHolder {
    View actionView;
    View secondaryActionView;

    protected EventsAdapter$TextEventViewHolder() {
        super(null);
    }
}
