/*
 * Base for pages that report a notification count, react when they become the current page and can
 * ask their host activity to refresh its notification strip.
 */
package drug.vokrug.activity.profile;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.activity.material.main.IMainActivity;
import drug.vokrug.activity.mian.PageWithNotification;
import drug.vokrug.l10n.app.L10nFragment;

public abstract class PageFragment extends L10nFragment implements PageWithNotification {
    /**
     * Only an IMainActivity host can refresh the strip; a null or other activity makes this a
     * no-op.
     */
    public void invalidateStripNotifications() {
        FragmentActivity activity = getActivity();
        if (!(activity instanceof IMainActivity)) {
            return;
        }
        ((IMainActivity) activity).invalidateStripNotifications();
    }

    public void onThisPageSelected() {
    }

    /**
     * Passing false does nothing; subclasses override onThisPageSelected to act on selection.
     */
    public void setCurrentPage(boolean z) {
        if (z) {
            onThisPageSelected();
        }
    }

    /**
     * Reports no notifications unless a subclass overrides it.
     */
    @Override
    public int getNotificationCount() {
        return 0;
    }
}
