/*
 * Builds FansListPageViewModelImpl instances from five use-case and interactor dependencies held
 * as providers. create wraps the providers in a factory; each get call resolves every provider at
 * that moment and passes the results to newInstance, which calls the constructor. Nothing is
 * cached, so each get yields a new view model.
 */
package drug.vokrug.profile.presentation.fans;

import dagger.internal.Factory;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.videostreams.IStreamFansUseCases;
import drug.vokrug.videostreams.IStreamRatingUseCases;
import javax.inject.Provider;

public final class FansListPageViewModelImpl_Factory implements Factory<FansListPageViewModelImpl> {
  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  private final Provider<IStreamFansUseCases> streamFansUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IRichTextInteractor> richTextInteractorProvider;

  private final Provider<IStreamRatingUseCases> streamRatingUseCasesProvider;

  /**
   * Only stores the providers without calling them, so no dependency is resolved until get runs.
   */
  public FansListPageViewModelImpl_Factory(Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IStreamFansUseCases> streamFansUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<IStreamRatingUseCases> streamRatingUseCasesProvider) {
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.streamFansUseCasesProvider = streamFansUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.richTextInteractorProvider = richTextInteractorProvider;
    this.streamRatingUseCasesProvider = streamRatingUseCasesProvider;
  }

  @Override
  public FansListPageViewModelImpl get() {
    // Providers are read in the constructor's parameter order: friends, stream fans, user, rich
    // text, then stream rating.
    return newInstance(friendsUseCasesProvider.get(), streamFansUseCasesProvider.get(), userUseCasesProvider.get(), richTextInteractorProvider.get(), streamRatingUseCasesProvider.get());
  }

  public static FansListPageViewModelImpl_Factory create(
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IStreamFansUseCases> streamFansUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<IStreamRatingUseCases> streamRatingUseCasesProvider) {
    return new FansListPageViewModelImpl_Factory(friendsUseCasesProvider, streamFansUseCasesProvider, userUseCasesProvider, richTextInteractorProvider, streamRatingUseCasesProvider);
  }

  /**
   * Takes dependencies that are already resolved, so code holding the instances can build the view
   * model without going through providers.
   */
  public static FansListPageViewModelImpl newInstance(IFriendsUseCases friendsUseCases,
      IStreamFansUseCases streamFansUseCases, IUserUseCases userUseCases,
      IRichTextInteractor richTextInteractor, IStreamRatingUseCases streamRatingUseCases) {
    return new FansListPageViewModelImpl(friendsUseCases, streamFansUseCases, userUseCases, richTextInteractor, streamRatingUseCases);
  }
}
