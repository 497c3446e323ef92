/*
 * Sets up a ChangePasswordActivity for fragment injection. The provider is stored when the
 * injector is built. On each injectMembers call its DispatchingAndroidInjector<Fragment> goes to
 * the shared UpdateableActivity_MembersInjector.injectInjector together with the activity.
 */
package drug.vokrug.activity.changepassword;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

    public ChangePasswordActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> provider) {
        this.injectorProvider = provider;
    }

    /**
     * Static factory that does the same as the constructor but returns the narrower
     * MembersInjector<ChangePasswordActivity> type.
     */
    public static MembersInjector<ChangePasswordActivity> create(Provider<DispatchingAndroidInjector<Fragment>> provider) {
        return new ChangePasswordActivity_MembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ChangePasswordActivity changePasswordActivity) {
        UpdateableActivity_MembersInjector.injectInjector(changePasswordActivity, this.injectorProvider.get());
    }
}
