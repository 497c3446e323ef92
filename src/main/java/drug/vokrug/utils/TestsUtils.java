/*
 * Reports a test run when the application holds test parameters.
 */
package drug.vokrug.utils;

import drug.vokrug.app.DVApplication;

public class TestsUtils {
    public synchronized static boolean isTest() {
        return DVApplication.get().getTestParams() != null;
    }
}
