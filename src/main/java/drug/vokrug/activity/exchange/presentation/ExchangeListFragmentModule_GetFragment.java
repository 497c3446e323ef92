/*
 * Declares the Dagger Android binding that injects ExchangeListFragment through its own
 * subcomponent, whose factory is exposed as an AndroidInjector.Factory.
 */
package drug.vokrug.activity.exchange.presentation;

import dagger.android.AndroidInjector;

public abstract class ExchangeListFragmentModule_GetFragment {

    /**
     * Private, so nothing outside the class body can extend it.
     */
    private ExchangeListFragmentModule_GetFragment() {
    }

    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(ExchangeListFragmentSubcomponent.Factory builder);

    public interface ExchangeListFragmentSubcomponent extends AndroidInjector<ExchangeListFragment> {
        interface Factory extends AndroidInjector.Factory<ExchangeListFragment> { }
    }
}
