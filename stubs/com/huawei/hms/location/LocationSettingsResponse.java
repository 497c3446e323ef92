// Stands in for com.huawei.hms.location.LocationSettingsResponse of HMS Location Kit (not served):
// the answer of a settings check that passed. Without HMS core no check passes.
package com.huawei.hms.location;

public class LocationSettingsResponse {
}
