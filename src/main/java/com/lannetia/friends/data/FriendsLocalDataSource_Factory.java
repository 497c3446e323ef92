/*
 * Exposes FriendsLocalDataSource through Dagger's Factory interface. create always returns the one
 * lazily created factory held by InstanceHolder, but each get() or newInstance call constructs a
 * fresh data source.
 */
package com.lannetia.friends.data;

import dagger.internal.Factory;

public final class FriendsLocalDataSource_Factory implements Factory<FriendsLocalDataSource> {
  @Override
  public FriendsLocalDataSource get() {
    return newInstance();
  }

  public static FriendsLocalDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FriendsLocalDataSource newInstance() {
    return new FriendsLocalDataSource();
  }

  private static final class InstanceHolder {
    private static final FriendsLocalDataSource_Factory INSTANCE = new FriendsLocalDataSource_Factory();
  }
}
