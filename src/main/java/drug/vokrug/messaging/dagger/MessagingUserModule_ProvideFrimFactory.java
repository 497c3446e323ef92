/*
 * Supplies the Boolean named frim from MessagingUserModule to Dagger, with no dependency beyond
 * the module itself.
 */
package drug.vokrug.messaging.dagger;

import dagger.internal.Factory;

public final class MessagingUserModule_ProvideFrimFactory implements Factory<Boolean> {
  private final MessagingUserModule module;

  public MessagingUserModule_ProvideFrimFactory(MessagingUserModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideFrim(module);
  }

  public static MessagingUserModule_ProvideFrimFactory create(MessagingUserModule module) {
    return new MessagingUserModule_ProvideFrimFactory(module);
  }

  /**
   * Returns a primitive, which get autoboxes, so unlike the other module factories here no null
   * check is needed.
   */
  public static boolean provideFrim(MessagingUserModule instance) {
    return instance.provideFrim();
  }
}
