/*
 * Holds Fyber offerwall settings that Gson fills from JSON by field name; validate accepts any
 * parsed instance.
 */
package drug.vokrug.system.component.ads.fyber;

import drug.vokrug.config.IJsonConfig;

public class FyberConfig implements IJsonConfig {
    String appId;
    String secret;
    boolean enabled;
    boolean showInMenu;
    int loginCount;
    boolean showAfterPaymentReject;
    boolean exactlyPoor;

    @Override
    public boolean validate() {
        return true;
    }
}
