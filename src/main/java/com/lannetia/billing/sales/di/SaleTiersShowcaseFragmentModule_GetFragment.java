package com.lannetia.billing.sales.di;

import com.lannetia.billing.sales.presentation.SaleTiersShowcaseFragment;

import zc.a_2;
import zc.b;

public abstract class SaleTiersShowcaseFragmentModule_GetFragment {

	public interface SaleTiersShowcaseFragmentSubcomponent extends b<SaleTiersShowcaseFragment> {
		public interface Factory extends a_2<SaleTiersShowcaseFragment> {}
	}

	/**
	 * Private constructor: no instance can be made, and no class outside this one can extend it.
	 */
	private SaleTiersShowcaseFragmentModule_GetFragment() {}

	public abstract a_2<?>
	bindAndroidInjectorFactory(SaleTiersShowcaseFragmentSubcomponent.Factory factory);
}
