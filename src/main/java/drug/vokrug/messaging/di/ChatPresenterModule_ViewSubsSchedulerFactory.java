package drug.vokrug.messaging.di;

import a.a_2;

import ad.c_2;

import yl.e0_2;

/**
 * The scheduler comes from the module alone, with no fragment input.
 */
public final class ChatPresenterModule_ViewSubsSchedulerFactory implements c_2 {
  private final ChatPresenterModule module;

  public ChatPresenterModule_ViewSubsSchedulerFactory(ChatPresenterModule module) {
    this.module = module;
  }

  @Override
  public e0_2 get() {
    return viewSubsScheduler(module);
  }

  public static ChatPresenterModule_ViewSubsSchedulerFactory create(ChatPresenterModule module) {
    return new ChatPresenterModule_ViewSubsSchedulerFactory(module);
  }

  public static e0_2 viewSubsScheduler(ChatPresenterModule instance) {
    // Asked for again on each call; no caching happens here.
    e0_2 scheduler = instance.viewSubsScheduler();
    a_2.h(scheduler);
    return scheduler;
  }
}
