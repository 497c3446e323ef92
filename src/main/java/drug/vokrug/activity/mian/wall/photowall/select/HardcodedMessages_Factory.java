/*
 * Builds HardcodedMessages on demand for injection: each get asks the stored Context provider for
 * a context and constructs a new instance, which reads its preferences cache at once. This factory
 * never reuses an instance.
 */
package drug.vokrug.activity.mian.wall.photowall.select;

import android.content.Context;

import javax.inject.Provider;

public final class HardcodedMessages_Factory implements Provider<HardcodedMessages> {
  private final Provider<Context> ctxProvider;

  public HardcodedMessages_Factory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public HardcodedMessages get() {
    return newInstance(ctxProvider.get());
  }

  public static HardcodedMessages_Factory create(Provider<Context> ctxProvider) {
    return new HardcodedMessages_Factory(ctxProvider);
  }

  public static HardcodedMessages newInstance(Context ctx) {
    return new HardcodedMessages(ctx);
  }
}
