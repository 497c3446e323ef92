/*
 * Lets the user pick one of their friends, presumably to receive the present whose id arrives in
 * the launching intent. The anonymous LIIStorage builds the list locally, with no server call,
 * from UserInfoStorage's friend ids, and orders it with friendComparator. The base ListActivity
 * receives that storage through getListParams. A GodEvent on the bus rebuilds the list. When a
 * screen started with request code 56284 reports RESULT_OK, this screen closes as well.
 */
package drug.vokrug.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.events.GodEvent;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.FriendChoiceItem;
import drug.vokrug.objects.system.IListItemInfo;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.storage.LIIStorage;
import drug.vokrug.utils.UserInfoStorage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FriendsChoice extends ListActivity{
    private long presentId;

    /**
     * getComparator reads friendComparator only when called, so it is not a problem that
     * friendComparator is initialised after this field.
     */
    private final LIIStorage<FriendChoiceItem> itemStorage = new LIIStorage<FriendChoiceItem>() {

        @Override
        protected Comparator<IListItemInfo> getComparator() {
            return friendComparator;
        }

        @Override
        protected Command createLoadCommand(int startPos, int count) {
            // No load command is needed because loadsFromServer is false and every item comes from
            // local storage.
            return null;
        }

        @Override
        protected List<IListItemInfo> loadItems(ListActivity activity) {
            // Each friend id becomes its own FriendChoiceItem, so an empty friend set yields an
            // empty list rather than null.
            List<IListItemInfo> items = new ArrayList<>();
            for (Long uid : UserInfoStorage.getFriendIds()) {
                items.add(new FriendChoiceItem(uid));
            }
            // For example, a guest "zed" sorts before a non-guest "Anna", while non-guests "anna"
            // and "Boris" sort as "anna" then "Boris", because case is ignored.
            Collections.sort(items, getComparator());
            return items;
        }

        @Override
        protected boolean loadsFromServer() {
            return false;
        }
    };

    /**
     * Any GodEvent delivered through the Otto bus triggers a full rebuild via refreshList.
     */
    @Subscribe
    public void handleGodEvent(GodEvent event) { refreshList();}

    // Guests first, then by nick ignoring case
    final Comparator<IListItemInfo> friendComparator = new Comparator<IListItemInfo>() {

        @Override
        public int compare(IListItemInfo object1, IListItemInfo object2) {
            UserInfo user1 = object1.getUserInfo();
            UserInfo user2 = object2.getUserInfo();
            int result = 0;
            // Items with no user info sort after all others and compare equal among themselves.
            if (user1 != null && user2 != null) {
                boolean guest1 = user1.isGuest();
                boolean guest2 = user2.isGuest();
                if (guest1 != guest2) {
                    result = guest1 ? -1 : 1;
                } else {
                    result = user1.getNick().compareToIgnoreCase(user2.getNick());
                }
            } else if (user1 != user2) {
                // Only one side is null here, so a null-user item gets 1 when it is first and -1
                // when it is second, which pushes it to the end.
                result = user1 == null ? 1 : -1;
            }
            return result;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The id is read before super.onCreate, so anything called during the base setup already
        // sees it; a missing extra gives 0.
        presentId = getIntent().getLongExtra("PRESENT_ID_EXTRA", 0L);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ListParams getListParams() {
        // The base list screen is wired to itemStorage with an empty string argument.
        return new ListParams(this, ListType.LIST, itemStorage, "");
    }
    
    @Override
    protected CharSequence getTitleText() {
        return L10n.localize("friends");
    }

    public static void launch(Activity activity, long presentId) {
        Intent intent = new Intent(activity, FriendsChoice.class);
        intent.putExtra("PRESENT_ID_EXTRA", presentId);
        // The caller receives this screen's result under request code 2394.
        activity.startActivityForResult(intent, 2394);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold: only a successful result from request code 56284 closes this
        // screen; any other result leaves it open.
        if (resultCode == RESULT_OK && requestCode == 56284) {
            this.finish();
        }
    }

    public long getPresentId() {
        return presentId;
    }
}
