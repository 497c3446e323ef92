/*
 * Resumes the static NativeAdLoader.renderAd after a suspension, with two saved-value fields it
 * holds for renderAd across suspensions. invokeSuspend stores the incoming result, sets the sign
 * bit of labelBits and re-enters renderAd with the owner and this object. A suspension marker is
 * returned as is; any other value is boxed in kotlin.Result.
 */
package com.moloco.sdk.internal.publisher.nativead;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NativeAdRenderContinuation extends ContinuationImpl {
   public Object savedValue;
   public Object savedOther;
   public Object result;
   public int labelBits;
   public final NativeAdLoader owner;

   public NativeAdRenderContinuation(NativeAdLoader owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      Object value = NativeAdLoader.renderAd(this.owner, null, null, null, this);
      if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return value;
      }
      return new Result(value);
   }
}
