/*
 * Shows one video page inside a media gallery: a preview image loads first, then the video plays
 * either straight from its URI or, for resource-backed media, after a download whose percent
 * drives a circular progress view. onStart binds the views and listeners and reads the media from
 * the arguments. It then either starts playback at once (when this is the gallery's current page
 * or playback was on before recreation) or shows a play button. ExoPlayer renders into a
 * SurfaceView whose holder is sized to the video's aspect ratio. A 100 ms tick updates the time
 * label and seek bar, and player state events switch the play/pause icon and reveal the surface.
 * onStop releases the player, clears subscriptions and detaches the drag listener, while saved
 * state carries the play flag and position across recreation.
 */
package drug.vokrug.utils.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.snackbar.Snackbar;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.chat.video.PlaybackControl;
import drug.vokrug.activity.chat.video.VideoLoadingComponent;
import drug.vokrug.activity.profile.view.CircleProgress;
import drug.vokrug.dagger.Components;
import drug.vokrug.imageloader.Callback;
import drug.vokrug.system.PermissionsManager;
import drug.vokrug.system.chat.AudioMessage;
import drug.vokrug.system.chat.IMediaCollectionProvider;
import drug.vokrug.system.chat.VideoMessage;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.emptyness.OptionalPageChangeListener;
import drug.vokrug.views.MediaGalleryViewPager;
import drug.vokrug.widget.UpdatableDialogFragment;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class VideoDialog extends UpdatableDialogFragment implements Callback, MediaGalleryViewPager.OnDragListener {

    /**
     * MEDIA keys the creation arguments; PLAYING and CURRENT_POSITION key the saved instance
     * state.
     */
    private static final String MEDIA = "media";
    private static final String PLAYING = "playing";
    private static final String CURRENT_POSITION = "currentPosition";

    private IMediaCollectionProvider.Media media;
    private SurfaceView playerView;
    private CircleProgress progressView;
    private ImageView playBtn;
    private TextView totalText;
    private TextView playbackText;
    private PlaybackControl playbackControl;
    private SimpleExoPlayer player;
    private View showPlayerBtn;
    private ImageView preview;
    private View playbackControls;
    /**
     * Starts true with the controls at their untranslated position; it flips on every tap of the
     * surface.
     */
    private boolean playbackControlsVisible = true;
    private ImageView send;
    /**
     * savedPlay and savedPosition are filled only by onViewStateRestored. savedPlay forces
     * playback in onStart, and savedPosition is the start point of every startPlayer call in this
     * instance.
     */
    private boolean savedPlay;
    private long savedPosition;
    /**
     * Holds the download and playback-tick subscriptions so onStop can dispose them together.
     */
    private CompositeDisposable subscription = new CompositeDisposable();
    private AspectRatioFrameLayout playerHolder;
    private PermissionsManager permissionsManager;

    /**
     * The media is parcelled under MEDIA, and withBackToolbar is stored under "confirmation",
     * where it decides whether the send button is shown.
     */
    public static Fragment create(IMediaCollectionProvider.Media media, boolean withBackToolbar) {
        VideoDialog fragment = new VideoDialog();
        Bundle arguments = new Bundle();
        arguments.putParcelable(MEDIA, media);
        arguments.putBoolean("confirmation", withBackToolbar);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Its accessGranted result chooses where downloads may be stored and whether the
        // permission snackbar appears.
        permissionsManager = PermissionsManager.build(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        media = getArguments().getParcelable(MEDIA);

        playerView = (SurfaceView) getView().findViewById(R.id.video);
        progressView = (CircleProgress) getView().findViewById(R.id.progress);
        playBtn = (ImageView) getView().findViewById(R.id.play);
        totalText = (TextView) getView().findViewById(R.id.total_time);
        playbackText = (TextView) getView().findViewById(R.id.playback_time);
        playbackControl = (PlaybackControl) getView().findViewById(R.id.playback_control);
        showPlayerBtn = getView().findViewById(R.id.play_action);
        preview = (ImageView) getView().findViewById(R.id.preview);
        playbackControls = getView().findViewById(R.id.playback_controls);
        send = (ImageView) getView().findViewById(R.id.send);
        playerHolder = (AspectRatioFrameLayout) getView().findViewById(R.id.player_holder);

        final boolean withBackToolbar = getArguments().getBoolean("confirmation");
        if (!withBackToolbar) {
            send.setVisibility(View.GONE);
        }
        // Walks two levels up: the parent must be a MediaGalleryDialog, and its parent receives
        // the result. URIs of all gallery medias are collected with null ones skipped, passed
        // under "CONFIRMED_VIDEOS" with request code 113 and RESULT_OK, and then the gallery is
        // dismissed.
        send.setOnClickListener(i -> {
            Fragment gallery = getParentFragment();
            if (gallery == null) return;
            Fragment activity = gallery.getParentFragment();
            if (activity == null) return;
            MediaGalleryDialog manager = (MediaGalleryDialog) gallery;
            List<IMediaCollectionProvider.Media> medias = manager.getMedias();
            ArrayList<Uri> uris = new ArrayList<>();
            for (int j = 0; j < medias.size(); j++) {
                IMediaCollectionProvider.Media m = medias.get(j);
                if (m.uri != null)
                    uris.add(m.uri);
            }
            Intent intent = new Intent();
            intent.putExtra("CONFIRMED_VIDEOS", uris);
            activity.onActivityResult(113, Activity.RESULT_OK, intent);
            manager.dismiss();
        });

        // While the user drags, playback pauses. The fraction times the duration gives
        // milliseconds, e.g. 0.25 of 40000 ms seeks to 10000 ms.
        playbackControl.setListener((progress, fromUser) -> {
            if (player != null) {
                player.setPlayWhenReady(!fromUser);
                player.seekTo((long) (progress * player.getDuration()));
            }
        });

        // Hides the play button before playVideo, so nothing is clickable during a possible
        // download.
        showPlayerBtn.setOnClickListener(v -> {
            changeContentVisibility(false, false);
            playVideo(media);
        });
        preview.setOnClickListener(v -> {
        });

        // Shows a zero duration until the player reports a known one in PlayerEventListener.
        totalText.setText(AudioMessage.getDurationText(0));

        // After the end, a tap restarts from zero; otherwise it toggles between pause and play.
        playBtn.setOnClickListener(v -> {
            if (player == null) return;
            if (player.getPlaybackState() == Player.STATE_ENDED) {
                player.seekTo(0);
                player.setPlayWhenReady(true);
            } else
                player.setPlayWhenReady(!player.getPlayWhenReady());
        });

        // Null when this page is not hosted in a gallery; every later use checks for that.
        final MediaGalleryDialog parentFragment = (MediaGalleryDialog) getParentFragment();
        if (parentFragment != null) {
            final OptionalPageChangeListener listener = new OptionalPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Any non-zero offset means the pager is between pages. The player is released
                    // and the page returns to its preview state, so no video keeps playing while
                    // swiping.
                    if (positionOffset != 0 && player != null) {
                        player.stop();
                        player.release();
                        player = null;
                        changeContentVisibility(true, false);
                    }
                }

            };
            parentFragment.getViewPager().addOnPageChangeListener(listener);
        }

        playerView.setOnClickListener(v -> {
            if (parentFragment != null)
                parentFragment.switchActionState();
            switchPlaybackControlsState();
        });

        // Layers the surface as a media overlay and keeps it transparent where no frame has been
        // drawn.
        playerView.setZOrderMediaOverlay(true);
        playerView.getHolder().setFormat(PixelFormat.TRANSPARENT);

        loadPreview(media.id);
        // The non-short-circuit | evaluates both sides. Either condition starts playback;
        // otherwise only the play button is shown.
        if ((parentFragment != null && parentFragment.isCurrentFragment(this)) | savedPlay) {
            changeContentVisibility(false, false);
            playVideo(media);
        } else {
            changeContentVisibility(true, false);
            if (media.isResource())
                loadResourceVideo(media.id, media.resourceType, media.forbidExternalStorage);
        }
        subscribeOnDrag();
        showSnackbar();
    }

    /**
     * Returns early when storage access is granted or the "savePhotoMessageToGallery" preference
     * (default true) is off. Otherwise it shows a long white-text snackbar whose action opens the
     * app settings.
     */
    public void showSnackbar() {
        if (permissionsManager.accessGranted()) return;
        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(getContext());
        if (!sPref.getBoolean("savePhotoMessageToGallery", true)) return;
        Snackbar snackbar = Snackbar.make(playerView, Html.fromHtml("<font color=\"#ffffff\">" + L10n.localize("video_need_permission") + "</font>"), Snackbar.LENGTH_LONG);
        snackbar.setAction(L10n.localize("video_need_permission_action"), v -> {
            permissionsManager.openSettings();
        });
        snackbar.show();
    }

    /**
     * Saves only while a player exists, so a page that never played restores as not playing at
     * position 0.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (player != null) {
            outState.putBoolean(PLAYING, player.getPlayWhenReady());
            outState.putLong(CURRENT_POSITION, player.getCurrentPosition());
        }
    }

    /**
     * Missing keys default to not playing and position 0.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedState) {
        super.onViewStateRestored(savedState);
        if (savedState != null) {
            savedPlay = savedState.getBoolean(PLAYING, false);
            savedPosition = savedState.getLong(CURRENT_POSITION, 0);
        }
    }

    /**
     * Resource-backed media is downloaded before playback; other media plays its URI directly.
     */
    private void playVideo(IMediaCollectionProvider.Media media) {
        if (media.isResource())
            playResourceVideo(media.id, media.resourceType, media.forbidExternalStorage);
        else
            startPlayer(media.uri);
    }

    /**
     * Ids of zero or below have no preview. The loader reports back through this fragment's
     * Callback methods, which set or clear the preview image.
     */
    private void loadPreview(long id) {
        if (id <= 0) return;
        MessageStorageComponent storage = Components.getMessageStorageComponent();
        if (storage != null) {
            ResourceRef previewRef = new ResourceRef(VideoMessage.previewType, id);
            storage.getVideoPreviewImageLoader().load(previewRef, this);
        }
    }

    /**
     * Plays the file path from the final download emission; errors are only logged, leaving the
     * play button hidden.
     */
    private void playResourceVideo(long id, String resourceType, boolean forbidExternalStorage) {
        subscription.add(loadResourceVideo(id, resourceType, forbidExternalStorage).subscribe(resourceInfo -> {
            changeContentVisibility(false, false);
            startPlayer(Uri.parse(resourceInfo.getFilePath()));
        }, throwable -> CrashCollector.logException(throwable)));
    }

    /**
     * getVideo emits progress. Each emission, on the main thread, shows the circle with its
     * percent while below 100 and hides it at 100. lastElement reduces the stream to the final
     * info, and completes empty if nothing was emitted.
     */
    public Maybe<VideoLoadingComponent.VideoInfo> loadResourceVideo(long id, String resourceType, boolean forbidExternalStorage) {
        return Components.getVideoLoadingComponent().getVideo(id, resourceType, permissionsManager.accessGranted(), forbidExternalStorage)
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(info -> {
                    final int percent = info.getDownloadedPercent();
                    if (percent < 100) {
                        progressView.setVisibility(View.VISIBLE);
                        progressView.setProgress(percent);
                    } else
                        progressView.setVisibility(View.GONE);
                }).lastElement();
    }

    /**
     * Every 100 ms the label shows the position clamped to 0..total, e.g. position 12500 with
     * total 10000 shows 10000. The bar fraction uses the raw values without clamping.
     */
    private void startPlaybackListener() {
        subscription.add(Observable.interval(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> {
            if (player == null)
                return;
            long position = player.getCurrentPosition();
            long total = player.getDuration();
            long time = Math.max(0, Math.min(position, total));
            String text = AudioMessage.getDurationText(time);
            playbackText.setText(text);
            float percent = ((float) position) / ((float) total);
            playbackControl.setCurrentPosition(percent);
        }));
    }

    /**
     * withPlayer drives the play button; playing drives the surface and the controls together.
     * (false, false) hides all three, which is used while waiting for playback.
     */
    public void changeContentVisibility(boolean withPlayer, boolean playing) {
        playerView.setVisibility(playing ? View.VISIBLE : View.GONE);
        playbackControls.setVisibility(playing ? View.VISIBLE : View.GONE);
        showPlayerBtn.setVisibility(withPlayer ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns when the fragment is detached. Width and height come from metadata and are swapped
     * for 90 or 270 rotation, e.g. 1920x1080 rotated 90 gives 1080/1920 = 0.5625. A parse or
     * metadata failure is logged, and playback still starts with the holder's current ratio.
     */
    private void startPlayer(Uri uri) {
        Context context = getContext();
        if (context == null) return;

        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(context, uri);
            String widthS = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String heightS = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            float width = Float.parseFloat(widthS);
            float height = Float.parseFloat(heightS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                String rotation = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                if ("90".equals(rotation) || "270".equals(rotation)) {
                    float temp = width;
                    width = height;
                    height = temp;
                }
            }
            playerHolder.setAspectRatio(width / height);
        } catch (Throwable throwable) {
            CrashCollector.logException(throwable);
        } finally {
            try {
                // release declares IOException on newer platform levels, so it is caught and
                // logged separately.
                mediaMetadataRetriever.release();
            } catch (java.io.IOException e) {
                CrashCollector.logException(e);
            }
        }

        // The old player is released before it is replaced, so this fragment drives one player
        // instance at a time.
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);
        if (player != null)
            player.release();
        player = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build();
        player.addListener(new PlayerEventListener());
        String userAgent = Util.getUserAgent(context, context.getResources().getString(R.string.app_name));
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, userAgent);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // A progressive source reads the URI as one file through the default data source and all
        // default extractors.
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(uri));

        player.prepare(videoSource);
        player.setVideoSurfaceView(playerView);

        // Starts from the restored position and plays as soon as it is ready.
        player.seekTo(savedPosition);
        player.setPlayWhenReady(true);

        // Each call adds another interval subscription to the shared composite.
        startPlaybackListener();
    }

    /**
     * Releases the player but keeps the field. clear disposes the subscriptions while leaving the
     * composite usable for the next onStart.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (player != null)
            player.release();
        subscription.clear();
        unsubscribeOnDrag();
    }

    /**
     * Registers only when the parent is a MediaGalleryDialog; the matching removal runs in onStop.
     */
    private void subscribeOnDrag() {
        Fragment fragment = getParentFragment();
        if (fragment == null) return;
        if (fragment instanceof MediaGalleryDialog) {
            ((MediaGalleryDialog) fragment).getViewPager().addMoveListener(this);
        }
    }

    private void unsubscribeOnDrag() {
        Fragment fragment = getParentFragment();
        if (fragment == null) return;
        if (fragment instanceof MediaGalleryDialog) {
            ((MediaGalleryDialog) fragment).getViewPager().removeMoveListener(this);
        }
    }

    /**
     * Valid only after onStart has read media from the arguments.
     */
    public long getMediaId() {
        return media.id;
    }

    @Override
    public void onTaskComplete(Bitmap bitmap, ResourceRef res, boolean fromCache) {
        preview.setImageBitmap(bitmap);
    }

    @Override
    public void onTaskFail(ResourceRef resourceRef) {
        preview.setImageBitmap(null);
    }

    @Override
    public void beforeTaskStarted(ResourceRef resourceRef) {
        preview.setImageBitmap(null);
    }

    /**
     * Any state other than ended (idle included) reveals the surface and controls, shows the
     * duration once it is known, and picks the icon from playWhenReady. Ended shows the play icon,
     * and the play button then restarts from zero.
     */
    private class PlayerEventListener implements Player.Listener {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            switch (playbackState) {
                case Player.STATE_BUFFERING:
                case Player.STATE_READY:
                case Player.STATE_IDLE: {
                    long duration = player.getDuration();
                    if (duration != C.TIME_UNSET)
                        totalText.setText(AudioMessage.getDurationText(duration));
                    playBtn.setImageResource(playWhenReady ? R.drawable.ic_audio_pause : R.drawable.ic_audio_play);
                    changeContentVisibility(false, true);
                    break;
                }
                case Player.STATE_ENDED:
                    playBtn.setImageResource(R.drawable.ic_audio_play);
                    break;
            }
        }
    }

    /**
     * Slides the controls out or back, then records the new state.
     */
    public void switchPlaybackControlsState() {
        if (playbackControlsVisible)
            hideActions();
        else
            showActions();

        playbackControlsVisible = !playbackControlsVisible;
    }

    /**
     * Moves the controls down by their own height, off the bottom edge.
     */
    private void hideActions() {
        playbackControls.animate()
                .translationY(playbackControls.getHeight());
    }

    private void showActions() {
        playbackControls.animate()
                .translationY(0);
    }

    /**
     * While the gallery pager is being dragged, the surface is hidden. onCancel shows it again,
     * and onClose leaves it as is.
     */
    @Override
    public void onDragEvent(float x, float y, int c) {
        playerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClose(int resource, int resourceColor) {
        // do nothing
    }

    @Override
    public void onCancel() {
        playerView.setVisibility(View.VISIBLE);
    }
}
