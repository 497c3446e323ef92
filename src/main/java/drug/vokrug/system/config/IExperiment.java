/*
 * Contract for an experiment that exposes only an integer id.
 */
package drug.vokrug.system.config;

public interface IExperiment {
    int getId();
}
