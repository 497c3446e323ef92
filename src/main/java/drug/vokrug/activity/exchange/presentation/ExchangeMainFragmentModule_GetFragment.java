/*
 * Declares the Dagger Android binding that injects ExchangeMainFragment through its own
 * subcomponent, exposing that subcomponent's factory as an AndroidInjector.Factory.
 */
package drug.vokrug.activity.exchange.presentation;

import dagger.android.AndroidInjector;

public abstract class ExchangeMainFragmentModule_GetFragment {

    /**
     * Private, so nothing outside the class body can extend it.
     */
    private ExchangeMainFragmentModule_GetFragment() {
    }

    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(ExchangeMainFragmentSubcomponent.Factory builder);

    public interface ExchangeMainFragmentSubcomponent extends AndroidInjector<ExchangeMainFragment> {
        interface Factory extends AndroidInjector.Factory<ExchangeMainFragment> { }
    }
}
