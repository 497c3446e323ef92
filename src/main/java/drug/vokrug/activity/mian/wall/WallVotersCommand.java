/*
 * Loads the voters of a wall item page by page with command 188. Each request asks for up to LIMIT
 * voters, starting at the number of voters the item already holds. The reply supplies user records
 * that become voter ids on the item; when the server flags more to come, the command sends itself
 * again, so the pages chain until the flag is false.
 */
package drug.vokrug.activity.mian.wall;

import com.ralvilin.util.ICollection;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.system.LiveChatItem;
import drug.vokrug.server.data.Command;
import drug.vokrug.system.UserInfoFactory;

import java.util.ArrayList;

public class WallVotersCommand extends Command {
    private final LiveChatItem item;

    public WallVotersCommand(LiveChatItem item) {
        super(188, Components.getCommandQueueComponent());
        this.item = item;
        // The current voter count acts as the offset: with 20 voters already held, the next page
        // starts at 20.
        addParam(new long[]{item.getId(), item.getVoters().size(), LIMIT});
    }

    @Override
    @SuppressWarnings({ "unchecked" })
    public void parseAnswer(long requestId, Object[] answer) {
        Boolean[] booleans   = (Boolean[]) answer[0];
        ICollection[] commands = (ICollection[]) answer[1];
        UserInfoFactory userinfoFactory = UserInfoFactory.getInstance();

        ArrayList<Long> ids = new ArrayList<Long>();
        for (ICollection command : commands) {
            ids.add(userinfoFactory.getUser(command).getId());
        }
        // The ids are added before the next request is built, so that request's offset already
        // includes this page.
        item.addVoters(ids, false);

        Boolean complete = booleans[1];
        // booleans[1] set means more voters remain, so the list is marked incomplete whenever
        // another page will follow.
        item.setCompleteVotersList(!complete);
        item.notifyListener();
        if (complete) {
            // The listener has already been notified, so the UI sees every page as it arrives
            // rather than only the final one.
            new WallVotersCommand(item).send();
        }
    }
}
