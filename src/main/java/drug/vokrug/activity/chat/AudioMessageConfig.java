/*
 * Audio message settings read from JSON; validate accepts them only when min does not exceed max.
 */
package drug.vokrug.activity.chat;

import drug.vokrug.system.IJsonConfig;

public class AudioMessageConfig implements IJsonConfig {
    public int min;
    public int max;
    public int samplerate;
    public int channels;
    public int bitrate;
    public boolean enabled;

    @Override
    public boolean validate() {
        return min <= max;
    }
}
