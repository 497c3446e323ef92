package com.lannetia.stat.navigation;

import ad.c_2;

import android.content.Context;

import com.lannetia.statistics.domain.IOneLinkRepository;

import dn.a_2;

import drug.vokrug.deeplink.IDeepLinkUseCases;

public final class OneLinkNavigator_Factory implements c_2 {
  private final a_2 contextProvider;

  private final a_2 deeplinkUseCasesProvider;

  private final a_2 oneLinkRepositoryProvider;

  public OneLinkNavigator_Factory(a_2 contextProvider,
      a_2 deeplinkUseCasesProvider,
      a_2 oneLinkRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.deeplinkUseCasesProvider = deeplinkUseCasesProvider;
    this.oneLinkRepositoryProvider = oneLinkRepositoryProvider;
  }

  /**
   * All three dependencies are resolved on every call, in constructor order, and a new navigator
   * is returned each time.
   */
  @Override
  public OneLinkNavigator get() {
    return newInstance((Context) contextProvider.get(), (IDeepLinkUseCases) deeplinkUseCasesProvider.get(),
        (IOneLinkRepository) oneLinkRepositoryProvider.get());
  }

  public static OneLinkNavigator_Factory create(a_2 contextProvider,
      a_2 deeplinkUseCasesProvider,
      a_2 oneLinkRepositoryProvider) {
    return new OneLinkNavigator_Factory(contextProvider, deeplinkUseCasesProvider, oneLinkRepositoryProvider);
  }

  /**
   * Argument order must match the OneLinkNavigator constructor. The three parameters have distinct
   * types, so a swap would not compile.
   */
  public static OneLinkNavigator newInstance(Context context, IDeepLinkUseCases deeplinkUseCases,
      IOneLinkRepository oneLinkRepository) {
    return new OneLinkNavigator(context, deeplinkUseCases, oneLinkRepository);
  }
}
