/*
 * Thread factory that names each new thread with the stored string. Kind 1 builds a plain Thread
 * itself, kind 0 delegates to mc3.a, and kind 2 and every other value use the b and a helpers of
 * the imported Util.
 */
package app.dispatch2;

import io.bidmachine.media3.common.util.Util;

import java.util.concurrent.ThreadFactory;

import yads.mc3;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;

    public NamedThreadFactory(String str, int i) {
        this.kind = i;
        this.name = str;
    }

    public final String name;

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                return mc3.a(this.name, runnable);
            case 1:
                return new Thread(runnable, this.name);
            case 2:
                return Util.b(this.name, runnable);
            default:
                return Util.a(this.name, runnable);
        }
    }
}
