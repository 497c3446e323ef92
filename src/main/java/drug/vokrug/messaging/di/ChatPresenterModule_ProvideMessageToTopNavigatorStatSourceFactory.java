package drug.vokrug.messaging.di;

import a.a_2;

import ad.c_2;

/**
 * Takes no fragment input, so the string depends only on ChatPresenterModule.
 */
public final class ChatPresenterModule_ProvideMessageToTopNavigatorStatSourceFactory implements c_2 {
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
   * Each call asks the module anew, and nothing is cached here.
   */
  public static String provideMessageToTopNavigatorStatSource(ChatPresenterModule instance) {
    String source = instance.provideMessageToTopNavigatorStatSource();
    a_2.h(source);
    return source;
  }
}
