/*
 * Holds a list of resource server address and port pairs; validate() accepts every config.
 */
package drug.vokrug.system.component;

import drug.vokrug.system.IJsonConfig;

import java.util.List;

public class ResourceServersConfig implements IJsonConfig {

	List<Address> resourceServers;
	
	public static class Address {
		String address;
		String port;
	}
	
	@Override
	public boolean validate() {
		return true;
	}
}
