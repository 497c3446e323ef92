package drug.vokrug.system.command;

import com.ralvilin.util.ICollection;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.system.LiveChatItem;
import drug.vokrug.system.Config;
import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.utils.Lists;
import drug.vokrug.utils.image.AvatarStorage;

import java.util.List;

/**
 * Requests live-chat wall items for a region with a limit, the region id, an optional cursor and a
 * constant 5. Items in params[1] become LiveChatItem objects, users in the optional params[2] are
 * parsed, and the items are stored under the region in the wall storage.
 */
public class LiveListCommand extends Command {

    public final String regionId;

    public LiveListCommand(final String regionId) {
        // The first page uses the configured LIMIT and no cursor.
        this(LIMIT, regionId, null);
    }

    public LiveListCommand(final long limit, final String regionId, final Long cursor) {
        super(27);
        addParam(limit);
        addParam(regionId);
        // A null cursor is stored as is, as its own parameter.
        addParam(cursor);
        addParam(Integer.valueOf(5));
        this.regionId = regionId;
    }

    @Override
    protected void parseAnswer(final long cid, final Object[] params) {
        ICollection[] wallItems = (ICollection[]) params[1];
        List<LiveChatItem> liveChatItems = Lists.newArrayList();
        for (ICollection col : wallItems) {
            LiveChatItem liveChatItem = new LiveChatItem(col, regionId);
            liveChatItems.add(liveChatItem);
            // Avatars are preloaded only when the developer flag is on and AvatarStorage exists.
            // The user lookup here runs before the users in params[2] are parsed.
            if(Config.DEVELOPER_WISH_PRELOAD_RESOURCES.getBoolean()) {
                AvatarStorage avatarStorage = AvatarStorage.getInstance();
                if (avatarStorage != null) {
                    avatarStorage.preloadSmallAva(Components.getUserStorageComponent().getUser(liveChatItem.getUserId()));
                }
            }
        }
        // The users table is optional, so shorter answers skip it.
        if (params.length > 2) {
            UserInfoFactory userFactory = UserInfoFactory.getInstance();
            ICollection[] users = (ICollection[])params[2];
            userFactory.parseUsers(users);
        }
        Components.getWallMessagesStorage().addLiveChatItems(regionId, liveChatItems);
    }


}
