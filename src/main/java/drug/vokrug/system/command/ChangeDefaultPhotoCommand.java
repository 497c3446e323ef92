/*
 * Asks the server to make another photo the default. If the server refuses, the previous default
 * is restored locally and a failure toast is shown.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.server.data.Command;
import drug.vokrug.utils.DialogBuilder;

/**
 * Command to set default photo
 *
 */
public class ChangeDefaultPhotoCommand extends Command {

    /**
     * Id of the previous default photo, kept so that a failed response can restore it.
     */
    private long oldId;

    public ChangeDefaultPhotoCommand(long newDefaultId, long oldId) {
        super(175, Components.getCommandQueueComponent());
        this.oldId = oldId;
        addParam(newDefaultId);
    }


    @Override
    public void parseAnswer(long requestId, Object[] responseParams) {
        // Any nonzero code counts as a failure; when there is no current user, both the rollback
        // and the toast are skipped.
        long errorCode = (Long) responseParams[0];
        if (errorCode != 0) {
            CurrentUserInfo user = Components.getUserStorageComponent().getCurrentUser();
            if (user == null) return;

            user.swapToDefault(oldId);

            DialogBuilder.showToastLong("photos_set_default_failed");
        }

    }
}
