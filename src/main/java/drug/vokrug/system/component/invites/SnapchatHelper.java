package drug.vokrug.system.component.invites;

import android.content.Context;

/**
 * Invite helper for Snapchat (com.snapchat.android): shares the invite text through that app's share target, as the base
 * helper builds it.
 */
class SnapchatHelper extends InviteAppHelper {

    /**
     * The base constructor takes the app before the config.
     */
    SnapchatHelper(Context ctx, InviteConfig cfg, InviteApp app) {
        super(ctx, app, cfg);
    }
}
