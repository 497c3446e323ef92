/*
 * Declares a Dagger Android subcomponent and Factory for SmsGooglePlayBillingFragment. The
 * abstract method hands that Factory over as a wildcard AndroidInjector.Factory, and the private
 * constructor prevents instances.
 */
package drug.vokrug.activity.billing;

import dagger.android.AndroidInjector;

public abstract class BillingServiceFragmentModule_SmsGoogleBillingFragment {

    public interface SmsGooglePlayBillingFragmentSubcomponent extends AndroidInjector<SmsGooglePlayBillingFragment> {

        public interface Factory extends AndroidInjector.Factory<SmsGooglePlayBillingFragment> {
        }
    }

    private BillingServiceFragmentModule_SmsGoogleBillingFragment() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SmsGooglePlayBillingFragmentSubcomponent.Factory factory);
}
