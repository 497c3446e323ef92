/*
 * Dagger factory that supplies a String from ChatPresenterModule's message-to-top navigator stat
 * source method. get has no inputs beyond the module. The static helper calls the module and
 * rejects a null string. No value is kept, so each get call asks the module again.
 */
package drug.vokrug.messaging.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ChatPresenterModule_ProvideMessageToTopNavigatorStatSourceFactory implements Factory {
  private final ChatPresenterModule module;

  public ChatPresenterModule_ProvideMessageToTopNavigatorStatSourceFactory(
      ChatPresenterModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideMessageToTopNavigatorStatSource(module);
  }

  public static ChatPresenterModule_ProvideMessageToTopNavigatorStatSourceFactory create(
      ChatPresenterModule module) {
    return new ChatPresenterModule_ProvideMessageToTopNavigatorStatSourceFactory(module);
  }

  /**
   * The static helper lets code that already holds the module get the checked string without
   * creating a factory.
   */
  public static String provideMessageToTopNavigatorStatSource(ChatPresenterModule instance) {
    String source = instance.provideMessageToTopNavigatorStatSource();
    // A null string from the module throws here rather than being injected.
    Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}
