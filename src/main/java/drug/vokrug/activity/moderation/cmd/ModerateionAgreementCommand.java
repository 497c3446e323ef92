/*
 * Builds the server command carrying the moderation agreement flag as its single parameter.
 */
package drug.vokrug.activity.moderation.cmd;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class ModerateionAgreementCommand extends Command {

    public ModerateionAgreementCommand(boolean isSignedServerCookie) {
        super(0x009e, Components.getCommandQueueComponent());
        addParam(isSignedServerCookie);
    }
}
