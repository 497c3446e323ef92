/*
 * One class stands in for many single-method interfaces, with the kind field choosing the branch
 * each method takes. ExceptionFactory builds its constructor ordering from kinds 0, 1 and 2 of
 * apply_2. Kinds without a case fall to each method's default branch. evaluate and
 * onExceptionOccurred ignore kind altogether.
 */
package app.task;

import android.media.MediaCodecInfo;
import android.view.ViewGroup;

import com.yandex.div.core.downloader.DivDownloader;
import com.yandex.div.internal.widget.tabs.DynamicCardHeightCalculator;
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory;
import com.yandex.div.internal.widget.tabs.MaxCardHeightCalculator;
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;

import zennonia.codecs.STKEncoderH264;
import zennonia.utils.StoppableThread;
import zennonia.utils.Utils;

public final class DispatchAdapter implements loader.ConstructorSupplier, DivDownloader, Utils.IFunction, Utils.IPredicate, StoppableThread.ExceptionDelegate, id3.FramePredicate, HeightCalculatorFactory {

    /**
     * Fixed at construction; an unlisted value never fails, it only selects the default branch of
     * whichever method is called.
     */
    public final int kind;

    public DispatchAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply_2(Object obj) {
        // Kinds 0 and 1 answer whether a parameter-type list holds String or Throwable, and kind 2
        // turns a constructor into that list. Kinds 6, 8, 10 and 12 forward to static helpers. Any
        // other kind casts the input to model.ModelValue and returns it unchanged, throwing
        // ClassCastException for another type.
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(((List) obj).contains(String.class));
            case 1:
                return Boolean.valueOf(((List) obj).contains(Throwable.class));
            case 2:
                return Arrays.asList(((Constructor) obj).getParameterTypes());
            case 6:
                return STKEncoderH264.c((MediaCodecInfo.CodecProfileLevel) obj);
            case 8:
                return STKEncoderH264.b((MediaCodecInfo.CodecProfileLevel) obj);
            case 10:
                return STKEncoderH264.d((MediaCodecInfo) obj);
            case 12:
                return Utils.a((String) obj);
            default:
                return (model.ModelValue) obj;
        }
    }

    public final Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Constructor constructor = null;
        switch (this.kind) {
            case 4:
                // Boolean.TRUE.equals treats a null or false result from isAvailable as
                // unavailable, so kind 4 then returns the null constructor; when available it
                // returns the FlacExtractor constructor taking one int.
                if (Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
                    return Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(extractor.StreamExtractor.class).getConstructor(Integer.TYPE);
                }
                return constructor;
            default:
                // Every kind other than 4 gets the no-argument MidiExtractor constructor;
                // asSubclass throws ClassCastException if the class is not a StreamExtractor, and
                // reflection errors propagate to the caller.
                return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(extractor.StreamExtractor.class).getConstructor(new Class[0]);
        }
    }

    // Accepts COMM and MLLT frame ids; version 2 ids have only three characters.
    @Override
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // When i is 2 the i5 check is skipped; for any other i the fourth character must match
        // too.
        return (i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i == 2)) || (i2 == 77 && i3 == 76 && i4 == 76 && (i5 == 84 || i == 2));
    }

    @Override
    public final ViewPagerFixedSizeLayout.HeightCalculator getCardHeightCalculator(ViewGroup viewGroup, HeightCalculatorFactory.MeasureTabHeightFn measureTabHeightFn, HeightCalculatorFactory.GetTabCountFn getTabCountFn) {
        switch (this.kind) {
            // Kind 15 gets the dynamic calculator and every other kind the max-height one, both
            // built from the same three arguments.
            case 15:
                return new DynamicCardHeightCalculator(viewGroup, measureTabHeightFn, getTabCountFn);
            default:
                return new MaxCardHeightCalculator(viewGroup, measureTabHeightFn, getTabCountFn);
        }
    }

    @Override
    public final void onExceptionOccurred(StoppableThread stoppableThread, Throwable th) {
        // Forwards to a static helper whatever the kind.
        StoppableThread.a(stoppableThread, th);
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            // Kind 7 tests a CodecProfileLevel; every other kind expects an Integer, so passing
            // the wrong type throws ClassCastException.
            case 7:
                return STKEncoderH264.e((MediaCodecInfo.CodecProfileLevel) obj);
            default:
                return STKEncoderH264.a((Integer) obj);
        }
    }
}
