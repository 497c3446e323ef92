/*
 * Dagger factory that supplies the Huawei IapClient. get() takes a Context from contextProvider
 * and passes it to the static provideHuaweiIAPClient. That method asks HuaweiInAppPurchaseModule
 * to build the client and rejects a null result.
 */
package drug.vokrug.billing.di;

import android.content.Context;

import com.huawei.hms.iap.IapClient;

import java.util.Objects;

import dagger.internal.Factory;

public final class HuaweiInAppPurchaseModule_ProvideHuaweiIAPClientFactory implements Factory<IapClient> {
  private final HuaweiInAppPurchaseModule module;

  private final Factory<Context> contextProvider;

  public HuaweiInAppPurchaseModule_ProvideHuaweiIAPClientFactory(HuaweiInAppPurchaseModule module,
      Factory<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IapClient get() {
    return provideHuaweiIAPClient(module, contextProvider.get());
  }

  public static HuaweiInAppPurchaseModule_ProvideHuaweiIAPClientFactory create(
      HuaweiInAppPurchaseModule module, Factory<Context> contextProvider) {
    return new HuaweiInAppPurchaseModule_ProvideHuaweiIAPClientFactory(module, contextProvider);
  }

  public static IapClient provideHuaweiIAPClient(HuaweiInAppPurchaseModule instance,
      Context context) {
    // A null from the module becomes a NullPointerException with this message, because the binding
    // is not marked @Nullable.
    return Objects.requireNonNull(instance.provideHuaweiIAPClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
