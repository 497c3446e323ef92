package drug.vokrug.video.presentation.goals.info;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator;

import dn.a_2;

import ad.c_2;

/**
 * Builds StreamingGoalDonationEncouragementViewModel from the stream-opening navigator and the
 * rich text interactor.
 */
public final class StreamingGoalDonationEncouragementViewModel_Factory implements c_2<StreamingGoalDonationEncouragementViewModel> {
  private final a_2<IOpenVideoStreamNavigator> openVideoStreamNavigatorProvider;

  private final a_2<IRichTextInteractor> richTextInteractorProvider;

  public StreamingGoalDonationEncouragementViewModel_Factory(a_2<IOpenVideoStreamNavigator> openVideoStreamNavigatorProvider, a_2<IRichTextInteractor> richTextInteractorProvider) {
    this.openVideoStreamNavigatorProvider = openVideoStreamNavigatorProvider;
    this.richTextInteractorProvider = richTextInteractorProvider;
  }

  @Override
  public StreamingGoalDonationEncouragementViewModel get() {
    // There is no caching: each get() asks both providers and creates a new view model.
    return newInstance(openVideoStreamNavigatorProvider.get(), richTextInteractorProvider.get());
  }

  public static StreamingGoalDonationEncouragementViewModel_Factory create(a_2<IOpenVideoStreamNavigator> openVideoStreamNavigatorProvider, a_2<IRichTextInteractor> richTextInteractorProvider) {
    return new StreamingGoalDonationEncouragementViewModel_Factory(openVideoStreamNavigatorProvider, richTextInteractorProvider);
  }

  /**
   * Static form for callers that already hold both dependencies. It skips the providers entirely.
   */
  public static StreamingGoalDonationEncouragementViewModel newInstance(
      IOpenVideoStreamNavigator openVideoStreamNavigator,
      IRichTextInteractor richTextInteractor) {
    return new StreamingGoalDonationEncouragementViewModel(openVideoStreamNavigator, richTextInteractor);
  }
}
