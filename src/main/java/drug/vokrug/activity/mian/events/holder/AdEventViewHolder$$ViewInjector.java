/*
 * Fills AdEventViewHolder's fields by finding each id through the given finder on the source,
 * using the same ids as the holder's @InjectView fields. close_ad stays a plain View, while the
 * others are cast to their widget types.
 */
package drug.vokrug.activity.mian.events.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.R;

public class AdEventViewHolder$$ViewInjector {
    public static void inject(Views.Finder finder, AdEventViewHolder target, Object source) {
        target.caption = (TextView) finder.findById(source, R.id.caption);
        target.closeAd = finder.findById(source, R.id.close_ad);
        target.banner = (ImageView) finder.findById(source, R.id.banner);
        target.cta = (TextView) finder.findById(source, R.id.cta);
        target.sponsered = (TextView) finder.findById(source, R.id.ad_marker);
    }
}
