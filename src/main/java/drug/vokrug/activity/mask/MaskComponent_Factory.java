/*
 * Dagger factory for MaskComponent: get() builds a new instance from the Context the provider
 * returns at that moment, while the static create and newInstance build the factory or the
 * component directly.
 */
package drug.vokrug.activity.mask;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MaskComponent_Factory implements Factory<MaskComponent> {
  private final Provider<Context> contextProvider;

  public MaskComponent_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MaskComponent get() {
    return newInstance(contextProvider.get());
  }

  public static MaskComponent_Factory create(Provider<Context> contextProvider) {
    return new MaskComponent_Factory(contextProvider);
  }

  public static MaskComponent newInstance(Context context) {
    return new MaskComponent(context);
  }
}
