/*
 * Injects a ChangePhoneDescriptionActivity in the same way as the completion screen's injector. It
 * has one provider of a fragment DispatchingAndroidInjector, which is resolved inside
 * injectMembers and handed to UpdateableActivity_MembersInjector.
 */
package drug.vokrug.activity.auth;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class ChangePhoneDescriptionActivity_MembersInjector implements MembersInjector<ChangePhoneDescriptionActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

    public ChangePhoneDescriptionActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
        this.injectorProvider = injectorProvider;
    }

    /**
     * Builds the injector without touching the provider; the first get happens only when
     * injectMembers is called.
     */
    public static MembersInjector<ChangePhoneDescriptionActivity> create(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
        return new ChangePhoneDescriptionActivity_MembersInjector(injectorProvider);
    }

    @Override
    public void injectMembers(ChangePhoneDescriptionActivity instance) {
        UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
    }
}
