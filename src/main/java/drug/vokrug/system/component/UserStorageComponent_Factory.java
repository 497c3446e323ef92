/*
 * Builds UserStorageComponent instances for dependency injection. It holds one provider per
 * constructor dependency, and each get call pulls one value from every provider in the
 * constructor's parameter order, constructs the component, then runs the members injector on it
 * before returning. Because the constructor already sets the current user, the CurrentUserInfo,
 * timer, billing, invites and state providers must all be usable at that moment. create is a
 * static shortcut that wraps the same arguments in a new factory.
 */
package drug.vokrug.system.component;

import dagger.MembersInjector;
import dagger.internal.Factory;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.server.data.CommandQueueComponent;
import drug.vokrug.system.component.invites.InvitesComponent;
import drug.vokrug.utils.payments.impl.Billing;

import java.util.concurrent.locks.ReadWriteLock;

import javax.inject.Provider;

public final class UserStorageComponent_Factory implements Factory<UserStorageComponent> {
  /**
   * Applied after construction to fill any injected members; construction alone does not run it.
   */
  private final MembersInjector<UserStorageComponent> userStorageComponentMembersInjector;
  private final Provider<CurrentUserInfo> currentUserProvider;
  private final Provider<ReadWriteLock> dataChangeLockProvider;
  private final Provider<CommandQueueComponent> commandQueueProvider;
  private final Provider<StateComponent> stateProvider;
  private final Provider<Billing> billingProvider;
  private final Provider<InvitesComponent> invitesProvider;
  private final Provider<TimerComponent> timerProvider;

  public UserStorageComponent_Factory(
      MembersInjector<UserStorageComponent> userStorageComponentMembersInjector,
      Provider<CurrentUserInfo> currentUserProvider,
      Provider<ReadWriteLock> dataChangeLockProvider,
      Provider<CommandQueueComponent> commandQueueProvider,
      Provider<StateComponent> stateProvider,
      Provider<Billing> billingProvider,
      Provider<InvitesComponent> invitesProvider,
      Provider<TimerComponent> timerProvider) {  
    this.userStorageComponentMembersInjector = userStorageComponentMembersInjector;
    this.currentUserProvider = currentUserProvider;
    this.dataChangeLockProvider = dataChangeLockProvider;
    this.commandQueueProvider = commandQueueProvider;
    this.stateProvider = stateProvider;
    this.billingProvider = billingProvider;
    this.invitesProvider = invitesProvider;
    this.timerProvider = timerProvider;  
  }

  @Override
  public UserStorageComponent get() {  
    // Argument order must follow the constructor's parameter list: current user, lock, command
    // queue, state, billing, invites, timer.
    UserStorageComponent instance = new UserStorageComponent(currentUserProvider.get(), dataChangeLockProvider.get(), commandQueueProvider.get(), stateProvider.get(), billingProvider.get(), invitesProvider.get(), timerProvider.get());
    // Members injection runs only after the constructor has set the current user and scheduled
    // billing setup.
    userStorageComponentMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserStorageComponent> create(
      MembersInjector<UserStorageComponent> userStorageComponentMembersInjector,
      Provider<CurrentUserInfo> currentUserProvider,
      Provider<ReadWriteLock> dataChangeLockProvider,
      Provider<CommandQueueComponent> commandQueueProvider,
      Provider<StateComponent> stateProvider,
      Provider<Billing> billingProvider,
      Provider<InvitesComponent> invitesProvider,
      Provider<TimerComponent> timerProvider) {  
    // Each call returns a new factory; it caches nothing itself.
    return new UserStorageComponent_Factory(userStorageComponentMembersInjector, currentUserProvider, dataChangeLockProvider, commandQueueProvider, stateProvider, billingProvider, invitesProvider, timerProvider);
  }
}
