/*
 * Declares a Dagger Android subcomponent for BillingServiceFragment, together with its Factory.
 * The abstract method exposes that Factory as a wildcard AndroidInjector.Factory, and the private
 * constructor keeps the class from being instantiated.
 */
package drug.vokrug.activity.billing;

import dagger.android.AndroidInjector;

public abstract class BillingServiceFragmentModule_Fragment {

    public interface BillingServiceFragmentSubcomponent extends AndroidInjector<BillingServiceFragment> {

        public interface Factory extends AndroidInjector.Factory<BillingServiceFragment> {
        }
    }

    private BillingServiceFragmentModule_Fragment() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BillingServiceFragmentSubcomponent.Factory factory);
}
