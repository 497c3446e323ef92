/*
 * Builds the streamer fans view model from just a fans use-case provider and a stream id provider.
 * get() resolves both and unboxes the id into the constructor.
 */
package drug.vokrug.video.presentation.rating;

import drug.vokrug.videostreams.IStreamFansUseCases;

public final class StreamerFansViewModelImpl_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider fansUseCasesProvider;

  private final javax.inject.Provider streamIdProvider;

  public StreamerFansViewModelImpl_Factory(javax.inject.Provider fansUseCasesProvider,
      javax.inject.Provider streamIdProvider) {
    this.fansUseCasesProvider = fansUseCasesProvider;
    this.streamIdProvider = streamIdProvider;
  }

  @Override
  public StreamerFansViewModelImpl get() {
    // A null Long from the id provider throws a NullPointerException when it is unboxed for
    // newInstance.
    return newInstance((IStreamFansUseCases) fansUseCasesProvider.get(), (Long) streamIdProvider.get());
  }

  public static StreamerFansViewModelImpl_Factory create(
      javax.inject.Provider fansUseCasesProvider, javax.inject.Provider streamIdProvider) {
    return new StreamerFansViewModelImpl_Factory(fansUseCasesProvider, streamIdProvider);
  }

  /**
   * Bypasses the providers for callers that already hold the use cases and the id.
   */
  public static StreamerFansViewModelImpl newInstance(IStreamFansUseCases fansUseCases,
      long streamId) {
    return new StreamerFansViewModelImpl(fansUseCases, streamId);
  }
}
