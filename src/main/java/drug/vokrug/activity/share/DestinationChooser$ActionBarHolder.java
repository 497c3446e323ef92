/*
 * Holds the views of the action bar's custom title layout; the constructor injects them at once,
 * so the bar's custom view must be set first, as onCreate does beforehand.
 */
package drug.vokrug.activity.share;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.actionbarsherlock.app.ActionBar;

public class DestinationChooser$ActionBarHolder {

    final DestinationChooser chooser;

    TextView title;

    View container;

    TextView subtitle;

    public DestinationChooser$ActionBarHolder(DestinationChooser chooser, ActionBar bar) {
        this.chooser = chooser;
        Views.inject(this, bar.getCustomView());
    }
}
