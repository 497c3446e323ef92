// Stands in for com.huawei.hms.push.RemoteMessage of Huawei Mobile Services push (HMS, not served):
// one push message, its data as a map and the time the server sent it.
package com.huawei.hms.push;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;
    private final long sentTime;

    public RemoteMessage(Map<String, String> data, long sentTime) {
        this.data = new HashMap<>(data);
        this.sentTime = sentTime;
    }

    public Map<String, String> getDataOfMap() {
        return Collections.unmodifiableMap(data);
    }

    public long getSentTime() {
        return sentTime;
    }
}
