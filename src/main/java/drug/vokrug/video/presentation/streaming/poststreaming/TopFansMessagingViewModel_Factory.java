/*
 * Builds TopFansMessagingViewModel from a stream id, the stream fans use cases, the user use cases
 * and the rich text interactor. The four providers are stored at construction. get() resolves them
 * in that order and hands the values to newInstance, which calls the view model constructor
 * directly.
 */
package drug.vokrug.video.presentation.streaming.poststreaming;

import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.videostreams.IStreamFansUseCases;

public final class TopFansMessagingViewModel_Factory implements Factory<TopFansMessagingViewModel> {
  /**
   * Holds the boxed stream id. Unboxing in get() turns a null from this provider into a
   * NullPointerException before the view model is built.
   */
  private final Provider<Long> streamIdProvider;

  private final Provider<IStreamFansUseCases> fansUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IRichTextInteractor> richTextInteractorProvider;

  public TopFansMessagingViewModel_Factory(Provider<Long> streamIdProvider,
      Provider<IStreamFansUseCases> fansUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider) {
    this.streamIdProvider = streamIdProvider;
    this.fansUseCasesProvider = fansUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.richTextInteractorProvider = richTextInteractorProvider;
  }

  public static TopFansMessagingViewModel_Factory create(Provider<Long> streamIdProvider,
      Provider<IStreamFansUseCases> fansUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider) {
    return new TopFansMessagingViewModel_Factory(streamIdProvider, fansUseCasesProvider, userUseCasesProvider, richTextInteractorProvider);
  }

  /**
   * newInstance takes resolved values instead of providers, building the view model without
   * consulting any Provider.
   */
  public static TopFansMessagingViewModel newInstance(long streamId,
      IStreamFansUseCases fansUseCases, IUserUseCases userUseCases,
      IRichTextInteractor richTextInteractor) {
    return new TopFansMessagingViewModel(streamId, fansUseCases, userUseCases, richTextInteractor);
  }

  @Override
  public TopFansMessagingViewModel get() {
    // A new view model is constructed on each call and no instance is kept in this factory, so
    // sharing one view model has to come from how the factory's caller uses it.
    return newInstance(streamIdProvider.get(), fansUseCasesProvider.get(), userUseCasesProvider.get(), richTextInteractorProvider.get());
  }
}
