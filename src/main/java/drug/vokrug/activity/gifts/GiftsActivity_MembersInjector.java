/*
 * Injects a GiftsActivity with a DispatchingAndroidInjector<Fragment>. injectMembers reads it from
 * the provider stored when this object was built and hands the assignment to
 * UpdateableActivity_MembersInjector.injectInjector.
 */
package drug.vokrug.activity.gifts;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class GiftsActivity_MembersInjector implements MembersInjector<GiftsActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

    public GiftsActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> provider) {
        this.injectorProvider = provider;
    }

    public static MembersInjector<GiftsActivity> create(Provider<DispatchingAndroidInjector<Fragment>> provider) {
        return new GiftsActivity_MembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(GiftsActivity giftsActivity) {
        // The activity instance must already exist, because only its member is set here.
        UpdateableActivity_MembersInjector.injectInjector(giftsActivity, this.injectorProvider.get());
    }
}
