/*
 * Reports a loaded native ad to a PublisherCallback from inside a coroutine. create copies the
 * captured loader, payload and timestamp unchanged into a fresh instance. That instance's body
 * builds a MolocoAd from the loader's ad unit id and the payload's price and price detail. It then
 * passes the ad, the timestamp and the bid's BidData to onAdLoaded. The body never suspends.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.internal.ortb.model.AdPayload;
import com.moloco.sdk.internal.ortb.model.BidData;
import com.moloco.sdk.internal.publisher.PublisherCallback;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.MolocoAdKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class NativeAdInfoLambda extends SuspendLambda implements Function2 {
   public final PublisherCallback callback;
   public final NativeAdLoader source;
   public final AdPayload response;
   public final long timestampMillis;

   public NativeAdInfoLambda(PublisherCallback callback, NativeAdLoader source, AdPayload response, long timestampMillis, Continuation completion) {
      super(2, completion);
      this.callback = callback;
      this.source = source;
      this.response = response;
      this.timestampMillis = timestampMillis;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new NativeAdInfoLambda(this.callback, this.source, this.response, this.timestampMillis, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      NativeAdInfoLambda lambda = (NativeAdInfoLambda) this.create(p1, (Continuation) p2);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      // invoke runs the body synchronously and always returns Unit, discarding whatever
      // invokeSuspend returns.
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      String adUnitId = this.source.adUnitId;
      AdPayload response = this.response;
      float price = response.price;
      // The primitive price is boxed as a Float before it is handed to createAdInfo.
      MolocoAd ad = MolocoAdKt.createAdInfo(adUnitId, new Float(price), response.priceDetail);
      BidData bidData = response.bid.bidData;
      this.callback.onAdLoaded(ad, this.timestampMillis, bidData);
      return Unit.INSTANCE;
   }
}
