/*
 * Supplies TopStreamersLocalDataSource instances to Dagger: get and newInstance each construct a
 * new object that takes no dependencies, while create returns one shared factory.
 */
package drug.vokrug.video.data.topstreamers;

import dagger.internal.Factory;

public final class TopStreamersLocalDataSource_Factory implements Factory {
    @Override
    public TopStreamersLocalDataSource get() {
        return newInstance();
    }

    public static TopStreamersLocalDataSource_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TopStreamersLocalDataSource newInstance() {
        return new TopStreamersLocalDataSource();
    }

    /**
     * Holder idiom: the JVM creates INSTANCE only when create first touches this class.
     */
    private static final class InstanceHolder {
        private static final TopStreamersLocalDataSource_Factory INSTANCE = new TopStreamersLocalDataSource_Factory();
    }
}
