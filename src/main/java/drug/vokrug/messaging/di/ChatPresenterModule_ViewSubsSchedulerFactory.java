/*
 * Dagger factory that supplies an RxJava Scheduler from ChatPresenterModule. get calls
 * viewSubsScheduler on the module with no other input. The helper throws if the module returns
 * null. The scheduler is not stored, so each get asks the module again.
 */
package drug.vokrug.messaging.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

public final class ChatPresenterModule_ViewSubsSchedulerFactory implements Factory {
  private final ChatPresenterModule module;

  public ChatPresenterModule_ViewSubsSchedulerFactory(ChatPresenterModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    // The result depends only on the module passed to the constructor.
    return viewSubsScheduler(module);
  }

  public static ChatPresenterModule_ViewSubsSchedulerFactory create(ChatPresenterModule module) {
    return new ChatPresenterModule_ViewSubsSchedulerFactory(module);
  }

  public static Scheduler viewSubsScheduler(ChatPresenterModule instance) {
    Scheduler scheduler = instance.viewSubsScheduler();
    // Rejects a null scheduler from the module with a NullPointerException.
    Preconditions.checkNotNullFromProvides(scheduler);
    return scheduler;
  }
}
