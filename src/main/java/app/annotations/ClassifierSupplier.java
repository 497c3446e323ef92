/*
 * Lazily returns the classifier of the first KType in the held list, whatever the mode.
 */
package app.annotations;

import java.util.List;

import kotlin.reflect.KType;

public final class ClassifierSupplier implements kotlin.jvm.functions.Function0 {
    public final List types;
    public final int mode;


    public ClassifierSupplier(List list, int i) {
        this.mode = i;
        this.types = list;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // An empty list makes get(0) throw IndexOutOfBoundsException, and the default
                // branch does the same lookup.
                return ((KType)this.types.get(0)).getClassifier();
            default:
                return ((KType)this.types.get(0)).getClassifier();
        }
    }
}
