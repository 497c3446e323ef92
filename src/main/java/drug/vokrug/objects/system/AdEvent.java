/*
 * Wraps an ad as an event built from another event's id and time, and reports the ad as shown at
 * most once per instance.
 */
package drug.vokrug.objects.system;

import drug.vokrug.ad.IAd;
import drug.vokrug.dagger.Components;

public class AdEvent extends Event {

    private boolean adShown = false;
    private final IAd ad;

    public AdEvent(Event event, IAd ad) {
        // Server time is one less than the source event's, e.g. 1000 becomes 999; a null source
        // time throws NullPointerException on unboxing.
        super(event.getId(), Long.valueOf(event.getServerTime().longValue() - 1L));
        this.ad = ad;
    }

    @Override
    public boolean isShownForUser() {
        return true;
    }

    public IAd getAd() {
        return ad;
    }

    public void onViewCreated() {
        if (adShown) {
            return;
        }
        Components.getAdsComponent().onAdShown(ad, "events");
        adShown = true;
    }

    @Override
    public void onEventHappens() {
    }
}
