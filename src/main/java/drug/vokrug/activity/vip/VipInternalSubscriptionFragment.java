/*
 * Subscription screen that pays for VIP with in-app coins instead of store billing. A static
 * factory builds the fragment's arguments, and onViewCreated shows or hides the title from them.
 * Purchase logs a coins statistics event and then either asks for confirmation, when the balance
 * is enough, or hands off to the paid-action navigator directly. isRejectedSubscription always
 * returns false, so VipActivity's back handling closes the activity from here.
 */
package drug.vokrug.activity.vip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.billing.PaidService;
import drug.vokrug.stats.Statistics;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.uikit.dialog.ConfirmDialog;
import drug.vokrug.utils.payments.BillingUtils;

public class VipInternalSubscriptionFragment extends VipSubscriptionFragment {
    public static final String SHOW_TITLE = "show_title";

    /**
     * The "source" and "unify_stat_key" argument keys are the same strings VipActivity uses for
     * its intent extras.
     */
    public static Fragment getInternalSubscriptionFragment(String source, String unifyStatKey, boolean showSubscriptionTitle) {
        VipSubscriptionFragment fragment = new VipInternalSubscriptionFragment();
        Bundle args = new Bundle();
        args.putString("source", source);
        args.putString("unify_stat_key", unifyStatKey);
        args.putBoolean(SHOW_TITLE, showSubscriptionTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vip_subscription_internal, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A missing SHOW_TITLE argument reads as false, which hides the title.
            view.findViewById(com.facebook.R.id.title).setVisibility(args.getBoolean(SHOW_TITLE) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void sendStatAndOpenSubscription(String source) {
        // The "coins" tag separates this purchase event from store purchases.
        UnifyStatistics.clientPurchaseVip(source, subscriptionId, unifyStatKey, "coins"); //Vip purchase with virtual currency
        openSubscription();
    }

    @Override
    protected void openSubscription() {
        // An unknown subscription id or a missing paid service ends the call without any dialog or
        // statistics event.
        DvSubscription subscription = DvSubscription.getById(subscriptionId);
        if (subscription != null) {
            final PaidService paidService = billing.getPaidService(subscription.getPaidServiceCode());
            if(paidService == null) return;
            // Only with enough money does the user see a confirmation dialog; otherwise the paid
            // action runs straight away.
            if (BillingUtils.enoughMoney(paidService)) {
                UnifyStatistics.clientScreenVipPurchaseCoinsConfirm();
                new ConfirmDialog()
                        .setPositiveAction(() -> {
                            UnifyStatistics.clientTapScreenVipPurchaseCoinsConfirmBuy();
                            executePaidAction(subscription, paidService);
                            // The activity is finished right after the paid action is handed off,
                            // on the confirmation path only.
                            getActivity().finish();
                        })
                        .setNegativeAction(() -> UnifyStatistics.clientTapScreenVipPurchaseCoinsConfirmCancel())
                        .setCaption(subscription.getConfirmCaption())
                        .setText(subscription.getConfirmText())
                        .setPositiveText(L10n.localize("purchase"))
                        .setNegativeText(L10n.localize("cancel"))
                        .show(getActivity());
            } else {
                executePaidAction(subscription, paidService);
            }
        }
    }

    private void executePaidAction(DvSubscription subscription, PaidService paidService) {
        final FragmentActivity activity = getActivity();
        final Statistics.PaymentActions paymentActions = subscription.getPaymentAction();
        VipPurchaseExecutor executor = new VipPurchaseExecutor(subscription, unifyStatKey);
        // The executor built from the subscription and statistics key is passed to the navigator,
        // with "vip_for_coins" as the context label.
        drug.vokrug.dagger.Components.getPaidActionNavigator().executePaidAction(activity, paidService, paymentActions, executor, null, true, true, "vip_for_coins");
    }

    @Override
    public boolean isRejectedSubscription() {
        // Always false, so the coins fallback in VipActivity.onBackPressed never triggers from
        // this screen.
        return false;
    }

}
