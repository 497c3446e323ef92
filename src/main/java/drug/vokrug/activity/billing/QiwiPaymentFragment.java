/*
 * Wallet screen for paying through Qiwi. It shows the user's identifier with a copy button: the
 * phone number for phone logins, otherwise the user id. A second button opens the Qiwi app, or a
 * web page if the app cannot be launched. getFragment fills in the identifiers from the last login
 * and the current user. onViewCreated reads the billing config and adds the card only when the
 * Qiwi entry exists and is enabled, and only then does the action button get its click handler.
 * Clipboard copies, launches and screen shows are reported to statistics.
 */
package drug.vokrug.activity.billing;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.WebViewActivity;
import drug.vokrug.billing.domain.PromoteType;
import drug.vokrug.billing.domain.TierInfo;
import drug.vokrug.dagger.Components;
import drug.vokrug.sales.domain.SalePlacement;
import drug.vokrug.stats.Statistics;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.auth.PhoneAuthCredentials;
import drug.vokrug.utils.payments.PaymentService;
import drug.vokrug.utils.payments.cfg.BillingConfig;
import drug.vokrug.utils.payments.cfg.ExternalBillingItem;
import drug.vokrug.widget.UpdatableFragment;

public class QiwiPaymentFragment extends UpdatableFragment implements IPaymentView {

    private String userId;
    /**
     * Set only when the last login used phone credentials. Null here selects the user-id text,
     * icon and identifier in every branch below.
     */
    private String cellId;
    private PackageManager packageManager;
    private TextView actionButton;

    public static Fragment getFragment() {
        QiwiPaymentFragment paymentFragment = new QiwiPaymentFragment();
        // The identifiers are kept in fields rather than in arguments. setRetainInstance in
        // onCreate keeps this instance, and these fields, across configuration changes.
        paymentFragment.auth = Components.getAuthStorage().getLastAuth();
        if (paymentFragment.auth instanceof PhoneAuthCredentials) {
            paymentFragment.cellId = ((PhoneAuthCredentials) paymentFragment.auth).phone;
        }
        paymentFragment.userId = Components.getUserStorageComponent().getCurrentUser().getStrId();
        return paymentFragment;
    }

    public static boolean isQiwiEnabled(BillingConfig.ExternalBillingConfig externalBillingConfig, Context context) {
        return isExternalBillingEnabled(externalBillingConfig, "qiwiwallet", context);
    }

    private static boolean isExternalBillingEnabled(BillingConfig.ExternalBillingConfig externalBillingConfig, String key, Context context) {
        // A key missing from the config list means the service is disabled. Otherwise
        // PaymentService decides, based on the item and the context.
        ExternalBillingItem externalBilling = externalBillingConfig.list.get(key);
        if (externalBilling == null) {
            return false;
        }
        return PaymentService.checkEnabled(externalBilling, context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    private AuthCredentials auth;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.fragment_billing_qiwi, container, false);
        actionButton = v.findViewById(R.id.qiwi_button);
        actionButton.setText(L10n.localize("qiwi_billing_button"));
        actionButton.setBackgroundResource(R.drawable.billing_promo_btn);
        return v;
    }

    ViewGroup container;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // packageManager and container are set here, before addCard runs, because addCard inflates
        // into container and openQiwiPage later uses packageManager.
        packageManager = getContext().getPackageManager();
        container = view.findViewById(R.id.container);
        final BillingConfig.ExternalBillingConfig config = new BillingConfig().externalBillingConfig;
        if (isQiwiEnabled(config, getContext())) {
            final ExternalBillingItem item = config.list.get("qiwiwallet");
            addCard(item.l10n, item.link, item.appId);
        }
        // The child fragment registered under the wallet sale placement's tag receives the payment
        // service name as its arguments.
        Fragment locFragment = getChildFragmentManager().findFragmentByTag(SalePlacement.WALLET.getPlacementName());
        Bundle bundle = new Bundle();
        bundle.putString("payment_service_name", "qiwiwallet");
        locFragment.setArguments(bundle);
    }

    private View addCard(String l10n, String link, String appId) {
        final View v = LayoutInflater.from(getContext()).inflate(R.layout.billing_qiwi_card, container, false);
        final TextView text = v.findViewById(com.facebook.R.id.text);
        final ImageView image = v.findViewById(com.facebook.R.id.image);
        final TextView idText = v.findViewById(R.id.id);
        // A phone login shows the phone number with the phone-step text and smartphone icon.
        // Otherwise the social-step text, the other icon and the user id are shown.
        if (cellId == null) {
            text.setText(L10n.localize("qiwi_billing_card_step_2_social"));
            image.setImageResource(R.drawable.ic_assignment_ind_black_24dp);
            idText.setText(userId);
        } else {
            text.setText(L10n.localize("qiwi_billing_card_step_2_cell"));
            image.setImageResource(R.drawable.ic_smartphone_black_24dp);
            idText.setText(cellId);
        }
        v.findViewById(R.id.copy_clipboard).setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            String id = idText.getText().toString();
            ClipData clip = ClipData.newPlainText(id, id);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getContext(), L10n.localize("copy_to_clipboard"), Toast.LENGTH_SHORT).show();
            // The statistic ends in socialid or cell. For a phone login it reads
            // qiwiwallet.clipboard.cell.
            Statistics.trackAction("user.action", "qiwiwallet" + ".clipboard." + (cellId == null ? "socialid" : "cell"));
        });
        container.addView(v);
        // The action button gets its handler only here, so it does nothing when the Qiwi card was
        // not added.
        actionButton.setOnClickListener(view -> {
            UnifyStatistics.clientTapButtonBuyCoins("coins", new Gson().toJson(new TierInfo("buy", 0, "coins", "", 0.0, PromoteType.POPULAR, "")), "", getSource(), "wallet");
            openQiwiPage(link, appId);
        });
        return v;
    }

    private String getSource() {
        Bundle args = getArguments();
        // Returns an empty string when there are no arguments or the source key is missing.
        return args != null ? args.getString("drug.vokrug.activity.billing.SOURCE", "") : "";
    }

    private void openQiwiPage(String link, String appId) {
        // The statistic records which path ran. If the app launches, the app id is added after
        // qiwiwallet.launch.; otherwise the link is added.
        String statString = "qiwiwallet" + ".launch.";
        Intent intent = null;
        // Any error while looking up the launch intent is ignored, which leaves intent null and
        // triggers the fallback below.
        try {
            intent = packageManager.getLaunchIntentForPackage(appId);
        } catch (Throwable e) {
        }
        // getLaunchIntentForPackage returns null when the app is not installed. In that case the
        // web view opens, given the phone number if there is one, otherwise the user id.
        if (intent != null) {
            startActivity(intent);
            statString += appId;
        } else {
            WebViewActivity.startQiwi(getActivity(), cellId == null ? userId : cellId, link);
            statString += link;
        }
        Statistics.trackAction("user.action", statString);
    }

    @Override
    public void onBecameVisible() {
        UnifyStatistics.clientWalletPurchaseTypeShow("coins", "[]", "qiwiwallet", "wallet");
    }
}
