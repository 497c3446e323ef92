package drug.vokrug.objects.system;

import android.content.Context;
import android.view.View;

import drug.vokrug.views.PresentView;

/**
 * One cell of a presents table (PresentTableActivity): which present it shows and what a tap on
 * it does. The view is built by the table, which loads it.
 */
public class PresentViewInfo {

    private final Long presentId;
    private final View.OnClickListener onClickListener;

    public PresentViewInfo(Long presentId, View.OnClickListener onClickListener) {
        this.presentId = presentId;
        this.onClickListener = onClickListener;
    }

    public Long getPresentId() {
        return presentId;
    }

    /**
     * A small present image of this present that answers taps with the listener.
     */
    public PresentView createView(Context context) {
        // Each call builds a new view, and every view made from this info shares the same listener
        // and present id.
        return new PresentView(context, onClickListener, presentId, PresentView.PresentSize.small);
    }
}
