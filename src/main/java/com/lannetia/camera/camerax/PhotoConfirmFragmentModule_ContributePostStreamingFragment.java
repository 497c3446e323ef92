/*
 * Binds, through Dagger's Android injection, the subcomponent factory for PhotoConfirmFragment as
 * that fragment's AndroidInjector.Factory. The private constructor blocks instantiation; the
 * abstract method only declares the binding.
 */
package com.lannetia.camera.camerax;

import dagger.android.AndroidInjector;

public abstract class PhotoConfirmFragmentModule_ContributePostStreamingFragment {
  private PhotoConfirmFragmentModule_ContributePostStreamingFragment() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhotoConfirmFragmentSubcomponent.Factory builder);

  public interface PhotoConfirmFragmentSubcomponent extends AndroidInjector<PhotoConfirmFragment> {
    public interface Factory extends AndroidInjector.Factory<PhotoConfirmFragment> {}
  }
}
