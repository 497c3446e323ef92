/*
 * Supplies a ZoneQuizActivity's injected fields for Dagger: the fragment injector provider given
 * at construction is kept, and each injectMembers call gets an injector from it and passes it to
 * the UpdateableActivity injector's static setter.
 */
package drug.vokrug.zone.quiz.presentation;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class ZoneQuizActivity_MembersInjector implements MembersInjector<ZoneQuizActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

    public ZoneQuizActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
        this.injectorProvider = injectorProvider;
    }

    public static MembersInjector<ZoneQuizActivity> create(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
        return new ZoneQuizActivity_MembersInjector(injectorProvider);
    }

    @Override
    public void injectMembers(ZoneQuizActivity instance) {
        // This is the only field set here; the shared injectInjector helper performs the
        // assignment on the instance.
        UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
    }
}
