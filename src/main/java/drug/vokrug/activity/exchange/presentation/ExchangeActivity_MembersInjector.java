/*
 * Completes an ExchangeActivity after construction by giving it a
 * DispatchingAndroidInjector<Fragment>. The value comes from the provider on each injectMembers
 * call and is passed through UpdateableActivity_MembersInjector.injectInjector, the same helper
 * the other activity injectors use.
 */
package drug.vokrug.activity.exchange.presentation;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class ExchangeActivity_MembersInjector implements MembersInjector<ExchangeActivity> {
    /**
     * Read lazily, only when injectMembers runs.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

    public ExchangeActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> provider) {
        this.injectorProvider = provider;
    }

    public static MembersInjector<ExchangeActivity> create(Provider<DispatchingAndroidInjector<Fragment>> provider) {
        return new ExchangeActivity_MembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ExchangeActivity exchangeActivity) {
        UpdateableActivity_MembersInjector.injectInjector(exchangeActivity, this.injectorProvider.get());
    }
}
