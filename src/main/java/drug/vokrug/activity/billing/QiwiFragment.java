/*
 * Lists the enabled payment options, Qiwi and Comepay, as rows added to a container. Each option
 * is turned on by a config string: "all" enables it for everyone and "rus" only when the current
 * user is Russian according to isRussian. onViewCreated stores the package manager and binds
 * container before adding rows, because addPaymentOption needs both. Clicking a row launches the
 * option's app if it is installed, otherwise it opens the option's link.
 */
package drug.vokrug.activity.billing;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.system.Config;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.widget.UpdatableFragment;

public class QiwiFragment extends UpdatableFragment {

    /**
     * Assigned by QiwiFragment$$ViewInjector; payment rows are added to it.
     */
    ViewGroup container;

    PackageManager packageManager;

    public static Fragment newInstance() {
        return new QiwiFragment();
    }

    /**
     * True if either option passes its config check; any other config value, or null, leaves that
     * option off.
     */
    public static boolean isPaymentEnabled() {
        return isComepayEnabled() || isQiwiEnabled();
    }

    private static boolean isQiwiEnabled() {
        String config = Config.QIWI_ENABLED.getString();
        return "all".equals(config) | ("rus".equals(config) && UserInfoStorage.getCurrentUser2().isRussian());
    }

    private static boolean isComepayEnabled() {
        String config = Config.COMEPAY_ENABLED.getString();
        return "all".equals(config) | ("rus".equals(config) && UserInfoStorage.getCurrentUser2().isRussian());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fr_payment_systems, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = getSafeContext();
        packageManager = context.getPackageManager();
        // container must be bound before the options below are inflated and added into it.
        Views.a(this, view);
        if (isQiwiEnabled())
            addPaymentOption("billing_qiwi", Config.QIWI_LINK_KEY.getString(),
                    Config.QIWI_APP_ID.getString());
        if (isComepayEnabled())
            addPaymentOption("billing_comepay", Config.COMEPAY_LINK_KEY.getString(),
                    Config.COMEPAY_APP_ID.getString());

    }

    /**
     * Inflates one row, adds it to container and returns it; labelString is a localization key
     * passed through MessageBuilder with tag building.
     */
    private View addPaymentOption(String labelString, final String link,
            final String packageName) {
        View view = LayoutInflater.from(getSafeContext()).inflate(
                R.layout.item_payment_system, container, false);
        container.addView(view);
        ImageView icon = (ImageView) view.findViewById(R.id.icon);
        TextView label = (TextView) view.findViewById(R.id.label);
        label.setText(MessageBuilder.build(getSafeContext(),
                L10n.localize(labelString), MessageBuilder.BuildType.TAGS));
        // Uses the payment app's own icon when its package is installed; otherwise it falls back
        // to an image loaded from the presents cache.
        try {
            icon.setImageDrawable(packageManager.getApplicationIcon(packageName));
        } catch (PackageManager.NameNotFoundException e) {
            ImageCacheComponent.getPresentsCache().load(Long.valueOf(16L), icon);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // open the installed payment app, otherwise its link
                Intent launchIntent = null;
                // Any failure while resolving the launch intent is ignored and treated like a
                // missing app, so the link opens instead.
                try {
                    launchIntent = packageManager.getLaunchIntentForPackage(packageName);
                } catch (Throwable th) {
                }
                if (launchIntent != null) {
                    startActivity(launchIntent);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    startActivity(intent);
                }
            }
        });
        return view;
    }

}
