/*
 * Supplies a BlackListActivity with its fragment injector. Dagger calls injectMembers on an
 * activity that already exists. The method reads a DispatchingAndroidInjector<Fragment> from the
 * provider and passes it, with the activity, to UpdateableActivity_MembersInjector.injectInjector.
 */
package drug.vokrug.activity.blacklist.presentation;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class BlackListActivity_MembersInjector implements MembersInjector<BlackListActivity> {
    /**
     * The provider is kept instead of its value, so get() runs once for each injectMembers call
     * and not at construction.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

    public BlackListActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> provider) {
        this.injectorProvider = provider;
    }

    public static MembersInjector<BlackListActivity> create(Provider<DispatchingAndroidInjector<Fragment>> provider) {
        return new BlackListActivity_MembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(BlackListActivity blackListActivity) {
        UpdateableActivity_MembersInjector.injectInjector(blackListActivity, this.injectorProvider.get());
    }
}
