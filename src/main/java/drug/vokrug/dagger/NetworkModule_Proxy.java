/*
 * Creates NetworkModule instances through its no-argument constructor; the private constructor
 * prevents instantiating this holder.
 */
package drug.vokrug.dagger;

public final class NetworkModule_Proxy {
  private NetworkModule_Proxy() {
  }

  public static NetworkModule newInstance() {
    return new NetworkModule();
  }
}
