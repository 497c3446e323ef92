/*
 * Validates a loaded banner ad section. A section with no banner must carry valid content, or it
 * is rejected with an empty-section error. A section with a banner passes, and its ad-choices
 * icon, if any, is loaded first. The generic override casts to BannerAdSection and delegates.
 */
package com.my.target;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdValidator extends AdProcessor {

    private AdValidator() {
    }

    public static AdValidator create() {
        return new AdValidator();
    }

    @Override
    public AdSection checkAd(AdSection section, SlotParams params, ResultContext result) {
        // The cast requires every section passed here to be a BannerAdSection; any other subtype
        // throws ClassCastException.
        return checkAd((BannerAdSection) section, params, result);
    }

    @Nullable
    public BannerAdSection checkAd(@NonNull BannerAdSection ad, @NonNull SlotParams params, @NonNull ResultContext result) {
        BaseAd banner = ad.getBanner();
        if (banner == null) {
            SectionContent bannerAd = ad.getContent();
            if (bannerAd == null || !bannerAd.isValid()) {
                // Rejection is reported twice: by the error added to result and by the null
                // return.
                result.addError(ErrorType.EMPTY_SECTION);
                return null;
            }
        }
        else {
            AdChoicesData adChoices = banner.getAdChoices();
            if (adChoices != null) {
                // The icon load is requested here, and the section is returned right after.
                ImageLoader.forImage(adChoices.getIcon()).load();
                return ad;
            }
        }
        return ad;
    }
}
