/*
 * Implements et by passing the held l41 to z70.a whenever a is called.
 */
package app.dispatch2;

import yads.et;
import yads.l41;
import yads.z70;

public final class CloseableWrapper implements et {
    public final l41 references;

    public CloseableWrapper(l41 references) {
        this.references = references;
    }

    public final void a() {
        z70.a(this.references);
    }
}
