/*
 * Dagger factory that supplies the interstitial source object from ChatPresenterModule. It has no
 * other inputs, so get simply calls provideInterstitialStatSource on the module. That method
 * rejects a null result. Each get calls the module again.
 */
package drug.vokrug.messaging.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.lannetia.ads.presentation.interstitial.YandexInterstitialSource;

public final class ChatPresenterModule_ProvideInterstitialStatSourceFactory implements Factory {
  private final ChatPresenterModule module;

  public ChatPresenterModule_ProvideInterstitialStatSourceFactory(ChatPresenterModule module) {
    this.module = module;
  }

  @Override
  public YandexInterstitialSource get() {
    // No provider is involved; the value depends only on the module instance given to the
    // constructor.
    return provideInterstitialStatSource(module);
  }

  public static ChatPresenterModule_ProvideInterstitialStatSourceFactory create(
      ChatPresenterModule module) {
    return new ChatPresenterModule_ProvideInterstitialStatSourceFactory(module);
  }

  public static YandexInterstitialSource provideInterstitialStatSource(ChatPresenterModule instance) {
    YandexInterstitialSource source = instance.provideInterstitialStatSource();
    // A null from the module throws a NullPointerException instead of being injected.
    Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}
