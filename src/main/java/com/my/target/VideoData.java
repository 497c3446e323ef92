/*
 * Describes one video source with its size and optional loudness, and picks the best source for a
 * target height.
 */
package com.my.target;

import com.my.target.common.models.LoudnessMetadata;

import java.util.List;

public final class VideoData extends MediaSource {
    private final boolean progressive;
    private final LoudnessMetadata loudness;

    private int quality;

    public static VideoData create(String url, int width, int height) {
        return createWithLoudness(url, width, height, null);
    }

    public static VideoData createWithLoudness(String url, int width, int height, LoudnessMetadata loudness) {
        return new VideoData(url, width, height, loudness);
    }

    private VideoData(String url, int width, int height, LoudnessMetadata loudnessMetadata) {
        super(url);
        this.width = width;
        this.height = height;
        // Any URL that does not end in .m3u8 counts as progressive.
        this.progressive = !this.url.endsWith(".m3u8");
        this.loudness = loudnessMetadata;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public LoudnessMetadata getLoudness() {
        return loudness;
    }

    public boolean isProgressive() {
        return progressive;
    }


    /**
     * Heights are compared with quality. The highest height at or below quality wins, or the
     * lowest height if every height is above it. For example, with heights 1080 then 720 and
     * quality 480, 1080 is taken first, then 720 replaces it as the smaller height above 480. An
     * empty list returns null.
     */
    public static VideoData selectByQuality(List<VideoData> videoDataList, int quality) {
        int last = 0;
        VideoData selectedVideoData = null;

        for (VideoData videoData : videoDataList) {
            int videoDataQuality = videoData.getHeight();

            if ((selectedVideoData == null)
                    || ((videoDataQuality <= quality) && (last > quality))
                    || ((videoDataQuality <= quality) && (videoDataQuality > last))
                    || ((videoDataQuality > quality) && (videoDataQuality < last))) {
                selectedVideoData = videoData;
                last = videoDataQuality;
            }
        }
        Logger2.debug("VideoData: Accepted videoData quality = " + last + "p");
        return selectedVideoData;

    }

}
