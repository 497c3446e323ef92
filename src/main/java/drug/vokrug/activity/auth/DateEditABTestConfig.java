/*
 * Picks the date-edit A/B test group for the current user from the parsed DATE_EDIT_AB_TEST
 * config, keyed by the user's id.
 */
package drug.vokrug.activity.auth;

import drug.vokrug.config.ABTestConfig;
import drug.vokrug.config.Config;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.EnabledGroupConfig;

public class DateEditABTestConfig extends ABTestConfig<EnabledGroupConfig> {

    public static EnabledGroupConfig getGroupConfig(){
        try {
            CurrentUserInfo user = Components.getCurrentUser();
            return Config.DATE_EDIT_AB_TEST.parseABConfig(EnabledGroupConfig.class).getConfig(user.getUserId());
        }catch (NullPointerException e){
            // A null anywhere in that chain is logged and yields a default EnabledGroupConfig;
            // other exceptions propagate.
            CrashCollector.logException(e);
            return new EnabledGroupConfig();
        }
    }
}
