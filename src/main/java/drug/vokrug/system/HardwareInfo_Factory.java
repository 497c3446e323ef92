/*
 * Builds HardwareInfo from an Android Context, identification use cases and core service use
 * cases. The constructor or create stores the three providers. Each get call fetches one value
 * from every provider, casts it and passes the values to the constructor in that order.
 */
package drug.vokrug.system;

import android.content.Context;

import dagger.internal.Factory;
import com.lannetia.core.domain.ICoreServiceUseCases;
import com.lannetia.core.domain.IIdentificationUseCases;
import javax.inject.Provider;

public final class HardwareInfo_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider identificationUseCasesProvider;

  private final Provider coreServicesProvider;

  public HardwareInfo_Factory(Provider contextProvider,
      Provider identificationUseCasesProvider,
      Provider coreServicesProvider) {
    this.contextProvider = contextProvider;
    this.identificationUseCasesProvider = identificationUseCasesProvider;
    this.coreServicesProvider = coreServicesProvider;
  }

  public static HardwareInfo_Factory create(Provider contextProvider,
      Provider identificationUseCasesProvider,
      Provider coreServicesProvider) {
    return new HardwareInfo_Factory(contextProvider, identificationUseCasesProvider, coreServicesProvider);
  }

  public static HardwareInfo newInstance(Context context,
      IIdentificationUseCases identificationUseCases, ICoreServiceUseCases coreServiceUseCases) {
    return new HardwareInfo(context, identificationUseCases, coreServiceUseCases);
  }

  @Override
  public HardwareInfo get() {
    // Argument order must match the HardwareInfo constructor. Because the raw providers share one
    // type, swapping two at the create call compiles but fails here with ClassCastException.
    return newInstance((Context) contextProvider.get(), (IIdentificationUseCases) identificationUseCasesProvider.get(), (ICoreServiceUseCases) coreServicesProvider.get());
  }
}
