/*
 * Lets the current user apply or buy a badge from a menu action, choosing one of three branches in
 * performAction. An owned badge, or id 0, is applied by sending SetBadgeCommand; a badge that
 * hasBadge reports but the user does not own goes through the paid-action navigator; anything else
 * is only counted in statistics. Applying the badge, or buying it immediately, ends in success(),
 * which updates the current user's badge. It then either finishes the activity with RESULT_OK or
 * shows a congratulations dialog, depending on finishOnSuccess. Instances come from create(),
 * which builds the ActionItemParam from the current user id and the activity.
 */
package drug.vokrug.objects.system.actionitem;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.activity.profile.badges.BadgePurchaseExecutor;
import drug.vokrug.billing.PaidService;
import drug.vokrug.objects.system.ActionItemParam;
import drug.vokrug.stats.Statistics;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.system.component.badges.Badge;
import drug.vokrug.system.component.badges.BadgesComponent;
import drug.vokrug.system.component.badges.cmd.SetBadgeCommand;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.utils.dialog.BadgeChangedDialog;
import drug.vokrug.utils.payments.IPaidActionNavigator;

public class ChangeBadgeAction extends BaseActionItem {

    private final Context ctx;
    private final Badge badgeToBuy;
    private final BadgesComponent badges;
    private final IUserUseCases userUseCases;
    private boolean finishOnSuccess;
    private final IPaidActionNavigator paidActionNavigator;
    @UnifyStatistics.BadgeSourcesSource
    private final String source;

    private ChangeBadgeAction(ActionItemParam param, FragmentActivity activity, BadgesComponent badges, Badge badge, boolean finishOnSuccess, IUserUseCases userUseCases, IPaidActionNavigator paidActionNavigator, @UnifyStatistics.BadgeSourcesSource String source) {
        // The base class combines "change.badge" with param.from for the click statistics.
        super("unused", 0, "change.badge", param);
        this.ctx = activity;
        this.badges = badges;
        this.badgeToBuy = badge;
        this.finishOnSuccess = finishOnSuccess;
        this.userUseCases = userUseCases;
        this.paidActionNavigator = paidActionNavigator;
        this.source = source;
    }

    private void buyBadge() {
        // The service is priced from the badge's cost and tagged with the badge type code.
        PaidService service = new PaidService(PaidService.Type.BADGE.getCode(), badgeToBuy.cost);
        // BadgePurchaseExecutor is handed to the navigator. Only a Purchased result counts as
        // immediate success here; any other result is reported as "not_enough", and success() is
        // not called.
        IPaidActionNavigator.ExecutePaidActionResult actionResult = paidActionNavigator.executePaidAction(
                ctx, service, Statistics.PaymentActions.buyBadge, new BadgePurchaseExecutor(badgeToBuy, source),
                badgeToBuy.id, true, true, "badges");
        if (actionResult == IPaidActionNavigator.ExecutePaidActionResult.Purchased) {
            BadgesComponent.STAT.userAction("bought.from.wallet");
            UnifyStatistics.clientTapBuyBadge("enough", source);
            success();
        } else {
            UnifyStatistics.clientTapBuyBadge("not_enough", source);
        }
    }

    public static ChangeBadgeAction create(FragmentActivity activity, BadgesComponent component, Badge badge, IUserUseCases userUseCases, IPaidActionNavigator paidActionNavigator, boolean finishOnSuccess, @UnifyStatistics.BadgeSourcesSource String source) {
        // The param targets the current user and carries the activity, which success() later uses
        // as param.context to finish it or to host the dialog.
        ActionItemParam param = new ActionItemParam(userUseCases.getCurrentUserId(), "category", activity);
        return new ChangeBadgeAction(param, activity, component, badge, finishOnSuccess, userUseCases, paidActionNavigator, source);
    }

    private void setBadge() {
        UnifyStatistics.clientTapSetBadge(source);
        // success() runs only when SetBadgeCommand invokes the callback it is given, not when the
        // command is sent.
        new SetBadgeCommand(badgeToBuy, this::success).send();
    }

    private void success() {
        // The user record is updated before the activity can finish, so the new badge is already
        // stored when the caller gets RESULT_OK.
        userUseCases.updateCurrentUserBadge(badgeToBuy.id);
        if (finishOnSuccess) {
            param.context.setResult(Activity.RESULT_OK);
            param.context.finish();
        } else {
            BadgeChangedDialog.showCongrats(param.context, badgeToBuy.id);
        }
    }

    @Override
    public void performAction(View view) {
        BadgesComponent.STAT.userAction("change");
        // Id 0 skips the ownership check and is always set, so it never leads to a purchase.
        if (badges.getMyBadges().contains(badgeToBuy.id) || badgeToBuy.id == 0) {
            BadgesComponent.STAT.userAction("set");
            setBadge();
        } else if (badges.hasBadge(badgeToBuy.id)) {
            BadgesComponent.STAT.userAction("try.buy");
            buyBadge();
        } else {
            // In this case nothing happens beyond the statistics event.
            BadgesComponent.STAT.userAction("try.hidden");
        }
    }

}
