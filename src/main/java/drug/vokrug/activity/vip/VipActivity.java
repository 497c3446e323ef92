/*
 * Shows the VIP purchase or VIP info screen in a single fragment container. The static start
 * helpers choose between the store-billing flow and the coins flow, log a statistics event and
 * pass source, statistics key and flags as intent extras. onCreate injects dependencies, reads
 * those extras and, on a fresh start only, adds a fragment picked from the user's VIP status and
 * the coins flag. Back handling can swap a rejected store subscription screen for the coins screen
 * instead of closing the activity.
 */
package drug.vokrug.activity.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import drug.vokrug.L10n;
import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.activity.material.ActivityHelperKt;
import drug.vokrug.dagger.Components;
import drug.vokrug.dagger.UserUiComponent;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.utils.payments.impl.Billing;

public class VipActivity extends UpdateableActivity {

    private static final String TAG = "vip";
    private static final String SHOW_INTERNAL_SUBSCRIPTION_TITLE = "internal_subscription_title";
    private static final String SOURCE = "source";
    private static final String INTERNAL_SUBSCRIPTION = "internal_subscription";
    private static final String UNIFY_STAT_KEY = "unify_stat_key";

    //region member variables

    private String source = "";
    /**
     * Statistics key used when the intent has no unify_stat_key extra.
     */
    private String unifyStatKey = "wallet";

    //endregion

    //region static creation and start functions

    public static void start(FragmentActivity activity, String source, String unifyStatKey) {
        Billing billing = Components.getBilling();
        // Without a Billing instance nothing is opened and no statistics event is logged.
        if (billing == null) return;
        if(billing.isSubscriptionsAvailable(true)) {

            UnifyStatistics.clientScreenPurchaseVip(unifyStatKey, "list");

            Intent i = new Intent(activity, VipActivity.class);
            if (source != null) {
                i.putExtra(SOURCE, source);
            }
            i.putExtra(UNIFY_STAT_KEY, unifyStatKey);
            activity.startActivity(i);
        } else {
            // When store subscriptions are unavailable the coins flow is opened with its title
            // hidden.
            startInternalSubscription(activity, source, unifyStatKey, false);
        }
    }

    /**
     * Opens the coins-based flow straight away, with no billing check, and logs the "list.coins"
     * screen event.
     */
    public static void startInternalSubscription(Context context, String source, String unifyStatKey, boolean showSubscriptionTitle) {
        UnifyStatistics.clientScreenPurchaseVip(unifyStatKey, "list.coins");

        Intent i = new Intent(context, VipActivity.class);
        if (source != null) {
            i.putExtra(SOURCE, source);
        }
        i.putExtra(UNIFY_STAT_KEY, unifyStatKey);
        i.putExtra(INTERNAL_SUBSCRIPTION, true);
        i.putExtra(SHOW_INTERNAL_SUBSCRIPTION_TITLE, showSubscriptionTitle);
        context.startActivity(i);
    }

    //endregion

    //region lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        UserUiComponent userUiComponent = Components.getUserUiComponent();
        // With no user UI component the activity still calls super.onCreate, with no saved state,
        // before it leaves for the launcher.
        if (userUiComponent == null) {
            super.onCreate(null);
            ActivityHelperKt.returnToLauncher(this);
            return;
        } else {
            // Injection happens before super.onCreate so that fragments restored during
            // super.onCreate can already get their injector.
            userUiComponent.inject(this);
        }

        super.onCreate(savedInstanceState);

        /*
         * ActionBar settings
         */
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setIcon(android.R.color.transparent);
        }

        Intent intent = getIntent();
        if (intent.hasExtra(SOURCE)) {
            source = intent.getStringExtra(SOURCE);
        }
        if (intent.hasExtra(UNIFY_STAT_KEY)) {
            unifyStatKey = intent.getStringExtra(UNIFY_STAT_KEY);
        }

        // After recreation the fragment manager restores the existing fragment, so a new one is
        // only added on a fresh start.
        if (savedInstanceState == null) {
            Fragment fragment = createVipFragment(intent, source);
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment, TAG)
                    .commit();
        }
    }

    //endregion

    //region action bar handling

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // A tap on the title or on the Up arrow behaves the same as the back button.
            case android.R.id.title:
            case android.R.id.home: {
                onBackPressed();
                return true;
            }

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        VipSubscriptionFragment fragment = getVipSubscriptionFragment();
        // The non-short-circuit & evaluates all three conditions on every back press. The coins
        // fallback appears only if the current fragment is a store subscription fragment that
        // reports a rejected subscription. VipInternalSubscriptionFragment always returns false
        // here, so pressing back from the coins screen finishes the activity.
        if ((fragment != null && fragment.isRejectedSubscription()) &
                isInternalSubscriptionsAvailable() &
                VipCoinsConfig.parse().isEnabled()) {

            UnifyStatistics.clientScreenPurchaseVip(unifyStatKey, "list.coins");

            setActionBarTitle(true);
            switchCurrentFragment(
                    VipInternalSubscriptionFragment.getInternalSubscriptionFragment("", unifyStatKey, true)
            );
        } else {
            finish();
        }
    }

    private void setActionBarTitle(boolean coins) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The arguments are localization keys, not the text that is shown.
            actionBar.setTitle(L10n.localize(coins ? "vip_for_coins" : "vip"));
        }
    }

    //endregion

    //region fragment creation
    Fragment createVipFragment(Intent intent, String source) {
        CurrentUserInfo currentUserInfo = Components.getCurrentUser();
        // A user whose VIP value equals 1 sees the info screen; an unknown user or any other value
        // gets a subscription screen.
        if (currentUserInfo != null && currentUserInfo.getVip() == 1) {
            return new VipInfoFragment();
        } else {
            return createVipSubscriptionFragment(intent, source);
        }
    }

    private Fragment createVipSubscriptionFragment(Intent intent, String source) {
        boolean useInternalSubscription = intent.getBooleanExtra(INTERNAL_SUBSCRIPTION, false);
        // The title flag defaults to true when the extra is absent, so only
        // startInternalSubscription can hide it.
        boolean showTitle = intent.getBooleanExtra(SHOW_INTERNAL_SUBSCRIPTION_TITLE, true);
        setActionBarTitle(useInternalSubscription);
        return useInternalSubscription ? VipInternalSubscriptionFragment.getInternalSubscriptionFragment(source, unifyStatKey, showTitle) :
                VipSubscriptionFragment.getFragment(source, unifyStatKey);
    }

    private VipSubscriptionFragment getVipSubscriptionFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        return fragment instanceof VipSubscriptionFragment ? (VipSubscriptionFragment) fragment : null;
    }

    void switchCurrentFragment(Fragment newFragment) {
        if(isDestroyedSupport()) return;
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The pop removes any entry a previous switch added, so the back stack holds at most this
        // one replacement.
        fragmentManager.popBackStackImmediate();

        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        ft.replace(android.R.id.content, newFragment);
        ft.addToBackStack(newFragment.getClass().getName());
        ft.commit();
    }

    boolean isInternalSubscriptionsAvailable() {
        Billing billing = Components.getBilling();
        // A null Billing counts as unavailable.
        return billing != null && billing.isAvailable(true);
    }

    //endregion
}
