/*
 * Server command 208 that requests a video stream list. Its one parameter array holds the stream
 * type code, LIMIT and the user id, in that order.
 */
package drug.vokrug.system.video.commands;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;
import drug.vokrug.videostreams.StreamListType;

public class StreamListCommand extends Command {

    public StreamListCommand(StreamListType streamType, long userId) {
        super(208, Components.getCommandQueueComponent());
        addParam(new Long[]{Long.valueOf(streamType.getType()), Long.valueOf(LIMIT), Long.valueOf(userId)});
    }
}
