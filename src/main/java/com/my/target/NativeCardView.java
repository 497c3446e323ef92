/*
 * Builds an ad card as a vertical stack: a rounded image frame with a warning badge laid over the
 * image, a horizontal price row, a two-line description and a full-width action button. setCard
 * fills these views from a NativeAd2 and copies its click options and flags. setOnClickListeners
 * wires the views from those values, so it must come after setCard; with no flags yet set it
 * attaches nothing. Clicks come back through onClick, which reports the card to the ClickListener
 * with either a TrackedClick built from the tapped view and the theme stored by applyTheme, or an
 * empty event.
 */
package com.my.target;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

public final class NativeCardView extends LinearLayout implements View.OnClickListener {
    private final AdImageView adImage;
    private final Button actionButton;
    private final TextView descriptionView;
    private final TextView warningView;
    private final TextView subtitleView;
    private final TextView extraView;
    private final FrameLayout imageContainer;
    private final Dimens dimens;
    /**
     * Reassigned by refreshColors, so later color reads follow the current context.
     */
    private Colors colors;
    private NativeAd2 card;
    private Flags settings;
    /**
     * Copied from the card's click options in setCard; while false, clicks carry an empty event
     * and no touch listener is installed.
     */
    private boolean clickAll = false;
    private ClickListener listener;
    /**
     * Starts as a default theme, so a TrackedClick always has one even if applyTheme is never
     * called.
     */
    private Theme theme = Theme.create();
    /**
     * One listener instance is shared by all six card views in attachListeners.
     */
    final View.OnTouchListener touchListener = new TouchListenerWrapper(new ClickHandler(this, 2));

    // Entry point for the touch handler to hand over the latest touch data
    public static void applyTheme(NativeCardView view, Theme theme) {
        view.setTheme(theme);
    }

    public void setCard(@NonNull NativeAd2 nativeAd) {
        this.card = nativeAd;
        // Colors are re-read first, so text and button colors match the current context before
        // content is shown.
        refreshColors();

        // setOnClickListeners reads these two values, so it wires the views for the card set last.
        clickAll = nativeAd.getClickOptions().isClickAll();
        settings = nativeAd.getClickFlags();
        // A card without an image clears the previous bitmap, so a reused view does not keep an
        // old picture.
        if (nativeAd.getImage() != null) {
            adImage.setImageBitmap(nativeAd.getImage().getData());
        } else {
            adImage.setImageBitmap(null);
        }
        descriptionView.setText(nativeAd.getDescription());

        actionButton.setText(nativeAd.getCtaText());

        // With no discount the subtitle shows the price and the extra view is hidden; with one,
        // e.g. discount 5 and price 10, the subtitle shows 5 and the extra view shows 10 struck
        // through.
        if (TextUtils.isEmpty(nativeAd.getDiscountPrice())) {
            subtitleView.setText(nativeAd.getPrice());
            extraView.setVisibility(GONE);
        } else {
            subtitleView.setText(nativeAd.getDiscountPrice());
            extraView.setText(nativeAd.getPrice());
            subtitleView.setVisibility(VISIBLE);
            extraView.setVisibility(VISIBLE);
        }

        // The badge appears only for a non-empty warning and is hidden otherwise, so a reused view
        // drops an old warning.
        if (!TextUtils.isEmpty(nativeAd.getWarning())) {
            warningView.setVisibility(VISIBLE);
            warningView.setText(nativeAd.getWarning());
        } else {
            warningView.setVisibility(GONE);
        }
        // Layout params depend on the current orientation, so they are rebuilt each time a card is
        // set.
        updateLayout();
    }

    /**
     * Receives the card, 2 when the action button was tapped and 1 for any other view, the click
     * event, and the tapped view.
     */
    public interface ClickListener {
        void onItemClick(NativeAd2 nativeAd, int clickType, AdEvent adEvent, View view);
    }

    public NativeCardView(Context context) {
        super(context);

        // Dimens and colors must be set before the create helpers run, since each helper reads
        // them.
        this.dimens = Dimens.from(context);
        this.colors = Colors.from(context);
        setOrientation(VERTICAL);
        adImage = createAdImage(context);
        imageContainer = createImageContainer(context);
        // The badge is added after the image, so the FrameLayout draws it on top.
        imageContainer.addView(adImage);
        warningView = createBadgeView(context);
        imageContainer.addView(warningView);
        subtitleView = createTextView(context, colors.getColor(Colors.PRIMARY_TEXT), false);
        LinearLayout.LayoutParams paramSubTitle = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The end margin keeps the subtitle apart from the struck-through price beside it.
        paramSubTitle.setMarginEnd(dimens.getPx(Dimens.SMALL_MARGIN));
        subtitleView.setLayoutParams(paramSubTitle);
        final LinearLayout textRow = createRow(context);
        textRow.addView(subtitleView);
        extraView = createTextView(context, colors.getColor(Colors.SECONDARY_TEXT), true);
        textRow.addView(extraView);
        // Hidden until setCard finds a discount price.
        extraView.setVisibility(GONE);
        addView(imageContainer);
        addView(textRow);
        descriptionView = createDescriptionView(context);
        addView(descriptionView);
        actionButton = createActionButton(context);
        addView(actionButton);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch is passed to an outside touch-detection hook before normal dispatch; the
        // result is still the one from super.
        DetectTouchUtils.viewOnTouch("com.my.target", this, event);
        return super.dispatchTouchEvent(event);
    }

    @NonNull
    public Button getActionButton() {
        return actionButton;
    }

    @NonNull
    public AdImageView getAdImage() {
        return adImage;
    }

    @NonNull
    public TextView getDescriptionTextView() {
        return descriptionView;
    }

    @Override
    public void onClick(View view) {
        // With clickAll on, the click is reported with a TrackedClick; otherwise with an empty
        // event.
        if (clickAll) {
            dispatchSlotClick(view);
            return;
        }
        dispatchClick(view);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Colors are re-read because resources for the new configuration may differ.
        refreshColors();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public View asView() {
        return this;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setOnClickListeners(@NonNull ClickListener listener) {
        // Both paths stop early while no card has supplied flags, so calling this before setCard
        // stores the listener but wires no view.
        this.listener = listener;
        if (clickAll) {
            attachListeners();
            return;
        }
        updateClickListeners();
    }

    private void setTheme(Theme theme) {
        this.theme = theme;
    }

    /**
     * Maps the tapped view to a click code by identity; subtitle and extra both give 1, so the two
     * price texts count as one target, and a view not on the card gives -1.
     */
    private int getClickType(View view) {
        if (view == this.actionButton) {
            return 64;
        }
        if (view == this.subtitleView || view == this.extraView) {
            return 1;
        }
        if (view == this.descriptionView) {
            return 2;
        }
        if (view == this.adImage) {
            return 8;
        }
        if (view == this) {
            return 2048;
        }
        return -1;
    }

    private void refreshColors() {
        this.colors = Colors.from(getContext());
        subtitleView.setTextColor(colors.getColor(Colors.PRIMARY_TEXT));
        extraView.setTextColor(colors.getColor(Colors.SECONDARY_TEXT));
        descriptionView.setTextColor(colors.getColor(Colors.PRIMARY_TEXT));
        actionButton.setBackground(colors.createButtonBackground(colors.getColor(Colors.BUTTON_BACKGROUND), colors.getColor(Colors.BUTTON_HIGHLIGHT), colors.getColor(Colors.BUTTON_BORDER), dimens.getPx(Dimens.BUTTON_PADDING)));
        actionButton.setTextColor(colors.getColor(Colors.BUTTON_TEXT));
    }

    private void dispatchSlotClick(View view) {
        // A code of -1 means the view is not part of this card, and nothing is reported.
        int clickType = getClickType(view);
        if (clickType != -1) {
            // The stored theme travels in the event; StatParamsFactory later reads its x and y as
            // the click coordinates.
            TrackedClick clickEvent = TrackedClick.create(clickType, theme);
            // Nothing is sent until both a listener and a card are set.
            if (listener != null && card != null) {
                if (view == actionButton) {
                    listener.onItemClick(card, 2, clickEvent, view);
                } else {
                    listener.onItemClick(card, 1, clickEvent, view);
                }
            }
        }
    }

    private void updateClickListeners() {
        if (settings == null) {
            return;
        }
        // allClickable overrides every per-part flag; otherwise each part gets this view or null,
        // and null clears a listener left from an earlier card.
        if (settings.allClickable) {
            setOnClickListener(this);
            actionButton.setOnClickListener(this);
            adImage.setOnClickListener(this);
            descriptionView.setOnClickListener(this);
            subtitleView.setOnClickListener(this);
            extraView.setOnClickListener(this);
        } else {
            setOnClickListener(settings.bannerClickable ? this : null);
            actionButton.setOnClickListener(settings.buttonClickable ? this : null);
            adImage.setOnClickListener(settings.imageClickable ? this : null);
            subtitleView.setOnClickListener(settings.subtitleClickable ? this : null);
            // The extra price view follows the subtitle flag, since both sit in the same row.
            extraView.setOnClickListener(settings.subtitleClickable ? this : null);
            descriptionView.setOnClickListener(settings.descriptionClickable ? this : null);
        }
    }

    private Button createActionButton(Context context) {
        Button button = new Button(context);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int dimension = dimens.getPx(Dimens.PADDING);
        // The PADDING value is the margin on every side; the padding set below is BUTTON_PADDING
        // horizontally and PADDING vertically.
        layoutParams.setMargins(dimension, dimension, dimension, dimension);
        button.setLayoutParams(layoutParams);
        button.setBackground(colors.createButtonBackground(colors.getColor(Colors.BUTTON_BACKGROUND), colors.getColor(Colors.BUTTON_HIGHLIGHT), colors.getColor(Colors.BUTTON_BORDER), dimens.getPx(Dimens.BUTTON_PADDING)));
        button.setTextColor(colors.getColor(Colors.BUTTON_TEXT));
        // The pixel value from Dimens is passed to setTextSize with the pixel unit.
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimens.getPx(Dimens.TITLE_TEXT_SIZE));
        int dimension2 = dimens.getPx(Dimens.BUTTON_PADDING);
        int dimension3 = dimens.getPx(Dimens.PADDING);
        button.setPadding(dimension2, dimension3, dimension2, dimension3);
        button.setTypeface(null, Typeface.BOLD);
        return button;
    }

    private LinearLayout createRow(Context context) {
        final LinearLayout textRow = new LinearLayout(context);
        textRow.setOrientation(HORIZONTAL);
        LinearLayout.LayoutParams paramTextRow = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int dimension2 = dimens.getPx(Dimens.ROW_TOP_MARGIN);
        int dimensionSides = dimens.getPx(Dimens.PADDING);
        // The top gap comes from ROW_TOP_MARGIN and the sides from PADDING, matching the side
        // margins of the button and description; the bottom is 0 because the description adds its
        // own top margin.
        paramTextRow.setMargins(dimensionSides, dimension2, dimensionSides, 0);
        textRow.setLayoutParams(paramTextRow);
        return textRow;
    }

    private AdImageView createAdImage(Context context) {
        return new AdImageView(context);
    }

    private FrameLayout createImageContainer(Context context) {
        FrameLayout container = new FrameLayout(context);
        container.setBackground(createBackground());
        // Clipping to the outline makes the image follow the rounded corners of the background
        // from createBackground.
        container.setClipToOutline(true);
        return container;
    }

    private void updateLayout() {
        boolean orientation = getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        LinearLayout.LayoutParams layoutParams;
        // In landscape the card fills the parent's height and the image is center-cropped; in
        // portrait the card wraps its content.
        if (orientation) {
            layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            adImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        LayoutParams paramImageContainer = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Weight 1 gives the image frame the height left after the price row, description and
        // button in this vertical layout.
        paramImageContainer.weight = 1;
        imageContainer.setLayoutParams(paramImageContainer);
        // This replaces whatever layout params the parent gave the card.
        setLayoutParams(layoutParams);
    }

    private TextView createBadgeView(Context context) {
        final TextView warningView = new TextView(context);
        int padding = dimens.getPx(Dimens.PADDING);
        warningView.setPadding(padding, padding, padding, padding);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(colors.getColor(Colors.BADGE_BACKGROUND));
        drawable.setCornerRadius(dimens.getPx(Dimens.BADGE_CORNER_RADIUS));
        warningView.setBackground(drawable);

        LinearLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = dimens.getPx(Dimens.SMALL_MARGIN);
        // Only left and top margins are set, which places the badge near the top-left corner of
        // the image.
        layoutParams.setMargins(margin, margin, 0, 0);
        warningView.setLayoutParams(layoutParams);

        warningView.setTextColor(Color.WHITE);
        warningView.setTypeface(null, Typeface.BOLD);

        warningView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimens.getPx(Dimens.BODY_TEXT_SIZE));
        // Hidden until setCard receives a non-empty warning.
        warningView.setVisibility(GONE);

        return warningView;
    }

    private void attachListeners() {
        if (settings == null) {
            return;
        }
        // The shared touch listener goes on the same six views that receive click listeners below,
        // which are wired the same way as in updateClickListeners.
        setOnTouchListener(touchListener);
        adImage.setOnTouchListener(touchListener);
        subtitleView.setOnTouchListener(touchListener);
        extraView.setOnTouchListener(touchListener);
        descriptionView.setOnTouchListener(touchListener);
        actionButton.setOnTouchListener(touchListener);

        if (settings.allClickable) {
            setOnClickListener(this);
            actionButton.setOnClickListener(this);
            adImage.setOnClickListener(this);
            descriptionView.setOnClickListener(this);
            subtitleView.setOnClickListener(this);
            extraView.setOnClickListener(this);
        } else {
            setOnClickListener(settings.bannerClickable ? this : null);
            actionButton.setOnClickListener(settings.buttonClickable ? this : null);
            adImage.setOnClickListener(settings.imageClickable ? this : null);
            subtitleView.setOnClickListener(settings.subtitleClickable ? this : null);
            extraView.setOnClickListener(settings.subtitleClickable ? this : null);
            descriptionView.setOnClickListener(settings.descriptionClickable ? this : null);
        }
    }

    private TextView createTextView(Context context, int color, boolean paintThroughText) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimens.getPx(Dimens.TITLE_TEXT_SIZE));
        textView.setTextColor(color);
        textView.setTypeface(null, Typeface.BOLD);
        if (paintThroughText) {
            // The flag is OR'd in so existing paint flags are kept; only the extra price view is
            // created with it.
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        return textView;
    }

    private TextView createDescriptionView(Context context) {
        TextView descriptionTextView = new TextView(context);
        descriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimens.getPx(Dimens.BODY_TEXT_SIZE));
        descriptionTextView.setTextColor(colors.getColor(Colors.PRIMARY_TEXT));
        // Exactly two lines are reserved, and longer text is cut with an ellipsis at the end.
        descriptionTextView.setLines(2);
        descriptionTextView.setEllipsize(TextUtils.TruncateAt.END);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int dimensionSides = dimens.getPx(Dimens.PADDING);
        // Integer division, e.g. PADDING 15 gives a top margin of 7 and 15 on the other sides.
        int halfDimensionSides = dimensionSides / 2;
        layoutParams.setMargins(dimensionSides, halfDimensionSides, dimensionSides, dimensionSides);
        descriptionTextView.setLayoutParams(layoutParams);

        return descriptionTextView;
    }

    private void dispatchClick(View view) {
        if (listener != null && card != null) {
            if (view == actionButton) {
                // The empty event carries no click code or theme, unlike the TrackedClick sent
                // when clickAll is on.
                listener.onItemClick(card, 2, EmptyClickEvent.create(), view);
            } else {
                listener.onItemClick(card, 1, EmptyClickEvent.create(), view);
            }
        }
    }

    private Drawable createBackground() {
        GradientDrawable drawable = new GradientDrawable();
        // This background also gives the image frame the rounded outline used for clipping.
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(colors.getColor(Colors.CARD_BACKGROUND));
        drawable.setStroke(dimens.getPx(Dimens.STROKE_WIDTH), colors.getColor(Colors.CARD_BORDER));
        drawable.setCornerRadius(dimens.getPx(Dimens.CARD_CORNER_RADIUS));
        return drawable;
    }
}
