/*
 * Builds a read-only view of one of IlrdDataStore's flows, chosen by index. Index 0 wraps
 * stateFlow in ReadonlyStateFlow, and any other value wraps sharedFlow in ReadonlySharedFlow. Each
 * invoke returns a new wrapper over the same flow.
 */
package com.moloco.sdk.internal.ilrd.provider;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.ReadonlySharedFlow;
import kotlinx.coroutines.flow.ReadonlyStateFlow;

public final class IlrdProviderFactoryA implements Function0 {
   public final int index;
   public final IlrdDataStore source;

   public IlrdProviderFactoryA(IlrdDataStore source, int index) {
      this.index = index;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      switch (this.index) {
         case 0:
            return new ReadonlyStateFlow(this.source.stateFlow);
         default:
            return new ReadonlySharedFlow(this.source.sharedFlow);
      }
   }
}
