/*
 * Sends command 214 with a user's id and a subscribe flag. It then writes the flag returned in the
 * answer back onto the same UserInfo, so the stored state follows the server's reply and not the
 * request.
 */
package drug.vokrug.system.video.commands;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.server.data.Command;

public class SubscribeOnStreamer extends Command {

    UserInfo user;

    public SubscribeOnStreamer(UserInfo user, boolean isSubscribe) {
        super(214, Components.getCommandQueueComponent());
        this.user = user;
        addParam(user.getId());
        addParam(isSubscribe);
    }

    @Override
    public void parseAnswer(long uid, Object[] commands) {
        boolean isSubscribe = (Boolean) commands[0];
        user.setSubscribeState(isSubscribe, true);
    }
}
