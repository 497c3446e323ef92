/*
 * Runs after a native appwall ad result is parsed: it may first write the raw response to the disk
 * cache for the slot, then, for result types 0 and 1, gathers the non-null images of every banner
 * and hands them to a single ImageLoader call. The generic process override only casts and
 * delegates to the typed overload, which returns the same result object it received.
 */
package com.my.target;

import com.my.target.common.models.ImageData;

import java.util.ArrayList;
import java.util.List;

public class NativeAppwallAdResultProcessor extends AdProcessor {
    /**
     * Private, so instances come only from create.
     */
    private NativeAppwallAdResultProcessor() {
    }

    @Override
    public AdResult process(AdResult adResult, SlotParams slotParams, ResultContext resultContext) {
        // The cast expects a NativeAdResult; any other AdResult subtype throws ClassCastException
        // here.
        return process((NativeAdResult) adResult, slotParams, resultContext);
    }

    public static NativeAppwallAdResultProcessor create() {
        return new NativeAppwallAdResultProcessor();
    }

    public NativeAdResult process(NativeAdResult nativeAdResult, SlotParams slotParams, ResultContext resultContext) {
        // Saving needs a positive cache period, a result that did not itself come from the cache,
        // and raw data; a cache period of 0 skips it.
        if (slotParams.getCachePeriod() > 0 && !nativeAdResult.isCached() && nativeAdResult.getRawData() != null) {
            final DiskCache diskCache = CacheProvider.getDiskCache();
            final int slotId = slotParams.getSlotId();
            if (diskCache != null) {
                diskCache.save(slotId, nativeAdResult.getRawData().toString(), false);
            } else {
                Logger2.debug("NativeAppwallAdResultProcessor: Unable to open disk cache and save data for slotId " + slotId);
            }
        }

        int resultType = slotParams.getResultType();
        // Any other result type returns the result without loading images.
        if (resultType != 0 && resultType != 1) return nativeAdResult;
        final List<ImageData> images = new ArrayList<>();

        // Collect every image of every banner so they can be loaded together
        for (NativeAdItem adItem : (List<NativeAdItem>) nativeAdResult.getBanners()) {
            final ImageData iconImage = adItem.getIcon();
            final ImageData imageImage = adItem.getImage();
            final ImageData adChoicesImage = adItem.getAdChoicesIcon();
            final ImageData backgroundImage = adItem.getBackgroundImage();
            final ImageData leftImage = adItem.getLeftImage();
            final ImageData rightImage = adItem.getRightImage();
            final ImageData centerImage = adItem.getCenterImage();
            final ImageData optImage = adItem.getOptImage();

            // Null images are skipped, so a banner with only an icon and a main image adds two
            // entries.
            if (iconImage != null) images.add(iconImage);
            if (imageImage != null) images.add(imageImage);
            if (adChoicesImage != null) images.add(adChoicesImage);
            if (backgroundImage != null) images.add(backgroundImage);
            if (leftImage != null) images.add(leftImage);
            if (rightImage != null) images.add(rightImage);
            if (centerImage != null) images.add(centerImage);
            if (optImage != null) images.add(optImage);
        }

        if (images.size() > 0) ImageLoader.of(images).load();
        return nativeAdResult;
    }
}
