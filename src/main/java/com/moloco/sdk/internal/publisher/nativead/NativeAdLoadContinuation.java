/*
 * Resumes the static NativeAdLoader.loadAd after a suspension. It holds loader, adUnitId and
 * adInfo for loadAd across suspensions. invokeSuspend stores the incoming result, sets the sign
 * bit of labelBits and calls loadAd again with its owner and this object.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.acm.AdInfo;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NativeAdLoadContinuation extends ContinuationImpl {
   public NativeAdLoader loader;
   public String adUnitId;
   public AdInfo adInfo;
   public Object result;
   public int labelBits;
   public final NativeAdLoader owner;

   public NativeAdLoadContinuation(NativeAdLoader owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      return NativeAdLoader.loadAd(this.owner, null, 0L, this);
   }
}
