/*
 * Holds the views of one ad row and the ad event it shows, and styles the title and call-to-action
 * button from an ads appearance config. The constructor fills the view fields through view
 * injection, so they are ready before any bind. setAdEvent must run before getEventId or
 * getAdEvent is used, since both read that field. Ad rows report no user and no identifiable item
 * to the base holder.
 */
package drug.vokrug.activity.mian.events;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.AdsConfig$AdItemAppearanceConfig;
import drug.vokrug.objects.system.AdEvent;
import drug.vokrug.utils.Utils;
import drug.vokrug.widget.BaseViewHolder;
import drug.vokrug.widget.OrangeMenu$Identifiable;

public class EventsAdapter$AdViewHolder extends BaseViewHolder {
    ImageView coverView;
    TextView titleView;
    ImageView iconView;
    View imageContainer;
    TextView buttonView;
    private AdEvent adEvent;

    public EventsAdapter$AdViewHolder(View view) {
        super(view);
        // Fills the five view fields from the row layout; they stay null until this call.
        Views.inject(this, view);
    }

    @Override
    public Long getEventId() {
        // Throws if no ad event has been set, since the id is read from that field.
        return this.adEvent.getId();
    }

    @Override
    public OrangeMenu$Identifiable getIdentifiable() {
        // An ad row offers no menu target, so callers get null.
        return null;
    }

    @Override
    public Long getUserId() {
        return null;
    }

    public void setAdEvent(AdEvent adEvent) {
        this.adEvent = adEvent;
    }

    public AdEvent getAdEvent() {
        return this.adEvent;
    }

    public static void applyAppearance(TextView titleView, TextView buttonView, AdsConfig$AdItemAppearanceConfig appearanceConfig) {
        titleView.setTextColor(appearanceConfig.titleColor);
        // When the config hides the button it becomes GONE, and its color and background are left
        // as they were.
        if (!appearanceConfig.buttonVisible) {
            buttonView.setVisibility(8);
            return;
        }
        buttonView.setVisibility(0);
        buttonView.setTextColor(appearanceConfig.buttonTextColor);
        buttonView.setBackgroundDrawable(createBackground(appearanceConfig.buttonBorderColor, appearanceConfig.buttonBackgroundColor));
    }

    // the outer shape shows as a 1dp border around the inset fill
    private static Drawable createBackground(int borderColor, int fillColor) {
        // Both sizes are converted from dp, so the border and padding scale with screen density.
        int borderSize = Utils.dpToPx(1);
        int padding = Utils.dpToPx(8);
        ShapeDrawable borderDrawable = new ShapeDrawable(new RectShape());
        borderDrawable.getPaint().setColor(borderColor);
        ShapeDrawable fillDrawable = new ShapeDrawable(new RectShape());
        fillDrawable.getPaint().setColor(fillColor);
        // Padding on the fill gives the button's content room inside the colored area.
        fillDrawable.setPadding(padding, padding, padding, padding);
        // Insetting the fill by the border size on each side leaves the first layer, the border
        // shape, showing as a ring around it.
        InsetDrawable insetDrawable = new InsetDrawable(fillDrawable, borderSize, borderSize, borderSize, borderSize);
        return new LayerDrawable(new Drawable[]{borderDrawable, insetDrawable});
    }
}
