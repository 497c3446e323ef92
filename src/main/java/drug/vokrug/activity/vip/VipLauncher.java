/*
 * Opens the VIP purchase screen from the app's entry points and logs the launch. Each launchFrom
 * method first sets the shared fragmentType, either fixed to ACTIVITY or read from VipConfig for
 * the current user's region. It then calls launchVip, which builds a statistics string, records it
 * and shows either VipActivity or a subscription bottom sheet. Setting fragmentType must come
 * before launchVip in each call, since the field keeps whatever the last launch set.
 */
package drug.vokrug.activity.vip;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.activity.material.main.InvisibleSpanFragment;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.UnifyStatistics;
import drug.vokrug.utils.payments.impl.Billing;

public class VipLauncher {

    /**
     * statLaunchSource feeds the logged stat string; the three AD_ sources share "adClose" and are
     * told apart by a prefix from launchFromAdClose.
     */
    public enum LaunchSource {
        SEARCH("search"),
        GUESTS("guests"),
        CHAT("chat"),
        MY_PROFILE("myprofile"),
        WALLET("wallet"),
        STICKERS("stickers"),
        INTERNAL_AD("internalAds"),
        BANNER("banner"),
        AD_WALL("adClose"),
        AD_SEARCH("adClose"),
        AD_EVENTS("adClose"),
        SETTINGS("settings"),
        MENU("menu"),
        PAID_RATING("paidRating"),
        BLOCK_CONVERSATION("blockConversation");

        private final String statLaunchSource;

        LaunchSource(String statLaunchSource) {
            this.statLaunchSource = statLaunchSource;
        }

        public String getStatLaunchSource() {
            return statLaunchSource;
        }

        /**
         * Lower-cased constant name, so MY_PROFILE gives "my_profile"; only the ad sources swap
         * the underscore for a dot, AD_WALL giving "ad.wall".
         */
        public String getUnifyStatKey() {
            switch (this) {
                case AD_WALL:
                case AD_SEARCH:
                case AD_EVENTS:
                    return this.toString().toLowerCase().replace("_", ".");
                default:
                    return this.toString().toLowerCase();
            }
        }
    }

    public enum AdSource {
        WALL,
        SEARCH,
        EVENT
    }

    private static final String STAT_INVISIBLE = "invisible.";

    private static final String STAT_VIP_PREFIX = "vip.";
    private static final String STAT_OPEN = ".open";

    /**
     * Created lazily by getInstance; the current user and config are read once when it is built.
     */
    private static VipLauncher instance;

    private final CurrentUserInfo currentUser = Components.getCurrentUser();
    private final VipConfig vipConfig = Config.VIP_CONFIG.objectFromJson(VipConfig.class);
    /**
     * Shared between the launchFrom setters and launchVip; each launch overwrites it.
     */
    private VipConfig.FragmentType fragmentType = VipConfig.FragmentType.ACTIVITY;

    private VipLauncher() {}

    public static VipLauncher getInstance() {
        if (instance == null) {
            instance = new VipLauncher();
        }
        return instance;
    }


    /**
     * True only for a non-null user who is not yet VIP while billing is present.
     */
    public static boolean isEnabled(CurrentUserInfo currentUser) {
        Billing billing = Components.getBilling();
        return currentUser != null && !currentUser.isVip() && billing != null;
    }

    /**
     * Profile, block-conversation and menu launches always use the full activity, ignoring config.
     */
    public void launchFromProfile(FragmentActivity activity) {
        fragmentType = VipConfig.FragmentType.ACTIVITY;
        launchVip(activity, LaunchSource.MY_PROFILE);
    }

    public void launchFromBlockConversationDialog(FragmentActivity activity) {
        fragmentType = VipConfig.FragmentType.ACTIVITY;
        launchVip(activity, LaunchSource.BLOCK_CONVERSATION);
    }

    public void launchFromMenu(FragmentActivity activity) {
        fragmentType = VipConfig.FragmentType.ACTIVITY;
        launchVip(activity, LaunchSource.MENU);
    }

    public void launchFromInternalAd(FragmentActivity activity) {
        fragmentType = vipConfig.getBannerType(currentUser.getRegionId());
        launchVip(activity, LaunchSource.INTERNAL_AD);
    }

    public void launchFromBanner(FragmentActivity activity) {
        fragmentType = vipConfig.getBannerType(currentUser.getRegionId());
        launchVip(activity, LaunchSource.BANNER);
    }

    public void launchFromAdClose(FragmentActivity activity, AdSource adSource) {
        // The initial value is overwritten, since the switch covers all three ad sources.
        LaunchSource launchSource = LaunchSource.AD_WALL;
        switch (adSource) {
            case EVENT:
                fragmentType = vipConfig.getEventAdType(currentUser.getRegionId());
                launchSource = LaunchSource.AD_EVENTS;
                break;
            case SEARCH:
                fragmentType = vipConfig.getSearchAdType(currentUser.getRegionId());
                launchSource = LaunchSource.AD_SEARCH;
                break;
            case WALL:
                fragmentType = vipConfig.getWallAdType(currentUser.getRegionId());
                launchSource = LaunchSource.AD_WALL;
                break;
        }
        // The prefix is the ad source name, e.g. "search.".
        launchVip(activity, launchSource, adSource.toString().toLowerCase() + ".");
    }

    public void launchFromInvisibilitySpan(InvisibleSpanFragment fragment) {
        // The fragment's tag selects search or guest invisibility; any tag other than "search"
        // counts as guests.
        boolean isSearchInvisible = "search".equals(fragment.getTag());
        fragmentType = isSearchInvisible ?
                vipConfig.getSearchInvisibleType(currentUser.getRegionId()) :
                vipConfig.getGuestInvisibleType(currentUser.getRegionId());
        UnifyStatistics.clientTapEnableIncognito(isSearchInvisible ? "SearchResults" : "Guests");
        launchVip(fragment.getActivity(), isSearchInvisible ? LaunchSource.SEARCH : LaunchSource.GUESTS, STAT_INVISIBLE);
    }

    public void launchFromSettings(FragmentActivity activity) {
        fragmentType = vipConfig.getSettingsType(currentUser.getRegionId());
        launchVip(activity, LaunchSource.SETTINGS, STAT_INVISIBLE);
    }

    public void launchFromStickers(FragmentActivity activity, String source) {
        fragmentType = vipConfig.getStickersType(currentUser.getRegionId());
        launchVip(activity, LaunchSource.STICKERS, source.toLowerCase() + ".");
    }

    public void launchFromChat(FragmentActivity activity, boolean isFirstTime) {
        // Chat and paid-rating launches reuse the stickers setting from config.
        fragmentType = vipConfig.getStickersType(currentUser.getRegionId());
        UnifyStatistics.clientTapVipNoReplies(isFirstTime ? "initial" : "return");
        launchVip(activity, LaunchSource.CHAT);
    }

    public void launchFromPaidRating(FragmentActivity activity) {
        fragmentType = vipConfig.getStickersType(currentUser.getRegionId());
        launchVip(activity, LaunchSource.PAID_RATING);
    }

    private void launchVip(FragmentActivity activity, LaunchSource source) {
        launchVip(activity, source, "");
    }

    /**
     * Example: a SEARCH ad close with a PROMO config gives statString "search.promo.adClose",
     * logged as "vip.search.promo.adClose.open", and the bottom sheet receives unify key
     * "ad.search".
     */
    private void launchVip(FragmentActivity activity, LaunchSource source, String absolutePrefix) {
        String statString = absolutePrefix + getStatStringFromLaunchSource(source);
        Statistics.userAction(STAT_VIP_PREFIX + statString + STAT_OPEN);
        // Any other type, that is PROMO, shows the bottom sheet instead.
        if (fragmentType == VipConfig.FragmentType.ACTIVITY) {
            VipActivity.start(activity, statString, source.getUnifyStatKey());
        } else {
            VipSubscriptionBottomSheet.showBottomSheet(activity, statString, source.getUnifyStatKey());
        }
    }

    private String fragmentTypeToString() {
        return fragmentType.toString().toLowerCase();
    }

    private String getStatStringFromLaunchSource(LaunchSource source) {
        return fragmentTypeToString() + "." + source.getStatLaunchSource();
    }

}
