/*
 * Queries the platform list of regular codecs to find those of one direction that handle a MIME
 * type, and checks whether any of them offers a given color format.
 */
package zennonia.codecs;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.List;

import zennonia.utils.Utils;

public class STKEncoder {

    /**
     * True when the codec's direction (encoder or decoder) matches the request.
     */
    private static boolean isEncoderMatch(boolean encoder, MediaCodecInfo codec) {
        return codec.isEncoder() == encoder;
    }

    /**
     * Matches MIME types ignoring case and returns an empty list when nothing matches; a codec
     * that lists the type twice is added twice.
     */
    public static List<MediaCodecInfo> findSupportedSystemCodecs(String type, boolean encoder) {
        List<MediaCodecInfo> codecs = new ArrayList<>();
        MediaCodecInfo[] codecInfos = new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos();
        for (MediaCodecInfo codec : Utils.filter(codecInfos,
                c -> isEncoderMatch(encoder, c))) {
            String[] supportedTypes = codec.getSupportedTypes();
            for (String supportedType : supportedTypes) {
                if (supportedType.equalsIgnoreCase(type)) {
                    codecs.add(codec);
                }
            }
        }
        return codecs;
    }

    /**
     * Returns the semi-planar constant when some encoder for the MIME type supports it, and 0
     * otherwise.
     */
    public static int getSupportedPlaneFormat(String mime) {
        if (isVideoCodecSupported(mime, true, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar)) {
            return MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
        }
        return 0;
    }

    /**
     * forEncoded selects encoders; the result is true as soon as any matching codec lists the
     * pixel format.
     */
    public static boolean isVideoCodecSupported(String type, boolean forEncoded, int pixelFormat) {
        List<MediaCodecInfo> codecs = findSupportedSystemCodecs(type, forEncoded);
        for (MediaCodecInfo codec : codecs) {
            MediaCodecInfo.CodecCapabilities caps = codec.getCapabilitiesForType(type);
            for (int supportedFormat : caps.colorFormats) {
                if (supportedFormat == pixelFormat) {
                    return true;
                }
            }
        }
        return false;
    }
}
