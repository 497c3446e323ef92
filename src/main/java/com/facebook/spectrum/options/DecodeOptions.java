/*
 * Immutable decode options. The static Builder factory starts a builder whose output pixel
 * specification defaults to the ARGB_8888 bitmap layout, and build() passes that builder to the
 * Options base constructor. Callers may replace the specification before building, but a null one
 * is rejected.
 */
package com.facebook.spectrum.options;

import android.graphics.Bitmap;

import com.facebook.jni.annotations.DoNotStrip;
import com.facebook.spectrum.image.ImagePixelSpecification;
import com.facebook.spectrum.utils.Preconditions;

import javax.annotation.concurrent.Immutable;

@DoNotStrip
@Immutable
public class DecodeOptions extends Options {

  private DecodeOptions(Builder builder) {
    super(builder);
  }

  /**
   * Uses the pixel layout of Bitmap.Config.ARGB_8888 as the default and delegates to the overload
   * below.
   */
  public static Builder Builder() {
    return Builder(ImagePixelSpecification.from(Bitmap.Config.ARGB_8888));
  }

  public static Builder Builder(ImagePixelSpecification outputPixelSpecification) {
    return new Builder(outputPixelSpecification);
  }

  @Override
  public String toString() {
    return toString("DecodeOptions");
  }

  public static class Builder extends Options.Builder<Builder> {

    /**
     * Goes through the public setter so the initial value gets the same null check.
     */
    private Builder(ImagePixelSpecification outputPixelSpecification) {
      outputPixelSpecification(outputPixelSpecification);
    }

    public Builder outputPixelSpecification(ImagePixelSpecification outputPixelSpecification) {
      // The builder constructor and any later caller both pass through this null check.
      this.outputPixelSpecification = Preconditions.checkNotNull(outputPixelSpecification);
      return this;
    }

    @Override
    public DecodeOptions build() {
      return new DecodeOptions(this);
    }
  }
}
