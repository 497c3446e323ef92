/*
 * One SMS service's settings. They are valid only when prefix and number are set and both costs
 * are strictly positive, so a cost of zero fails.
 */
package drug.vokrug.utils.payments.cfg;

import drug.vokrug.config.IJsonConfig;

public class AOCHackSMSService implements IJsonConfig {
    public String prefix;
    public String smsNumber;
    public double costOfSms;
    public int costOfSmsYE;

    @Override
    public boolean validate() {
        return prefix != null && smsNumber != null && costOfSms > 0 && costOfSmsYE > 0;
    }
}
