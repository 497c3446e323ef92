/*
 * Dagger factory that builds an IronSourceOfferwallDataSource around a FragmentActivity. Each
 * get() takes the activity the provider returns at call time, so every data source is bound to
 * that one activity instance. newInstance lets callers pass an activity directly.
 */
package com.lannetia.offerwall.data.ironsource;

import dagger.internal.Factory;

import androidx.fragment.app.FragmentActivity;

import javax.inject.Provider;

public final class IronSourceOfferwallDataSource_Factory implements Factory<IronSourceOfferwallDataSource> {
  private final Provider<FragmentActivity> activityProvider;

  public IronSourceOfferwallDataSource_Factory(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public IronSourceOfferwallDataSource get() {
    // The activity is fetched per call rather than cached, so a later get() can see a different
    // activity if the provider changes.
    return newInstance(activityProvider.get());
  }

  public static IronSourceOfferwallDataSource_Factory create(
      Provider<FragmentActivity> activityProvider) {
    return new IronSourceOfferwallDataSource_Factory(activityProvider);
  }

  public static IronSourceOfferwallDataSource newInstance(FragmentActivity activity) {
    return new IronSourceOfferwallDataSource(activity);
  }
}
