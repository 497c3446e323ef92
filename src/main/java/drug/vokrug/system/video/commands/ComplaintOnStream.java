package drug.vokrug.system.video.commands;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

/**
 * Complaint on a stream (command 215): the streamer's id, the stream's id and the chosen
 * complaint category, in that order. Nothing is read from the answer.
 */
public class ComplaintOnStream extends Command {

    public ComplaintOnStream(long userId, long streamId, int reason) {
        super(215, Components.getCommandQueueComponent());
        // Sent as a single long[] parameter, not three; the reason is widened to long.
        addParam(new long[]{userId, streamId, reason});
    }
}
