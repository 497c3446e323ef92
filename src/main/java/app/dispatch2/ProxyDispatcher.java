/*
 * One class implementing twelve interfaces. Each method turns its call into a static call or a
 * constructor call picked by kind, so a single instance can serve whichever interface is used.
 * Several methods ignore kind and always do the same thing. Within each switch only the listed
 * kinds have their own branch, and every other kind reaches that method's default.
 */
package app.dispatch2;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import yads.i83;
import yads.iz;
import yads.jl1;
import yads.kb0;
import yads.lt2;
import yads.lw1;
import yads.m83;
import yads.md0;
import yads.mx;
import yads.na2;
import yads.nf2;
import yads.ng1;
import yads.nn0;
import yads.nq0;
import yads.nt2;
import yads.nx0;
import yads.o20;
import yads.o43;
import yads.od0;
import yads.pc;
import yads.pk0;
import yads.po3;
import yads.r93;
import yads.re;
import yads.rm2;
import yads.sk0;
import yads.sq0;
import yads.t73;
import yads.u21;
import yads.uc;
import yads.um1;
import yads.uv0;
import yads.v73;
import yads.w01;
import yads.w21;
import yads.wl1;
import yads.wq;
import yads.xl1;
import yads.xq;
import yads.xv;
import yads.xy0;
import yads.yr;
import yads.zc0;

public final class ProxyDispatcher implements xy0, wq, sq0, iz, md0, sk0, OnApplyWindowInsetsListener, u21, wl1, ng1, nn0, yr {
    public final int kind;

    @Override
    public int a(Object obj) {
        switch (this.kind) {
            case 24:
                return xl1.a((jl1) obj);
            default:
                return xl1.b((jl1) obj);
        }
    }

    @Override
    public Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        switch (this.kind) {
            case 8:
                return od0.a();
            default:
                return od0.b();
        }
    }

    @Override
    public boolean a(int i, int i2, int i3, int i4, int i5) {
        return w21.b(i, i2, i3, i4, i5);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return uc.a(view, windowInsetsCompat);
    }

    public ProxyDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 4:
                nt2.a((lt2) obj);
                return;
            default:
                zc0.a(3, (pk0) obj);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return lw1.a((i83) obj);
            default:
                // Any kind other than 0 wraps the argument in a new kb0, so each call yields a
                // fresh object.
                return new kb0((xv) obj);
        }
    }

    @Override
    public nq0[] createExtractors() {
        switch (this.kind) {
            case 3:
                return na2.a();
            case 10:
                return pc.a();
            case 11:
                return po3.a();
            case 13:
                return re.a();
            default:
                return uv0.a();
        }
    }

    @Override
    public xq fromBundle_2(Bundle bundle) {
        switch (this.kind) {
            case 1:
                return m83.a(bundle);
            case 2:
                return mx.a(bundle);
            case 5:
                return nx0.a(bundle);
            case 6:
                return o20.a(bundle);
            case 7:
                return o43.b(bundle);
            case 12:
                return r93.a(bundle);
            case 14:
                return rm2.a(bundle);
            case 17:
                return t73.a(bundle);
            case 19:
                return um1.a(bundle);
            case 21:
                return v73.a(bundle);
            default:
                return w01.b(bundle);
        }
    }

    @Override
    public void invoke(Object obj) {
        ((nf2) obj).onRenderedFirstFrame();
    }

    @Override
    public void release() {
        // Ignores kind and runs sk0's static _lambda$static$0.
        sk0._lambda$static$0();
    }
}
