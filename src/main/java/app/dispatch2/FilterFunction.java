/*
 * One object serves three interfaces, and each reads target and argument as different types.
 * Method a delegates to an if0 target with af0 options, apply forwards a MotionEvent to a b_2
 * helper, and b builds a list of Y0.d_2 entries. The method a caller uses therefore fixes which
 * types the two fields must hold.
 */
package app.dispatch2;

import android.view.MotionEvent;

import androidx.arch.core.util.Function;

import com.applovin.impl.v4;

import java.util.List;

import yads.af0;
import yads.ff0;
import yads.if0;
import yads.l83;

public final class FilterFunction implements ff0, Y0.l_2, Function {
    public final boolean configFlag;
    public final Object target;
    public final Object argument;

    public FilterFunction(boolean configFlag, Object target, Object argument) {
        this.target = target;
        this.argument = argument;
        this.configFlag = configFlag;
    }

    @Override // yads.ff0
    public final List a(int i, l83 group, int[] values) {
        af0 options = (af0) this.argument;
        return ((if0) this.target).a(options, this.configFlag, i, group, values);
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        return com.applovin.impl.sdk.ad.b_2.c((com.applovin.impl.sdk.ad.b_2) this.target, (MotionEvent) this.argument, this.configFlag, (v4) obj);
    }

    @Override // Y0.l_2
    public final j1.F0_2 b(int i, M0.e0 group, int[] values) {
        Y0.o_2 source = (Y0.o_2) this.target;
        // getClass acts as a null check, so a null target fails here before any entry is built.
        source.getClass();
        Y0.c_2 check = new Y0.c_2(source, 0);
        j1.V_2 builder = j1.X_2.r();
        // One entry is added for each index from 0 up to group.b, reading values at the same
        // index, so values must be at least group.b long. Every entry shares the same check
        // object.
        for (int index = 0; index < group.b; index++) {
            int value = values[index];
            builder.a(new Y0.d_2(i, group, index, (Y0.g) this.argument, value, this.configFlag, check));
        }
        return builder.i();
    }
}
