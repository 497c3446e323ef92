/*
 * Dagger factory that builds the offerwall data source from an activity provider. get asks the
 * provider for an activity on every call and constructs a new instance, so nothing is cached here.
 * create wraps a provider, and the static constructor helper skips providers and takes the
 * activity directly.
 */
package com.lannetia.offerwall.data;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IronSourceOfferwallDataSource_Factory implements Factory<IronSourceOfferwallDataSource> {
  private final Provider<FragmentActivity> activityProvider;

  public IronSourceOfferwallDataSource_Factory(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public IronSourceOfferwallDataSource get() {
    return provideInstance(activityProvider);
  }

  public static IronSourceOfferwallDataSource provideInstance(
      Provider<FragmentActivity> activityProvider) {
    // The activity is resolved when get runs, not when the factory is created.
    return new IronSourceOfferwallDataSource(activityProvider.get());
  }

  public static IronSourceOfferwallDataSource_Factory create(
      Provider<FragmentActivity> activityProvider) {
    return new IronSourceOfferwallDataSource_Factory(activityProvider);
  }

  public static IronSourceOfferwallDataSource newIronSourceOfferwallDataSource(
      FragmentActivity activity) {
    return new IronSourceOfferwallDataSource(activity);
  }
}
