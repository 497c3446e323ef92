// Stand-in for the ironSource mediation SDK (ad SDK, not served): told when initialisation ends.
package com.ironsource.mediationsdk.sdk;

public interface InitializationListener {
    void onInitializationComplete();
}
