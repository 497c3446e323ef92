/*
 * Dagger factory that builds SmsRetrieverUseCases from a Context and an SmsPassParseUseCase. On
 * every get() it creates a new use-cases object and requests the parse use case again from its
 * provider, which may return a new one.
 */
package drug.vokrug.sms.retriever.domain;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class SmsRetrieverUseCases_Factory implements Factory<SmsRetrieverUseCases> {
  private final Provider<Context> contextProvider;

  private final Provider<SmsPassParseUseCase> smsPassParseUseCaseProvider;

  public SmsRetrieverUseCases_Factory(Provider<Context> contextProvider, Provider<SmsPassParseUseCase> smsPassParseUseCaseProvider) {  
    this.contextProvider = contextProvider;
    this.smsPassParseUseCaseProvider = smsPassParseUseCaseProvider;
  }

  public static SmsRetrieverUseCases_Factory create(Provider<Context> contextProvider, Provider<SmsPassParseUseCase> smsPassParseUseCaseProvider) {
    return new SmsRetrieverUseCases_Factory(contextProvider, smsPassParseUseCaseProvider);
  }

  /**
   * The second parameter, sppuc, receives the SmsPassParseUseCase that get() pulls from its
   * provider.
   */
  public static SmsRetrieverUseCases newInstance(Context context, SmsPassParseUseCase sppuc) {
    return new SmsRetrieverUseCases(context, sppuc);
  }

  @Override
  public SmsRetrieverUseCases get() {
    return newInstance(contextProvider.get(), smsPassParseUseCaseProvider.get());
  }
}
