/*
 * Constructs StreamingGoalDonationEncouragementViewModel for the Dagger graph from a navigator
 * that opens video streams and a rich-text interactor. get() resolves both providers on each call
 * and passes them to the static newInstance, which runs the constructor. create only keeps the
 * providers.
 */
package drug.vokrug.video.presentation.goals.info;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StreamingGoalDonationEncouragementViewModel_Factory implements Factory<StreamingGoalDonationEncouragementViewModel> {
  /**
   * Stored unresolved; the provider is first queried inside get().
   */
  private final Provider<IOpenVideoStreamNavigator> openVideoStreamNavigatorProvider;

  private final Provider<IRichTextInteractor> richTextInteractorProvider;

  public StreamingGoalDonationEncouragementViewModel_Factory(Provider<IOpenVideoStreamNavigator> openVideoStreamNavigatorProvider, Provider<IRichTextInteractor> richTextInteractorProvider) {
    this.openVideoStreamNavigatorProvider = openVideoStreamNavigatorProvider;
    this.richTextInteractorProvider = richTextInteractorProvider;
  }

  @Override
  public StreamingGoalDonationEncouragementViewModel get() {
    // Each call builds a new view model with freshly resolved dependencies, and no instance is
    // kept in this factory.
    return newInstance(openVideoStreamNavigatorProvider.get(), richTextInteractorProvider.get());
  }

  public static StreamingGoalDonationEncouragementViewModel_Factory create(Provider<IOpenVideoStreamNavigator> openVideoStreamNavigatorProvider, Provider<IRichTextInteractor> richTextInteractorProvider) {
    return new StreamingGoalDonationEncouragementViewModel_Factory(openVideoStreamNavigatorProvider, richTextInteractorProvider);
  }

  public static StreamingGoalDonationEncouragementViewModel newInstance(
      IOpenVideoStreamNavigator openVideoStreamNavigator,
      IRichTextInteractor richTextInteractor) {
    return new StreamingGoalDonationEncouragementViewModel(openVideoStreamNavigator, richTextInteractor);
  }
}
