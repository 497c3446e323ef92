/*
 * Callback that receives an Updates object to apply.
 */
package drug.vokrug.system;

import drug.vokrug.objects.system.Updates;

public interface IUpdatable {
    void update(Updates updates);
}
