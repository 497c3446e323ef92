/*
 * Base page fragment that picks its item click listener from its arguments. With a "mode" argument
 * it builds a SelectionItemClickListener over the subclass's menu and the "preSelected" ids;
 * otherwise subclasses supply a default listener. It also holds a DestinationChooser filter that
 * is set from outside.
 */
package drug.vokrug.activity.mian;

import android.os.Bundle;

import drug.vokrug.activity.profile.PageFragment;
import drug.vokrug.activity.share.DestinationChooser;
import drug.vokrug.activity.share.SelectionItemClickListener;
import drug.vokrug.widget.IOrangeMenu;
import drug.vokrug.widget.OrangeMenu;

public abstract class ShareChooserFragment extends PageFragment {

    /**
     * -1 when the argument is absent, and left at 0 when there is no arguments bundle.
     */
    protected int mode;

    private OrangeMenu.CommonItemClickListener itemClickListener;

    private DestinationChooser.Filter filter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mode = args.getInt("mode", -1);
            long[] ids = args.getLongArray("preSelected");
            if (mode != -1) {
                itemClickListener = new SelectionItemClickListener(mode, createMenu(), getActivity(), ids);
            }
        }
    }

    protected abstract OrangeMenu.CommonItemClickListener createDefaultClickListener();

    protected abstract IOrangeMenu createMenu();

    public OrangeMenu.CommonItemClickListener getClickListener() {
        // When there is no selection listener, a new default listener is created on each call.
        return hasItemClickListener() ? itemClickListener : createDefaultClickListener();
    }

    protected boolean hasItemClickListener() {
        return itemClickListener != null;
    }

    public void setFilter(DestinationChooser.Filter filter) {
        this.filter = filter;
    }

    public DestinationChooser.Filter getFilter() {
        return filter;
    }

}
