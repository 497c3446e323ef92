/*
 * Immutable value holding a paid service's code and cost; the package-private constructor lets
 * only classes in this package create instances.
 */
package drug.vokrug.utils.payments.impl;

import drug.vokrug.utils.payments.IPaidService;

public class PaidService implements IPaidService {

    private final String code;
    private final int serviceCost;

    PaidService(String code, int serviceCost) {
        this.code = code;
        this.serviceCost = serviceCost;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public int getCost() {
        return serviceCost;
    }
}
