/*
 * Adapts a ServerDataParser to the IServerDataParser interface for Dagger's object graph. get
 * pulls an instance from protocolDataParserProvider, casts it, and hands it to the static
 * provideIProtocolDataParser, which null-checks it and returns the same object.
 */
package drug.vokrug.dagger;

import drug.vokrug.IServerDataParser;
import drug.vokrug.utils.ServerDataParser;

public final class NetworkModule_ProvideIProtocolDataParserFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  /**
   * This Provider is raw, so get must cast its Object result to ServerDataParser; any other type
   * fails at that cast with ClassCastException.
   */
  private final javax.inject.Provider protocolDataParserProvider;

  public NetworkModule_ProvideIProtocolDataParserFactory(NetworkModule module, javax.inject.Provider protocolDataParserProvider) {
    this.module = module;
    this.protocolDataParserProvider = protocolDataParserProvider;
  }

  public static NetworkModule_ProvideIProtocolDataParserFactory create(NetworkModule module, javax.inject.Provider protocolDataParserProvider) {
    return new NetworkModule_ProvideIProtocolDataParserFactory(module, protocolDataParserProvider);
  }

  public static IServerDataParser provideIProtocolDataParser(NetworkModule module, ServerDataParser parser) {
    dagger.internal.Preconditions.checkNotNullFromProvides(parser);
    return parser;
  }

  @Override
  public IServerDataParser get() {
    return provideIProtocolDataParser(module, (ServerDataParser) protocolDataParserProvider.get());
  }
}
