/*
 * Sets the injected fields of EventCommentListFragment. Each of the nine typed providers is read
 * once per injectMembers call, and the value is written through a static inject method that
 * assigns the field directly. The static methods can also be called on their own to set a single
 * field. Because they write package-private fields, this class has to stay in the fragment's
 * package.
 */
package drug.vokrug.activity.mian.events.eventdetails.presentation;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.activity.mian.events.eventdetails.domain.IEventsConfigUseCases;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.contentpost.presentation.ContentPostActionsNavigator;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.system.component.badges.BadgesComponent;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.utils.payments.IPaidActionNavigator;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EventCommentListFragment_MembersInjector implements MembersInjector<EventCommentListFragment> {
	/**
	 * There is one provider for each injected field of the fragment. None of them is read until
	 * injectMembers runs.
	 */
	private final Provider<IGiftsNavigator> giftNavigatorProvider;
	private final Provider<IRichTextInteractor> richTextInteractorProvider;
	private final Provider<IUserUseCases> userUseCasesProvider;
	private final Provider<IConfigUseCases> configUseCasesProvider;
	private final Provider<BadgesComponent> badgesComponentProvider;
	private final Provider<IEventsConfigUseCases> eventsConfigUseCasesProvider;
	private final Provider<IFriendsUseCases> friendsUseCasesProvider;
	private final Provider<IPaidActionNavigator> paidActionNavigatorProvider;
	private final Provider<ContentPostActionsNavigator> actionsNavigatorProvider;

	/**
	 * The arguments are positional, in the order gift navigator, rich text, user, config, badges,
	 * events config, friends, paid action, actions navigator. This differs from the fragment's
	 * field order. The distinct generic types turn most swaps into compile errors.
	 */
	public EventCommentListFragment_MembersInjector(Provider<IGiftsNavigator> provider, Provider<IRichTextInteractor> provider2, Provider<IUserUseCases> provider3, Provider<IConfigUseCases> provider4, Provider<BadgesComponent> provider5, Provider<IEventsConfigUseCases> provider6, Provider<IFriendsUseCases> provider7, Provider<IPaidActionNavigator> provider8, Provider<ContentPostActionsNavigator> provider9) {
		this.giftNavigatorProvider = provider;
		this.richTextInteractorProvider = provider2;
		this.userUseCasesProvider = provider3;
		this.configUseCasesProvider = provider4;
		this.badgesComponentProvider = provider5;
		this.eventsConfigUseCasesProvider = provider6;
		this.friendsUseCasesProvider = provider7;
		this.paidActionNavigatorProvider = provider8;
		this.actionsNavigatorProvider = provider9;
	}

	/**
	 * Static entry point that only forwards the nine providers to the constructor.
	 */
	public static MembersInjector<EventCommentListFragment> create(Provider<IGiftsNavigator> provider, Provider<IRichTextInteractor> provider2, Provider<IUserUseCases> provider3, Provider<IConfigUseCases> provider4, Provider<BadgesComponent> provider5, Provider<IEventsConfigUseCases> provider6, Provider<IFriendsUseCases> provider7, Provider<IPaidActionNavigator> provider8, Provider<ContentPostActionsNavigator> provider9) {
		return new EventCommentListFragment_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
	}

	/**
	 * Writes the field directly, and it is applied last in injectMembers.
	 */
	public static void injectActionsNavigator(EventCommentListFragment eventCommentListFragment, ContentPostActionsNavigator contentPostActionsNavigator) {
		eventCommentListFragment.actionsNavigator = contentPostActionsNavigator;
	}

	/**
	 * Assigns without checking, so a null from the provider is stored as is.
	 */
	public static void injectBadgesComponent(EventCommentListFragment eventCommentListFragment, BadgesComponent badgesComponent) {
		eventCommentListFragment.badgesComponent = badgesComponent;
	}

	/**
	 * Assigns the value directly, with no copy.
	 */
	public static void injectConfigUseCases(EventCommentListFragment eventCommentListFragment, IConfigUseCases iConfigUseCases) {
		eventCommentListFragment.configUseCases = iConfigUseCases;
	}

	/**
	 * Direct field write, used by injectMembers and usable alone.
	 */
	public static void injectEventsConfigUseCases(EventCommentListFragment eventCommentListFragment, IEventsConfigUseCases iEventsConfigUseCases) {
		eventCommentListFragment.eventsConfigUseCases = iEventsConfigUseCases;
	}

	/**
	 * Direct field write, applied after events config.
	 */
	public static void injectFriendsUseCases(EventCommentListFragment eventCommentListFragment, IFriendsUseCases iFriendsUseCases) {
		eventCommentListFragment.friendsUseCases = iFriendsUseCases;
	}

	/**
	 * Direct field write, applied first in injectMembers.
	 */
	public static void injectGiftNavigator(EventCommentListFragment eventCommentListFragment, IGiftsNavigator iGiftsNavigator) {
		eventCommentListFragment.giftNavigator = iGiftsNavigator;
	}

	/**
	 * Direct field write, applied just before the actions navigator.
	 */
	public static void injectPaidActionNavigator(EventCommentListFragment eventCommentListFragment, IPaidActionNavigator iPaidActionNavigator) {
		eventCommentListFragment.paidActionNavigator = iPaidActionNavigator;
	}

	/**
	 * Direct field write, applied second.
	 */
	public static void injectRichTextInteractor(EventCommentListFragment eventCommentListFragment, IRichTextInteractor iRichTextInteractor) {
		eventCommentListFragment.richTextInteractor = iRichTextInteractor;
	}

	/**
	 * Direct field write, applied third.
	 */
	public static void injectUserUseCases(EventCommentListFragment eventCommentListFragment, IUserUseCases iUserUseCases) {
		eventCommentListFragment.userUseCases = iUserUseCases;
	}

	/**
	 * Fields are set in the order of the calls below. If a provider's get() throws, the fields
	 * already written stay set and the later ones keep their previous values.
	 */
	@Override
	public void injectMembers(EventCommentListFragment eventCommentListFragment) {
		injectGiftNavigator(eventCommentListFragment, this.giftNavigatorProvider.get());
		injectRichTextInteractor(eventCommentListFragment, this.richTextInteractorProvider.get());
		injectUserUseCases(eventCommentListFragment, this.userUseCasesProvider.get());
		injectConfigUseCases(eventCommentListFragment, this.configUseCasesProvider.get());
		injectBadgesComponent(eventCommentListFragment, this.badgesComponentProvider.get());
		injectEventsConfigUseCases(eventCommentListFragment, this.eventsConfigUseCasesProvider.get());
		injectFriendsUseCases(eventCommentListFragment, this.friendsUseCasesProvider.get());
		injectPaidActionNavigator(eventCommentListFragment, this.paidActionNavigatorProvider.get());
		injectActionsNavigator(eventCommentListFragment, this.actionsNavigatorProvider.get());
	}
}
