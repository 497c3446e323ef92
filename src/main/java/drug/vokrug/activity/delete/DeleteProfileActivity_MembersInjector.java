/*
 * Injects the fragment dispatcher into a DeleteProfileActivity. injectMembers pulls a
 * DispatchingAndroidInjector<Fragment> from the provider stored at construction. It then lets
 * UpdateableActivity_MembersInjector.injectInjector assign it to the activity.
 */
package drug.vokrug.activity.delete;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class DeleteProfileActivity_MembersInjector implements MembersInjector<DeleteProfileActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

    public DeleteProfileActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> provider) {
        this.injectorProvider = provider;
    }

    public static MembersInjector<DeleteProfileActivity> create(Provider<DispatchingAndroidInjector<Fragment>> provider) {
        return new DeleteProfileActivity_MembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(DeleteProfileActivity deleteProfileActivity) {
        // Nothing is cached, so each call reads the provider again before handing the value on.
        UpdateableActivity_MembersInjector.injectInjector(deleteProfileActivity, this.injectorProvider.get());
    }
}
