/*
 * Exposes the layout id returned by ChatSettingsModule as an Integer binding, reading the module
 * again on each get call.
 */
package drug.vokrug.messaging.group;

import dagger.internal.Factory;

public final class ChatSettingsModule_GetLayoutIdFactory implements Factory<Integer> {
  private final ChatSettingsModule module;

  public ChatSettingsModule_GetLayoutIdFactory(ChatSettingsModule module) {
    this.module = module;
  }

  public static ChatSettingsModule_GetLayoutIdFactory create(ChatSettingsModule module) {
    return new ChatSettingsModule_GetLayoutIdFactory(module);
  }

  public static int getLayoutId(ChatSettingsModule instance) {
    return instance.getLayoutId();
  }

  @Override
  public Integer get() {
    // The int from getLayoutId is autoboxed to satisfy Factory<Integer>.
    return getLayoutId(module);
  }
}
