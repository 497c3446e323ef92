/*
 * Reads notification settings from the JSON string in Config.NOTIFICATION_CONFIG with Gson. If the
 * JSON is malformed, it logs the exception and returns hardcoded defaults.
 */
package drug.vokrug.system.component.notification.notifications.impl;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import drug.vokrug.config.Config;
import drug.vokrug.config.IJsonConfig;
import drug.vokrug.crash.CrashCollector;

public class NotificationConfig implements IJsonConfig {
    public int heapPriority;
    public int chatMaxCount;
    public boolean showBigPicture;
    public boolean bundleEnabled;
    public boolean friendshipOpenProfile;

    public static NotificationConfig parseFromConfig(){
        NotificationConfig config;
        String configString = Config.NOTIFICATION_CONFIG.getString();
        try {
            config = new Gson().fromJson(configString, NotificationConfig.class);
        } catch (JsonSyntaxException e) {
            CrashCollector.logException(e);
            // These are the fallback values used only after a JsonSyntaxException; a successful
            // parse keeps whatever Gson produced.
            config = new NotificationConfig();
            config.heapPriority = 2;
            config.chatMaxCount = 2;
            config.showBigPicture = true;
            config.bundleEnabled = true;
            config.friendshipOpenProfile = false;
        }
        return config;
    }


    /**
     * No field is checked, so any parsed config is accepted.
     */
    @Override public boolean validate() {
        return true;
    }
}
