package zennonia.audio;

import util.TitleConstraint;

import filters.ButtonActionRunnable;
import filters.ButtonClickListener;

/*
* Automatically adjusts gain of the audio signal
* */
public class AGCFilter implements ButtonActionRunnable {
    /*
    * Describes audio gain values.
    * gain - gain value
    * maxPeak - gain applicable while peak sample is <= maxPeak
    * */
    public final ButtonClickListener[] gainSteps = new ButtonClickListener[]{
            new ButtonClickListener(1f),
            new ButtonClickListener(1.25f),
            new ButtonClickListener(1.5f),
            new ButtonClickListener(1.75f),
            new ButtonClickListener(2f),
            new ButtonClickListener(2.5f),
            new ButtonClickListener(3f),
            new ButtonClickListener(3.5f),
            new ButtonClickListener(4f),
            new ButtonClickListener(4.5f),
            new ButtonClickListener(5f),
            new ButtonClickListener(6f),
            new ButtonClickListener(7f),
            new ButtonClickListener(8f)
    };

    /**
     * Index into gainSteps; starts at 0 (gain 1) and is checked never to go below 0.
     */
    public int stepIndex = 0;
    public int holdCount = 0;

    /**
     * Calls that must be counted before gain is raised one step; the raise happens on the 11th
     * counted call.
     */
    private final static int HOLD_COUNT = 10;

    static {
        System.loadLibrary("PayloadEncoder");
    }

    public AGCFilter() {
    }

    private native int calcPeakSample(short[] samples, int offset, int count);
    private native void scaleSamples(short[] samples, int offset, int count, float gain);

    public final void process(short[] data, int len) {
        int maxSample = calcPeakSample(data, 0, len);

        int prevIndex = stepIndex;
        //Select the largest gain whose limit is >= peak sample.
        while (maxSample > gainSteps[stepIndex].maxPeak) {
            // Gain drops at once, one step per pass, until the peak fits, and any pending raise is
            // cancelled.
            stepIndex--;
            holdCount = 0;
            TitleConstraint.check(stepIndex >= 0);
        }

        // A raise is considered only when this call did not lower the gain.
        if (prevIndex == stepIndex) {
            //If input signal dropped and we still have to amplify signal, increase gain
            if (gainSteps.length - 1 > stepIndex && gainSteps[stepIndex + 1].maxPeak > maxSample) {
                holdCount++;
                if (holdCount > HOLD_COUNT) {
                    holdCount = 0;
                    stepIndex = Math.min(stepIndex + 1, gainSteps.length - 1);
                }
            }
        }
        final float gain = gainSteps[stepIndex].gain;
        // Unity gain leaves samples untouched, so the native scaling call is skipped.
        if (gain != 1f) {
            scaleSamples(data, 0, len, gain);
        }
    }
}
