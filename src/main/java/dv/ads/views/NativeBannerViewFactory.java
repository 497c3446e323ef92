/*
 * Builds a ready-to-use native banner in code, with no XML layout. Each child view gets a
 * generated id and is placed in a ConstraintLayout as one centered column: media on top, a round
 * icon, title, body and call-to-action button, with the advertiser label pinned top-start and the
 * ad-options slot top-end. A MaxNativeAdViewBinder maps those ids to their ad roles. The same
 * child instances are also passed to NativeBannerView, which later toggles and restyles them. The
 * starting constraints match the no-media arrangement, and the banner view changes them once it
 * knows whether media is present.
 */
package dv.ads.views;

import static androidx.constraintlayout.widget.ConstraintSet.BOTTOM;
import static androidx.constraintlayout.widget.ConstraintSet.END;
import static androidx.constraintlayout.widget.ConstraintSet.MATCH_CONSTRAINT;
import static androidx.constraintlayout.widget.ConstraintSet.START;
import static androidx.constraintlayout.widget.ConstraintSet.TOP;
import static androidx.constraintlayout.widget.ConstraintSet.WRAP_CONTENT;
import static core.Platform.dpToPx;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

import core.Platform;

import dv.utils.DVImageView;

public class NativeBannerViewFactory {

    /**
     * Caps the media frame's height at 200dp, converted to pixels once when the class loads.
     */
    final static int MAX_HEIGHT = Platform.dpToPx(200);

    /**
     * The horizontal padding is 10dp and the vertical padding is 0 because the button's height is
     * fixed at 36dp by a constraint. Removing the state-list animator drops the default Button
     * press and elevation animation.
     */
    private static Button createCtaButton(Context context) {
        Button ctaButton = new Button(context);

        ctaButton.setId(View.generateViewId());
        ctaButton.setTextColor(Color.BLACK);
        ctaButton.setTypeface(null, Typeface.BOLD);
        ctaButton.setTextSize(14F);
        ctaButton.setPadding(dpToPx(10),0,dpToPx(10),0);
        ctaButton.setStateListAnimator(null);

        return ctaButton;
    }

    /**
     * A 24dp corner radius on the 48dp-square icon set in create makes it a circle, drawn with a
     * 4dp border.
     */
    private static DVImageView createIconView(Context context) {
        DVImageView iconImageView = new DVImageView(context);

        iconImageView.setId(View.generateViewId());

        iconImageView.setCornerRadius(dpToPx(24));
        iconImageView.setBorderWidth(dpToPx(4));

        return iconImageView;
    }

    private static DVMediaFrame createMediaView(Context context) {
        DVMediaFrame dvMediaFrame = new DVMediaFrame(context);

        dvMediaFrame.setId(View.generateViewId());

        dvMediaFrame.setCornerRadius(dpToPx(6));
        dvMediaFrame.setBorderWidth(dpToPx(1));

        return dvMediaFrame;
    }

    private static TextView createSponsoredLabel(Context context) {
        TextView sponsoredLabel = createTextView(context, 12, Typeface.NORMAL, 1); // 1 line

        sponsoredLabel.setId(View.generateViewId());
        sponsoredLabel.setPadding(dpToPx(4),0,dpToPx(4),0);

        return sponsoredLabel;
    }

    /**
     * Text is centered and cut with an ellipsis at the end once it passes the given number of
     * lines, for example 3 lines for the body.
     */
    private static TextView createTextView(Context context, int textSize, int textStyle, int lines) {
        TextView textView = new TextView(context);

        textView.setId(View.generateViewId());
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setTypeface(null, textStyle);
        textView.setTextSize(textSize);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(lines);

        return textView;
    }

    public NativeBannerViewFactory() {

    }

    public NativeBannerView create(Context context) {


        // The container's id must be set before any constraint refers to it as the parent.
        ConstraintLayout container = new ConstraintLayout(context);

        container.setId(View.generateViewId());

        final DVMediaFrame mediaView = createMediaView(context);

        final DVImageView iconImageView = createIconView(context);

        final TextView
            titleLabel = createTextView(context, 14, Typeface.BOLD, 1) // 1 dòng,
            ,bodyLabel = createTextView(context, 12, Typeface.NORMAL, 3) // 3 dòng,
            ,sponsoredLabel = createSponsoredLabel(context);

        final Button ctaButton = createCtaButton(context);

        final LinearLayout optionView = new LinearLayout(context);
        optionView.setId(View.generateViewId());

        container.addView(mediaView);
        container.addView(iconImageView);
        container.addView(titleLabel);
        container.addView(bodyLabel);
        container.addView(ctaButton);
        container.addView(sponsoredLabel);
        container.addView(optionView);

        // --- CÀI ĐẶT LAYOUT ---
        ConstraintSet set = new ConstraintSet();
        // Cloning happens after all seven children are added, so the set already has an entry for
        // each of them.
        set.clone(container);

        // MediaView
        set.connect(mediaView.getId(), TOP, container.getId(), TOP);
        set.connect(mediaView.getId(), START, container.getId(), START);
        set.connect(mediaView.getId(), END, container.getId(), END);
        set.constrainWidth(mediaView.getId(), MATCH_CONSTRAINT);
        set.constrainMaxHeight(mediaView.getId(), MAX_HEIGHT); // MAX_HEIGHT

        set.connect(sponsoredLabel.getId(), TOP, container.getId(), TOP
            , dpToPx(4));
        set.connect(sponsoredLabel.getId(), START, container.getId(), START
            , dpToPx(4));

        // Icon
        set.connect(iconImageView.getId(), TOP, container.getId(), TOP
            , dpToPx(12));
        // Attaching both start and end to the container while the width is fixed centers the icon
        // horizontally. The title, body and button use the same pattern.
        set.connect(iconImageView.getId(), START, container.getId(), START);
        set.connect(iconImageView.getId(), END, container.getId(), END);
        set.constrainWidth(iconImageView.getId(), dpToPx(48));
        set.constrainHeight(iconImageView.getId(), dpToPx(48));

        // Title
        set.connect(titleLabel.getId(), TOP, iconImageView.getId(), BOTTOM
            , dpToPx(4));
        set.connect(titleLabel.getId(), START, container.getId(), START);
        set.connect(titleLabel.getId(), END, container.getId(), END);
        set.constrainWidth(titleLabel.getId(), MATCH_CONSTRAINT);

        // Body
        set.connect(bodyLabel.getId(), TOP, titleLabel.getId(), BOTTOM
            , dpToPx(6));
        set.connect(bodyLabel.getId(), START, container.getId(), START);
        set.connect(bodyLabel.getId(), END, container.getId(), END);

        // The body's bottom and the button's top point at each other, which chains the two views
        // vertically.
        set.connect(bodyLabel.getId(), BOTTOM, ctaButton.getId(), TOP, dpToPx(12));

        set.constrainWidth(bodyLabel.getId(), MATCH_CONSTRAINT);
        // -2 is the value of ConstraintSet.WRAP_CONTENT, so the body is as tall as its text, up to
        // the three lines set when it was created.
        set.constrainHeight(bodyLabel.getId(), -2); // 3 lines, dynamic

        // CTA Button
        set.connect(ctaButton.getId(), TOP, bodyLabel.getId(), BOTTOM
            , dpToPx(12));
        set.connect(ctaButton.getId(), START, container.getId(), START);
        set.connect(ctaButton.getId(), END, container.getId(), END);
        set.constrainWidth(ctaButton.getId(), WRAP_CONTENT);
        set.constrainHeight(ctaButton.getId(), dpToPx(36));

        // The options slot is an 18dp square 4dp inside the top-end corner, on the opposite corner
        // from the sponsored label.
        set.connect(optionView.getId(), TOP, container.getId(), TOP
            , dpToPx(4));
        set.connect(optionView.getId(), END, container.getId(), END
            , dpToPx(4));
        set.constrainWidth(optionView.getId(), dpToPx(18));
        set.constrainHeight(optionView.getId(), dpToPx(18));

        // Áp dụng ConstraintSet
        set.applyTo(container);

        container.setConstraintSet(null);
        container.requestLayout(); // Yêu cầu vẽ lại

        // The binder takes the container as the root view and uses the generated ids to find each
        // child by its ad role.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(container)
            .setMediaContentViewGroupId(mediaView.getId())
            .setAdvertiserTextViewId(sponsoredLabel.getId())
            .setIconImageViewId(iconImageView.getId())
            .setTitleTextViewId(titleLabel.getId())
            .setBodyTextViewId(bodyLabel.getId())
            .setCallToActionButtonId(ctaButton.getId())
            .setOptionsContentViewGroupId(optionView.getId())
            .build();

        return new NativeBannerView(binder, context, mediaView
            , iconImageView, titleLabel, bodyLabel, ctaButton, sponsoredLabel, optionView);
    }
}
