package drug.vokrug.system;

public interface IJsonConfig {

    /**
     * Reports whether the fields parsed into this config are usable.
     */
    boolean validate();
}
