/*
 * Streaming settings held as public fields of an IJsonConfig, with the initializers giving each
 * field's starting value.
 */
package drug.vokrug.system;

import drug.vokrug.config.IJsonConfig;

import java.util.Collections;
import java.util.List;

public class StreamingConfig implements IJsonConfig {

    public List<Long> giftList = Collections.emptyList();
    /**
     * ageLimit, enabled and updatePeriod have no initializer, so they start at 0 or false.
     */
    public long ageLimit;
    public String rulesUrl = "";
    public long messageTTL = 60L;
    public long rulesTTL = 10L;
    public long messagesLimit = 30L;
    public boolean enabled;
    public long updatePeriod;
    public long subscribeMessageDelay = 25L;
    public long subscribeMessagePeriod = 65L;
    public long shareMessageDelay = 45L;
    public long shareMessagePeriod = 65L;
    public long messageRepeatCount = 5L;
    public long paidTTL = 25L;
    public String address = "webrtc.service.example";
    public Integer port = 443;
    public String token = "123";
    public Boolean allowDirectWatching = false;

    /**
     * Accepts every instance, so no value, such as an empty rulesUrl or a zero updatePeriod, is
     * range-checked here.
     */
    @Override
    public boolean validate() {
        return true;
    }
}
