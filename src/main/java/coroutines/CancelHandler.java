package coroutines;

import content.ContentState;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.jvm.functions.Function1;

import jobs.Completion;

import kotlin.Unit;

public final class CancelHandler
implements Function1 {
    public final int kind;
    public final CoroutineOwner owner;

    public CancelHandler(CoroutineOwner owner) {
        this.kind = 0;
        this.owner = owner;
    }

    public CancelHandler(CoroutineOwner owner, Completion completion) {
        this.kind = 1;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object object) {
        Throwable throwable = (Throwable) object;
        if (this.kind == 0) {
            if (throwable != null) {
                CoroutineScopeKt.cancel(this.owner.scope, null);
            }
            return Unit.INSTANCE;
        }
        if (throwable != null) {
            this.owner.stateHolder.setState(ContentState.CLOSED);
        }
        return Unit.INSTANCE;
    }
}
