package drug.vokrug.activity.mian.wall.photowall.select;

import dn.a_2;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;
import drug.vokrug.broadcast.IBroadcastTemplatesRepository;

import yc.b;

import zc.c_2;

public final class SelectMessageActivity_MembersInjector implements b<SelectMessageActivity> {
  private final a_2<c_2> injectorProvider;

  private final a_2<IBroadcastTemplatesRepository> broadcastTemplateRepositoryProvider;

  public SelectMessageActivity_MembersInjector(a_2<c_2> injectorProvider,
      a_2<IBroadcastTemplatesRepository> broadcastTemplateRepositoryProvider) {
    this.injectorProvider = injectorProvider;
    this.broadcastTemplateRepositoryProvider = broadcastTemplateRepositoryProvider;
  }

  @Override
  public void injectMembers(SelectMessageActivity instance) {
    // The inherited injector field is set through the base class's injector before this class's
    // own field.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
    injectBroadcastTemplateRepository(instance, broadcastTemplateRepositoryProvider.get());
  }

  public static b<SelectMessageActivity> create(
      a_2<c_2> injectorProvider,
      a_2<IBroadcastTemplatesRepository> broadcastTemplateRepositoryProvider) {
    return new SelectMessageActivity_MembersInjector(injectorProvider, broadcastTemplateRepositoryProvider);
  }

  /**
   * The static setter lets the repository be assigned on its own, without the inherited injection.
   */
  public static void injectBroadcastTemplateRepository(SelectMessageActivity instance,
      IBroadcastTemplatesRepository broadcastTemplateRepository) {
    instance.broadcastTemplateRepository = broadcastTemplateRepository;
  }
}
