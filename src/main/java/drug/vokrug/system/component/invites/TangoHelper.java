package drug.vokrug.system.component.invites;

import android.content.Context;

/**
 * Invite helper for Tango (com.sgiggle.production): shares the invite text through that app's share target, as the base
 * helper builds it.
 */
class TangoHelper extends InviteAppHelper {

    /**
     * The base constructor takes the app before the config.
     */
    TangoHelper(Context ctx, InviteConfig cfg, InviteApp app) {
        super(ctx, app, cfg);
    }
}
