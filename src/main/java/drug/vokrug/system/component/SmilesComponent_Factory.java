/*
 * Dagger factory for SmilesComponent. Each get() takes a Context from the provider and builds a
 * new component, which parses all smile assets in its constructor; create() wraps the constructor.
 */
package drug.vokrug.system.component;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmilesComponent_Factory implements Factory<SmilesComponent> {
  private final Provider<Context> ctxProvider;

  public SmilesComponent_Factory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public SmilesComponent get() {
    return new SmilesComponent(ctxProvider.get());
  }

  public static Factory<SmilesComponent> create(Provider<Context> ctxProvider) {
    return new SmilesComponent_Factory(ctxProvider);
  }
}
