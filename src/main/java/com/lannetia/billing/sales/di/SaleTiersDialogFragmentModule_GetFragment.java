/*
 * Declares an injector subcomponent for SaleTiersDialogFragment and binds its factory as a
 * wildcard AndroidInjector.Factory, so dagger.android can inject the dialog fragment.
 */
package com.lannetia.billing.sales.di;

import com.lannetia.billing.sales.presentation.SaleTiersDialogFragment;

import dagger.android.AndroidInjector;

public abstract class SaleTiersDialogFragmentModule_GetFragment {

	public interface SaleTiersDialogFragmentSubcomponent extends AndroidInjector<SaleTiersDialogFragment> {
		public interface Factory extends AndroidInjector.Factory<SaleTiersDialogFragment> {}
	}

	private SaleTiersDialogFragmentModule_GetFragment() {}

	/**
	 * This binding lets the subcomponent's factory be looked up as a factory for any injectable
	 * type.
	 */
	public abstract AndroidInjector.Factory<?>
	bindAndroidInjectorFactory(SaleTiersDialogFragmentSubcomponent.Factory factory);
}
