/*
 * Turns plain or chunked rich text into measured bounds or ARGB_8888 pixel buffers, and decodes
 * images into direct byte buffers. Chunked input arrives as a byte array that
 * StringChunksToCharSequence converts into a spanned CharSequence, which then goes through the
 * same measuring path (EstimateTextSizeImpl) or drawing path (DrawText) as plain text. DrawText
 * lays the text out with StaticLayout, ellipsizes what overflows, draws onto a scaled canvas and
 * copies the pixels out. DrawView does the same for an Android view by temporarily laying it out
 * at the requested size. Every bitmap created or decoded here is recycled once its pixels are
 * copied.
 */
package core.services;


import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.LineHeightSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import core.Platform;
import core.utils.BinaryReader;
import core.utils.CoreAutoCloseable;
import core.utils.view.IVideoView;
import core.views.AndroidView;

import java.nio.ByteBuffer;

public class AndroidTextRenderer {
    /**
     * Span attached to a chunk whose line spacing differs from its own size; it keeps that
     * requested spacing in mSize.
     */
    public static class CoreLineHeight implements LineHeightSpan.WithDensity {
        private final double mSize;

        public CoreLineHeight(double size) {
            this.mSize = size;
        }

        @Override
        public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm, TextPaint paint) {
        }

        @Override
        public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
            // The overload without a paint forwards to the density-aware one, passing null for the
            // paint.
            chooseHeight (text, start, end, spanstartv, v, fm, null);
        }
    }

    /**
     * Starts from a single-line measurement and builds a StaticLayout only when needed: the text
     * overflows a nonzero width, multi-line text contains a newline, or the text is Spannable,
     * because measureText ignores spans. A width of 0 means unbounded. The result is a Rect at the
     * origin.
     */
    public static Rect EstimateTextSizeImpl(CharSequence text, float width, float height, float textSize, int typeface, float lineSpacing, boolean multi_line) {
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(Typeface.create((Typeface)null, typeface, false));

        // One line's height is descent minus ascent, rounded up; for example, ascent -11.2 and
        // descent 2.9 give 14.1, which becomes 15.
        int lineHeight = (int)Math.ceil(textPaint.descent() - textPaint.ascent());
        int textWidth = (int)Math.ceil(textPaint.measureText(text, 0, text.length()));
        int textHeight = lineHeight;
        boolean needBreakLines = multi_line && TextUtils.indexOf(text, '\n') >= 0;

        if ((width != 0.0F && textWidth > width) || needBreakLines || text instanceof Spannable) {
            // The width is cast before the test, so a width between 0 and 1 also counts as
            // unbounded; Integer.MAX_VALUE lets lines break only at newlines.
            int widthToUse = (int)width != 0 ? (int)Math.ceil(width) : Integer.MAX_VALUE;

            StaticLayout staticLayout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, widthToUse)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setLineSpacing(lineSpacing, 0.0f)
                    .setIncludePad(false)
                    .build();

            // In single-line mode only the first laid-out line's width is used, and the height
            // stays one line height even if the layout wrapped.
            if (!multi_line) {
                textWidth = (int)Math.ceil(staticLayout.getLineWidth(0));
            } else {
                textWidth = 0;
                for (int i = 0; i < staticLayout.getLineCount(); i++) {
                    int w = (int)Math.ceil(staticLayout.getLineWidth(i));
                    textWidth = Math.max(textWidth, w);
                }
                // The multi-line height comes from the layout, so it includes the extra line
                // spacing but no font padding.
                textHeight = staticLayout.getHeight();
            }
        }

        return new Rect(0, 0, textWidth, textHeight);
    }

    /**
     * Accepts RRGGBB or AARRGGBB, each with an optional leading '#'; the length test counts the
     * '#', so "#RRGGBB" (7 chars) gets alpha 255. For example, "#80FF0000" gives a=0x80, r=0xFF,
     * g=0, b=0, which packs to 0x80FF0000. An empty string yields 0.
     */
    private int HexToColor(String value) {
        if ("".equals(value)) {
            return 0;
        } else {
            int index = value.startsWith("#") ? 1 : 0;
            int a = value.length() >= 8 ? parseInt(16, value, index, 2) : 255;
            if (value.length() >= 8) {
                index += 2;
            }

            int r = parseInt(16, value, index, 2);
            int g = parseInt(16, value, index + 2, 2);
            int b = parseInt(16, value, index + 2 + 2, 2);
            // The channels pack into an ARGB int; when alpha is above 0x7F, the narrowing cast
            // makes the result negative, as Android color ints are.
            return (int)((long)b | (long)g << 8 | (long)r << 16 | (long)a << 24);
        }
    }

    /**
     * Holds the decoded pixels; format is 1 when the source bitmap was ARGB_8888 and 0 for any
     * other config.
     */
    public static class LoadImageResultData {
        public Object data;
        public int width;
        public int height;
        public int format;
        public boolean hasAlpha;

        public LoadImageResultData(ByteBuffer data, int width, int height, int format, boolean hasAlpha) {
            this.data = data;
            this.width = width;
            this.height = height;
            this.format = format;
            this.hasAlpha = hasAlpha;
        }
    }

    /**
     * Copies the pixels in the bitmap's own config into a direct buffer sized by getByteCount.
     * copyPixelsToBuffer advances the buffer position, so the buffer is returned positioned at its
     * end rather than rewound.
     */
    private LoadImageResultData LoadImageFromBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        boolean hasAlpha = bitmap.hasAlpha();
        boolean isARGB8888 = bitmap.getConfig() == Bitmap.Config.ARGB_8888;

        ByteBuffer buffer = ByteBuffer.allocateDirect(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);
        return new LoadImageResultData(buffer, width, height, isARGB8888 ? 1 : 0, hasAlpha);
    }

    public Rect EstimateTextSize(String text, float width, float height, float textSize, int typeface, float lineSpacing, boolean multi_line) {
        return EstimateTextSizeImpl(text, width, height, textSize, typeface, lineSpacing, multi_line);
    }

    /**
     * Each chunk is read in order as: text, color, size, typeface weight, a color and a float that
     * are skipped, line spacing, a string that is skipped, and style bits; the count comes first.
     * A span is added only where a chunk differs from the base values. If reading fails, the stack
     * trace is printed and the chunks appended so far are returned.
     */
    private CharSequence StringChunksToCharSequence(byte[] data, int color, float textSize, int typeface, float lineSpacing) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        try {
            BinaryReader br = new BinaryReader(data);
            int count = br.readInt();

            for (int i = 0; i < count; i++) {
                String text = br.readString();
                int clr = br.readColor();
                float sz = br.readFloat();
                int typ = br.readInt();
                // background color, background height coefficient: read but not used
                br.readColor();
                br.readFloat();
                float lnsp = br.readFloat();
                // click link: read but not used
                br.readString();
                int style = br.readInt();

                SpannableString spannable = new SpannableString(text);

                // A base color of 0, as EstimateTextSizeMulti passes, adds no color spans; a chunk
                // whose color matches the base also gets none.
                if (color != 0 && color != clr) {
                    spannable.setSpan(new ForegroundColorSpan(clr), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // The size is relative to the paint's base size: a chunk of 24 over a base of 16
                // gives 1.5. The 0.1 tolerance keeps float noise from adding spans.
                if (Math.abs(sz - textSize) > 0.1) {
                    spannable.setSpan(new RelativeSizeSpan(sz / textSize), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // Style bits: 1 is underline, 2 is strikethrough, 4 is italic.
                boolean isItalic = (style & 4) != 0;

                if (typ != typeface || isItalic) {
                    // typ is passed to Typeface.create as a weight for the default family,
                    // together with the italic flag.
                    TypefaceSpan ts = new TypefaceSpan(Typeface.create((Typeface)null, typ, isItalic));
                    spannable.setSpan(ts, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                if ((style & 1) != 0) {
                    spannable.setSpan(new UnderlineSpan(), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                if ((style & 2) != 0) {
                    spannable.setSpan(new StrikethroughSpan(), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // The spacing is compared with the chunk's own size, not with the base
                // lineSpacing.
                if (Math.abs(lnsp - sz) > 0.1) {
                    spannable.setSpan(new CoreLineHeight(lnsp), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                spannableStringBuilder.append(spannable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return spannableStringBuilder;
    }

    public Rect EstimateTextSizeMulti(byte[] data, float width, float height, float textSize, int typeface, float lineSpacing, boolean multi_line) {
        // Passing color 0 skips color spans, since color does not affect measurement.
        return EstimateTextSizeImpl(StringChunksToCharSequence(data, 0, textSize, typeface, lineSpacing), width, height, textSize, typeface, lineSpacing, multi_line);
    }

    public LoadImageResultData LoadImageFromBytes(byte[] data) {
        // decodeByteArray returns null for data it cannot decode, and that null is passed on to
        // the caller.
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

        if (bitmap == null) return null;

        LoadImageResultData result = LoadImageFromBitmap(bitmap);

        // Recycling is safe here because the pixels already live in the direct buffer.
        bitmap.recycle();

        return result;
    }

    public LoadImageResultData LoadImageFromFile(String path) {
        // Same as LoadImageFromBytes, except the bitmap comes from readBitmap; a null bitmap gives
        // a null result.
        Bitmap bitmap = AndroidPlatformApiWrapper.readBitmap(this, path);

        if (bitmap == null) return null;

        LoadImageResultData result = LoadImageFromBitmap(bitmap);

        bitmap.recycle();

        return result;
    }

    public ByteBuffer DrawView(AndroidView view, int width, int height) {
        // A non-positive size returns null before the view is touched.
        if (width <= 0 || height <= 0) return null;

        View containerView = view.containerView;
        // The current bounds are saved so the view can be put back after being laid out at the
        // capture size.
        int oldLeft = containerView.getLeft();
        int oldTop = containerView.getTop();
        int oldRight = containerView.getRight();
        int oldBottom = containerView.getBottom();

        CoreAutoCloseable coreAutoCloseable = null;

        if (view instanceof IVideoView) {
            // For video views, the returned closeable is closed only after drawing, so the preview
            // shows while the frame is captured.
            coreAutoCloseable = ((IVideoView) view).showPreviewModal();
        }

        // EXACTLY specs force the view to the requested size whatever its own layout params say.
        containerView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));

        containerView.layout(0, 0, width, height);
        Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        // The lambda needs an effectively final variable, hence this copy.
        final CoreAutoCloseable closeable = coreAutoCloseable;
        Platform.activity().runSyncOnMainIfNeeded(1, () -> drawViewAndClose(containerView, canvas, closeable));
        // The old bounds are restored only after runSyncOnMainIfNeeded returns; the view is not
        // measured again.
        containerView.layout(oldLeft, oldTop, oldRight, oldBottom);

        // ARGB_8888 uses 4 bytes per pixel; for example, 100x50 gives 20000 bytes.
        ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4);
        resultBitmap.copyPixelsToBuffer(buffer);
        resultBitmap.recycle();

        return buffer;
    }

    private static void drawViewAndClose(View view, Canvas canvas, CoreAutoCloseable coreAutoCloseable) {
        view.draw(canvas);
        if (coreAutoCloseable != null) {
            coreAutoCloseable.close();
        }
    }

    /**
     * Parses a fixed-length slice without allocating a substring. In base 10 a leading '-' counts
     * toward length: "-42" with length 3 gives -42. In base 16, 'a' minus 87 and 'A' minus 55 both
     * give 10, so "FF" gives 15*16+15=255. A bad digit or a radix other than 10 or 16 throws
     * RuntimeException.
     */
    private static int parseInt(int radix, CharSequence value, int startIndex, int length) {
        int res = 0;

        switch (radix) {
            case 10:
                boolean negative = value.charAt(startIndex) == '-';

                for (int index = negative ? 1 : 0; index < length; ++index) {
                    res *= 10;
                    int c = value.charAt(startIndex + index);

                    if (c >= '0' && c <= '9') {
                        res += c - '0';
                    } else {
                        throw new RuntimeException("Int parse error for: " + value.subSequence(startIndex, startIndex + length));
                    }
                }

                if (negative) res = -res;
                break;
            case 16:
                for (int index = 0; index < length; ++index) {
                    res *= 16;
                    int c = value.charAt(startIndex + index);

                    if (c >= '0' && c <= '9') {
                        res += c - '0';
                    } else if (c >= 'a' && c <= 'f') {
                        res += c - 87;
                    } else if (c >= 'A' && c <= 'F') {
                        res += c - 55;
                    } else {
                        throw new RuntimeException("Int parse error for: " + value.subSequence(startIndex, startIndex + length));
                    }
                }
                break;
            default:
                throw new RuntimeException("Radix is not supported: " + radix);
        }

        return res;
    }

    /**
     * Trims leading and trailing whitespace and turns interior newlines into spaces, so that
     * ellipsize treats the text as one line. The original object is returned when nothing changes.
     * Text that is all whitespace becomes empty.
     */
    private CharSequence prepareTextForEllipsize(CharSequence text) {
        int textLength = text.length();
        int begin = 0;
        int end = textLength;

        while (begin < end && Character.isWhitespace(text.charAt(begin))) {
            begin++;
        }

        while (end > begin && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }

        boolean removeNewLine = TextUtils.indexOf(text, '\n', begin, end) >= 0;

        if (!removeNewLine && begin == 0 && end == textLength) {
            return text;
        }

        if (text instanceof String) {
            String stringText = text.toString().substring(begin, end);
            return removeNewLine ? stringText.replace('\n', ' ') : stringText;
        }

        // Spanned text is copied through SpannableStringBuilder so its spans survive the trim; the
        // newlines are then replaced one at a time in place.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text, begin, end);

        if (removeNewLine) {
            for (int i = 0; i < spannableStringBuilder.length(); i++) {
                if (spannableStringBuilder.charAt(i) == '\n') {
                    spannableStringBuilder.replace(i, i + 1, " ");
                }
            }
        }

        return spannableStringBuilder;
    }

    public ByteBuffer DrawText(CharSequence text, int width, int height, float textSize, int typeface, int color, int align, float lineSpacing, boolean multi_line, int layoutWidth, int layoutHeight) {
        // A non-positive layout size falls back to the bitmap size, which gives a scale of 1.
        if (layoutWidth <= 0) layoutWidth = width;
        if (layoutHeight <= 0) layoutHeight = height;

        Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        // The layout is done at the logical layoutWidth x layoutHeight and scaled to the bitmap;
        // for example, width 200 with layoutWidth 100 draws at scale 2.
        float scX = width / (float) layoutWidth;
        float scY = height / (float) layoutHeight;
        canvas.scale(scX, scY);

        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(color);
        textPaint.setTypeface(Typeface.create((Typeface)null, typeface, false));

        Layout.Alignment textAlign;

        // Codes 1, 4 and 7 center and codes 2, 5 and 8 use the opposite edge, which groups the
        // codes by their value mod 3; every other code aligns normally.
        switch (align) {
            case 1:
            case 4:
            case 7:
                textAlign = Layout.Alignment.ALIGN_CENTER;
                break;
            case 8:
            case 5:
            case 2:
                textAlign = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            default:
                textAlign = Layout.Alignment.ALIGN_NORMAL;
                break;
        }

        StaticLayout staticLayout = null;
        CharSequence ellipsized;
        // true while the layout built for the full text can be drawn as is
        boolean finalLayout = true;

        if (multi_line) {
            StaticLayout newStaticLayout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, layoutWidth)
                    .setAlignment(textAlign)
                    .setLineSpacing(lineSpacing, 0.0f)
                    .setIncludePad(false)
                    .build();
            staticLayout = newStaticLayout;
            // Probing at half a line spacing above the bottom, and then stepping back when the
            // bottom still overflows, keeps a partly visible line from being treated as the last
            // one.
            int line = newStaticLayout.getLineForVertical(layoutHeight - (int) (lineSpacing / 2));
            if (newStaticLayout.getLineBottom(line) > layoutHeight && line > 0) {
                line--;
            }

            if (line < newStaticLayout.getLineCount() - 1) {
                int start = newStaticLayout.getLineStart(line);
                CharSequence tail = text.subSequence(start, text.length());
                CharSequence afterNewLine = prepareTextForEllipsize(tail);
                CharSequence finalText = TextUtils.ellipsize(afterNewLine, textPaint, (float) layoutWidth, TextUtils.TruncateAt.END);

                // TextUtils.equals compares the characters; when the tail is unchanged, the first
                // layout is drawn as it is.
                if (!TextUtils.equals(tail, finalText)) {
                    if (text instanceof String) {
                        ellipsized = ((String) text).substring(0, start) + finalText;
                    } else {
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text, 0, start);
                        spannableStringBuilder.append(finalText);
                        ellipsized = spannableStringBuilder;
                    }
                    finalLayout = false;
                } else {
                    ellipsized = null;
                }
            } else {
                ellipsized = null;
            }
        } else {
            // Single-line text is always rebuilt from the flattened text, so newlines show as
            // spaces and overflow ends in an ellipsis.
            ellipsized = TextUtils.ellipsize(prepareTextForEllipsize(text), textPaint, (float) layoutWidth, TextUtils.TruncateAt.END);
            finalLayout = false;
            staticLayout = null;
        }

        // Rebuilds the layout from the ellipsized text, with the same paint, width and alignment
        // as the first layout.
        if (!finalLayout) {
            staticLayout = StaticLayout.Builder.obtain(ellipsized, 0, ellipsized.length(), textPaint, layoutWidth)
                    .setAlignment(textAlign)
                    .setLineSpacing(lineSpacing, 0.0f)
                    .setIncludePad(false)
                    .build();
        }

        // The layout draws from the canvas origin, so text is top-aligned within the bitmap.
        staticLayout.draw(canvas);
        ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4);
        resultBitmap.copyPixelsToBuffer(buffer);
        resultBitmap.recycle();
        return buffer;
    }

    public ByteBuffer DrawTextMulti(byte[] data, int width, int height, float textSize, int typeface, int color, int align, float lineSpacing, boolean multi_line, int layoutWidth, int layoutHeight) {
        // The real base color is passed here, so chunks with a different color get foreground
        // spans.
        return DrawText(StringChunksToCharSequence(data, color, textSize, typeface, lineSpacing), width, height, textSize, typeface, color, align, lineSpacing, multi_line, layoutWidth, layoutHeight);
    }
}
