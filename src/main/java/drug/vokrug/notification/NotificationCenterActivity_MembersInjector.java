/*
 * Injects NotificationCenterActivity by delegating to
 * UpdateableActivity_MembersInjector.injectInjector, which receives the fragment
 * DispatchingAndroidInjector. injectMembers makes only that one call, resolving the provider each
 * time.
 */
package drug.vokrug.notification;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class NotificationCenterActivity_MembersInjector implements MembersInjector<NotificationCenterActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

    public NotificationCenterActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
        this.injectorProvider = injectorProvider;
    }

    /**
     * The factory method returns the MembersInjector interface type.
     */
    public static MembersInjector<NotificationCenterActivity> create(
        Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
        return new NotificationCenterActivity_MembersInjector(injectorProvider);
    }

    @Override
    public void injectMembers(NotificationCenterActivity instance) {
        // The injector provider is resolved at each injection, and the value is passed to the
        // shared UpdateableActivity injection helper.
        UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
    }
}
