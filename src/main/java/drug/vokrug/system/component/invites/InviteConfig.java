package drug.vokrug.system.component.invites;

import drug.vokrug.config.IJsonConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Invites config (Config.INVITES_CONFIG): the apps invites go through, which of them are offered
 * first in each country, how often the invite shows in conversations, and the links and icons
 * the invite and share texts use.
 */
public class InviteConfig implements IJsonConfig {
    /**
     * Empty defaults keep validate() true when the JSON leaves these out; an explicit null fails
     * it.
     */
    public List<InviteApp> appList = new ArrayList<>();
    /**
     * Country code to package names, in the order they are offered there.
     */
    public Map<String, List<String>> countryToPackageList = new HashMap<>();
    /**
     * How many of the first installed apps take turns at being promoted.
     */
    public int topRotation;
    /**
     * The conversation invite shows on every messagesFreq-th login.
     */
    public int messagesFreq = 3;
    public boolean showSms;
    public int minFriendsCountToHideInvitesInConversation = 100;
    public boolean deeplinksEnabled;
    public boolean sendLargeCommand;
    public String defaultAppLink;
    public String iconLink;
    public long inviteIconId;
    public long coinsIconId;

    /**
     * Gson uses this constructor when present, so the field defaults above hold for keys the JSON
     * omits.
     */
    public InviteConfig() {
    }

    @Override
    public boolean validate() {
        // Only the two collections are checked; the numbers and links are taken as they come.
        return appList != null && countryToPackageList != null;
    }
}
