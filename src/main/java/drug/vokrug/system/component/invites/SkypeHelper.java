package drug.vokrug.system.component.invites;

import android.content.Context;

/**
 * Invite helper for Skype (com.skype.raider): shares the invite text through that app's share target, as the base
 * helper builds it.
 */
class SkypeHelper extends InviteAppHelper {

    /**
     * The base constructor takes the app before the config.
     */
    SkypeHelper(Context ctx, InviteConfig cfg, InviteApp app) {
        super(ctx, app, cfg);
    }
}
