/*
 * Holds audio-message settings loaded as JSON config. validate only checks that min does not
 * exceed max, so min 5 and max 5 passes. Channels, samplerate and bitrate are not checked.
 */
package drug.vokrug.messaging.chat.domain.config;

import drug.vokrug.config.IJsonConfig;

public class AudioMessageConfig implements IJsonConfig {
    public boolean enabled;
    public int channels;
    public int samplerate;
    public int bitrate;
    public int min;
    public int max;

    @Override
    public boolean validate() {
        return (min <= max);
    }
}
