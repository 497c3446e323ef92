/*
 * Fills a FeedMainFragment's dependencies in two steps. injectMembers first sets the base
 * fragment's view-model factory through DaggerBaseCleanFragment_MembersInjector, then writes the
 * feed use cases straight into the fragment's feedUseCases field. The static injectFeedUseCases
 * also lets other code set that one field from a value it already holds, without a provider.
 */
package drug.vokrug.feed.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;
import drug.vokrug.feed.IFeedUseCases;

import javax.inject.Provider;

public final class FeedMainFragment_MembersInjector implements MembersInjector<FeedMainFragment> {
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<IFeedMainView, FeedMainPresenter>>> viewModelFactoryProvider;

  private final Provider<IFeedUseCases> feedUseCasesProvider;

  public FeedMainFragment_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IFeedMainView, FeedMainPresenter>>> viewModelFactoryProvider,
      Provider<IFeedUseCases> feedUseCasesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.feedUseCasesProvider = feedUseCasesProvider;
  }

  public static MembersInjector<FeedMainFragment> create(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IFeedMainView, FeedMainPresenter>>> viewModelFactoryProvider,
      Provider<IFeedUseCases> feedUseCasesProvider) {
    return new FeedMainFragment_MembersInjector(viewModelFactoryProvider, feedUseCasesProvider);
  }

  /**
   * Each run pulls a value from both providers, and whether those are new objects depends on how
   * each provider is scoped.
   */
  @Override
  public void injectMembers(FeedMainFragment instance) {
    DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFeedUseCases(instance, feedUseCasesProvider.get());
  }

  /**
   * A plain field write with no null check, so null is stored as given. The fragment's field must
   * be visible to this package for the assignment to compile.
   */
  public static void injectFeedUseCases(FeedMainFragment instance, IFeedUseCases feedUseCases) {
    instance.feedUseCases = feedUseCases;
  }
}
