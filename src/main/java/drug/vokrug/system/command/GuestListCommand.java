/*
 * Requests one page of guests as command 77. For each returned record it builds the visiting user
 * and adds a dated guest entry to the current user.
 */
package drug.vokrug.system.command;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.objects.business.Guest;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.IListItemInfo;
import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.utils.UserInfoStorage;

/**
 * Команда, возвращающая список гостей
 */
public class GuestListCommand extends ListCommand {

    private final boolean isVisible;

    public GuestListCommand(int offset, int count, boolean isVisible) {
        super(77, offset, count);
        this.isVisible = isVisible;
    }

    @Override
    protected IListItemInfo parseItem(ICollection item) {
        // Each record holds the user data first and the visit time second; reading them in another
        // order would break the casts.
        Iterator i = item.iterator();
        UserInfo user = UserInfoFactory.getInstance().createUserInfo(i.next());
        Long dateOfGuest = (Long) i.next();
        Guest guest = new Guest(user.getId(), dateOfGuest);
        UserInfoStorage.getCurrentUser2().addGuest(guest, isVisible);
        // Results are stored on the current user, so no list item is returned.
        return null;
    }

}
