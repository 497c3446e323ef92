/*
 * Describes one internally served ad campaign as read from config: targeting, display texts, icon
 * id and the link to open. Most fields are package-private and are read directly by InternalAd.
 * getWeight exposes weight through the WeighRandomChoice.Weight interface.
 */
package drug.vokrug.system.component.ads.internal;

import android.content.Context;

import drug.vokrug.config.RegionConfig;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.random.WeighRandomChoice;

import java.util.Collections;
import java.util.List;

public class InternalAdConfigItem implements WeighRandomChoice.Weight {
    String url;
    InternalAdDemographConfigItem demograph;
    RegionConfig regions;
    boolean retargetEnable;
    String campaignId;
    int iconId;
    /**
     * Returned unchanged by getWeight. It is not checked here, so zero or negative values pass
     * through as they are.
     */
    int weight;
    int showCount;

    /**
     * This field is public with a default of true, unlike the package-private fields around it.
     */
    public boolean needCtaAndTitle = true;
    String title;
    String text;
    String callToAction;
    List<String> scheme = Collections.emptyList();

    @Override
    public int getWeight() {
        return weight;
    }

    public void open(Context context) {
        UserActions.openLink(context, url);
    }
}
