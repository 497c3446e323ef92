/*
 * Immutable encode options. The nested builder needs an encode requirement up front and may also
 * take image metadata. Both setters null-check their argument before storing it in fields
 * inherited from Options.Builder, and build() hands the builder to the Options base constructor.
 */
package com.facebook.spectrum.options;

import com.facebook.jni.annotations.DoNotStrip;
import com.facebook.spectrum.image.ImageMetadata;
import com.facebook.spectrum.requirements.EncodeRequirement;
import com.facebook.spectrum.utils.Preconditions;

import javax.annotation.concurrent.Immutable;

@DoNotStrip
@Immutable
public class EncodeOptions extends Options {

  private EncodeOptions(Builder builder) {
    super(builder);
  }

  @Override
  public String toString() {
    return toString("EncodeOptions");
  }

  /**
   * The requirement is the only mandatory input, so it is taken here instead of through a setter.
   */
  public static Builder Builder(EncodeRequirement requirement) {
    return new Builder(requirement);
  }

  public static class Builder extends Options.Builder<Builder> {

    private Builder(EncodeRequirement requirement) {
      encodeRequirement(requirement);
    }

    public Builder metadata(ImageMetadata metadata) {
      this.metadata = Preconditions.checkNotNull(metadata);
      return this;
    }

    /**
     * Protected rather than public. The constructor routes through it so the requirement gets the
     * null check.
     */
    protected Builder encodeRequirement(EncodeRequirement requirement) {
      this.encodeRequirement = Preconditions.checkNotNull(requirement);
      return this;
    }

    @Override
    public EncodeOptions build() {
      return new EncodeOptions(this);
    }
  }
}
