/*
 * Supplies an InviteActivity with the dispatcher its fragments are injected through. Each
 * injectMembers call fetches a DispatchingAndroidInjector<Fragment> from the held provider. It
 * then calls UpdateableActivity_MembersInjector.injectInjector with it.
 */
package drug.vokrug.activity.invite;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class InviteActivity_MembersInjector implements MembersInjector<InviteActivity> {
    /**
     * Stored unresolved, so creating this object does not yet need the injector.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

    public InviteActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> provider) {
        this.injectorProvider = provider;
    }

    public static MembersInjector<InviteActivity> create(Provider<DispatchingAndroidInjector<Fragment>> provider) {
        return new InviteActivity_MembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(InviteActivity inviteActivity) {
        UpdateableActivity_MembersInjector.injectInjector(inviteActivity, this.injectorProvider.get());
    }
}
