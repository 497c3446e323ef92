/*
 * Dagger factory for SystemInfoUseCases, which has no dependencies: create returns one shared
 * factory, and every get builds a new instance.
 */
package drug.vokrug.system;

public final class SystemInfoUseCases_Factory implements dagger.internal.Factory {
    /**
     * The JVM creates INSTANCE on first access, through class initialization, which is
     * thread-safe.
     */
    private static final class SystemInfoUseCasesFactoryHolder {
        static final SystemInfoUseCases_Factory INSTANCE = new SystemInfoUseCases_Factory();
    }

    @Override
    public SystemInfoUseCases get() {
        return newInstance();
    }

    public static SystemInfoUseCases_Factory create() {
        return SystemInfoUseCasesFactoryHolder.INSTANCE;
    }

    public static SystemInfoUseCases newInstance() {
        return new SystemInfoUseCases();
    }
}
