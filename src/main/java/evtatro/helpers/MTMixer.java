/*
 * Mixes several equal-length sample blocks, or generates a noise block, into two buffers allocated
 * once at construction. Native code fills those buffers in place, and each successful call returns
 * the same MTFramesData object, overwritten by the next call.
 */
package evtatro.helpers;

import android.util.Log;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class MTMixer {
    private final int samplesCount;

    private final MTFramesData noiseFrames;
    private final MTFramesData mixerFrames;

    public MTMixer(int samplesCapacity)
    {
        samplesCount = samplesCapacity;
        noiseFrames = new MTFramesData(samplesCount);
        mixerFrames = new MTFramesData(samplesCount);
    }

    @Nullable
    public MTFramesData mixFrames(List<MTFramesData> frames) {
        if(frames.size() == 0) {
            return null;
        }

        ArrayList<short[]> input = new ArrayList<>();
        for(MTFramesData f : frames) {
            // One-sample blocks are dropped from the mix, but any other length that differs from
            // samplesCount aborts the whole mix with null.
            if (f.framesCount() == 1) {
                // skip if a frame number is 1
                continue;
            } else if (f.framesCount() != samplesCount) {
                Log.e("evtatro", "Something went wrong...");
                return null;
            }

            input.add(f.frames());
        }

        // If every input was a one-sample block, the native mix still runs with an empty list.
        mixSamples(mixerFrames.frames(), input);
        return mixerFrames;
    }

    public MTFramesData noiseFrames(int framesCount) {
        // Only the capacity given at construction can be generated; any other count logs an error
        // and returns null.
        if(framesCount != this.samplesCount)
        {
            Log.e("evtatro", "Something went wrong...");
            return null;
        }

        generateNoiseSamples(noiseFrames.frames());

        return noiseFrames;
    }

    /** JNI Calls **/
    private static native void mixSamples(short[] samples, List<short[]> input);
    private static native void generateNoiseSamples(short[] samples);

}
