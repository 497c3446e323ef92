/*
 * Declares, for Dagger Android, a subcomponent able to inject BillingFragment. Its abstract method
 * maps the subcomponent's Factory to the wildcard AndroidInjector.Factory type. The private
 * constructor blocks instantiation.
 */
package drug.vokrug.activity.billing;

import dagger.android.AndroidInjector;

public abstract class BillingServiceFragmentModule_BillingFragment {

    public interface BillingFragmentSubcomponent extends AndroidInjector<BillingFragment> {

        public interface Factory extends AndroidInjector.Factory<BillingFragment> {
        }
    }

    private BillingServiceFragmentModule_BillingFragment() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BillingFragmentSubcomponent.Factory factory);
}
