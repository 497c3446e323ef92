/*
 * Injects a ChangePhoneCompleteActivity with a DispatchingAndroidInjector for fragments,
 * delegating to the UpdateableActivity_MembersInjector helper, which takes this activity as its
 * target. The single provider is stored at construction and read once per injectMembers call.
 */
package drug.vokrug.activity.auth;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class ChangePhoneCompleteActivity_MembersInjector implements MembersInjector<ChangePhoneCompleteActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

    public ChangePhoneCompleteActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
        this.injectorProvider = injectorProvider;
    }

    public static MembersInjector<ChangePhoneCompleteActivity> create(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
        return new ChangePhoneCompleteActivity_MembersInjector(injectorProvider);
    }

    /**
     * This activity receives only the fragment-dispatching injector; no auth dependencies are set
     * here.
     */
    @Override
    public void injectMembers(ChangePhoneCompleteActivity instance) {
        UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
    }
}
