/*
 * Resumes NativeAdLoader.fetchAd after a suspension by recording the incoming result, setting the
 * sign bit of labelBits and calling fetchAd again with this object. A suspension marker is passed
 * back unchanged; any other value is boxed in kotlin.Result before it is returned.
 */
package com.moloco.sdk.internal.publisher.nativead;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NativeAdFetchContinuation extends ContinuationImpl {
   public Object result;
   public int labelBits;
   public final NativeAdLoader owner;

   public NativeAdFetchContinuation(NativeAdLoader owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      Object value = this.owner.fetchAd(null, null, null, this);
      if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return value;
      }
      return new Result(value);
   }
}
