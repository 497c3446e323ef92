/*
 * Dagger factory for ExoAudioPlayer: create wraps a Context provider, and get builds a player from
 * the context that provider supplies, through newInstance.
 */
package drug.vokrug.system.component.audio.player;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class ExoAudioPlayer_Factory implements Factory<ExoAudioPlayer> {
  private final Provider<Context> contextProvider;

  public ExoAudioPlayer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExoAudioPlayer get() {
    // Each call asks the provider again and returns a new player; nothing is cached here.
    return newInstance(contextProvider.get());
  }

  public static ExoAudioPlayer_Factory create(Provider<Context> contextProvider) {
    return new ExoAudioPlayer_Factory(contextProvider);
  }

  public static ExoAudioPlayer newInstance(Context context) {
    return new ExoAudioPlayer(context);
  }
}
