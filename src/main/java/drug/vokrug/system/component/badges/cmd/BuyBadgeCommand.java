package drug.vokrug.system.component.badges.cmd;

import androidx.annotation.Nullable;

import drug.vokrug.dagger.Components;
import drug.vokrug.system.command.CommandListener;
import drug.vokrug.system.component.badges.Badge;
import drug.vokrug.system.component.badges.BadgesComponent;
import drug.vokrug.user.IUserUseCases;

/**
 * BUY_BADGE (132): buys a badge and puts it on the current user's profile. Parameters: the badge
 * id, the purchase's unique key (0 when paid from the wallet) and the statistics source. The
 * answer, and the push the server sends when a store purchase goes through later, carry
 * Long[] {badge id, unique key}: the badge is then owned and shown. A store purchase is remembered
 * under its unique key (BadgesComponent.awaitPurchase) so the push finds its badge after a restart.
 */
public class BuyBadgeCommand extends CommandListener {

	private static final int BUY_BADGE = 132;

	/** The listener for the server's pushes. */
	public BuyBadgeCommand() {
		// Sends nothing; answers and pushes arrive through unexpectedCommandReceived.
		super(BUY_BADGE);
	}

	public BuyBadgeCommand(Badge badge, Long unique, String source) {
		super(BUY_BADGE);
		BadgesComponent badges = Components.getBadgesComponentNullable();
		// A purchase is remembered before it is sent only when it has a unique key, so a later
		// push can find it.
		if (badges != null && unique != null) {
			badges.awaitPurchase(badge, unique);
		}
		addParam(badge.id);
		// 0 marks a purchase paid from the wallet.
		addParam(unique != null ? unique : 0L);
		addParam(source != null ? source : "");
	}

	public BuyBadgeCommand(Badge badge, String source) {
		this(badge, null, source);
	}

	@Override
	public void unexpectedCommandReceived(Object[] receivedParams) {
		// A push whose first item is not a Long[] is ignored.
		if (receivedParams == null || receivedParams.length == 0 || !(receivedParams[0] instanceof Long[])) {
			return;
		}
		Long[] ids = (Long[]) receivedParams[0];
		BadgesComponent badges = Components.getBadgesComponentNullable();
		if (badges == null || ids.length == 0 || ids[0] == null) {
			return;
		}
		// The unique key is optional; without it the badge is looked up by id.
		Badge badge = resolve(badges, ids[0], ids.length > 1 ? ids[1] : null);
		badges.ownBadge(badge);
		IUserUseCases userUseCases = Components.getIUserUseCasesNullable();
		if (userUseCases != null) {
			userUseCases.updateCurrentUserBadge(badge.id);
		}
	}

	private static Badge resolve(BadgesComponent badges, long badgeId, @Nullable Long unique) {
		// A key of 0 or none means a wallet purchase. An awaited badge is used only when its id
		// matches the pushed id.
		if (unique != null && unique != 0L) {
			Badge awaited = badges.getUnique(unique);
			if (awaited != null && awaited.id == badgeId) {
				return awaited;
			}
		}
		return badges.getBadge(badgeId);
	}
}
