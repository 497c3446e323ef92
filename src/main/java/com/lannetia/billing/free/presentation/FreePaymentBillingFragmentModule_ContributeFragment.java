/*
 * Declares an injector subcomponent for FreePaymentBillingFragment and exposes its factory as a
 * wildcard AndroidInjector.Factory, so the fragment can be injected through dagger.android.
 */
package com.lannetia.billing.free.presentation;

import dagger.android.AndroidInjector;

public abstract class FreePaymentBillingFragmentModule_ContributeFragment {

	public interface FreePaymentBillingFragmentSubcomponent extends AndroidInjector<FreePaymentBillingFragment> {
		public interface Factory extends AndroidInjector.Factory<FreePaymentBillingFragment> {}
	}

	private FreePaymentBillingFragmentModule_ContributeFragment() {}

	/**
	 * Binds the subcomponent's factory so it can be found as a factory for any injectable type.
	 */
	public abstract AndroidInjector.Factory<?>
	bindAndroidInjectorFactory(FreePaymentBillingFragmentSubcomponent.Factory factory);
}
