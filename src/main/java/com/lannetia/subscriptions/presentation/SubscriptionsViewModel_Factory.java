/*
 * Builds a SubscriptionsViewModel from six dependencies, each held as a raw provider. get pulls
 * one value from every provider in constructor-argument order, casts each to its interface, and
 * passes them to newInstance, which calls the constructor. create and the public constructor are
 * interchangeable ways to obtain a factory. newInstance can also be called directly when the
 * dependencies are already in hand.
 */
package com.lannetia.subscriptions.presentation;

import com.lannetia.subscriptions.domain.ISubscriptionsRepository;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.deeplink.IDeepLinkNavigator;
import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.user.IUserNavigator;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import javax.inject.Provider;

public final class SubscriptionsViewModel_Factory implements dagger.internal.Factory {
  /**
   * Providers are stored untyped, so a wrong binding is only caught by the casts in get, as a
   * ClassCastException.
   */
  private final Provider subscriptionsRepositoryProvider;

  private final Provider richTextInteractorProvider;

  private final Provider userNavigatorProvider;

  private final Provider deeplinkNavigatorProvider;

  private final Provider deeplinkUseCasesProvider;

  private final Provider streamUseCasesProvider;

  public SubscriptionsViewModel_Factory(
      Provider subscriptionsRepositoryProvider,
      Provider richTextInteractorProvider,
      Provider userNavigatorProvider,
      Provider deeplinkNavigatorProvider,
      Provider deeplinkUseCasesProvider,
      Provider streamUseCasesProvider) {
    this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
    this.richTextInteractorProvider = richTextInteractorProvider;
    this.userNavigatorProvider = userNavigatorProvider;
    this.deeplinkNavigatorProvider = deeplinkNavigatorProvider;
    this.deeplinkUseCasesProvider = deeplinkUseCasesProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
  }

  @Override
  public SubscriptionsViewModel get() {
    // Providers are queried on every call, so each get yields a new view model. Whether the
    // dependencies themselves are shared depends on what each provider returns.
    return newInstance((ISubscriptionsRepository) subscriptionsRepositoryProvider.get(), (IRichTextInteractor) richTextInteractorProvider.get(), (IUserNavigator) userNavigatorProvider.get(), (IDeepLinkNavigator) deeplinkNavigatorProvider.get(), (IDeepLinkUseCases) deeplinkUseCasesProvider.get(), (IVideoStreamUseCases) streamUseCasesProvider.get());
  }

  public static SubscriptionsViewModel_Factory create(
      Provider subscriptionsRepositoryProvider,
      Provider richTextInteractorProvider,
      Provider userNavigatorProvider,
      Provider deeplinkNavigatorProvider,
      Provider deeplinkUseCasesProvider,
      Provider streamUseCasesProvider) {
    return new SubscriptionsViewModel_Factory(subscriptionsRepositoryProvider, richTextInteractorProvider, userNavigatorProvider, deeplinkNavigatorProvider, deeplinkUseCasesProvider, streamUseCasesProvider);
  }

  /**
   * This is a pure pass-through with no null checks, so a null dependency reaches the constructor
   * unchanged.
   */
  public static SubscriptionsViewModel newInstance(ISubscriptionsRepository subscriptionsRepository,
      IRichTextInteractor richTextInteractor, IUserNavigator userNavigator,
      IDeepLinkNavigator deeplinkNavigator, IDeepLinkUseCases deepLinkUseCases,
      IVideoStreamUseCases videoStreamUseCases) {
    return new SubscriptionsViewModel(subscriptionsRepository, richTextInteractor, userNavigator, deeplinkNavigator, deepLinkUseCases, videoStreamUseCases);
  }
}
