/*
 * Hands out DeeplinkStorageRepositoryImpl through Dagger's Factory interface. The factory itself
 * is one shared object, held in a nested class and created on first use, while get() builds a new
 * repository on every call.
 */
package com.lannetia.deeplink.domain;

import dagger.internal.Factory;


public final class DeeplinkStorageRepositoryImpl_Factory implements Factory<DeeplinkStorageRepositoryImpl> {
  private static final class DeeplinkStorageFactoryHolder {
    static final DeeplinkStorageRepositoryImpl_Factory INSTANCE = new DeeplinkStorageRepositoryImpl_Factory();
  }

  @Override
  public DeeplinkStorageRepositoryImpl get() {
    return newInstance();
  }

  public static DeeplinkStorageRepositoryImpl_Factory create() {
    return DeeplinkStorageFactoryHolder.INSTANCE;
  }

  public static DeeplinkStorageRepositoryImpl newInstance() {
    return new DeeplinkStorageRepositoryImpl();
  }
}
