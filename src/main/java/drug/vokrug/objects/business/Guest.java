package drug.vokrug.objects.business;

import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.UserInfoStorage;

/**
 * One visit to the current user's profile: who came and when (server time). A guest is new until
 * the user has seen the guest list.
 */
public class Guest {

    private final long userId;
    private final Long serverTimeOfVisit;
    private boolean newGuest = true;

    public Guest(long userId, Long serverTimeOfVisit) {
        this.userId = userId;
        this.serverTimeOfVisit = serverTimeOfVisit;
    }

    public long getUserId() {
        return userId;
    }

    public Long getServerTimeOfVisit() {
        return serverTimeOfVisit;
    }

    /**
     * The visit time on the device's clock; 0 when the server sent none.
     */
    public long getLocalTimeOfVisit() {
        return serverTimeOfVisit == null ? 0L : TimeUtils.getLocalTime(serverTimeOfVisit);
    }

    /**
     * The visitor's profile as far as it is stored, or null when none is.
     */
    public UserInfo getUser() {
        return UserInfoStorage.getUser2(userId);
    }

    public boolean isNewGuest() {
        return newGuest;
    }

    public void markAsOld() {
        newGuest = false;
    }
}
