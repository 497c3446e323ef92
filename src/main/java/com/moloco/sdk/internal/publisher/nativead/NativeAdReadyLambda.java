/*
 * Delivers a bid response to the publisher from inside a coroutine. create copies the publisher,
 * AdResponseCallback and BidData into a fresh instance, and invoke runs that copy's body at once
 * and returns Unit. The body casts the PublisherService to PublisherCallback and calls
 * onBidResponse with the callback and the bid data.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.internal.AdResponseCallback;
import com.moloco.sdk.internal.ortb.model.BidData;
import com.moloco.sdk.internal.publisher.PublisherCallback;
import com.moloco.sdk.internal.publisher.PublisherService;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class NativeAdReadyLambda extends SuspendLambda implements Function2 {
   public final PublisherService publisher;
   public final AdResponseCallback callback;
   public final BidData response;

   public NativeAdReadyLambda(PublisherService publisher, AdResponseCallback callback, BidData response, Continuation completion) {
      super(2, completion);
      this.publisher = publisher;
      this.callback = callback;
      this.response = response;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      AdResponseCallback callback = this.callback;
      BidData response = this.response;
      return new NativeAdReadyLambda(this.publisher, callback, response, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      NativeAdReadyLambda lambda = (NativeAdReadyLambda) this.create(p1, (Continuation) p2);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // The stored PublisherService must also implement PublisherCallback; any other
      // implementation fails at the cast with ClassCastException.
      BidData response = this.response;
      ((PublisherCallback) this.publisher).onBidResponse(this.callback, response);
      return Unit.INSTANCE;
   }
}
