/*
 * Fills the dependency fields of a StreamViewerActivity through Dagger's MembersInjector contract.
 * Providers given to the constructor or to create are only stored, and nothing is resolved until
 * injectMembers runs. That method calls each provider's get once, casts the raw result to the
 * field's type and hands it to a static inject method that assigns one field. The first provider
 * goes to UpdateableActivity_MembersInjector, so the base activity's injector is set before any of
 * this class's fields. The static inject methods can also be called on their own to set a single
 * field.
 */
package drug.vokrug.video;

import com.lannetia.ads.domain.interstitial.IInterstitialAdsUseCases;
import com.lannetia.deeplink.domain.DeeplinkStorageRepository;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.activity.UpdateableActivity_MembersInjector;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.imageloader.domain.IImageUseCases;
import drug.vokrug.login.ILoginService;
import drug.vokrug.text.domain.ITextUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.utils.payments.impl.Billing;
import drug.vokrug.video.domain.IStreamPaidsAnimationOrderUseCase;
import drug.vokrug.video.domain.IVideoStreamRepository;
import drug.vokrug.video.domain.subscribe.IStreamSubscribeStateUseCase;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;
import drug.vokrug.video.presentation.streaming.compose.StreamAreaGiftViewStateAssembler;
import drug.vokrug.videostreams.IStreamBlockedUseCase;
import drug.vokrug.videostreams.IStreamRatingUseCases;
import drug.vokrug.videostreams.IStreamingGoalsUseCases;
import drug.vokrug.videostreams.IVideoStreamGiftsNavigator;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import javax.inject.Provider;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Holds no state besides the providers, so one instance can inject any number of activities. Each
 * injection resolves the providers again, and whether that yields a fresh or shared object depends
 * on how each binding is scoped.
 */
public final class StreamViewerActivity_MembersInjector implements MembersInjector {
  /**
   * Supplies the DispatchingAndroidInjector for the base activity. No inject method of this class
   * writes it; it is passed to UpdateableActivity_MembersInjector instead.
   */
  private final Provider injectorProvider;

  /**
   * Each remaining field holds the provider for the activity field of matching name.
   */
  private final Provider billingNavigatorProvider;

  private final Provider videoStreamNavigatorProvider;

  private final Provider loginServiceProvider;

  private final Provider streamUseCasesProvider;

  private final Provider streamRepositoryProvider;

  private final Provider imageUseCasesProvider;

  /**
   * Resolved to the concrete Billing class, not an interface. Whatever is bound here must be that
   * class or a subclass, otherwise the cast in injectMembers fails.
   */
  private final Provider billingProvider;

  private final Provider configUseCasesProvider;

  private final Provider commonNavigatorProvider;

  private final Provider userUseCasesProvider;

  private final Provider textUseCasesProvider;

  private final Provider streamRatingUseCasesProvider;

  private final Provider richTextInteractorProvider;

  /**
   * Resolved to StreamDropRateUsDelegate, a type from this same package, which is why it has no
   * import.
   */
  private final Provider dropRateUsDelegateProvider;

  private final Provider streamingGoalsUseCasesProvider;

  private final Provider videoStreamGiftsNavigatorProvider;

  private final Provider interstitialAdUseCasesProvider;

  private final Provider streamBlockedUseCaseProvider;

  private final Provider subscribeStateUseCaseProvider;

  private final Provider streamPaidsAnimationOrderUseCaseProvider;

  private final Provider deeplinkStorageRepositoryProvider;

  private final Provider deeplinkUseCasesProvider;

  private final Provider streamAreaGiftViewStateAssemblerProvider;

  /**
   * Only stores the providers, and no get call happens here, so a binding that cannot be built
   * shows up at injectMembers, not at construction. Every parameter has the same raw Provider
   * type, so the compiler cannot catch two swapped arguments.
   */
  public StreamViewerActivity_MembersInjector(Provider injectorProvider,
      Provider billingNavigatorProvider, Provider videoStreamNavigatorProvider,
      Provider loginServiceProvider, Provider streamUseCasesProvider,
      Provider streamRepositoryProvider, Provider imageUseCasesProvider,
      Provider billingProvider, Provider configUseCasesProvider,
      Provider commonNavigatorProvider, Provider userUseCasesProvider,
      Provider textUseCasesProvider, Provider streamRatingUseCasesProvider,
      Provider richTextInteractorProvider, Provider dropRateUsDelegateProvider,
      Provider streamingGoalsUseCasesProvider, Provider videoStreamGiftsNavigatorProvider,
      Provider interstitialAdUseCasesProvider, Provider streamBlockedUseCaseProvider,
      Provider subscribeStateUseCaseProvider,
      Provider streamPaidsAnimationOrderUseCaseProvider,
      Provider deeplinkStorageRepositoryProvider, Provider deeplinkUseCasesProvider,
      Provider streamAreaGiftViewStateAssemblerProvider) {
    // The field names match the parameters one to one. Adding a dependency needs a new field, a
    // new parameter here and in create, and a line in injectMembers.
    this.injectorProvider = injectorProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.videoStreamNavigatorProvider = videoStreamNavigatorProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.streamRepositoryProvider = streamRepositoryProvider;
    this.imageUseCasesProvider = imageUseCasesProvider;
    this.billingProvider = billingProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.textUseCasesProvider = textUseCasesProvider;
    this.streamRatingUseCasesProvider = streamRatingUseCasesProvider;
    this.richTextInteractorProvider = richTextInteractorProvider;
    this.dropRateUsDelegateProvider = dropRateUsDelegateProvider;
    this.streamingGoalsUseCasesProvider = streamingGoalsUseCasesProvider;
    this.videoStreamGiftsNavigatorProvider = videoStreamGiftsNavigatorProvider;
    this.interstitialAdUseCasesProvider = interstitialAdUseCasesProvider;
    this.streamBlockedUseCaseProvider = streamBlockedUseCaseProvider;
    this.subscribeStateUseCaseProvider = subscribeStateUseCaseProvider;
    this.streamPaidsAnimationOrderUseCaseProvider = streamPaidsAnimationOrderUseCaseProvider;
    this.deeplinkStorageRepositoryProvider = deeplinkStorageRepositoryProvider;
    this.deeplinkUseCasesProvider = deeplinkUseCasesProvider;
    this.streamAreaGiftViewStateAssemblerProvider = streamAreaGiftViewStateAssemblerProvider;
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same positional
   * order. If the second and eighth arguments were swapped, billingNavigatorProvider would hand
   * back a Billing, and the cast to IBillingNavigator in injectMembers would throw
   * ClassCastException unless that object also implements the interface.
   */
  public static MembersInjector create(Provider injectorProvider,
      Provider billingNavigatorProvider, Provider videoStreamNavigatorProvider,
      Provider loginServiceProvider, Provider streamUseCasesProvider,
      Provider streamRepositoryProvider, Provider imageUseCasesProvider,
      Provider billingProvider, Provider configUseCasesProvider,
      Provider commonNavigatorProvider, Provider userUseCasesProvider,
      Provider textUseCasesProvider, Provider streamRatingUseCasesProvider,
      Provider richTextInteractorProvider, Provider dropRateUsDelegateProvider,
      Provider streamingGoalsUseCasesProvider, Provider videoStreamGiftsNavigatorProvider,
      Provider interstitialAdUseCasesProvider, Provider streamBlockedUseCaseProvider,
      Provider subscribeStateUseCaseProvider,
      Provider streamPaidsAnimationOrderUseCaseProvider,
      Provider deeplinkStorageRepositoryProvider, Provider deeplinkUseCasesProvider,
      Provider streamAreaGiftViewStateAssemblerProvider) {
    // Passes the arguments straight through in the same order, adding nothing.
    return new StreamViewerActivity_MembersInjector( injectorProvider,  billingNavigatorProvider,  videoStreamNavigatorProvider,  loginServiceProvider,  streamUseCasesProvider,  streamRepositoryProvider,  imageUseCasesProvider,  billingProvider,  configUseCasesProvider,  commonNavigatorProvider,  userUseCasesProvider,  textUseCasesProvider,  streamRatingUseCasesProvider,  richTextInteractorProvider,  dropRateUsDelegateProvider,  streamingGoalsUseCasesProvider,  videoStreamGiftsNavigatorProvider,  interstitialAdUseCasesProvider,  streamBlockedUseCaseProvider,  subscribeStateUseCaseProvider,  streamPaidsAnimationOrderUseCaseProvider,  deeplinkStorageRepositoryProvider,  deeplinkUseCasesProvider,  streamAreaGiftViewStateAssemblerProvider 
    );
  }

  /**
   * Each static inject method writes one activity field directly with no check, so a null argument
   * is stored as is. The activity's fields must therefore stay reachable from this package, and
   * renaming or hiding one breaks this class.
   */
  public static void injectBilling(StreamViewerActivity instance, Billing billing) {
    instance.billing = billing;
  }

  public static void injectBillingNavigator(StreamViewerActivity instance, IBillingNavigator billingNavigator) {
    instance.billingNavigator = billingNavigator;
  }

  public static void injectCommonNavigator(StreamViewerActivity instance, ICommonNavigator commonNavigator) {
    instance.commonNavigator = commonNavigator;
  }

  public static void injectConfigUseCases(StreamViewerActivity instance, IConfigUseCases configUseCases) {
    instance.configUseCases = configUseCases;
  }

  public static void injectDeeplinkStorageRepository(StreamViewerActivity instance,
      DeeplinkStorageRepository deeplinkStorageRepository) {
    instance.deeplinkStorageRepository = deeplinkStorageRepository;
  }

  /**
   * Can be called alone to replace a single dependency, even after full injection, since it is a
   * plain assignment.
   */
  public static void injectDeeplinkUseCases(StreamViewerActivity instance, IDeepLinkUseCases deeplinkUseCases) {
    instance.deeplinkUseCases = deeplinkUseCases;
  }

  /**
   * Takes the concrete StreamDropRateUsDelegate rather than an interface.
   */
  public static void injectDropRateUsDelegate(StreamViewerActivity instance,
      StreamDropRateUsDelegate dropRateUsDelegate) {
    instance.dropRateUsDelegate = dropRateUsDelegate;
  }

  public static void injectImageUseCases(StreamViewerActivity instance, IImageUseCases imageUseCases) {
    instance.imageUseCases = imageUseCases;
  }

  public static void injectInterstitialAdUseCases(StreamViewerActivity instance,
      IInterstitialAdsUseCases interstitialAdUseCases) {
    instance.interstitialAdUseCases = interstitialAdUseCases;
  }

  public static void injectLoginService(StreamViewerActivity instance, ILoginService loginService) {
    instance.loginService = loginService;
  }

  public static void injectRichTextInteractor(StreamViewerActivity instance,
      IRichTextInteractor richTextInteractor) {
    instance.richTextInteractor = richTextInteractor;
  }

  public static void injectStreamAreaGiftViewStateAssembler(StreamViewerActivity instance,
      StreamAreaGiftViewStateAssembler streamAreaGiftViewStateAssembler) {
    instance.streamAreaGiftViewStateAssembler = streamAreaGiftViewStateAssembler;
  }

  public static void injectStreamBlockedUseCase(StreamViewerActivity instance,
      IStreamBlockedUseCase streamBlockedUseCase) {
    instance.streamBlockedUseCase = streamBlockedUseCase;
  }

  public static void injectStreamPaidsAnimationOrderUseCase(StreamViewerActivity instance,
      IStreamPaidsAnimationOrderUseCase streamPaidsAnimationOrderUseCase) {
    instance.streamPaidsAnimationOrderUseCase = streamPaidsAnimationOrderUseCase;
  }

  public static void injectStreamRatingUseCases(StreamViewerActivity instance,
      IStreamRatingUseCases streamRatingUseCases) {
    instance.streamRatingUseCases = streamRatingUseCases;
  }

  public static void injectStreamRepository(StreamViewerActivity instance, IVideoStreamRepository streamRepository) {
    instance.streamRepository = streamRepository;
  }

  public static void injectStreamUseCases(StreamViewerActivity instance, IVideoStreamUseCases streamUseCases) {
    instance.streamUseCases = streamUseCases;
  }

  public static void injectStreamingGoalsUseCases(StreamViewerActivity instance,
      IStreamingGoalsUseCases streamingGoalsUseCases) {
    instance.streamingGoalsUseCases = streamingGoalsUseCases;
  }

  public static void injectSubscribeStateUseCase(StreamViewerActivity instance,
      IStreamSubscribeStateUseCase subscribeStateUseCase) {
    instance.subscribeStateUseCase = subscribeStateUseCase;
  }

  public static void injectTextUseCases(StreamViewerActivity instance, ITextUseCases textUseCases) {
    instance.textUseCases = textUseCases;
  }

  public static void injectUserUseCases(StreamViewerActivity instance, IUserUseCases userUseCases) {
    instance.userUseCases = userUseCases;
  }

  public static void injectVideoStreamGiftsNavigator(StreamViewerActivity instance,
      IVideoStreamGiftsNavigator videoStreamGiftsNavigator) {
    instance.videoStreamGiftsNavigator = videoStreamGiftsNavigator;
  }

  public static void injectVideoStreamNavigator(StreamViewerActivity instance,
      IVideoStreamNavigator videoStreamNavigator) {
    instance.videoStreamNavigator = videoStreamNavigator;
  }

  /**
   * Bridges the raw MembersInjector interface, which passes an Object. Anything that is not a
   * StreamViewerActivity makes the cast throw ClassCastException before any field is touched.
   */
  @Override
  public void injectMembers(Object arg) {
    injectMembers( (StreamViewerActivity)arg);
  }

  /**
   * Resolves and assigns in a fixed order, one provider at a time, which differs from the
   * alphabetical order of the setters. A provider whose get has side effects sees them happen in
   * this sequence. If any get or cast throws, the fields already assigned stay set and the rest
   * stay untouched.
   */
  public void injectMembers(StreamViewerActivity instance) {
    // The base activity's injector goes first, through its own members injector, so the inherited
    // field is set before the subclass fields below.
    UpdateableActivity_MembersInjector.injectInjector(instance, (DispatchingAndroidInjector) injectorProvider.get());
    injectBillingNavigator(instance, (IBillingNavigator) billingNavigatorProvider.get());
    injectVideoStreamNavigator(instance, (IVideoStreamNavigator) videoStreamNavigatorProvider.get());
    injectLoginService(instance, (ILoginService) loginServiceProvider.get());
    injectStreamUseCases(instance, (IVideoStreamUseCases) streamUseCasesProvider.get());
    injectStreamRepository(instance, (IVideoStreamRepository) streamRepositoryProvider.get());
    injectImageUseCases(instance, (IImageUseCases) imageUseCasesProvider.get());
    // Billing is resolved here, eighth, not next to billingNavigator, and its provider must yield
    // the concrete Billing class.
    injectBilling(instance, (Billing) billingProvider.get());
    injectConfigUseCases(instance, (IConfigUseCases) configUseCasesProvider.get());
    injectCommonNavigator(instance, (ICommonNavigator) commonNavigatorProvider.get());
    injectUserUseCases(instance, (IUserUseCases) userUseCasesProvider.get());
    injectTextUseCases(instance, (ITextUseCases) textUseCasesProvider.get());
    injectStreamRatingUseCases(instance, (IStreamRatingUseCases) streamRatingUseCasesProvider.get());
    injectRichTextInteractor(instance, (IRichTextInteractor) richTextInteractorProvider.get());
    injectDropRateUsDelegate(instance, (StreamDropRateUsDelegate) dropRateUsDelegateProvider.get());
    injectStreamingGoalsUseCases(instance, (IStreamingGoalsUseCases) streamingGoalsUseCasesProvider.get());
    injectVideoStreamGiftsNavigator(instance, (IVideoStreamGiftsNavigator) videoStreamGiftsNavigatorProvider.get());
    injectInterstitialAdUseCases(instance, (IInterstitialAdsUseCases) interstitialAdUseCasesProvider.get());
    injectStreamBlockedUseCase(instance, (IStreamBlockedUseCase) streamBlockedUseCaseProvider.get());
    injectSubscribeStateUseCase(instance, (IStreamSubscribeStateUseCase) subscribeStateUseCaseProvider.get());
    injectStreamPaidsAnimationOrderUseCase(instance, (IStreamPaidsAnimationOrderUseCase) streamPaidsAnimationOrderUseCaseProvider.get());
    injectDeeplinkStorageRepository(instance, (DeeplinkStorageRepository) deeplinkStorageRepositoryProvider.get());
    injectDeeplinkUseCases(instance, (IDeepLinkUseCases) deeplinkUseCasesProvider.get());
    // Last assignment: once it returns, every field this class writes has been set, along with the
    // base activity's injector.
    injectStreamAreaGiftViewStateAssembler(instance, (StreamAreaGiftViewStateAssembler) streamAreaGiftViewStateAssemblerProvider.get());
  }
}
