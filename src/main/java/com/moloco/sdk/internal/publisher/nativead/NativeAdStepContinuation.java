/*
 * Resumes the static NativeAdLoader.prepareAd after a suspension, holding savedValue, adInfo and
 * publisher for prepareAd across suspensions. invokeSuspend records the incoming result, sets the
 * sign bit of labelBits and re-enters prepareAd with the owner and this object. A suspension
 * marker is returned unchanged; any completed value is boxed in kotlin.Result.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.acm.AdInfo;
import com.moloco.sdk.internal.publisher.PublisherService;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NativeAdStepContinuation extends ContinuationImpl {
   public Object savedValue;
   public AdInfo adInfo;
   public PublisherService publisher;
   public Object result;
   public int labelBits;
   public final NativeAdLoader owner;

   public NativeAdStepContinuation(NativeAdLoader owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      Object value = NativeAdLoader.prepareAd(this.owner, null, null, null, this);
      if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return value;
      }
      return new Result(value);
   }
}
