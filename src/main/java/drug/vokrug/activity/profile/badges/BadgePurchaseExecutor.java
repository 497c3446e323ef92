/*
 * Turns a completed badge purchase into a BuyBadgeCommand that carries the statistics source. Both
 * purchase paths return an empty Maybe, so they emit no value.
 */
package drug.vokrug.activity.profile.badges;

import drug.vokrug.billing.IPurchaseExecutor;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.system.component.badges.Badge;
import drug.vokrug.system.component.badges.cmd.BuyBadgeCommand;

import io.reactivex.internal.operators.maybe.MaybeEmpty;

import io.reactivex.Maybe;

public class BadgePurchaseExecutor extends IPurchaseExecutor {
    final Badge badge;
    @UnifyStatistics.BadgeSourcesSource
    private final String source;

    public BadgePurchaseExecutor(Badge badge, @UnifyStatistics.BadgeSourcesSource String source) {
        this.badge = badge;
        this.source = source;
    }

    @Override
    public Maybe purchased() {
        // A direct purchase also sends getUnique(); the wallet path below leaves it out and
        // ignores purchasedVcAmount.
        new BuyBadgeCommand(badge, getUnique(), source).send();
        return MaybeEmpty.INSTANCE;
    }

    @Override
    public Maybe purchasedFromWallet(int purchasedVcAmount) {
        new BuyBadgeCommand(badge, source).send();
        return MaybeEmpty.INSTANCE;
    }
}
