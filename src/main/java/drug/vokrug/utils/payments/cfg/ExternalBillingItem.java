/*
 * Adds a link, a text and an app id to the shared billing settings, filled from the link, text and
 * app keys.
 */
package drug.vokrug.utils.payments.cfg;

public class ExternalBillingItem extends AbsBillingConfig {
    public final String link;
    public final String l10n;
    public final String appId;

    public ExternalBillingItem(boolean enabled, String name, String link, String l10n, String appId) {
        super(enabled, name);
        this.link = link;
        this.l10n = l10n;
        this.appId = appId;
    }
}
