package drug.vokrug.buildconfig;

import dagger.internal.Factory;

import ui.ButtonClickListener;

/**
 * Dagger factory for BuildInfoProviderImpl, which needs no dependencies.
 */
public final class BuildInfoProviderImpl_Factory implements Factory<BuildInfoProviderImpl> {
  @Override
  public BuildInfoProviderImpl get() {
    return newInstance();
  }

  public static BuildInfoProviderImpl_Factory create() {
    return ButtonClickListener.INSTANCE;
  }

  public static BuildInfoProviderImpl newInstance() {
    return new BuildInfoProviderImpl();
  }
}
