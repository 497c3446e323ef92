/*
 * Callback for media requests: reports success, file path and asset ID, plus thumbnail path and
 * metadata for videos.
 */
package core.services.media;

import core.utils.ResourcesHelper;

import org.jetbrains.annotations.Nullable;

public interface MediaResultListener
{
    void onPhotoRequestDone(boolean success, @Nullable String filePath, long assetID);

    void onVideoRequestDone(boolean success, @Nullable String filePath, long assetID,
                            @Nullable String thumbnailPath, @Nullable ResourcesHelper.VideoMetaData metaData);
}
