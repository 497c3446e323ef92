// Stands in for com.huawei.hms.push.RemoteMessage of HMS Push Kit (not served): one push message,
// its data pairs and the time it was sent.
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
