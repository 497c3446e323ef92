/*
 * Offers a single VIP subscription in a bottom sheet, or opens the full VIP screen when
 * subscriptions are not available. showBottomSheet makes that choice. The constructor fixes which
 * subscription is offered by reading it from VipConfig. initContent builds the pager, price,
 * duration and action button around that one id. Tapping the button finds the Play payment service
 * and runs the executor stored under the id; its callbacks log statistics, mark the current user
 * as VIP on success, and dismiss the sheet.
 */
package drug.vokrug.activity.vip;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.billing.IPaidSubscriptionExecutor;
import drug.vokrug.billing.IPaymentRequestHandler;
import drug.vokrug.config.Config;
import drug.vokrug.config.VipConfig;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.stats.Statistics;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.typeface.TypefaceCompat;
import drug.vokrug.uikit.bottomsheet.BottomSheet;
import drug.vokrug.utils.payments.PaymentService;
import drug.vokrug.utils.payments.impl.Billing;
import drug.vokrug.utils.payments.impl.play.Play3PaymentService;

import java.util.Map;

public class VipSubscriptionBottomSheet extends BottomSheet {
    final String source;
    final String unifyStatKey;
    final Billing billing;
    DvSubscription vipSubscription;

    /**
     * Returns without showing anything when there is no billing component. Otherwise
     * isSubscriptionsAvailable(true) decides between showing this sheet and opening VipActivity.
     */
    static void showBottomSheet(final FragmentActivity activity, final String source, String unifyStatKey) {
        Billing billing = Components.getBilling();
        if (billing == null)
            return;

        if (billing.isSubscriptionsAvailable(true)) {
            UnifyStatistics.clientScreenPurchaseVip(unifyStatKey, "bottomsheet");
            (new VipSubscriptionBottomSheet(activity, source, unifyStatKey)).show();
        } else {
            // This call passes false as the last argument; the onFailed path below passes true.
            VipActivity.startInternalSubscription(activity, source, unifyStatKey, false);
        }
    }

    private VipSubscriptionBottomSheet(Context context, String source, String unifyStatKey) {
        super(context);
        this.source = source;
        this.unifyStatKey = unifyStatKey;
        billing = Components.getBilling();
        // The offered subscription is set once, from fastSubscriptionIdentifier, and its id is
        // then used for the price, the duration, the statistics and the purchase.
        vipSubscription = DvSubscription.getById(Config.VIP_CONFIG.objectFromJson(VipConfig.class).fastSubscriptionIdentifier);
    }

    @Override
    public View inflateContent(LayoutInflater inflater, ViewGroup group) {
        // The layout is inflated into the sheet's root, and only its content child is returned as
        // the content view.
        return inflater.inflate(R.layout.bs_vip_subscribe, root).findViewById(R.id.content);
    }

    @Override
    public void initContent(View v) {
        // Returning true consumes every touch on the content, so touches there are not handled as
        // touches outside it.
        v.setOnTouchListener((view, motionEvent) -> true);

        ((VipBenefitPager) this.findViewById(R.id.pager))
                .initDots((LinearLayout) this.findViewById(R.id.pager_dots), 0);

        TextView actionButton = v.findViewById(R.id.action);
        actionButton.setText(L10n.localize("vip_subscription_action_button"));
        actionButton.setOnClickListener(view -> {
            // The tap is counted before the service lookup, so it is recorded even when no payment
            // service is found.
            UnifyStatistics.clientPurchaseVip("button", vipSubscription.id, unifyStatKey, "store");
            PaymentService service =
                    billing.getService(Play3PaymentService.class, true);
            // With no service, only a "noservice" event is logged. With a service, "submit" is
            // logged even when the subscription map is empty. Keys are built as "vip." plus the
            // lowercased source plus a suffix, so source "Chat" gives "vip.chat.submit".
            if (service != null) {
                Map<String, IPaidSubscriptionExecutor> subscriptions = service.getServiceSubscriptions();
                if (!subscriptions.isEmpty()) {
                    final IPaidSubscriptionExecutor executor =subscriptions.get(vipSubscription.id);
                    // The cast to FragmentActivity holds when the sheet comes from
                    // showBottomSheet, which receives a FragmentActivity.
                    executor.execute((FragmentActivity) context, new IPaymentRequestHandler() {
                        @Override
                        public void onSuccess() {
                            Statistics.userAction("vip." + source.toLowerCase() + ".success");
                            UnifyStatistics.clientVipPurchased(vipSubscription.id, unifyStatKey, "store");
                            CurrentUserInfo info = Components.getCurrentUser();
                            if (info != null) {
                                // The local user is marked VIP as soon as the purchase callback
                                // succeeds.
                                info.setVip(1L);
                            }
                            dismiss();
                        }

                        @Override
                        public void onFailed() {
                            Statistics.userAction("vip." + source.toLowerCase() + ".cancel");
                            // After a failed or cancelled purchase, the internal subscription
                            // screen opens only when VipCoinsConfig is enabled and billing is
                            // available. The sheet is dismissed in either case.
                            if (VipCoinsConfig.parse().isEnabled() && billing.isAvailable(true)) {
                                VipActivity.startInternalSubscription(getContext(), "", unifyStatKey, true);
                            }
                            dismiss();
                        }
                    });
                }
                Statistics.userAction("vip." + source.toLowerCase() + ".submit");
            } else {
                Statistics.userAction("vip." + source.toLowerCase() + ".noservice");
            }
        });

        TextView price = v.findViewById(R.id.price);
        // Price and duration come from VipSubscription, looked up with the same id as the
        // purchase.
        price.setText(VipSubscription.getById(vipSubscription.id).getPrice());
        TypefaceCompat.setRobotoMediumTypeface(price);
        TextView duration = v.findViewById(R.id.duration);
        // The duration resource string is localized first, then placed into the suffix template.
        duration.setText(L10n.localize("vip_subscription_pager_suffix",
                L10n.localize(getContext().getResources().getString(VipSubscription.getById(vipSubscription.id).getDuration()))));
        createGreenBackground(this.findViewById(R.id.pager_root));
    }

    /**
     * Tiles the pattern in both directions and tints it with MULTIPLY. If decoding throws
     * OutOfMemoryError, the error is logged and the view keeps its previous background.
     */
    private void createGreenBackground(View v) {
        Resources resources = getContext().getResources();
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(resources, R.drawable.bg_vip_pattern);
            BitmapDrawable background = new BitmapDrawable(resources, bitmap);
            background.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            background.setColorFilter(resources.getColor(R.color.dgvg_main_light), PorterDuff.Mode.MULTIPLY);
            v.setBackground(background);
        } catch (OutOfMemoryError e) {
            CrashCollector.logException(e);
        }
    }
}
