/*
 * Builds OpenVideoStreamNavigatorImpl from three providers: the stream use cases, the stat use
 * cases and the stream-list refresh use case. Each get() asks every provider anew and returns a
 * new navigator. create only wraps the constructor, and newInstance builds the same object from
 * ready values without providers.
 */
package drug.vokrug.video;

import com.lannetia.stat.domain.IStatUseCases;

import drug.vokrug.video.domain.StreamListsRefreshUseCase;
import drug.vokrug.videostreams.IVideoStreamUseCases;

public final class OpenVideoStreamNavigatorImpl_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider streamUseCasesProvider;

  private final javax.inject.Provider statUseCasesProvider;

  private final javax.inject.Provider streamListsRefreshUseCaseProvider;

  public OpenVideoStreamNavigatorImpl_Factory(
      javax.inject.Provider streamUseCasesProvider,
      javax.inject.Provider statUseCasesProvider,
      javax.inject.Provider streamListsRefreshUseCaseProvider) {
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.statUseCasesProvider = statUseCasesProvider;
    this.streamListsRefreshUseCaseProvider = streamListsRefreshUseCaseProvider;
  }

  public static OpenVideoStreamNavigatorImpl_Factory create(
      javax.inject.Provider streamUseCasesProvider,
      javax.inject.Provider statUseCasesProvider,
      javax.inject.Provider streamListsRefreshUseCaseProvider) {
    return new OpenVideoStreamNavigatorImpl_Factory(streamUseCasesProvider, statUseCasesProvider, streamListsRefreshUseCaseProvider);
  }

  public static OpenVideoStreamNavigatorImpl newInstance(IVideoStreamUseCases streamUseCases,
      IStatUseCases statUseCases, StreamListsRefreshUseCase streamListsRefreshUseCase) {
    return new OpenVideoStreamNavigatorImpl(streamUseCases, statUseCases, streamListsRefreshUseCase);
  }

  @Override
  public OpenVideoStreamNavigatorImpl get() {
    // The providers are declared without type arguments, so each result is cast here; a provider
    // yielding another type fails with ClassCastException, and the casts follow the constructor's
    // parameter order.
    return newInstance((IVideoStreamUseCases) streamUseCasesProvider.get(), (IStatUseCases) statUseCasesProvider.get(), (StreamListsRefreshUseCase) streamListsRefreshUseCaseProvider.get());
  }
}
