/*
 * Dagger factory for GiftUnpackPresenter that takes three providers: the fragment Bundle, a user
 * navigator and a rich text interactor. get() resolves each provider and calls newInstance, so
 * every call yields a new presenter. create wraps the providers in a factory without resolving
 * them.
 */
package drug.vokrug.gifts.presentation;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.user.IUserNavigator;

public final class GiftUnpackPresenter_Factory implements Factory<GiftUnpackPresenter> {
  private final Provider<Bundle> fragmentBundleProvider;

  private final Provider<IUserNavigator> userNavigatorProvider;

  private final Provider<IRichTextInteractor> richTextInteractorProvider;

  public GiftUnpackPresenter_Factory(Provider<Bundle> fragmentBundleProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider) {
    this.fragmentBundleProvider = fragmentBundleProvider;
    this.userNavigatorProvider = userNavigatorProvider;
    this.richTextInteractorProvider = richTextInteractorProvider;
  }

  @Override
  public GiftUnpackPresenter get() {
    // Resolves the Bundle first, then the user navigator, then the rich text interactor; an
    // exception from any of them stops construction.
    return newInstance(fragmentBundleProvider.get(), userNavigatorProvider.get(), richTextInteractorProvider.get());
  }

  public static GiftUnpackPresenter_Factory create(Provider<Bundle> fragmentBundleProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider) {
    return new GiftUnpackPresenter_Factory(fragmentBundleProvider, userNavigatorProvider, richTextInteractorProvider);
  }

  public static GiftUnpackPresenter newInstance(Bundle fragmentBundle, IUserNavigator userNavigator,
      IRichTextInteractor richTextInteractor) {
    return new GiftUnpackPresenter(fragmentBundle, userNavigator, richTextInteractor);
  }
}
