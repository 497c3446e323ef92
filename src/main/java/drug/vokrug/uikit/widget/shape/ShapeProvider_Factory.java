package drug.vokrug.uikit.widget.shape;

import ad.c_2;

import android.content.Context;

import dn.a_2;

public final class ShapeProvider_Factory implements c_2 {
  private final a_2 contextProvider;

  public ShapeProvider_Factory(a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call wraps the given provider in a new factory; the context is not read until get().
   */
  public static ShapeProvider_Factory create(a_2 contextProvider) {
    return new ShapeProvider_Factory(contextProvider);
  }

  public static ShapeProvider newInstance(Context context) {
    return new ShapeProvider(context);
  }

  @Override
  public ShapeProvider get() {
    // The context is fetched on every call, so each get() builds a new ShapeProvider.
    return newInstance((Context) contextProvider.get());
  }
}
