/*
 * Dagger Factory that builds PermanentContactsStorage from three providers, which supply the
 * context, the preferences component and the users repository.
 */
package drug.vokrug.system.contact;

import android.content.Context;

import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.system.component.UsersRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PermanentContactsStorage_Factory implements Factory {
  private final Provider ctxProvider;

  private final Provider preferencesProvider;

  private final Provider usersProvider;

  public PermanentContactsStorage_Factory(
      Provider ctxProvider,
      Provider preferencesProvider,
      Provider usersProvider) {
    this.ctxProvider = ctxProvider;
    this.preferencesProvider = preferencesProvider;
    this.usersProvider = usersProvider;
  }

  @Override
  public PermanentContactsStorage get() {
    // Each call asks all three providers again and constructs a fresh instance; this method keeps
    // no instance of its own.
    return newInstance((Context) ctxProvider.get(), (PreferencesComponent) preferencesProvider.get(),
        (UsersRepository) usersProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static PermanentContactsStorage_Factory create(
      Provider ctxProvider,
      Provider preferencesProvider,
      Provider usersProvider) {
    return new PermanentContactsStorage_Factory(ctxProvider, preferencesProvider, usersProvider);
  }

  /**
   * Builds directly from values already in hand, without going through any provider.
   */
  public static PermanentContactsStorage newInstance(Context ctx, PreferencesComponent preferences, UsersRepository users) {
    return new PermanentContactsStorage(ctx, preferences, users);
  }
}
