// Stand-in for the ironSource SDK's com.ironsource.mediationsdk.sdk.InitializationListener (not
// served on Maven Central): told when IronSource.init has finished.
package com.ironsource.mediationsdk.sdk;

public interface InitializationListener {
    void onInitializationComplete();
}
