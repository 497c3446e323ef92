/*
 * Live-chat item carrying an ad, reported to the ads component under "wall" the first time its
 * view is created; the adShown flag suppresses repeat reports.
 */
package drug.vokrug.objects.system;

import drug.vokrug.ad.IAd;
import drug.vokrug.dagger.Components;

public class AdLiveChatItem extends LiveChatItem {
    public final IAd ad;
    private boolean adShown = false;

    public AdLiveChatItem(LiveChatItem i, IAd ad) {
        super(i, 1);
        this.ad = ad;
    }

    public void onViewCreated() {
        if (adShown) {
            return;
        }
        Components.getAdsComponent().onAdShown(ad, "wall");
        adShown = true;
    }
}
