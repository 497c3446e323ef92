/*
 * Resumes NativeAdLoader.requestAd after a suspension. Its savedValue, bidData and publisher
 * fields hold state for requestAd across suspensions. invokeSuspend records the incoming result,
 * sets the sign bit of labelBits and calls requestAd again with this object. The suspension marker
 * goes straight back to the caller; any finished value is wrapped in kotlin.Result.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.internal.ortb.model.BidData;
import com.moloco.sdk.internal.publisher.PublisherService;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NativeAdRequestContinuation extends ContinuationImpl {
   public Object savedValue;
   public BidData bidData;
   public PublisherService publisher;
   public Object result;
   public int labelBits;
   public final NativeAdLoader owner;

   public NativeAdRequestContinuation(NativeAdLoader owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      Object value = this.owner.requestAd(null, null, null, 0L, this);
      if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return value;
      }
      return new Result(value);
   }
}
