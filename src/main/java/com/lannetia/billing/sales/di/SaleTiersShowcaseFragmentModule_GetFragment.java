/*
 * Declares an injector subcomponent for SaleTiersShowcaseFragment and binds its factory as a
 * wildcard AndroidInjector.Factory, so dagger.android can inject the showcase fragment.
 */
package com.lannetia.billing.sales.di;

import com.lannetia.billing.sales.presentation.SaleTiersShowcaseFragment;

import dagger.android.AndroidInjector;

public abstract class SaleTiersShowcaseFragmentModule_GetFragment {

	public interface SaleTiersShowcaseFragmentSubcomponent extends AndroidInjector<SaleTiersShowcaseFragment> {
		public interface Factory extends AndroidInjector.Factory<SaleTiersShowcaseFragment> {}
	}

	private SaleTiersShowcaseFragmentModule_GetFragment() {}

	/**
	 * Exposes the subcomponent factory under the wildcard factory type used for injector lookup.
	 */
	public abstract AndroidInjector.Factory<?>
	bindAndroidInjectorFactory(SaleTiersShowcaseFragmentSubcomponent.Factory factory);
}
