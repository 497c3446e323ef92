/*
 * Injects NotificationListActivity by passing the fragment DispatchingAndroidInjector to
 * UpdateableActivity_MembersInjector.injectInjector. That single call is all that injectMembers
 * does.
 */
package drug.vokrug.notification;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class NotificationListActivity_MembersInjector implements MembersInjector<NotificationListActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

    public NotificationListActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
        this.injectorProvider = injectorProvider;
    }

    /**
     * Returns the injector under its MembersInjector interface type.
     */
    public static MembersInjector<NotificationListActivity> create(
        Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
        return new NotificationListActivity_MembersInjector(injectorProvider);
    }

    @Override
    public void injectMembers(NotificationListActivity instance) {
        // The provider is resolved on each injectMembers call rather than being captured once.
        UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
    }
}
