// Stand-in for OpenIAB (org.onepf:openiab, not served by Maven Central): a store the helper may
// connect to. Only the members the app calls.
package org.onepf.oms;

public interface Appstore {
    String getAppstoreName();
}
