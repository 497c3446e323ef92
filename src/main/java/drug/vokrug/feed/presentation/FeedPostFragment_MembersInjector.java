/*
 * Fills the dependency fields of a FeedPostFragment from six providers kept since construction.
 * injectMembers first sets the base fragment's view-model factory through
 * DaggerBaseCleanFragment_MembersInjector. It then assigns the date-time, user, feed,
 * symbol-filter and smiles dependencies through this class's own static setters, each of which
 * writes one fragment field directly. Other code can call those setters too, to set a single field
 * from a value it already holds without going through a provider.
 */
package drug.vokrug.feed.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.emoticon.ISmilesComponent;
import drug.vokrug.feed.IFeedUseCases;
import drug.vokrug.symbolfilter.ISymbolFilterUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class FeedPostFragment_MembersInjector implements MembersInjector<FeedPostFragment> {
  /**
   * Yields the factory for the CleanPresenterStorage pairing IFeedPostView with FeedPostPresenter,
   * which is passed to the base fragment's setter.
   */
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<IFeedPostView, FeedPostPresenter>>> viewModelFactoryProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IFeedUseCases> feedUseCasesProvider;

  private final Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider;

  private final Provider<ISmilesComponent> smilesComponentProvider;

  /**
   * Only keeps the providers, and none of them is called until injectMembers runs.
   */
  public FeedPostFragment_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IFeedPostView, FeedPostPresenter>>> viewModelFactoryProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFeedUseCases> feedUseCasesProvider,
      Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider,
      Provider<ISmilesComponent> smilesComponentProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.feedUseCasesProvider = feedUseCasesProvider;
    this.symbolFilterUseCasesProvider = symbolFilterUseCasesProvider;
    this.smilesComponentProvider = smilesComponentProvider;
  }

  /**
   * Forwards the six providers unchanged and in the same order to a new injector.
   */
  public static MembersInjector<FeedPostFragment> create(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IFeedPostView, FeedPostPresenter>>> viewModelFactoryProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFeedUseCases> feedUseCasesProvider,
      Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider,
      Provider<ISmilesComponent> smilesComponentProvider) {
    return new FeedPostFragment_MembersInjector(viewModelFactoryProvider, dateTimeUseCasesProvider, userUseCasesProvider, feedUseCasesProvider, symbolFilterUseCasesProvider, smilesComponentProvider);
  }

  /**
   * Every run calls get() once on each of the six providers, and whether repeated runs share
   * objects depends on each provider's scope.
   */
  @Override
  public void injectMembers(FeedPostFragment instance) {
    // The base-class member goes first, the order in which Dagger injects supertype members before
    // subtype ones.
    DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDateTimeUseCases(instance, dateTimeUseCasesProvider.get());
    injectUserUseCases(instance, userUseCasesProvider.get());
    injectFeedUseCases(instance, feedUseCasesProvider.get());
    injectSymbolFilterUseCases(instance, symbolFilterUseCasesProvider.get());
    injectSmilesComponent(instance, smilesComponentProvider.get());
  }

  /**
   * This setter and the ones below do a plain assignment with no null check, so null is stored
   * unchanged. The fragment fields must be visible to this package for the assignments to compile.
   */
  public static void injectDateTimeUseCases(FeedPostFragment instance,
      IDateTimeUseCases dateTimeUseCases) {
    instance.dateTimeUseCases = dateTimeUseCases;
  }

  public static void injectUserUseCases(FeedPostFragment instance, IUserUseCases userUseCases) {
    instance.userUseCases = userUseCases;
  }

  public static void injectFeedUseCases(FeedPostFragment instance, IFeedUseCases feedUseCases) {
    instance.feedUseCases = feedUseCases;
  }

  public static void injectSymbolFilterUseCases(FeedPostFragment instance,
      ISymbolFilterUseCases symbolFilterUseCases) {
    instance.symbolFilterUseCases = symbolFilterUseCases;
  }

  public static void injectSmilesComponent(FeedPostFragment instance,
      ISmilesComponent smilesComponent) {
    instance.smilesComponent = smilesComponent;
  }
}
