/*
 * Binds DateViewHolder.title to the R.id.title view, found through the given finder on the source.
 */
package drug.vokrug.activity.mian.events.holder;

import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.R;

public class DateViewHolder$$ViewInjector {
    public static void inject(Views.Finder finder, DateViewHolder target, Object source) {
        target.title = (TextView) finder.findById(source, R.id.title);
    }
}
