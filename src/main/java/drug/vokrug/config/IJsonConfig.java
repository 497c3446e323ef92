/*
 * Lets a config object report whether its loaded values are usable.
 */
package drug.vokrug.config;

public interface IJsonConfig {
    boolean validate();
}
