package drug.vokrug.system.component.invites;

import android.content.Context;

/**
 * Invite helper for Telegram (org.telegram.messenger): shares the invite text through that app's share target, as the base
 * helper builds it.
 */
class TelegramHelper extends InviteAppHelper {

    /**
     * The base constructor takes the app before the config.
     */
    TelegramHelper(Context ctx, InviteConfig cfg, InviteApp app) {
        super(ctx, app, cfg);
    }
}
