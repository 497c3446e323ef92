/*
 * Dagger factory creating a new SendSmsUseCases with an Android Context from its provider on each
 * get(); the static newInstance offers the same construction without a Provider.
 */
package drug.vokrug.sms.sending;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class SendSmsUseCases_Factory implements Factory<SendSmsUseCases> {
  private final Provider<Context> contextProvider;

  public SendSmsUseCases_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  public static SendSmsUseCases_Factory create(Provider<Context> contextProvider) {
    return new SendSmsUseCases_Factory(contextProvider);
  }

  public static SendSmsUseCases newInstance(Context context) {
    return new SendSmsUseCases(context);
  }

  @Override
  public SendSmsUseCases get() {
    return newInstance(contextProvider.get());
  }
}
