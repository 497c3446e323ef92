/*
 * One class implements many single-method callback interfaces, and the variant fixed at
 * construction chooses what each method does. fromBundle rebuilds media objects from a Bundle
 * keyed by small integers written in base 36, falling back to defaults for missing keys. The two
 * isValid methods check lists and single values, mostly by requiring non-negative numbers or by
 * delegating to parser helpers. report forwards to one of two filter helpers. A method treats any
 * variant it does not name as its default case.
 */
package app.validation;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import tracks.Holder;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;

import com.google.android.exoplayer2.util.BundleableUtil;

import callbacks.ValueConsumer;

import com.google.android.exoplayer2.text.Cue;

import com.yandex.div.histogram.HistogramFilter;
import com.yandex.div.histogram.util.Cancelable;
import com.yandex.div.internal.AssertionErrorHandler;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonParsers;
import com.yandex.div.internal.parser.JsonTopologicalSorting;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ParsingValidatorsKt;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.json.TemplateParsingEnvironment;
import com.yandex.div.storage.database.DatabaseOpenHelperProvider;

import com.google.common.collect.RegularImmutableList;
import com.google.common.collect.ImmutableList;
import immutable.FrozenLists;
import immutable.SharedElement;

import java.util.ArrayList;
import java.util.List;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;

public final class ParserAdapter implements TemplateParsingEnvironment.TemplateFactory, Cancelable, HistogramFilter, AssertionErrorHandler, ValueValidator, ListValidator, ValueConsumer, Bundleable.Creator, DatabaseOpenHelperProvider {

   /**
    * The same number means different things in different methods. For example, 12 builds a track
    * group in fromBundle but is a non-negative Long check in isValid(Object).
    */
   public final int variant;

   public ParserAdapter(int i) {
      this.variant = i;
   }

   /**
    * The variant is not consulted. getClass() serves only to dereference value, so a null value
    * throws NullPointerException and a non-Holder argument throws ClassCastException.
    */
   public void touch(Object obj) {
      switch(this.variant){
         default:
            ((Holder)obj).value.getClass();
      }
   }

   @Override
   public boolean evaluate(int input1, int input2, int windowSize_pixels, int frameLength_pixels, int cursorState_zeroOrOne) {
      return false;
   }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch(this.variant){
            case 12:
                // Keys are base-36 strings of small integers, so 0 becomes "0", while 10 becomes
                // "a" and 16 becomes "g".
                String _id = Integer.toString(0, 36);
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(_id);
                ImmutableList formats;
                // A missing format list yields an empty immutable list, so the group is built with
                // zero formats instead of failing.
                if (parcelableArrayList == null) {
                    // read for its class initialization side effect only
                    SharedElement shared = FrozenLists.SHARED;
                    formats = RegularImmutableList.EMPTY;
                } else {
                    formats = BundleableUtil.fromBundleList(Format.BUNDLE_CREATOR, parcelableArrayList);
                }

                String _id2 = Integer.toString(1, 36);
                String string = bundle.getString(_id2, "");

                return new TrackGroup(string, (Format[]) formats.toArray(new Format[0]));
            case 13:
                String _id3 = Integer.toString(0,36);
                ArrayList<Bundle> parcelableArrayList2 = bundle.getParcelableArrayList(_id3);
                // A missing list gives an empty array. Otherwise each nested Bundle is decoded
                // through TrackGroup's creator and the results are packed into an array.
                return (parcelableArrayList2 == null) ? new TrackGroupArray() : new TrackGroupArray((TrackGroup[])BundleableUtil.fromBundleList(TrackGroup.BUNDLE_CREATOR, parcelableArrayList2).toArray(new TrackGroup[0]));
            case 15:
                String key1 = Integer.toString(1,36);
                ArrayList<Bundle> value1 = bundle.getParcelableArrayList(key1);

                String key2 = Integer.toString(2,36);
                // Absent keys fall back to 0 for key 2 and to -9223372036854775807 (Long.MIN_VALUE
                // + 1) for key 3. getInt gives 0 for a missing key 4.
                long value2 = bundle.getLong(key2,0L);

                String key3 = Integer.toString(3, 36);
                long value3 = bundle.getLong(key3, -9223372036854775807L);

                String key4 = Integer.toString(4, 36);
                int value4 = bundle.getInt(key4);

                AdPlaybackState.AdGroup[] value;

                // With no list the state gets an empty array. Otherwise the nested Bundles are
                // decoded in order, so array slot i matches list position i.
                if (value1 == null) {
                    value = new AdPlaybackState.AdGroup[0];
                } else {
                    value = new AdPlaybackState.AdGroup[value1.size()];

                    for(int i = 0; i < value1.size(); ++i) {
                        value[i] = (AdPlaybackState.AdGroup) AdPlaybackState.AdGroup.BUNDLE_CREATOR.fromBundle((Bundle)value1.get(i));
                    }
                }

                return new AdPlaybackState(value,value2,value3,value4);
            case 16:
                String _id4 = Integer.toString(0, 36);
                    // When absent, key 0 reads as 0 and keys 1 and 7 read as -1.
                    long mediaPeriodId_periodUid = bundle.getLong(_id4);

                    String _id5 = Integer.toString(1, 36);
                    int mediaPeriodId_windowSequenceNumber = bundle.getInt(_id5, -1);

                    String _id6 = Integer.toString(7, 36);
                    int mediaPeriodId_adGroupIndex = bundle.getInt(_id6, -1);

                    String _id7 = Integer.toString(2, 36);
                    ArrayList arrayList = bundle.getParcelableArrayList(_id7);

                    String _id8 = Integer.toString(3, 36);
                    int[] states = bundle.getIntArray(_id8);

                    String _id9 = Integer.toString(4, 36);
                    long[] durationsUs = bundle.getLongArray(_id9);

                    String _id10 = Integer.toString(5, 36);
                    long contentDurationUs = bundle.getLong(_id10);

                    String _id11 = Integer.toString(6, 36);
                    boolean isServerSideInserted = bundle.getBoolean(_id11);

                    // Null arrays become empty ones, so the constructor never receives a null
                    // array. For example, a Bundle holding only key 0 yields empty int, Uri and
                    // long arrays, 0 for key 5 and false for key 6.
                    return new AdPlaybackState.AdGroup(mediaPeriodId_periodUid, mediaPeriodId_windowSequenceNumber, mediaPeriodId_adGroupIndex, states == null ? new int[0] : states, arrayList == null ? new Uri[0] : (Uri[])arrayList.toArray(new Uri[0]), durationsUs == null ? new long[0] : durationsUs, contentDurationUs, isServerSideInserted);
            default:
                // Every variant other than 12, 13, 15 and 16 decodes a cue here, and keys 0 to 3
                // yield null when absent.
                CharSequence cue_text = bundle.getCharSequence(Integer.toString(0, 36));
                CharSequence text = cue_text != null ? cue_text : null;

                Layout.Alignment layoutAlignment = (Layout.Alignment)bundle.getSerializable(Integer.toString(1, 36));
                Layout.Alignment textAlignment = layoutAlignment != null ? layoutAlignment : null;

                Layout.Alignment layoutAlignment2 = (Layout.Alignment)bundle.getSerializable(Integer.toString(2, 36));
                Layout.Alignment multiRowAlignment = layoutAlignment2 != null ? layoutAlignment2 : null;

                Bitmap decodedBitmap = (Bitmap)bundle.getParcelable(Integer.toString(3, 36));
                Bitmap bitmap = decodedBitmap != null ? decodedBitmap : null;

                float textSize;
                int textSizeType;

                // Size and type are taken only as a pair. If key 4 or key 5 is missing, both fall
                // back, to -3.4028235E38 (negative Float.MAX_VALUE) and Integer.MIN_VALUE.
                if (bundle.containsKey(Integer.toString(4,36)) && bundle.containsKey(Integer.toString(5,36))) {
                    textSize = bundle.getFloat(Integer.toString(4,36));
                    textSizeType = bundle.getInt(Integer.toString(5,36));
                } else {
                    textSize = -3.4028235E38F;
                    textSizeType = Integer.MIN_VALUE;
                }

                // Each single key falls back on its own when absent: ints to Integer.MIN_VALUE and
                // floats to -3.4028235E38.
                int lineAnchor = bundle.containsKey(Integer.toString(6,36)) ? bundle.getInt(Integer.toString(6, 36)) : Integer.MIN_VALUE;
                float line = bundle.containsKey(Integer.toString(7,36)) ? bundle.getFloat(Integer.toString(7, 36)) : -3.4028235E38F;
                int lineType = bundle.containsKey(Integer.toString(8,36)) ? bundle.getInt(Integer.toString(8, 36)) : Integer.MIN_VALUE;

                float paddingSize;
                int paddingType;

                // The same pairing rule applies to keys 9 and 10, with key 10 feeding the float
                // and key 9 the int.
                if (bundle.containsKey(Integer.toString(10, 36)) && bundle.containsKey(Integer.toString(9, 36))) {
                    paddingSize = bundle.getFloat(Integer.toString(10, 36));
                    paddingType = bundle.getInt(Integer.toString(9, 36));
                } else {
                    paddingSize = -3.4028235E38F;
                    paddingType = Integer.MIN_VALUE;
                }

                float windowColorSet = bundle.containsKey(Integer.toString(11, 36)) ? bundle.getFloat(Integer.toString(11, 36)) : -3.4028235E38F;
                float textAlign = bundle.containsKey(Integer.toString(12, 36)) ? bundle.getFloat(Integer.toString(12, 36)) : -3.4028235E38F;
                int backgroundColor = bundle.containsKey(Integer.toString(13, 36)) ? bundle.getInt(Integer.toString(13, 36)) : -16777216;
                // the flag only holds when the color under key 13 is present as well
                boolean windowColorSet2 = bundle.getBoolean(Integer.toString(14, 36), false) && bundle.containsKey(Integer.toString(13, 36));
                int backgroundColor2 = bundle.containsKey(Integer.toString(15, 36)) ? bundle.getInt(Integer.toString(15, 36)) : Integer.MIN_VALUE;
                float maxTextHeight = bundle.containsKey(Integer.toString(16, 36)) ? bundle.getFloat(Integer.toString(16, 36)) : 0.0F;

                // Arguments follow the constructor's order, not key order: key 9's int comes
                // before key 10's float, and the key-14 flag comes before the key-13 int.
                return new Cue(text, textAlignment, multiRowAlignment, bitmap, textSize, textSizeType, lineAnchor, line, lineType, paddingType, paddingSize, windowColorSet, textAlign, windowColorSet2, backgroundColor, backgroundColor2, maxTextHeight);
        }
    }

    @Override
    public boolean report(String throwable) {
        switch(this.variant){
            // Variant 2 passes the string to HistogramFilter.Companion.a and every other variant
            // passes it to b, returning the result unchanged.
            case 2:
                return HistogramFilter.Companion.a(throwable);
            default:
                return HistogramFilter.Companion.b(throwable);
        }
    }

   @Override
   public boolean isValid(List v) {
      switch(this.variant) {
         case 8:
         	return JsonParsers.c(v);
         // Every variant except 8 accepts a list only when it has at least one element, so an
         // empty list fails. Variant 8 delegates to JsonParsers.c instead.
         default:
            return v.size() >= 1;
      }
   }

   @Override
   public boolean isValid(Object v) {
		switch(this.variant) {
		// Variants 5, 7, 9 and 24 cast the value to String, and 6 passes it uncast. Variant 28
		// needs a Double above 0, and every other variant needs a Long of at least 0. A value of
		// the wrong type throws ClassCastException, and a null unboxed number throws
		// NullPointerException.
		case 5:
			return JsonFieldParser.a((String) v);
		case 6:
			return JsonParsers.d(v);
		case 7:
			return JsonParsers.a((String) v);
		case 9:
			return JsonTopologicalSorting.a((String) v);
		case 18:
			return (Long) v >= 0L;
		case 19:
			return (Long) v >= 0L;
		case 20:
			return (Long) v >= 0L;
		case 21:
			return (Long) v >= 0L;
		case 22:
			return (Long) v >= 0L;
		case 23:
			return (Long) v >= 0L;
		case 24:
			// The pattern accepts text that neither starts nor ends with a slash. "a/b" passes
			// while "/a", "a/" and the empty string fail, since .+ needs at least one character.
			return ParsingValidatorsKt.doesMatch((String) v, "^(?!/)(.+)(?<!/)$");
		case 25:
			return (Long) v >= 0L;
		case 26:
			return (Long) v >= 0L;
		case 28:
			// Zero is rejected here, so 0.0 fails and 0.5 passes, unlike the Long checks, which
			// accept 0.
			return (Double) v > 0.0D;
		default:
			return (Long) v >= 0L;
		}
	}
}
