/*
 * Dagger factory that builds SmilesComponent from the provider's Context; each call to get,
 * provideInstance or newSmilesComponent runs the constructor again, which re-reads every emoticon
 * asset.
 */
package drug.vokrug.emoticon;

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
    return provideInstance(ctxProvider);
  }

  public static SmilesComponent provideInstance(Provider<Context> ctxProvider) {
    return new SmilesComponent(ctxProvider.get());
  }

  /**
   * Only stores the provider; no Context is requested until get is called.
   */
  public static SmilesComponent_Factory create(Provider<Context> ctxProvider) {    
    return new SmilesComponent_Factory(ctxProvider);
  }
  
  /**
   * Proxies {@link SmilesComponent#SmilesComponent(Context)}.
   */
  public static SmilesComponent newSmilesComponent(Context ctx) {
    return new SmilesComponent(ctx);
  }
  
}
