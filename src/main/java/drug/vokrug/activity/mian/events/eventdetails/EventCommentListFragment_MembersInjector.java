/*
 * Fills the six @Inject fields of EventCommentListFragment from Dagger providers. The constructor
 * or create stores the providers. injectMembers then takes one value from each provider and writes
 * it straight into the fragment through static setters. Because the setters assign fields
 * directly, those fields must stay non-private and in this package.
 */
package drug.vokrug.activity.mian.events.eventdetails;

import dagger.MembersInjector;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.system.component.badges.BadgesComponent;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class EventCommentListFragment_MembersInjector
    implements MembersInjector<EventCommentListFragment> {
  /**
   * One provider per injected field; get() is called on each provider every time a fragment is
   * injected, so whether the value is shared is decided by the provider, not here.
   */
  private final Provider<IGiftsNavigator> giftNavigatorProvider;

  private final Provider<IRichTextInteractor> richTextInteractorProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<BadgesComponent> badgesComponentProvider;

  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  public EventCommentListFragment_MembersInjector(
      Provider<IGiftsNavigator> giftNavigatorProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<BadgesComponent> badgesComponentProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider) {
    this.giftNavigatorProvider = giftNavigatorProvider;
    this.richTextInteractorProvider = richTextInteractorProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.badgesComponentProvider = badgesComponentProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
  }

  /**
   * Static factory, the same as calling the constructor with the six providers in the same order.
   */
  public static MembersInjector<EventCommentListFragment> create(
      Provider<IGiftsNavigator> giftNavigatorProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<BadgesComponent> badgesComponentProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider) {
    return new EventCommentListFragment_MembersInjector(
        giftNavigatorProvider,
        richTextInteractorProvider,
        userUseCasesProvider,
        configUseCasesProvider,
        badgesComponentProvider,
        friendsUseCasesProvider);
  }

  /**
   * Each call resolves every provider once and assigns the results in declaration order; if a
   * provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(EventCommentListFragment instance) {
    injectGiftNavigator(instance, giftNavigatorProvider.get());
    injectRichTextInteractor(instance, richTextInteractorProvider.get());
    injectUserUseCases(instance, userUseCasesProvider.get());
    injectConfigUseCases(instance, configUseCasesProvider.get());
    injectBadgesComponent(instance, badgesComponentProvider.get());
    injectFriendsUseCases(instance, friendsUseCasesProvider.get());
  }

  /**
   * Static setters like this one let another injector assign a single field without building a
   * full injector, as EventDetailsActivity_MembersInjector does with UpdateableActivity's setter.
   */
  public static void injectGiftNavigator(
      EventCommentListFragment instance, IGiftsNavigator giftNavigator) {
    instance.giftNavigator = giftNavigator;
  }

  public static void injectRichTextInteractor(
      EventCommentListFragment instance, IRichTextInteractor richTextInteractor) {
    instance.richTextInteractor = richTextInteractor;
  }

  public static void injectUserUseCases(
      EventCommentListFragment instance, IUserUseCases userUseCases) {
    instance.userUseCases = userUseCases;
  }

  public static void injectConfigUseCases(
      EventCommentListFragment instance, IConfigUseCases configUseCases) {
    instance.configUseCases = configUseCases;
  }

  public static void injectBadgesComponent(
      EventCommentListFragment instance, BadgesComponent badgesComponent) {
    instance.badgesComponent = badgesComponent;
  }

  public static void injectFriendsUseCases(
      EventCommentListFragment instance, IFriendsUseCases friendsUseCases) {
    instance.friendsUseCases = friendsUseCases;
  }
}
