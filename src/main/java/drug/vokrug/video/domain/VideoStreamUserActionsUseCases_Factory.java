/*
 * Builds VideoStreamUserActionsUseCases for Dagger from four providers: user roles, the main
 * video-stream use cases, moderators and conversations. The providers are stored at construction
 * and resolved only when get() runs. get() passes one value from each provider through newInstance
 * to the constructor, so each call yields a new object.
 */
package drug.vokrug.video.domain;

import dagger.internal.Factory;
import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;
import javax.inject.Provider;

public final class VideoStreamUserActionsUseCases_Factory implements Factory<VideoStreamUserActionsUseCases> {
  private final Provider<IVideoStreamUserRolesUseCases> userRolesUseCasesProvider;

  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  /**
   * IVideoStreamModeratorsUseCases is also requested by VideoStreamUserRolesUseCases_Factory.
   * Whether both consumers get one shared instance depends on how this provider is scoped.
   */
  private final Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider;

  private final Provider<IConversationUseCases> conversationUseCasesProvider;

  /**
   * The providers are stored without null checks or resolution.
   */
  public VideoStreamUserActionsUseCases_Factory(
      Provider<IVideoStreamUserRolesUseCases> userRolesUseCasesProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider) {
    this.userRolesUseCasesProvider = userRolesUseCasesProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.moderatorsUseCasesProvider = moderatorsUseCasesProvider;
    this.conversationUseCasesProvider = conversationUseCasesProvider;
  }

  @Override
  public VideoStreamUserActionsUseCases get() {
    // The providers are resolved in the order roles, stream, moderators, conversations. An
    // exception from any of them stops the build before the later ones are called.
    return newInstance(userRolesUseCasesProvider.get(), streamUseCasesProvider.get(), moderatorsUseCasesProvider.get(), conversationUseCasesProvider.get());
  }

  public static VideoStreamUserActionsUseCases_Factory create(
      Provider<IVideoStreamUserRolesUseCases> userRolesUseCasesProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider) {
    // The arguments keep the constructor's parameter order.
    return new VideoStreamUserActionsUseCases_Factory(userRolesUseCasesProvider, streamUseCasesProvider, moderatorsUseCasesProvider, conversationUseCasesProvider);
  }

  /**
   * Builds the object directly from resolved dependencies, bypassing the providers.
   */
  public static VideoStreamUserActionsUseCases newInstance(
      IVideoStreamUserRolesUseCases userRolesUseCases, IVideoStreamUseCases streamUseCases,
      IVideoStreamModeratorsUseCases moderatorsUseCases,
      IConversationUseCases conversationUseCases) {
    return new VideoStreamUserActionsUseCases(userRolesUseCases, streamUseCases, moderatorsUseCases, conversationUseCases);
  }
}
