/*
 * Resumes HttpClient.request after a suspension by storing the incoming result, setting the sign
 * bit of labelBits and calling request again with this object. The suspension marker is returned
 * unchanged so the caller suspends too; any other value is wrapped in kotlin.Result.
 */
package com.moloco.sdk.acm.http;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HttpRequestContinuation extends ContinuationImpl {
   public Object result;
   public int labelBits;
   public final HttpClient owner;

   public HttpRequestContinuation(HttpClient owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      Object value = this.owner.request(null, null, this);
      if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return value;
      }
      return new Result(value);
   }
}
