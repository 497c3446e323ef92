/*
 * Drives the paid rating list screen and its sheet of paid actions. While started, it subscribes
 * on the main thread to the provider's own-rating stream, shows each value in the view, and
 * disposes the subscription on stop. Each chosen action first turns on the rating privacy setting,
 * locally and on the server. It then finishes the activity with a result code, opens the VIP flow,
 * or confirms and buys rating score, and finally logs the action name. Purchases go through the
 * paid action navigator and then ask the provider to refresh the own rating.
 */
package drug.vokrug.activity.rating;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.billing.PaidService;
import drug.vokrug.config.Config;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.stats.Statistics;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.system.CommandCodes;
import drug.vokrug.system.command.SendSettingToServerCommand;
import drug.vokrug.uikit.dialog.ConfirmDialog;
import drug.vokrug.utils.payments.IPaidActionNavigator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import mvp.list.ListPresenter;

class PaidRatingPresenter extends ListPresenter<IPaidRatingView, PaidRatingItem> {

    /**
     * Used when the user is not VIP or when no paid rating config can be parsed.
     */
    private static final int DEFAULT_SCORE_MULTIPLIER = 1;

    /**
     * Starts out disposed, so calling onStop before any onStart disposes nothing.
     */
    private Disposable currentUserRating = Disposables.disposed();

    public PaidRatingPresenter(PaidRatingDataProvider dataProvider) {
        super(dataProvider);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The replay subject hands over the latest own rating as soon as the subscription is made.
        currentUserRating = getRatingDataProvider().getCurrentUserRating()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(currentUserRating -> view.setCurrentUserRating(currentUserRating));
    }

    /**
     * The cast relies on getDataProvider returning the PaidRatingDataProvider given to the
     * constructor.
     */
    private PaidRatingDataProvider getRatingDataProvider() {
        return (PaidRatingDataProvider) getDataProvider();
    }

    @Override
    public void onStop() {
        super.onStop();
        currentUserRating.dispose();
    }

    /**
     * position is the index in the actions sheet: 0 gift, 1 feed, 2 vote, 3 VIP, and any other
     * value buys rating. The privacy setting is enabled before the switch, even if a purchase is
     * later cancelled.
     */
    public void actionSelected(FragmentActivity activity, int position) {
        String analyticsAction;
        enableRatingForUser(activity);
        switch (position) {
            case 0:
                // The result code tells the caller which screen to open next; gift and vote share
                // SEARCH_PAGE.
                activity.setResult(PaidRatingFragment.SEARCH_PAGE);
                activity.finish();
                analyticsAction = "gift";
                break;
            // Feed returns BROADCAST_PAGE instead of SEARCH_PAGE.
            case 1:
                activity.setResult(PaidRatingFragment.BROADCAST_PAGE);
                activity.finish();
                analyticsAction = "feed";
                break;
            case 2:
                activity.setResult(PaidRatingFragment.SEARCH_PAGE);
                activity.finish();
                analyticsAction = "vote";
                break;
            case 3:
                CurrentUserInfo currentUser = Components.getCurrentUser();
                // Only a vip value of exactly 1 counts as VIP, and no current user means not VIP.
                boolean isVip = currentUser != null && currentUser.getVip() == 1;
                Components.getVipNavigator().launchFromPaidRating(activity, isVip);
                analyticsAction = "vip";
                break;
            default:
                currentUser = Components.getCurrentUser();
                int scoreMultiplier = DEFAULT_SCORE_MULTIPLIER;
                if (currentUser != null && currentUser.getVip() == 1) {
                    // A VIP whose config can't be parsed keeps the default multiplier of 1.
                    PaidRatingConfig vipRating = Config.PAID_RATING.objectFromJson(PaidRatingConfig.class);
                    if (vipRating != null) {
                        scoreMultiplier = vipRating.getVipScoreMultiplier();
                    }
                }
                PaidService paidService = Components.getBilling().getPaidService(PaidService.Type.MEETINGS);
                // Without a meetings service no dialog appears, but the action is still logged.
                if (paidService != null) {
                    PaidRatingConfig config = Config.PAID_RATING.objectFromJson(PaidRatingConfig.class);
                    // The score shown is the configured purchase score times the multiplier, e.g.
                    // 10 × 3 = 30 for a VIP with multiplier 3.
                    new ConfirmDialog()
                            .setCaption(L10n.localize("paid_rating_purchase"))
                            .setText(L10n.localizePlural("paid_rating_purchase_info", paidService.getCost(), config.getRatingPurchaseScore() * scoreMultiplier))
                            .setNegativeText(L10n.localize("cancel"))
                            .setPositiveText(L10n.localize("purchase"))
                            .setPositiveAction(() -> {
                                IPaidActionNavigator paidActionNavigator = Components.getPaidActionNavigator();
                                // With no navigator the purchase stops and no refresh is
                                // requested.
                                if (paidActionNavigator == null) {
                                    return;
                                }
                                paidActionNavigator.executePaidAction(activity, paidService, Statistics.PaymentActions.videoStreamLike, new PaidRatingExecutor(), 0L, true, true, "paid_rating");
                                // The refresh is requested as soon as executePaidAction returns.
                                updateCurrentRating();
                            })
                            .show(activity);
                }
                analyticsAction = "buy_rating";
                break;
        }

        // Logged for every position, including a buy whose dialog never appeared.
        UnifyStatistics.clientTapPaidRatingBottomSheetAction(analyticsAction);
    }

    /**
     * Buys rating score as the buy entry of the actions sheet does: the paid action goes through
     * the paid action navigator, and a fresh rating is asked for at once.
     */
    public void purchaseRating(FragmentActivity activity, PaidService paidService) {
        IPaidActionNavigator paidActionNavigator = Components.getPaidActionNavigator();
        if (paidActionNavigator == null) {
            return;
        }
        paidActionNavigator.executePaidAction(activity, paidService, Statistics.PaymentActions.videoStreamLike, new PaidRatingExecutor(), 0L, true, true, "paid_rating");
        updateCurrentRating();
    }

    private void updateCurrentRating() {
        getRatingDataProvider().updateRating();
    }

    /**
     * The setting defaults to true when unset. Only a stored false is flipped to true, saved with
     * apply and sent to the server, so repeated calls send nothing further.
     */
    private void enableRatingForUser(FragmentActivity activity) {
        String ratingKey = activity.getString(R.string.rating_privacy);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        boolean rating = prefs.getBoolean(ratingKey, true);
        if (!rating) {
            prefs.edit().putBoolean(ratingKey, true).apply();
            new SendSettingToServerCommand(CommandCodes.SettingsCodes.RATING_PRIVACY, true).send();
        }
    }
}
