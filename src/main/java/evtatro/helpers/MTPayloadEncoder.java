/*
 * Exposes native image helpers for NV21 and YUV conversion, downscaling, rotation and saturation,
 * along with a sample multiplier. It also holds payload-encryption pieces: a native encrypt taking
 * a ChaCha key and nonce, a native MAC hash, and Java HMAC-SHA256 and HKDF routines. The
 * PayloadEncoder library is loaded at class initialisation, before any native method can run.
 */
package evtatro.helpers;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class MTPayloadEncoder {

    /**
     * Sizes are in bytes: a 12-byte nonce, a 16-byte MAC key and a 32-byte payload key, the last
     * of which keyLength reports.
     */
    private static final int kMTPayloadNonceSize = 12;
    private static final int kMTMACKeySize       = 16;
    private static final int kMTPayloadKeySize   = 32;

    private static final int crypto_stream_chacha20_KEYBYTES = 32;

    private static final String kHKDFExtractionSalt = "EvtaTro.encryption.extractionSalt";
    private static final String kHKDFExpansionSalt  = "EvtaTro.expansionSalt";

    static {
        System.loadLibrary("PayloadEncoder");
    }

    public static int keyLength() {
        return kMTPayloadKeySize;
    }

    public static native void NV21toYUV420sp(byte[] nv21, int width, int height);
    public static native void YUV420toRGBA(byte[] yuvBytes, int[] rgba, int width, int height);
    public static native void downscale3YUV420sp(byte[] yuvBytes, int width, int height, byte[] outputYUV420SP);
    public static native void downscale4YUV420sp(byte[] yuvsp, int yuv_width, int yuv_height, byte[] output);
    public static native void downscaleYUV420sp(byte[] input, int width, int height, byte[] output);

    public static native void rotateNV21(byte[] input, byte[] output, int width, int height, boolean flipRB, boolean flipUV, boolean transposeUV);
    public static native void saturateNV21(byte[] nv21, int width, int height, float saturation);

    public static native void shortMultN(short[] data, int n);

    public static native void test(int[] b, int[] a, int size);

    //--------------------------------------------------------------------------------------------
    private static native void encrypt(byte[] chachaKey, byte[] chachaNonce,
        byte[] msg, int messageLen);

    private static native byte[] macHashWithComponents(byte[] mac, byte[] nonceEncryptedMsg,
        int nonceEncryptedMsgLen, byte[] msgLenPrependBuffer, int msgLenPrependBufferLen);

    // Helpers --------------------------------------------------------------------------
    private static final String HMAC_SHA256 = "HmacSHA256";

    @NonNull
    private static Mac createHmac(byte[] key) throws NoSuchAlgorithmException, InvalidKeyException {
        final Mac result = Mac.getInstance(HMAC_SHA256);
        result.init(new SecretKeySpec(key, HMAC_SHA256));
        return result;
    }

    @NonNull
    private static byte[] hkdfSha256to512(byte[] mac, byte[] salt, byte[] info) throws Exception {
        byte[] prk = hmacSha256(salt, mac);
        byte[] t = new byte[0];
        // res.array() returns the whole 512-byte backing array, with the two 32-byte HMAC outputs
        // in its first 64 bytes.
        ByteBuffer res = ByteBuffer.allocate(512);
        for (int i = 0; i < 2; i++) {
            final Mac vMac = createHmac(prk);
            vMac.update(t);
            vMac.update(info);
            // The counter byte is 1-based, as HKDF expansion defines it: 1 in the first pass and 2
            // in the second.
            vMac.update((byte) (i + 1));
            t = vMac.doFinal();
            res.put(t);
        }
        return res.array();
    }

    @NonNull
    private static byte[] hmacSha256(byte[] mac, byte[] payload) throws Exception {
        return createHmac(mac).doFinal(payload);
    }
}
