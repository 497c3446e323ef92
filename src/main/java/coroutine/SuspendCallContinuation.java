/*
 * A continuation frame for SuspendCalls.await that keeps the resumed value, a label and an owner
 * field between suspensions. On resumption it records the incoming value and calls await again
 * with itself.
 */
package coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import suspending.SuspendCalls;

public final class SuspendCallContinuation extends ContinuationImpl {

        public SuspendFunction owner;
        public Object      result;
        public int  label;

        public SuspendCallContinuation(
                Continuation delegate
        ) {
                super(delegate);
        }

        @Override public final   Object invokeSuspend (Object value) {
                // The value is stored before the sign bit of label is set. The low bits of label
                // are kept, so await receives both the resumed value and the flagged state.
                this.result = value; this.label |= Integer.MIN_VALUE;
                return SuspendCalls.await(null, this);
        }
}
