/*
 * Builds the server request for a portion of moderation tasks. It sends the configured chunk size,
 * an optional type, and whether text tasks are wanted.
 */
package drug.vokrug.activity.moderation.cmd;

import drug.vokrug.config.Config;
import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class GetModerationTasksCommand extends Command {

    /**
     * Read from config each time a command is built.
     */
    public final long LIMIT = Config.MODERATION_CHUNK_SIZE.getInt();

    public GetModerationTasksCommand(boolean text, long type) {
        super(0x009A, Components.getCommandQueueComponent());

        // Type 0 sends the limit alone. With a limit of 10, type 0 sends {10} and type 3 sends
        // {10, 3}.
        if(type == 0) {
            addParam(new Long[]{LIMIT});
        } else {
            addParam(new Long[]{LIMIT, type});
        }

        addParam(text);
    }

}
