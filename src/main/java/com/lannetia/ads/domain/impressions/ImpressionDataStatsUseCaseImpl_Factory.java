/*
 * Builds ImpressionDataStatsUseCaseImpl around an ImpressionDataParsingUseCase taken from the
 * stored provider, so the stats use case gets its parser from the container instead of creating
 * one.
 */
package com.lannetia.ads.domain.impressions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImpressionDataStatsUseCaseImpl_Factory implements Factory<ImpressionDataStatsUseCaseImpl> {
  private final Provider<ImpressionDataParsingUseCase> dataParsingUseCaseProvider;

  public ImpressionDataStatsUseCaseImpl_Factory(
      Provider<ImpressionDataParsingUseCase> dataParsingUseCaseProvider) {
    this.dataParsingUseCaseProvider = dataParsingUseCaseProvider;
  }

  @Override
  public ImpressionDataStatsUseCaseImpl get() {
    // The parser is requested anew on every call; whether the same parser object is shared depends
    // on the provider passed in.
    return newInstance(dataParsingUseCaseProvider.get());
  }

  public static ImpressionDataStatsUseCaseImpl_Factory create(
      Provider<ImpressionDataParsingUseCase> dataParsingUseCaseProvider) {
    return new ImpressionDataStatsUseCaseImpl_Factory(dataParsingUseCaseProvider);
  }

  public static ImpressionDataStatsUseCaseImpl newInstance(
      ImpressionDataParsingUseCase dataParsingUseCase) {
    return new ImpressionDataStatsUseCaseImpl(dataParsingUseCase);
  }
}
