/*
 * Resumes HttpClient.load after a suspension. invokeSuspend stores the incoming result, sets the
 * sign bit of labelBits and re-enters load with this object. The client and request fields hold
 * state for load across suspensions. A suspension marker passes straight back up; any other value
 * is boxed in kotlin.Result for the completion.
 */
package com.moloco.sdk.acm.http;

import io.ktor.client.request.HttpRequestData;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;

public final class HttpLoadContinuation extends ContinuationImpl {
   public HttpClient client;
   public HttpRequestData request;
   public Object result;
   public int labelBits;
   public final HttpClient owner;

   public HttpLoadContinuation(HttpClient owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      Serializable value = this.owner.load(0L, null, null, this);
      if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return value;
      }
      return new Result(value);
   }
}
