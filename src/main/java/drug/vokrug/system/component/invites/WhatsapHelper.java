package drug.vokrug.system.component.invites;

import android.content.Context;

/**
 * Invite helper for WhatsApp (com.whatsapp): shares the invite text through that app's share target, as the base
 * helper builds it.
 */
class WhatsapHelper extends InviteAppHelper {

    /**
     * The base constructor takes the app before the config.
     */
    WhatsapHelper(Context ctx, InviteConfig cfg, InviteApp app) {
        super(ctx, app, cfg);
    }
}
