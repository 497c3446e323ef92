/*
 * Manages the Fyber offerwall as a lazily created shared instance. The constructor parses two JSON
 * configs. start checks them and the current user, starts the SDK and requests an offerwall
 * asynchronously. FyberStatusCallback then stores or clears the Intent that opens it. showOffers
 * launches that Intent, and isAvailable and shouldShowInMenu gate it on login count, payer type
 * and whether an Intent has arrived. start must run before any of these can report the offerwall
 * as available.
 */
package drug.vokrug.system.component.ads.fyber;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.fyber.Fyber;
import com.fyber.ads.AdFormat;
import com.fyber.requesters.OfferWallRequester;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import drug.vokrug.L10n;
import drug.vokrug.activity.billing.BillingFreeChargeConfig;
import drug.vokrug.config.Config;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.stats.Statistics;
import drug.vokrug.stats.UnifyStatistics;

import java.util.EnumMap;

public class FyberWrapper {
    private static final String TAG = "fyber";

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static FyberWrapper instance;

    /**
     * Opens the offerwall. It is set only by FyberStatusCallback.onAdAvailable and cleared by
     * start's early exits and by empty or failed requests; null means there is nothing to show.
     */
    private Intent offerWallIntent;
    /**
     * Parsed in the constructor; it stays null when its JSON is malformed, which start checks
     * before anything else.
     */
    private FyberConfig config;
    private BillingFreeChargeConfig billingFreeChargeConfig;

    public static FyberWrapper getInstance() {
        if (instance == null) {
            instance = new FyberWrapper();
        }

        return instance;
    }

    /**
     * A JsonSyntaxException from either parse is logged rather than thrown. If the first parse
     * throws, the second is never attempted, so both fields stay null.
     */
    public FyberWrapper() {
        try {
            config = new Gson().fromJson(Config.FYBER_OFFERWALL.getString(), FyberConfig.class);
            billingFreeChargeConfig = Config.BILLING_FREE_CHARGE.objectFromJson(BillingFreeChargeConfig.class);
        } catch (JsonSyntaxException e) {
            CrashCollector.logException(e);
        }
    }

    /**
     * Запускает Fyber SDK и запрашивает offerwall; полученный интент сохраняется
     * для последующих показов.
     */
    public void start(Activity activity) {
        CurrentUserInfo currentUserInfo = Components.getCurrentUser();
        // Missing configs are reported as a crash, while a disabled feature or an absent user
        // below only clears the intent without logging.
        if (config == null || billingFreeChargeConfig == null) {
            CrashCollector.logException(new IllegalStateException("can not parse fyber offerwall config"));
            offerWallIntent = null;
            return;
        }

        if (!billingFreeChargeConfig.enable || currentUserInfo == null) {
            offerWallIntent = null;
            return;
        }

        // Both values are required by the SDK start call below, so a partial config is logged and
        // the offerwall stays unavailable.
        if (config.appId == null || config.secret == null) {
            offerWallIntent = null;
            CrashCollector.logException(new NullPointerException("config not null but appId or secret is null"));
            return;
        }

        //start the Fyber SDK
        Fyber.Settings settings = Fyber.with(config.appId, activity)
                //identify the user
                .withUserId(currentUserInfo == null ? "" : currentUserInfo.getId().toString())
                //security token
                .withSecurityToken(config.secret)
                .start();

        // The request completes asynchronously and its result reaches offerWallIntent only through
        // the callback, so isAvailable can still return false right after start returns.
        OfferWallRequester.create(new FyberStatusCallback())
                // leave the offerwall after the user follows a link
                .closeOnRedirect(true)
                .request(activity);

        // Replaces the SDK's own loading and error texts with localized app strings, applied to
        // the settings returned by start.
        EnumMap<Fyber.Settings.UIStringIdentifier, String> strings = new EnumMap<>(Fyber.Settings.UIStringIdentifier.class);
        strings.put(Fyber.Settings.UIStringIdentifier.LOADING_OFFERWALL, L10n.localize("circle_progress_text"));
        strings.put(Fyber.Settings.UIStringIdentifier.ERROR_LOADING_OFFERWALL_NO_INTERNET_CONNECTION, L10n.localize("no_connection_try_again_later"));
        strings.put(Fyber.Settings.UIStringIdentifier.ERROR_DIALOG_TITLE, L10n.localize("error"));
        strings.put(Fyber.Settings.UIStringIdentifier.DISMISS_ERROR_DIALOG, L10n.localize("cancel"));
        settings.setCustomUIStrings(strings);
    }

    /**
     * Открывает offerwall.
     * @param fragmentContext контекст, из которого запускается активити
     * @param utm_source Отлавливаем откуда запросили открытие офферв
     */
    public void showOffers(Context fragmentContext, String utm_source) {
        UnifyStatistics.clientOfferwallShow("fyber", utm_source);
        // The action name gets the source as a suffix: for example, utm_source "menu" is tracked
        // as "fyber.menu", and null as plain "fyber".
        Statistics.trackAction("user.action", utm_source != null ? "fyber." + utm_source : "fyber");

        try {
            // A missing handler activity is logged instead of crashing the caller.
            fragmentContext.startActivity(offerWallIntent);
        } catch (ActivityNotFoundException e) {
            // could not find a suitable activity, nothing to be done
            CrashCollector.logException(e);
        }
    }

    public boolean isAvailable() {
        CurrentUserInfo cui = Components.getCurrentUser();
        if (cui == null) {
            return false;
        }
        // The thresholds come from the billing free-charge offerwall section, not from
        // FyberConfig. For example, a limit of 3 and a user with 2 logins gives false.
        if (cui.getLoginCount() < billingFreeChargeConfig.getOfferwall().loginCount) {
            return false;
        }
        // When exactlyPoor is set, only users whose payer type is 0 qualify.
        if (billingFreeChargeConfig.getOfferwall().exactlyPoor && cui.getPayerType() != 0) {
            return false;
        }
        // Even after all user checks pass, the result stays false until the offerwall request has
        // delivered an Intent.
        return offerWallIntent != null;
    }

    public boolean shouldShowInMenu() {
        // The menu flag is checked first, so isAvailable runs only when the menu use case is
        // enabled.
        return billingFreeChargeConfig.getOfferwall().menuUseCase.enable && isAvailable();
    }

    /**
     * A non-static inner class, so each callback writes the enclosing wrapper's offerWallIntent.
     */
    private class FyberStatusCallback implements RequestCallback {

        @Override
        public void onAdAvailable(Intent intent) {
            /* the offer wall has been loaded; the intent opens it */
            offerWallIntent = intent;
        }

        @Override
        public void onAdNotAvailable(AdFormat adFormat) {
            /* no relevant offers have been found */
            offerWallIntent = null;
        }

        @Override
        public void onRequestError(RequestError requestError) {
            /* the request has failed */
            offerWallIntent = null;
        }
    }
}
