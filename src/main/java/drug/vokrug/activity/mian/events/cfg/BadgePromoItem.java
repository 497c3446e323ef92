/*
 * One promo entry. validate needs a non-null desc and a positive id, and ignores counter.
 */
package drug.vokrug.activity.mian.events.cfg;

import drug.vokrug.system.IJsonConfig;

public class BadgePromoItem implements IJsonConfig {
    public String desc;
    public long id;
    public long counter;

    @Override
    public boolean validate() {
        return desc != null && id > 0;
    }
}
