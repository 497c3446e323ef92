/*
 * Fills five dependency fields of a CustomWallMessageFragment from providers kept since
 * construction. A caller builds the injector once through create or the constructor, then calls
 * injectMembers for each fragment. That call pulls one value from each provider and passes it to a
 * matching static setter, which writes the fragment's field directly.
 */
package drug.vokrug.activity.mian.wall.photowall.select.fragments;

import com.lannetia.stat.domain.IStatUseCases;

import javax.inject.Provider;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.broadcast.IBroadcastUseCases;
import drug.vokrug.user.IUserUseCases;

import dagger.MembersInjector;

public final class CustomWallMessageFragment_MembersInjector implements MembersInjector<CustomWallMessageFragment> {
  /**
   * The providers are stored as given, without null checks, so a null provider only fails later
   * when injectMembers calls get on it.
   */
  private final Provider<IBroadcastUseCases> broadcastUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IRichTextInteractor> messageBuilderProvider;

  private final Provider<IStatUseCases> statUseCasesProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  public CustomWallMessageFragment_MembersInjector(
      Provider<IBroadcastUseCases> broadcastUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IRichTextInteractor> messageBuilderProvider,
      Provider<IStatUseCases> statUseCasesProvider,
      Provider<IBillingNavigator> billingNavigatorProvider) {
    this.broadcastUseCasesProvider = broadcastUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.messageBuilderProvider = messageBuilderProvider;
    this.statUseCasesProvider = statUseCasesProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
  }

  public static MembersInjector<CustomWallMessageFragment> create(
      Provider<IBroadcastUseCases> broadcastUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IRichTextInteractor> messageBuilderProvider,
      Provider<IStatUseCases> statUseCasesProvider,
      Provider<IBillingNavigator> billingNavigatorProvider) {
    // Only forwards to the constructor, so each call returns a new injector over the same provider
    // objects.
    return new CustomWallMessageFragment_MembersInjector(
        broadcastUseCasesProvider,
        userUseCasesProvider,
        messageBuilderProvider,
        statUseCasesProvider,
        billingNavigatorProvider);
  }

  @Override
  public void injectMembers(CustomWallMessageFragment instance) {
    // Each get() is evaluated before its setter runs, so with a null fragment the first provider
    // is still queried before the assignment throws and no later field is set. get() runs again
    // for every fragment, and the providers themselves decide whether values are shared.
    injectBroadcastUseCases(instance, broadcastUseCasesProvider.get());
    injectUserUseCases(instance, userUseCasesProvider.get());
    injectMessageBuilder(instance, messageBuilderProvider.get());
    injectStatUseCases(instance, statUseCasesProvider.get());
    injectBillingNavigator(instance, billingNavigatorProvider.get());
  }

  /**
   * Public and static so one field can be set without building an injector. The value is stored as
   * passed, null included, and the fragment field must be visible from this package.
   */
  public static void injectBroadcastUseCases(CustomWallMessageFragment instance, IBroadcastUseCases broadcastUseCases) {
    instance.broadcastUseCases = broadcastUseCases;
  }

  public static void injectUserUseCases(CustomWallMessageFragment instance, IUserUseCases userUseCases) {
    instance.userUseCases = userUseCases;
  }

  public static void injectMessageBuilder(CustomWallMessageFragment instance, IRichTextInteractor messageBuilder) {
    instance.messageBuilder = messageBuilder;
  }

  public static void injectStatUseCases(CustomWallMessageFragment instance, IStatUseCases statUseCases) {
    instance.statUseCases = statUseCases;
  }

  public static void injectBillingNavigator(CustomWallMessageFragment instance, IBillingNavigator billingNavigator) {
    instance.billingNavigator = billingNavigator;
  }
}
