package drug.vokrug.system.command;

import drug.vokrug.objects.system.MessagesUpdates;

public class RotatePhotoCommand extends Command {

    public RotatePhotoCommand(Long imageId) {
        super(59);
        addParam(imageId);
    }

    @Override
    protected void onResult(long timeout, Object[] argv) {
        if (!(Boolean) argv[0]) {
            MessagesUpdates updates = new MessagesUpdates();
            // Only a false result dispatches an update.
            updates.add(10, 3).dispatch();
        }
    }
}
