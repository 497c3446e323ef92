/*
 * A continuation frame tied to a SuspendFunction owner, set once in the constructor. It also holds
 * a coroutine scope, the last resumed value and a label. When the coroutine resumes, it records
 * the value, flags the label and re-enters the owner.
 */
package coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.CoroutineScope;

public final class SuspendContinuation extends ContinuationImpl {

        public final SuspendFunction owner;
        public CoroutineScope coroutineScope;
        public Object      result;
        public int  label;

        public SuspendContinuation(
                SuspendFunction owner,
                ContinuationImpl delegate
        ) {
                super(delegate);
                this.owner = owner;
        }

        @Override public final   Object invokeSuspend (Object value) {
                // Setting Integer.MIN_VALUE on label marks the frame as resumed while keeping the
                // lower state bits.
                this.result = value; this.label |= Integer.MIN_VALUE;
                Object nullObject = null;
                // The owner is invoked with a null first argument and this frame, so the owner
                // sees the stored result through the continuation rather than through an argument.
                return owner.invoke(nullObject, this);
        }
}
