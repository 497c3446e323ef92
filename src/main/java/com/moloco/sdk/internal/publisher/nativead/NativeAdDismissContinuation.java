/*
 * Resumes NativeAdLoader.dismissAd after a suspension. It records the incoming result, sets the
 * sign bit of labelBits and re-enters dismissAd with this object, returning its value unchanged,
 * suspension marker included.
 */
package com.moloco.sdk.internal.publisher.nativead;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NativeAdDismissContinuation extends ContinuationImpl {
   public Object result;
   public int labelBits;
   public final NativeAdLoader owner;

   public NativeAdDismissContinuation(NativeAdLoader owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.dismissAd(null, 0L, this);
   }
}
