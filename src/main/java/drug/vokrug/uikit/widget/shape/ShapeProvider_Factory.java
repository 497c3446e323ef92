/*
 * Dagger factory for ShapeProvider. Each get() reads a Context from the held provider at that
 * moment and builds a new ShapeProvider with it. create() wraps a provider, and newInstance()
 * builds from a Context given directly.
 */
package drug.vokrug.uikit.widget.shape;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class ShapeProvider_Factory implements Factory {
  private final Provider contextProvider;

  public ShapeProvider_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ShapeProvider_Factory create(Provider contextProvider) {
    return new ShapeProvider_Factory(contextProvider);
  }

  public static ShapeProvider newInstance(Context context) {
    return new ShapeProvider(context);
  }

  @Override
  public ShapeProvider get() {
    return newInstance((Context) contextProvider.get());
  }
}
