package com.lannetia.billing.free.presentation;

import zc.a_2;
import zc.b;

public abstract class FreePaymentBillingFragmentModule_ContributeFragment {

	public interface FreePaymentBillingFragmentSubcomponent extends b<FreePaymentBillingFragment> {
		public interface Factory extends a_2<FreePaymentBillingFragment> {}
	}

	/**
	 * Private constructor: no instance can be made, and no class outside this one can extend it.
	 */
	private FreePaymentBillingFragmentModule_ContributeFragment() {}

	public abstract a_2<?>
	bindAndroidInjectorFactory(FreePaymentBillingFragmentSubcomponent.Factory factory);
}
