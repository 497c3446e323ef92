/*
 * Parses the payload text into a BidResponse using the holder's Json settings and returns the
 * outcome as a ParseResult instead of throwing. A successful decode is passed through
 * OrtbMapper.normalize before it is wrapped in ParseSuccess. Decode failures and other exceptions
 * become ParseFailure, while cancellation is rethrown.
 */
package com.moloco.sdk.internal.ortb;

import com.moloco.sdk.internal.ParseFailure;
import com.moloco.sdk.internal.ParseResult;
import com.moloco.sdk.internal.ParseSuccess;
import com.moloco.sdk.internal.ortb.model.BidResponse;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import java.util.concurrent.CancellationException;

public final class OrtbResponseParser extends SuspendLambda implements Function2 {
   public final OrtbClient holder;
   public final String payload;

   public OrtbResponseParser(OrtbClient holder, String payload, Continuation completion) {
      super(2, completion);
      this.holder = holder;
      this.payload = payload;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new OrtbResponseParser(this.holder, this.payload, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Unlike a Unit-returning lambda, invoke hands back the ParseResult produced by the fresh
      // copy's body.
      return ((OrtbResponseParser) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      ParseResult parsed;
      try {
         Json format = this.holder.jsonFormat;
         String text = this.payload;
         BidResponse response = OrtbMapper.normalize((BidResponse) format.decode(text, BidResponse.Companion.serializer()));
         parsed = new ParseSuccess(response);
      } catch (SerializationException it) {
         // SerializationException is caught before the general Exception branch, so a malformed
         // payload keeps its reason text as an ApiParseError.
         parsed = new ParseFailure(new ApiParseError(it.reason));
      } catch (CancellationException cancellation) {
         // Rethrowing lets coroutine cancellation propagate. Without this branch, the Exception
         // catch below would turn cancellation into a GenericParseError.
         throw cancellation;
      } catch (Exception it) {
         parsed = new ParseFailure(new GenericParseError(it));
      }
      return parsed;
   }
}
