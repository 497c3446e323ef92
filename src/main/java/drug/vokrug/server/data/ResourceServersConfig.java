/*
 * Holds a list of resource server address and port pairs as a config entity; validate() returns
 * true for any content, even a null or empty list.
 */
package drug.vokrug.server.data;

import drug.vokrug.config.IJsonConfig;

import java.util.List;

/**
 * Сущность для разбора конфигурации серверов.
 */
public class ResourceServersConfig implements IJsonConfig {

    List<Address> resourceServers;

    @Override
    public boolean validate() {
        return true;
    }

    public static class Address {
        String address;
        String port;
    }
}
