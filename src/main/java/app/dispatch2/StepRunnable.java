/*
 * Defers one call on a pk0 pipeline with a qk0 step. Kinds 0 to 2 call d, c and a respectively,
 * and any other value calls b. Each run() makes exactly one call, so running the same instance
 * twice repeats it.
 */
package app.dispatch2;

import yads.pk0;
import yads.qk0;

public final class StepRunnable implements Runnable {
    public final int kind;

    public StepRunnable(pk0 pipeline, qk0 step, int i) {
        this.kind = i;
        this.pipeline = pipeline;
        this.step = step;
    }

    public final pk0 pipeline;
    public final qk0 step;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.pipeline.d(this.step);
                return;
            case 1:
                this.pipeline.c(this.step);
                return;
            case 2:
                this.pipeline.a(this.step);
                return;
            default:
                this.pipeline.b(this.step);
                return;
        }
    }
}
