/*
 * Dagger members injector for GeoFilterActivity. It takes a fragment DispatchingAndroidInjector
 * from the provider and passes it to UpdateableActivity_MembersInjector.injectInjector, which
 * fills the injector field the activity inherits.
 */
package drug.vokrug.geofilter.presentation;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class GeoFilterActivity_MembersInjector implements MembersInjector<GeoFilterActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

    public GeoFilterActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
        this.injectorProvider = injectorProvider;
    }

    public static MembersInjector<GeoFilterActivity> create(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
        return new GeoFilterActivity_MembersInjector(injectorProvider);
    }

    @Override
    public void injectMembers(GeoFilterActivity instance) {
        // The provider is queried on every injectMembers call, so injecting twice asks it twice.
        UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
    }
}
