package drug.vokrug.dagger;

import com.lannetia.audio.player.di.AudioUserModule;

import java.util.Objects;

import drug.vokrug.messaging.dagger.ChatsDbModule;
import drug.vokrug.messaging.dagger.MessagingNetworkModule;
import drug.vokrug.messaging.dagger.MessagingUserModule;
import drug.vokrug.messaging.messagetotop.dagger.MessageToTopRepositoryModule;
import drug.vokrug.profile.di.ProfileModule;
import drug.vokrug.search.dagger.SearchRangeCalculatorModule;
import drug.vokrug.system.games.di.KamaTokenProviderModule;
import drug.vokrug.video.dagger.StreamsDbModule;
import drug.vokrug.video.dagger.VideoStreamUserActionsModule;
import drug.vokrug.video.dagger.VideoStreamUserRolesModule;
import drug.vokrug.video.dagger.VideoStreamsUserModule;

public final class DaggerUserComponent {
  private DaggerUserComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The required inputs are userModule, messagingUserModule and networkComponent. The other ten
   * modules are optional and get no-arg defaults.
   */
  public static final class Builder {
    private NetworkComponent networkComponent;

    private UserModule userModule;

    private MessagingUserModule messagingUserModule;

    private ProfileModule profileModule;

    private SearchRangeCalculatorModule searchRangeCalculatorModule;

    private AudioUserModule audioUserModule;

    private MessageToTopRepositoryModule messageToTopRepositoryModule;

    private KamaTokenProviderModule kamaTokenProviderModule;

    private StreamsDbModule streamsDbModule;

    private ChatsDbModule chatsDbModule;

    private VideoStreamsUserModule videoStreamsUserModule;

    private VideoStreamUserRolesModule videoStreamUserRolesModule;

    private VideoStreamUserActionsModule videoStreamUserActionsModule;

    private Builder() {
    }

    /**
     * userModule and messagingUserModule are checked before any default is filled in.
     * networkComponent is checked last, so if it is missing, build() fails only after the ten
     * defaults have already been stored in this builder. A later build() reuses those stored
     * defaults instead of creating new ones.
     */
    public UserComponent build() {
      // required modules must have been set
      dagger.internal.Preconditions.checkBuilderRequirement(userModule, UserModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(messagingUserModule, MessagingUserModule.class);
      if (profileModule == null) {
        this.profileModule = new ProfileModule();
      }
      if (searchRangeCalculatorModule == null) {
        this.searchRangeCalculatorModule = new SearchRangeCalculatorModule();
      }
      if (videoStreamsUserModule == null) {
        this.videoStreamsUserModule = new VideoStreamsUserModule();
      }
      if (videoStreamUserRolesModule == null) {
        this.videoStreamUserRolesModule = new VideoStreamUserRolesModule();
      }
      if (videoStreamUserActionsModule == null) {
        this.videoStreamUserActionsModule = new VideoStreamUserActionsModule();
      }
      if (streamsDbModule == null) {
        this.streamsDbModule = new StreamsDbModule();
      }
      if (chatsDbModule == null) {
        this.chatsDbModule = new ChatsDbModule();
      }
      if (audioUserModule == null) {
        this.audioUserModule = new AudioUserModule();
      }
      if (messageToTopRepositoryModule == null) {
        this.messageToTopRepositoryModule = new MessageToTopRepositoryModule();
      }
      if (kamaTokenProviderModule == null) {
        this.kamaTokenProviderModule = new KamaTokenProviderModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(networkComponent, NetworkComponent.class);
      // The argument order differs from the field order above and must follow the UiObservable
      // constructor's parameter list.
      return new UiObservable(userModule, messagingUserModule, profileModule, searchRangeCalculatorModule, videoStreamsUserModule, videoStreamUserRolesModule, videoStreamUserActionsModule, streamsDbModule, chatsDbModule, audioUserModule, messageToTopRepositoryModule, kamaTokenProviderModule, networkComponent);
    }

    public Builder videoStreamsUserModule(VideoStreamsUserModule videoStreamsUserModule) {
      this.videoStreamsUserModule = Objects.requireNonNull(videoStreamsUserModule);
      return this;
    }

    public Builder chatsDbModule(ChatsDbModule chatsDbModule) {
      this.chatsDbModule = Objects.requireNonNull(chatsDbModule);
      return this;
    }

    /**
     * Every setter throws NullPointerException on null and overwrites any earlier value, so the
     * last call before build() wins.
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = Objects.requireNonNull(userModule);
      return this;
    }

    public Builder videoStreamUserRolesModule(
        VideoStreamUserRolesModule videoStreamUserRolesModule) {
      this.videoStreamUserRolesModule = Objects.requireNonNull(videoStreamUserRolesModule);
      return this;
    }

    public Builder messageToTopRepositoryModule(
        MessageToTopRepositoryModule messageToTopRepositoryModule) {
      this.messageToTopRepositoryModule = Objects.requireNonNull(messageToTopRepositoryModule);
      return this;
    }

    /**
     * The module is only null-checked. It is not stored and has no effect on the component.
     */
    @Deprecated
    public Builder messagingNetworkModule(MessagingNetworkModule messagingNetworkModule) {
      Objects.requireNonNull(messagingNetworkModule);
      return this;
    }

    public Builder kamaTokenProviderModule(KamaTokenProviderModule kamaTokenProviderModule) {
      this.kamaTokenProviderModule = Objects.requireNonNull(kamaTokenProviderModule);
      return this;
    }

    public Builder videoStreamUserActionsModule(
        VideoStreamUserActionsModule videoStreamUserActionsModule) {
      this.videoStreamUserActionsModule = Objects.requireNonNull(videoStreamUserActionsModule);
      return this;
    }

    public Builder streamsDbModule(StreamsDbModule streamsDbModule) {
      this.streamsDbModule = Objects.requireNonNull(streamsDbModule);
      return this;
    }

    public Builder audioUserModule(AudioUserModule audioUserModule) {
      this.audioUserModule = Objects.requireNonNull(audioUserModule);
      return this;
    }

    public Builder profileModule(ProfileModule profileModule) {
      this.profileModule = Objects.requireNonNull(profileModule);
      return this;
    }

    /**
     * Must be supplied before build(), which fails when it is absent.
     */
    public Builder networkComponent(NetworkComponent networkComponent) {
      this.networkComponent = Objects.requireNonNull(networkComponent);
      return this;
    }

    public Builder messagingUserModule(MessagingUserModule messagingUserModule) {
      this.messagingUserModule = Objects.requireNonNull(messagingUserModule);
      return this;
    }

    public Builder searchRangeCalculatorModule(
        SearchRangeCalculatorModule searchRangeCalculatorModule) {
      this.searchRangeCalculatorModule = Objects.requireNonNull(searchRangeCalculatorModule);
      return this;
    }
  }
}
