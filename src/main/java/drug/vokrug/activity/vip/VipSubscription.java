/*
 * Lists the VIP subscription plans with their store product id, optional badge and duration string
 * resources, fallback cost and in-app coin service code, and formats their prices. getPrice
 * prefers the price reported by the Play payment service and falls back to the built-in cost.
 * getCoinsPrice asks billing for the cost of the plan's coin service.
 */
package drug.vokrug.activity.vip;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.dagger.Components;
import drug.vokrug.billing.PaidService;
import drug.vokrug.utils.payments.IPaidService;
import drug.vokrug.utils.payments.PaidSubscriptionExecutor;
import drug.vokrug.utils.payments.PaymentService;
import drug.vokrug.utils.payments.impl.Billing;
import drug.vokrug.utils.payments.impl.play.Play3PaymentService;

public enum VipSubscription {

    MONTH("vip_month", R.string.vip_subscription_pop, R.string.vip_subscription_duration_month, 199, "m"),
    WEEK("vip_week", null, R.string.vip_subscription_duration_week, 99, "w"),
    MONTH_3("vip_3_month", null, R.string.vip_subscription_duration_3_month, 499, ""),
    MONTH_6("vip_6_month", R.string.vip_subscription_profitably, R.string.vip_subscription_duration_6_month, 899, "")
    ;

    public final String id;
    /**
     * Null when the plan shows no badge.
     */
    @Nullable @StringRes private Integer l10nSign;
    @StringRes private int duration;
    private int cost;
    /**
     * Empty for plans with no coin service; only MONTH and WEEK have one.
     */
    private String paidServiceCode;

    VipSubscription(String id, @Nullable @StringRes Integer l10nSign, @StringRes int duration, int cost, String paidServiceCode) {
        this.id = id;
        this.l10nSign = l10nSign;
        this.duration = duration;
        this.cost = cost;
        this.paidServiceCode = paidServiceCode;
    }

    /**
     * Indexes by declaration order: 0 is MONTH and 3 is MONTH_6; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public static VipSubscription getByValue(int value) {
        return VipSubscription.values()[value];
    }

    /**
     * Linear search returning null when no plan matches; id must not be null.
     */
    @Nullable
    public static VipSubscription getById(String id) {
        for (VipSubscription subscription : VipSubscription.values()) {
            if (id.equals(subscription.id)) {
                return subscription;
            }
        }
        return null;
    }

    @Nullable
    public Integer getL10nSign() {
        return l10nSign;
    }

    public int getDuration() {
        return duration;
    }

    public String getPrice() {
        PaymentService service = null;
        Billing billing = Components.getBilling();
        if (billing != null) {
            service = billing.getService(Play3PaymentService.class, null);
        }
        // The store price is used only when billing exists, the service is found and available,
        // and it lists a subscription under this plan's id.
        if (service != null && service.isAvailable(null)) {
            PaidSubscriptionExecutor subscription = (PaidSubscriptionExecutor) service.getServiceSubscriptions().get(id);
            if (subscription != null) {
                return subscription.price;
            }
        }
        // Fallback, e.g. WEEK formats the plural "vip_subscription_cost" with 99.
        return L10n.localizePlural("vip_subscription_cost", cost);
    }

    public String getCoinsPrice() {
        // Yields an empty string when there is no code, no billing or no matching paid service.
        if (!paidServiceCode.isEmpty()) {
            Billing billing = Components.getBilling();
            if (billing != null) {
                PaidService service = billing.getPaidService(paidServiceCode);
                if (service != null) {
                    return L10n.localizePlural("billing_charged_coins", service.getCost());
                }
            }
        }
        return "";
    }

    public String getPaidServiceCode() {
        return paidServiceCode;
    }
}
