/*
 * Builds a list page that works either as a picker or as a plain page, depending on the arguments
 * it was created with. onCreate reads the mode and any pre-selected ids. When the mode is not
 * MODE_DEFAULT, it creates a ChooserItemClickListener over the subclass's menu adapter, and
 * getClicker then returns that listener instead of the subclass's default one. The picker's
 * selection is written to the saved state and restored in onViewStateRestored, so a recreated page
 * keeps what the user had ticked.
 */
package drug.vokrug.activity.mian;

import android.os.Bundle;

import drug.vokrug.activity.profile.PageFragment;
import drug.vokrug.activity.share.ChooserActivity;
import drug.vokrug.activity.share.ChooserItemClickListener;
import drug.vokrug.widget.IOrangeMenu;
import drug.vokrug.widget.OrangeMenu;

import org.jetbrains.annotations.Nullable;

public abstract class ChooserFragment extends PageFragment {
    public static final String EXTRA_MODE = "mode";
    public static final String PRE_SELECTED = "preSelected";

    public static final int MODE_SINGLE_CHOICE = 0;
    public static final int MODE_MULTI_CHOICE = 1;
    public static final int MODE_DEFAULT = -1;

    /**
     * Stays 0, which equals MODE_SINGLE_CHOICE, when the fragment has no arguments, because
     * onCreate returns before reading it.
     */
    protected int chooserMode;

    private static final String SELECTION = "selection";
    private ChooserItemClickListener chooserClicker;
    private ChooserActivity.Filter filter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args == null)
            return;
        chooserMode = args.getInt(EXTRA_MODE, MODE_DEFAULT);
        long[] preSelected = args.getLongArray(PRE_SELECTED);
        // With MODE_DEFAULT, chooserClicker stays null, and isChooserMode tests exactly that.
        if (chooserMode != MODE_DEFAULT) {
            chooserClicker = new ChooserItemClickListener(chooserMode, getMenuAdapter(), getActivity(), preSelected);
        }
    }

    /**
     * Called during onCreate, before any view exists, so a subclass must have its adapter ready at
     * that point.
     */
    protected abstract IOrangeMenu getMenuAdapter();

    public OrangeMenu.ListItemClickListener getClicker() {
        return isChooserMode() ? chooserClicker : getDefaultClicker();
    }

    protected abstract OrangeMenu.ListItemClickListener getDefaultClicker();

    /**
     * Picker mode is decided by whether the listener exists, not by the value of chooserMode.
     */
    protected boolean isChooserMode() {
        return chooserClicker != null;
    }

    public void setFilter(ChooserActivity.Filter filter) {
        this.filter = filter;
    }

    @Nullable
    public ChooserActivity.Filter getFilter() {
        return filter;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (chooserClicker != null)
            outState.putLongArray(SELECTION, chooserClicker.getSelectionArray());
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey(SELECTION))
            chooserClicker.setSelection(savedInstanceState.getLongArray(SELECTION));
    }
}
