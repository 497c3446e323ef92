package drug.vokrug.system;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.system.IDataDescriptorUsual;

public class LiveDescriptor implements IDataDescriptorUsual {

    private WallMessagesStorage storage;

    public LiveDescriptor() {
        storage = Components.getWallMessagesStorage();
    }

    @Override
    public void markAllNotificationsAsShown() {
        // Resets every wall's unread counter, so getNotificationCount reads zero until the
        // counters change again.
        for (WallMessagesStorage.Wall wall : storage.getAllWalls()) {
            wall.clearUnreadCount();
        }
    }

    @Override
    public int getNotificationCount() {
        int unreadCounter = 0;
        // Sums unread counts across all walls. The sum is zero when the storage holds no walls.
        for (WallMessagesStorage.Wall wall : storage.getAllWalls()) {
            unreadCounter += wall.getUnreadCount();
        }

        return unreadCounter;
    }

    @Override
    public CharSequence getNotificationText() {
        return null;
    }

    @Override
    public boolean isNotificationWarning() {
        return false;
    }

}
