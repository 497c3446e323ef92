/*
 * Creates ImpressionDataParsingUseCase, which takes no dependencies, so one shared factory object
 * serves all requests while get() still builds a new use case each time.
 */
package com.lannetia.ads.domain.impressions;

import dagger.internal.Factory;

public final class ImpressionDataParsingUseCase_Factory implements Factory<ImpressionDataParsingUseCase> {
  @Override
  public ImpressionDataParsingUseCase get() {
    return newInstance();
  }

  public static ImpressionDataParsingUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImpressionDataParsingUseCase newInstance() {
    return new ImpressionDataParsingUseCase();
  }

  /**
   * This holder class loads only on the first create(), which gives lazy, thread-safe creation of
   * the single factory.
   */
  private static final class InstanceHolder {
    private static final ImpressionDataParsingUseCase_Factory INSTANCE = new ImpressionDataParsingUseCase_Factory();
  }
}
