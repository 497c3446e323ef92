/*
 * A row for an incoming friendship request. The main text is a localized phrase, the fast action
 * agrees to the friendship, and the sex/age pair follows the nick. Rows compare by the server time
 * of the wrapped notification, so sorting orders requests by time.
 */
package drug.vokrug.objects.system;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import drug.vokrug.L10n;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.Utils;

public class FriendIncomeRequestItemInfo extends ListItemInfoWithFastMenu implements Comparable<FriendIncomeRequestItemInfo>{

    private final FriendshipRequestNotification notification;

    public FriendIncomeRequestItemInfo(Long friendID, FriendshipRequestNotification notification) {
        super(friendID);
        this.notification = notification;
    }

    @Override
    public CharSequence getMainText(Context context) {
        // The nick inserted is the current user's, taken from getCurrentUser2, not the
        // requester's.
        return
            L10n.localize("income_friendship_request", UserInfoStorage.getCurrentUser2().getNick());
    }

    @Override
    protected Pair<Integer, ActionItem> getFastAction(Activity activity) {
        // The agree action takes userId directly, paired with 1 and tagged with the "fast menu"
        // source.
        return new Pair<Integer, ActionItem>(1, ActionItem.getAgreeForFriendshipAction(userId, activity, "fast menu"));
    }

    @Override
    public CharSequence getAfterNickText(Context context) {
        return StringUtils.getSexAgePair(getUser());
    }

    @Override
    public int compareTo(FriendIncomeRequestItemInfo another) {
        // Ordering relies entirely on Utils.compare over the two server times, so its handling of
        // equal or missing times decides the order.
        return Utils.compare(notification.getServerTime(), another.notification.getServerTime());
    }
}
