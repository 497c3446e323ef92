/*
 * Shows the VIP subscription plans as a selectable list and starts a Play purchase for the chosen
 * plan. The selection starts from the saved state, or from the config default, or from "vip_week"
 * when the config can't be read. select() keeps the selected view and subscriptionId in step.
 * Tapping the selected item again, or the action button, calls sendStatAndOpenSubscription and
 * then openSubscription, which runs the executor stored under subscriptionId. Success marks the
 * user VIP and finishes the activity; failure sets isRejectedSubscription, which is saved across
 * recreation and readable through its getter.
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
import drug.vokrug.billing.IPaidSubscriptionExecutor;
import drug.vokrug.billing.IPaymentRequestHandler;
import drug.vokrug.config.Config;
import drug.vokrug.config.VipConfig;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.drawable.DrawableHelper;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.stats.Statistics;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.utils.payments.PaymentService;
import drug.vokrug.utils.payments.impl.Billing;
import drug.vokrug.utils.payments.impl.play.Play3PaymentService;
import drug.vokrug.uikit.hacks.DgvgButton;
import drug.vokrug.widget.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VipSubscriptionFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Default plan id, used when VipConfig can't be parsed.
     */
    protected static final String VIP_WEEK = "vip_week";
    private static final String SELECTED_SUBSCRIPTION_ID = "subscId";
    protected static final String SOURCE = "source";
    protected static final String UNIFY_STAT_KEY = "unify_stat_key";
    private static final String REJECTED_SUBSCRIPTION = "rejectedSubscription";

    /**
     * Taken from Components when the fragment is constructed; openSubscription uses it without a
     * null check.
     */
    protected Billing billing = Components.getBilling();
    protected String subscriptionId;
    /**
     * Holds "unknown" until onViewCreated reads the fragment arguments.
     */
    protected String unifyStatKey;

    /**
     * Set only in onFailed. It survives recreation through onSaveInstanceState.
     */
    private boolean isRejectedSubscription;

    /**
     * Values go into the arguments bundle so that a fragment recreated by the framework still has
     * them.
     */
    public static Fragment getFragment(String source, String stat) {
        VipSubscriptionFragment vipSubscriptionFragment = new VipSubscriptionFragment();
        Bundle b = new Bundle();
        b.putString(SOURCE, source);
        b.putString(UNIFY_STAT_KEY, stat);
        vipSubscriptionFragment.setArguments(b);
        return vipSubscriptionFragment;
    }

    public VipSubscriptionFragment() {
        this.unifyStatKey = "unknown";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vip_subscription, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        VipConfig vipConfig = Config.VIP_CONFIG.objectFromJson(VipConfig.class);
        String defaultSubscriptionId = vipConfig != null
                ? vipConfig.defaultSubscriptionInShowcase
                : VIP_WEEK;
        // A saved selection takes precedence over the default. The rejected flag is restored only
        // from saved state and otherwise stays false.
        if (savedInstanceState != null) {
            subscriptionId = savedInstanceState.getString(SELECTED_SUBSCRIPTION_ID, defaultSubscriptionId);
            isRejectedSubscription = savedInstanceState.getBoolean(REJECTED_SUBSCRIPTION, false);
        } else {
            subscriptionId = defaultSubscriptionId;
        }

        Bundle args = getArguments();
        // Only a missing bundle yields "unknown"; a bundle without this key yields null.
        unifyStatKey = args != null ? args.getString(UNIFY_STAT_KEY) : "unknown";

        try {
            DrawableHelper.createBackground(view.findViewById(R.id.background), getResources(), R.drawable.bg_vip_pattern);
        } catch (OutOfMemoryError e) {
            CrashCollector.logException(e);
        }

        List<SubscriptionItemView> subscriptionViews = getSubscriptionsList(view);
        // When no item matches subscriptionId, for example a saved id that is no longer in the
        // layout, the subscription_month view is selected instead.
        int checkedId = R.id.subscription_month;
        for (int i = 0; i < subscriptionViews.size(); i++) {
            SubscriptionItemView itemView = subscriptionViews.get(i);
            itemView.setOnClickListener(this);
            // Every item gets the click listener. If several items match, the last one wins.
            if (subscriptionId.equals(itemView.getSubscription().id)) {
                checkedId = itemView.getId();
            }
        }
        // select also replaces subscriptionId with the chosen view's id, so after the fallback it
        // names the month plan, not the default.
        select(checkedId);

        DgvgButton action = view.findViewById(R.id.action);
        action.setText(L10n.localize("vip_subscription_action_button"));
        action.setOnClickListener(v -> sendStatAndOpenSubscription("button"));
    }

    /**
     * This source is where the tap came from ("button" or "list"). It is separate from the SOURCE
     * argument used in openSubscription.
     */
    protected void sendStatAndOpenSubscription(String source) {
        UnifyStatistics.clientPurchaseVip(source, subscriptionId, unifyStatKey, "store");
        openSubscription();
    }

    protected void openSubscription() {
        // Unlike the bottom sheet, the value is not lowercased. A bundle without the key gives
        // null, and concatenation then produces "vip.null.submit".
        String type = getArguments() != null ? getArguments().getString(SOURCE) : "";
        PaymentService service = billing.getService(Play3PaymentService.class, true);
        if (service != null) {
            Map<String, IPaidSubscriptionExecutor> subscriptions = service.getServiceSubscriptions();
            if (!subscriptions.isEmpty()) {
                IPaymentRequestHandler defaultHandler = new IPaymentRequestHandler() {
                    @Override
                    public void onSuccess() {
                        // subscriptionId is a field, so its value is read when the callback runs.
                        UnifyStatistics.clientVipPurchased(subscriptionId, VipSubscriptionFragment.this.unifyStatKey, "store");
                        Statistics.userAction("vip." + type + ".success");
                        CurrentUserInfo info = Components.getCurrentUser();
                        if (info != null) {
                            info.setVip(1L);
                        }
                        // getActivity() can be null if the fragment has been detached before the
                        // callback arrives.
                        FragmentActivity act = getActivity();
                        if (act != null) {
                            act.finish();
                        }
                    }

                    @Override
                    public void onFailed() {
                        Statistics.userAction("vip." + type + ".cancel");
                        // The fragment does not finish here; the user stays on the list.
                        isRejectedSubscription = true;

                    }
                };
                subscriptions.get(subscriptionId).execute(getActivity(), defaultHandler);
            }
            // Logged whenever a service exists, even when the map was empty and no purchase
            // started.
            Statistics.userAction("vip." + type + ".submit");
        } else {
            Statistics.userAction("vip." + type + ".noservice");
        }
    }

    @Override
    public void onClick(View v) {
        SubscriptionItemView subscView = ((SubscriptionItemView)v);
        DvSubscription subscription = subscView.getSubscription();
        if (subscriptionId.equals(subscription.id)) {
            sendStatAndOpenSubscription("list");
        } else {
            select(v.getId());
        }
    }

    /**
     * Marks the view whose id matches as selected and clears all others. If no view matches,
     * nothing stays selected and subscriptionId is unchanged.
     */
    private void select(int checkedId) {
        // Uses getView(), so it must run only after the view exists.
        List<SubscriptionItemView> subscriptionViews = getSubscriptionsList(getView());
        for (int i = 0; i < subscriptionViews.size(); i++) {
            SubscriptionItemView itemView = subscriptionViews.get(i);
            itemView.setSelected(itemView.getId() == checkedId);
            if (itemView.getId() == checkedId) {
                subscriptionId = itemView.getSubscription().id;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(SELECTED_SUBSCRIPTION_ID, subscriptionId);
        outState.putBoolean(REJECTED_SUBSCRIPTION, isRejectedSubscription);
    }

    /**
     * Searches exactly two levels deep, in layout order. Each direct child of subscriptions_list
     * must be a ViewGroup, or the cast throws. Only that group's direct SubscriptionItemView
     * children are collected, so items nested deeper are not found.
     */
    public List<SubscriptionItemView> getSubscriptionsList(View view) {
        List<SubscriptionItemView> subscriptions = new ArrayList<>();
        ViewGroup subscriptionsList = view.findViewById(R.id.subscriptions_list);
        for (int i = 0; i < subscriptionsList.getChildCount(); i++) {
            ViewGroup group =(ViewGroup) subscriptionsList.getChildAt(i);
            for (int j = 0; j < group.getChildCount(); j++) {
                View subcGroup = group.getChildAt(j);
                if (subcGroup instanceof SubscriptionItemView) subscriptions.add((SubscriptionItemView) subcGroup);
            }
        }
        return subscriptions;
    }

    public boolean isRejectedSubscription() {
        return isRejectedSubscription;
    }
}
