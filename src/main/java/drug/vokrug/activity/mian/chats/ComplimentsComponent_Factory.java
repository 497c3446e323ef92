/*
 * Creates ComplimentsComponent instances for dependency injection. get asks each provider for a
 * value on every call, passes the values to the constructor in its parameter order, and only then
 * runs member injection. The factory keeps no instance itself, so each get builds a new component;
 * create is a static shorthand for the constructor.
 */
package drug.vokrug.activity.mian.chats;

import dagger.MembersInjector;
import dagger.internal.Factory;

import drug.vokrug.system.component.ContextAccessComponent;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.utils.payments.impl.Billing;

import javax.inject.Provider;

/**
 * Dagger factory: builds a ComplimentsComponent from the five providers, then runs member
 * injection on it.
 */
public final class ComplimentsComponent_Factory implements Factory<ComplimentsComponent> {
  private final MembersInjector<ComplimentsComponent> complimentsComponentMembersInjector;
  private final Provider<PreferencesComponent> preferencesProvider;
  private final Provider<Billing> billingProvider;
  private final Provider<UsersRepository> usersProvider;
  private final Provider<IFriendsUseCases> friendsProvider;
  private final Provider<ContextAccessComponent> contextAccessProvider;
  public ComplimentsComponent_Factory(MembersInjector<ComplimentsComponent> complimentsComponentMembersInjector, Provider<PreferencesComponent> preferencesProvider, Provider<Billing> billingProvider, Provider<UsersRepository> usersProvider, Provider<IFriendsUseCases> friendsProvider, Provider<ContextAccessComponent> contextAccessProvider) {
    this.complimentsComponentMembersInjector = complimentsComponentMembersInjector;
    this.preferencesProvider = preferencesProvider;
    this.billingProvider = billingProvider;
    this.usersProvider = usersProvider;
    this.friendsProvider = friendsProvider;
    this.contextAccessProvider = contextAccessProvider;
  }
  @Override
  public ComplimentsComponent get() {
    // Provider order must match the ComplimentsComponent constructor parameters: preferences,
    // billing, users, friends, context access.
    ComplimentsComponent instance = new ComplimentsComponent(preferencesProvider.get(), billingProvider.get(), usersProvider.get(), friendsProvider.get(), contextAccessProvider.get());
    // Runs after construction, so the constructor's config parsing and resource loading cannot
    // rely on members set here.
    complimentsComponentMembersInjector.injectMembers(instance);
    return instance;
  }
  /**
   * Only wraps the given injector and providers; nothing is resolved until get is called.
   */
  public static Factory<ComplimentsComponent> create(MembersInjector<ComplimentsComponent> complimentsComponentMembersInjector, Provider<PreferencesComponent> preferencesProvider, Provider<Billing> billingProvider, Provider<UsersRepository> usersProvider, Provider<IFriendsUseCases> friendsProvider, Provider<ContextAccessComponent> contextAccessProvider) {
    return new ComplimentsComponent_Factory(complimentsComponentMembersInjector, preferencesProvider, billingProvider, usersProvider, friendsProvider, contextAccessProvider);
  }
}
