/*
 * Declares the subcomponent that injects RatingDialog and an abstract binding exposing its factory
 * as an AndroidInjector.Factory; the private constructor blocks instantiation.
 */
package com.lannetia.rateus.di;

import com.lannetia.rateus.presentation.RatingDialog;

import dagger.android.AndroidInjector;

public abstract class RatingDialogModule_GetDialog {
  private RatingDialogModule_GetDialog() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RatingDialogSubcomponent.Factory builder);

  public interface RatingDialogSubcomponent extends AndroidInjector<RatingDialog> {
    interface Factory extends AndroidInjector.Factory<RatingDialog> {}
  }
}
