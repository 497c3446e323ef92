/*
 * Sends command 225 with no parameters and also serves as a push listener. Both the answer and a
 * push update the current user's streaming access state in the same way.
 */
package drug.vokrug.system.video.commands;

import com.ralvilin.net.client.ICommandListener;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.server.data.Command;
import drug.vokrug.system.component.UsersRepository;

public class StreamingAccessCommand extends Command implements ICommandListener {

    public StreamingAccessCommand() {
        super(225, Components.getCommandQueueComponent());
    }

    @Override
    public void parseAnswer(long requestId, Object[] data) {
        commandReceived(requestId, data);
    }

    @Override
    public void commandReceived(Long requestId, Object[] params) {
        // Without a user repository or a current user, the message is dropped.
        UsersRepository storageComponent = Components.getUserStorageComponent();
        if (storageComponent == null) {
            return;
        }
        CurrentUserInfo user = storageComponent.getCurrentUser();
        if (user == null) {
            return;
        }

        // params[0] is either a Boolean grant flag or a Long number of minutes during which access
        // is denied.
        if (params[0] instanceof Boolean) {
            Boolean isGranted = (Boolean)params[0];
            user.setStreamingAccessState(new StreamingAccessState(isGranted));
        } else {
            Long timeoutMinutes = (Long)params[0];
            user.setStreamingAccessState(new StreamingAccessState(false, timeoutMinutes));
        }
    }

    @Override
    public void timeout() {
    }
}
