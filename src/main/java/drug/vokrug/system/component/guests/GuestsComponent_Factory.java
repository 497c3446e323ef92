package drug.vokrug.system.component.guests;

import dagger.internal.Factory;

/**
 * Each get() builds a new GuestsComponent; the user scope keeps the one it holds.
 */
public final class GuestsComponent_Factory implements Factory<GuestsComponent> {
  /**
   * The factory holds no state, so create() always hands out this one instance.
   */
  private static final GuestsComponent_Factory INSTANCE = new GuestsComponent_Factory();

  @Override
  public GuestsComponent get() {
    return newInstance();
  }

  public static GuestsComponent_Factory create() {
    return INSTANCE;
  }

  public static GuestsComponent newInstance() {
    return new GuestsComponent();
  }
}
