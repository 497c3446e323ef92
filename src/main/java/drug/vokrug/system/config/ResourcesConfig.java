/*
 * Empty class that declares no fields, constructors or methods.
 */
package drug.vokrug.system.config;

public class ResourcesConfig {
}
