/*
 * Dagger factory for DeepLinkUseCasesImpl. get fetches a Context from the provider on every call
 * and passes it to newInstance, which wraps the constructor so callers outside Dagger can build
 * one directly.
 */
package drug.vokrug.deeplinks.domain;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class DeepLinkUseCasesImpl_Factory implements Factory {
  private final Provider contextProvider;

  public DeepLinkUseCasesImpl_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeepLinkUseCasesImpl get() {
    return newInstance((Context) contextProvider.get());
  }

  public static DeepLinkUseCasesImpl_Factory create(Provider contextProvider) {
    return new DeepLinkUseCasesImpl_Factory(contextProvider);
  }

  public static DeepLinkUseCasesImpl newInstance(Context context) {
    return new DeepLinkUseCasesImpl(context);
  }
}
