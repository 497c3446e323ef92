package drug.vokrug.system.component.invites;

import android.content.Context;

/**
 * Invite helper for Viber (com.viber.voip): shares the invite text through that app's share target, as the base
 * helper builds it.
 */
class ViberHelper extends InviteAppHelper {

    /**
     * The base constructor takes the app before the config.
     */
    ViberHelper(Context ctx, InviteConfig cfg, InviteApp app) {
        super(ctx, app, cfg);
    }
}
