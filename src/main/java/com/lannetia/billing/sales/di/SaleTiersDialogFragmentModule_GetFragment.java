package com.lannetia.billing.sales.di;

import com.lannetia.billing.sales.presentation.SaleTiersDialogFragment;

import zc.a_2;
import zc.b;

public abstract class SaleTiersDialogFragmentModule_GetFragment {

	public interface SaleTiersDialogFragmentSubcomponent extends b<SaleTiersDialogFragment> {
		public interface Factory extends a_2<SaleTiersDialogFragment> {}
	}

	/**
	 * Private constructor: no instance can be made, and no class outside this one can extend it.
	 */
	private SaleTiersDialogFragmentModule_GetFragment() {}

	public abstract a_2<?>
	bindAndroidInjectorFactory(SaleTiersDialogFragmentSubcomponent.Factory factory);
}
