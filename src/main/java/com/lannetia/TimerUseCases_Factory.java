/*
 * Supplies TimerUseCases to Dagger: create always returns one shared factory, held in a lazily
 * loaded holder class, and each get builds a fresh TimerUseCases.
 */
package com.lannetia;

import dagger.internal.Factory;

public final class TimerUseCases_Factory implements Factory<TimerUseCases> {

    public static TimerUseCases_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TimerUseCases newInstance() {
        return new TimerUseCases();
    }

    @Override
    public TimerUseCases get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final TimerUseCases_Factory INSTANCE = new TimerUseCases_Factory();
    }
}
