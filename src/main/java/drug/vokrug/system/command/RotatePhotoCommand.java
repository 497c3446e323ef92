/*
 * Asks the server to rotate an image as command 59. On a false answer it raises a message update
 * with fixed arguments.
 */
package drug.vokrug.system.command;

import drug.vokrug.objects.system.MessagesUpdates;

public class RotatePhotoCommand extends Command {

    public RotatePhotoCommand(Long imageId) {
        super(59);
        addParam(imageId);
    }

    @Override
    protected void parseAnswer(long timeout, Object[] argv) {
        if (!(Boolean) argv[0]) {
            MessagesUpdates updates = new MessagesUpdates();
            updates.addMessage(10, 3).raiseUpdate();
        }
    }
}
