/*
 * Gives a MaskActivity its DispatchingAndroidInjector<Fragment>. injectMembers resolves the
 * provider passed to the constructor or to create and forwards the value, with the activity, to
 * UpdateableActivity_MembersInjector.injectInjector.
 */
package drug.vokrug.activity.mask;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class MaskActivity_MembersInjector implements MembersInjector<MaskActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

    public MaskActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> provider) {
        this.injectorProvider = provider;
    }

    /**
     * Static factory that does the same as the constructor and is typed as
     * MembersInjector<MaskActivity>.
     */
    public static MembersInjector<MaskActivity> create(Provider<DispatchingAndroidInjector<Fragment>> provider) {
        return new MaskActivity_MembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(MaskActivity maskActivity) {
        UpdateableActivity_MembersInjector.injectInjector(maskActivity, this.injectorProvider.get());
    }
}
