package drug.vokrug.system.component.invites;

import android.content.Context;

/**
 * Invite helper for Facebook Messenger (com.facebook.orca): shares the invite text through that app's share target, as the base
 * helper builds it.
 */
class FacebookMessenger extends InviteAppHelper {

    /**
     * The base constructor takes the app before the config, the reverse of this one.
     */
    FacebookMessenger(Context ctx, InviteConfig cfg, InviteApp app) {
        super(ctx, app, cfg);
    }
}
