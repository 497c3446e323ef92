/*
 * Supplies OneLinkNavigator objects to Dagger from three providers kept since construction: a
 * Context, deep-link use cases and a one-link repository. Each get call resolves all three in that
 * order and passes them to newInstance, which builds a new navigator. The constructor and create
 * only store the providers, so nothing is resolved until get runs.
 */
package com.lannetia.stat.navigation;

import dagger.internal.Factory;

import android.content.Context;

import com.lannetia.statistics.domain.IOneLinkRepository;

import javax.inject.Provider;

import drug.vokrug.deeplink.IDeepLinkUseCases;

public final class OneLinkNavigator_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider deeplinkUseCasesProvider;

  private final Provider oneLinkRepositoryProvider;

  public OneLinkNavigator_Factory(Provider contextProvider,
      Provider deeplinkUseCasesProvider,
      Provider oneLinkRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.deeplinkUseCasesProvider = deeplinkUseCasesProvider;
    this.oneLinkRepositoryProvider = oneLinkRepositoryProvider;
  }

  @Override
  public OneLinkNavigator get() {
    // Argument order here must match the navigator constructor, and each cast fails at runtime if
    // its provider was bound to another type.
    return newInstance((Context) contextProvider.get(), (IDeepLinkUseCases) deeplinkUseCasesProvider.get(),
        (IOneLinkRepository) oneLinkRepositoryProvider.get());
  }

  public static OneLinkNavigator_Factory create(Provider contextProvider,
      Provider deeplinkUseCasesProvider,
      Provider oneLinkRepositoryProvider) {
    return new OneLinkNavigator_Factory(contextProvider, deeplinkUseCasesProvider, oneLinkRepositoryProvider);
  }

  public static OneLinkNavigator newInstance(Context context, IDeepLinkUseCases deeplinkUseCases,
      IOneLinkRepository oneLinkRepository) {
    return new OneLinkNavigator(context, deeplinkUseCases, oneLinkRepository);
  }
}
