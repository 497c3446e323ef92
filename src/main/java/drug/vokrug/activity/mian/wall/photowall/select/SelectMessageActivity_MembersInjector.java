/*
 * Fills two members of an already constructed SelectMessageActivity: the Android injector and the
 * broadcast template repository. The injector field belongs to the UpdateableActivity part of the
 * class, so it is set through UpdateableActivity_MembersInjector rather than directly. The
 * repository is then written straight into the activity's own field. create and the constructor
 * only store providers; both are resolved once per injectMembers call.
 */
package drug.vokrug.activity.mian.wall.photowall.select;

import javax.inject.Provider;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;
import drug.vokrug.broadcast.IBroadcastTemplatesRepository;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

public final class SelectMessageActivity_MembersInjector implements MembersInjector<SelectMessageActivity> {
  private final Provider<DispatchingAndroidInjector> injectorProvider;

  private final Provider<IBroadcastTemplatesRepository> broadcastTemplateRepositoryProvider;

  public SelectMessageActivity_MembersInjector(Provider<DispatchingAndroidInjector> injectorProvider,
      Provider<IBroadcastTemplatesRepository> broadcastTemplateRepositoryProvider) {
    this.injectorProvider = injectorProvider;
    this.broadcastTemplateRepositoryProvider = broadcastTemplateRepositoryProvider;
  }

  @Override
  public void injectMembers(SelectMessageActivity instance) {
    // The base-class member is injected first, before the field this class declares itself.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
    injectBroadcastTemplateRepository(instance, broadcastTemplateRepositoryProvider.get());
  }

  public static MembersInjector<SelectMessageActivity> create(
      Provider<DispatchingAndroidInjector> injectorProvider,
      Provider<IBroadcastTemplatesRepository> broadcastTemplateRepositoryProvider) {
    return new SelectMessageActivity_MembersInjector(injectorProvider, broadcastTemplateRepositoryProvider);
  }

  public static void injectBroadcastTemplateRepository(SelectMessageActivity instance,
      IBroadcastTemplatesRepository broadcastTemplateRepository) {
    // A direct field write: the field must stay visible to this package for the assignment to
    // compile.
    instance.broadcastTemplateRepository = broadcastTemplateRepository;
  }
}
