/*
 * Lists the VIP subscription plans, each keyed by a string id. The week and month entries also
 * carry a paid-service code, a statistics action and two localization keys. Those let them build a
 * confirmation caption, a confirmation text and a coin price from the Billing component's service
 * cost. The three- and six-month entries carry only an id, so their other fields stay null.
 */
package drug.vokrug.activity.vip;

import drug.vokrug.L10n;
import drug.vokrug.billing.PaidService;
import drug.vokrug.dagger.Components;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.payments.impl.Billing;

public enum DvSubscription {
    VIP_WEEK("vip_week", PaidService.Type.VIP_WEEK.getCode(), Statistics.PaymentActions.vipWeek, "vip_for_coins", "vip_week_confirm_text"),
    VIP_MONTH("vip_month", PaidService.Type.VIP_MONTH.getCode(), Statistics.PaymentActions.vipMonth, "vip_for_coins", "vip_month_confirm_text"),
    VIP_MONTH_3("vip_3_month"),
    VIP_MONTH_6("vip_6_month");

    public final String id;
    private String paidServiceCode;
    private Statistics.PaymentActions paymentAction;
    private String l10nKeyConfirmCaption;
    private String l10nKeyConfirmText;

    /**
     * Short form used by the three- and six-month entries; it leaves the code, the action and both
     * localization keys null.
     */
    DvSubscription(String id) {
        this.id = id;
    }

    DvSubscription(String id, String paidServiceCode, Statistics.PaymentActions paymentAction, String l10nKeyConfirmCaption, String l10nKeyConfirmText) {
        this(id);
        this.paidServiceCode = paidServiceCode;
        this.paymentAction = paymentAction;
        this.l10nKeyConfirmCaption = l10nKeyConfirmCaption;
        this.l10nKeyConfirmText = l10nKeyConfirmText;
    }

    /**
     * Linear scan over values() that returns null when nothing matches. Because id.equals is
     * called, a null id throws NullPointerException rather than returning null.
     */
    public static DvSubscription getById(String id) {
        DvSubscription[] values = values();
        for(DvSubscription subscription : values) {
            if(id.equals(subscription.id)) {
                return subscription;
            }
        }
        return null;
    }

    public String getConfirmCaption() {
        return L10n.localize(l10nKeyConfirmCaption);
    }

    public String getConfirmText() {
        // Yields an empty string when billing is absent or knows no service for this code.
        // Otherwise the service cost picks the plural form, e.g. a cost of 50 is passed as the
        // count to localizePlural.
        final Billing bill = Components.getBilling();
        if(bill != null) {
            PaidService service = bill.getPaidService(paidServiceCode);
            if(service != null) {
                return L10n.localizePlural(l10nKeyConfirmText, service.getCost());
            }
        }
        return "";
    }

    public String getPaidServiceCode() {
        return paidServiceCode;
    }

    public Statistics.PaymentActions getPaymentAction() {
        return paymentAction;
    }

    public String getPriceInCoins() {
        // Returns early for entries with no service code, such as the three- and six-month ones,
        // before billing is consulted.
        if(paidServiceCode == null || paidServiceCode.isEmpty()) return "";
        final Billing bill = Components.getBilling();
        if(bill != null) {
            PaidService service = bill.getPaidService(paidServiceCode);
            if(service != null) {
                return L10n.localizePlural("billing_charged_coins", service.getCost());
            }
        }
        return "";
    }
}
