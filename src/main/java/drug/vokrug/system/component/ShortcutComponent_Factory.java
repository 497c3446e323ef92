/*
 * Dagger factory for ShortcutComponent. Each get reads the Context from its provider and builds a
 * new component, create wraps the provider, and newInstance builds from a given Context.
 */
package drug.vokrug.system.component;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ShortcutComponent_Factory implements Factory<ShortcutComponent> {
  private final Provider<Context> contextProvider;

  public ShortcutComponent_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShortcutComponent get() {
    return newInstance(contextProvider.get());
  }

  public static ShortcutComponent_Factory create(Provider<Context> contextProvider) {
    return new ShortcutComponent_Factory(contextProvider);
  }

  public static ShortcutComponent newInstance(Context context) {
    return new ShortcutComponent(context);
  }
}
