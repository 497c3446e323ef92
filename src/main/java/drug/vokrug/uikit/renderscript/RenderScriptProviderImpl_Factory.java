/*
 * Builds RenderScriptProviderImpl instances for Dagger: get delegates to the static
 * provideInstance, which reads a Context from the stored provider on every call, so each get
 * constructs a new object; create wraps a provider in a factory, while newRenderScriptProviderImpl
 * constructs directly from an already resolved Context.
 */
package drug.vokrug.uikit.renderscript;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RenderScriptProviderImpl_Factory implements Factory<RenderScriptProviderImpl> {
  private final Provider<Context> contextProvider;

  public RenderScriptProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RenderScriptProviderImpl get() {
    return provideInstance(contextProvider);
  }

  public static RenderScriptProviderImpl provideInstance(Provider<Context> contextProvider) {
    return new RenderScriptProviderImpl(contextProvider.get());
  }

  public static RenderScriptProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new RenderScriptProviderImpl_Factory(contextProvider);
  }

  public static RenderScriptProviderImpl newRenderScriptProviderImpl(Context context) {
    return new RenderScriptProviderImpl(context);
  }
}
