/*
 * Binds an ad row's subviews to an ad view holder's fields, using the finder to look each one up
 * by resource id inside the given source.
 */
package drug.vokrug.activity.mian.events;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.R;

public class EventsAdapter$AdViewHolder$$ViewInjector {
    public static void inject(Views.Finder finder, EventsAdapter$AdViewHolder target, Object source) {
        // Only the image container stays a plain View; the other four lookups are cast to their
        // widget types.
        target.imageContainer = finder.findById(source, R.id.layout_ad_image_container);
        target.titleView = (TextView) finder.findById(source, R.id.text_ad_title);
        target.coverView = (ImageView) finder.findById(source, R.id.image_ad_cover);
        target.iconView = (ImageView) finder.findById(source, R.id.image_ad_icon);
        target.buttonView = (TextView) finder.findById(source, R.id.button_ad);
    }
}
