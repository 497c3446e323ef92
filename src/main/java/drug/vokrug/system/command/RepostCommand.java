/*
 * Asks the server to repost the event with the given server id; only a RESULT_OK answer shows a
 * confirmation toast, and the other codes produce no message.
 */
package drug.vokrug.system.command;

import drug.vokrug.L10n;
import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;
import drug.vokrug.utils.DialogBuilder;

public class RepostCommand extends Command {
    public static final int RESULT_OK = 0;
    public static final int RESULT_INVALID_TYPE = 1;
    public static final int RESULT_EVENT_NOT_FOUND = 2;

    public RepostCommand(Long eventServerId) {
        super(189, Components.getCommandQueueComponent());
        addParam(eventServerId);
    }

    @Override
    public void parseAnswer(long requestId, Object[] elements) {
        // Base handling runs before the result code is read.
        super.parseAnswer(requestId, elements);
        int result = ((Long)elements[0]).intValue();
        switch( result) {
        case RESULT_OK:
            DialogBuilder.showToastLong(L10n.localize("user_post_add_confirmation"));
            break;
        }
    }
}
