/*
 * Fills the injectable fields of an existing FriendsListMainFragment. The view model is set
 * through the base fragment's members injector, and the banner navigator is assigned directly.
 * injectMembers resolves both providers on each call, view model first, so the base-class field is
 * set before the subclass field.
 */
package com.lannetia.friends.presentation;

import dagger.MembersInjector;

import drug.vokrug.ad.IAttachBannerNavigator;
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;

import javax.inject.Provider;

public final class FriendsListMainFragment_MembersInjector implements MembersInjector<FriendsListMainFragment> {
  private final Provider<IFriendsListMainViewModel> viewModelProvider;

  private final Provider<IAttachBannerNavigator> attachBannerNavigatorProvider;

  public FriendsListMainFragment_MembersInjector(
      Provider<IFriendsListMainViewModel> viewModelProvider,
      Provider<IAttachBannerNavigator> attachBannerNavigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.attachBannerNavigatorProvider = attachBannerNavigatorProvider;
  }

  public static MembersInjector<FriendsListMainFragment> create(
      Provider<IFriendsListMainViewModel> viewModelProvider,
      Provider<IAttachBannerNavigator> attachBannerNavigatorProvider) {
    return new FriendsListMainFragment_MembersInjector(viewModelProvider, attachBannerNavigatorProvider);
  }

  @Override
  public void injectMembers(FriendsListMainFragment instance) {
    // The view model field belongs to the base fragment, so it is set through that class's static
    // helper rather than assigned here.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectAttachBannerNavigator(instance, attachBannerNavigatorProvider.get());
  }

  public static void injectAttachBannerNavigator(FriendsListMainFragment instance,
      IAttachBannerNavigator attachBannerNavigator) {
    // The field is written directly, so attachBannerNavigator must not be private; the argument is
    // stored as given, including null.
    instance.attachBannerNavigator = attachBannerNavigator;
  }
}
