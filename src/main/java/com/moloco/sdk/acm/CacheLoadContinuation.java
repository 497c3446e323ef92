package com.moloco.sdk.acm;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import store.CacheEntryStore;

/**
 * Saved state for a suspended run of CacheStore.load, which reads and updates these fields across
 * resumptions.
 */
public final class CacheLoadContinuation extends ContinuationImpl {
   public CacheEntry entry;
   public CacheEntryStore store;
   public Object result;
   public int labelBits;
   public final CacheStore owner;

   public CacheLoadContinuation(CacheStore owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit tells the owner's state machine that this call resumes a suspended run.
      this.labelBits |= Integer.MIN_VALUE;
      // The null argument is not read on resume; the owner takes what it needs from this
      // continuation.
      return this.owner.load(null, this);
   }
}
