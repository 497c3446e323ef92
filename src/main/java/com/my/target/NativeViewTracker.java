/*
 * Works out which native ad views are showing and sends the result as the args parameter to the
 * statistics URL the AdResponse gives for showElement. Each of twelve views owns one bit, from the
 * title at bit 0 to the advertising label at bit 11, and a missing view counts as hidden. Nothing
 * is sent when the container has no context.
 */
package com.my.target;

import android.view.View;

import java.util.HashMap;

/**
 * Reports which native ad elements are visible as a bit mask.
 */
public final class NativeViewTracker {

    private final AdResponse tracker;

    public void trackShownElements(final NativeViewsContainer viewsContainer) {
        if (viewsContainer.getContext() == null) {
            Logger.d("NativeViewElementsTracker: can't tracking show elements, context is null ");
            return;
        }
        // Each term adds 1 shifted to its own position, so the sums never carry and act like OR;
        // with title, icon and CTA button visible the value is 1 + 4 + 256 = 261.
        int visibleElementsBite = 0;
        visibleElementsBite += getBoolToInt(isVisible(viewsContainer.getTitleView())) << 0;
        visibleElementsBite += getBoolToInt(isVisible(viewsContainer.getDescriptionView())) << 1;
        visibleElementsBite += getBoolToInt(isVisible(viewsContainer.getIconView())) << 2;
        visibleElementsBite += getBoolToInt(isVisible(viewsContainer.getStarsView())) << 3;
        visibleElementsBite += getBoolToInt(isVisible(viewsContainer.getVotesView())) << 4;
        visibleElementsBite += getBoolToInt(isVisible(viewsContainer.getMainImageView())) << 5;
        visibleElementsBite += getBoolToInt(isVisible(viewsContainer.getMainVideoView())) << 6;
        visibleElementsBite += getBoolToInt(isVisible(viewsContainer.getSoundView())) << 7;
        visibleElementsBite += getBoolToInt(isVisible(viewsContainer.getCtaButtonView())) << 8;
        visibleElementsBite += getBoolToInt(isVisible(viewsContainer.getAgeView())) << 9;
        visibleElementsBite += getBoolToInt(isVisible(viewsContainer.getDomainView())) << 10;
        visibleElementsBite += getBoolToInt(isVisible(viewsContainer.getAdvertisingView())) << 11;
        Logger.d("NativeViewElementsTracker: visibleElementsBite is " + visibleElementsBite);
        final HashMap<String, String> paramsMap = new HashMap<>();
        // The mask is sent as a decimal string, so 261 becomes "261".
        paramsMap.put("args", Integer.toString(visibleElementsBite));
        StatSender.send(tracker.getStatUrl("showElement"), paramsMap, 1, null);
    }

    private boolean isVisible(final View view) {
        // Only VISIBLE counts; INVISIBLE, GONE and null views all give 0.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    private int getBoolToInt(final boolean atr) {
        return (atr) ? 1 : 0;
    }

    public NativeViewTracker(final AdResponse tracker) {
        this.tracker = tracker;
    }
}
