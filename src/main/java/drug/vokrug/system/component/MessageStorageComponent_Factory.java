/*
 * Builds MessageStorageComponent instances for Dagger. get() takes a fresh value from each of the
 * four providers and passes them to the constructor. It then runs the members injector on the new
 * object before returning it. create() is a static shortcut to the constructor, with the same
 * argument order.
 */
package drug.vokrug.system.component;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageStorageComponent_Factory implements Factory<MessageStorageComponent> {
  private final MembersInjector<MessageStorageComponent> messageStorageComponentMembersInjector;

  private final Provider<Context> ctxProvider;

  private final Provider<TimerComponent> timerProvider;

  private final Provider<ImageStorageComponent> imagesProvider;

  private final Provider<ResourceQueueComponent> queueProvider;

  public MessageStorageComponent_Factory(
      MembersInjector<MessageStorageComponent> messageStorageComponentMembersInjector,
      Provider<Context> ctxProvider,
      Provider<TimerComponent> timerProvider,
      Provider<ImageStorageComponent> imagesProvider,
      Provider<ResourceQueueComponent> queueProvider) {
    this.messageStorageComponentMembersInjector = messageStorageComponentMembersInjector;
    this.ctxProvider = ctxProvider;
    this.timerProvider = timerProvider;
    this.imagesProvider = imagesProvider;
    this.queueProvider = queueProvider;
  }

  @Override
  public MessageStorageComponent get() {
    // The factory keeps no instance of its own, so each get() call builds a new component and asks
    // every provider again.
    MessageStorageComponent instance = new MessageStorageComponent(
            ctxProvider.get(), timerProvider.get(), imagesProvider.get(), queueProvider.get());
    // Field and method injection runs only after construction, so the constructor cannot rely on
    // injected members being set yet.
    messageStorageComponentMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MessageStorageComponent> create(
      MembersInjector<MessageStorageComponent> messageStorageComponentMembersInjector,
      Provider<Context> ctxProvider,
      Provider<TimerComponent> timerProvider,
      Provider<ImageStorageComponent> imagesProvider,
      Provider<ResourceQueueComponent> queueProvider) {
    return new MessageStorageComponent_Factory(
        messageStorageComponentMembersInjector,
        ctxProvider,
        timerProvider,
        imagesProvider,
        queueProvider);
  }
}
