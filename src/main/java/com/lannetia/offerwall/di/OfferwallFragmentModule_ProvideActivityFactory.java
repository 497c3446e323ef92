/*
 * Supplies the FragmentActivity for the IronSource offerwall fragment's graph by passing that
 * fragment to the module's provideActivity. It mirrors the casino quests activity factory but
 * takes an IronSourceOfferwallFragment as input.
 */
package com.lannetia.offerwall.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import androidx.fragment.app.FragmentActivity;

import com.lannetia.offerwall.presentation.ironsource.IronSourceOfferwallFragment;

import javax.inject.Provider;

public final class OfferwallFragmentModule_ProvideActivityFactory implements Factory<FragmentActivity> {
  private final OfferwallFragmentModule module;

  private final Provider<IronSourceOfferwallFragment> fragmentProvider;

  public OfferwallFragmentModule_ProvideActivityFactory(OfferwallFragmentModule module,
      Provider<IronSourceOfferwallFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FragmentActivity get() {
    // The fragment is resolved on each call and no activity is cached.
    return provideActivity(module, fragmentProvider.get());
  }

  public static OfferwallFragmentModule_ProvideActivityFactory create(OfferwallFragmentModule module,
      Provider<IronSourceOfferwallFragment> fragmentProvider) {
    return new OfferwallFragmentModule_ProvideActivityFactory(module, fragmentProvider);
  }

  public static FragmentActivity provideActivity(OfferwallFragmentModule instance,
      IronSourceOfferwallFragment fragment) {
    // A null activity from the module is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity(fragment));
  }
}
