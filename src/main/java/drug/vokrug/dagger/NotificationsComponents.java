/*
 * Keeps one InAppNotificationFragmentSubcomponent in static state shared across the process.
 * Callers set it, later read it with the getter, and clear it with drop. Before any set, or after
 * a drop, the getter returns null.
 */
package drug.vokrug.dagger;

import drug.vokrug.notifications.inapp.presentation.InAppNotificationFragmentModule_ContributeFragment;

public final class NotificationsComponents {
    static InAppNotificationFragmentModule_ContributeFragment.InAppNotificationFragmentSubcomponent inAppNotificationFragmentSubcomponent;
    
    public static InAppNotificationFragmentModule_ContributeFragment.InAppNotificationFragmentSubcomponent getInAppNotificationFragmentSubcomponent() {
        return inAppNotificationFragmentSubcomponent;
    }


    public static void setInAppNotificationFragmentSubcomponent(InAppNotificationFragmentModule_ContributeFragment.InAppNotificationFragmentSubcomponent inAppNotificationFragmentSubcomponent) {
        NotificationsComponents.inAppNotificationFragmentSubcomponent = inAppNotificationFragmentSubcomponent;
    }

    public static void dropInAppNotificationFragmentSubcomponent() {
        // Returns early when the field is already null, since clearing it would change nothing.
        if (inAppNotificationFragmentSubcomponent == null) return;
        NotificationsComponents.inAppNotificationFragmentSubcomponent = null;
    }
}
