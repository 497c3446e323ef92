/*
 * Plays one video inside a parent media gallery pager, showing a preview image and a play button
 * until playback starts. onStart binds the views and listeners and requests the preview bitmap. It
 * then either starts playback at once, when this is the pager's current page or saved state says
 * it was playing, or leaves the preview showing. Resource media is first fetched through the video
 * loading component, which shows download progress, before an ExoPlayer is built on the local
 * file; other media plays straight from its URI. While a player exists, a 100 ms poll updates the
 * position text and seek bar, and any pager scroll releases the player. Play state and position
 * survive recreation through the saved instance state, and onStop releases the player and clears
 * all subscriptions.
 */
package drug.vokrug.activity.chat.video;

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
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import drug.vokrug.L10n;
import drug.vokrug.R;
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
import drug.vokrug.views.MediaGalleryFragment;
import drug.vokrug.views.MediaGalleryViewPager;
import drug.vokrug.widget.UpdatableDialogFragment;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class VideoFragment extends UpdatableDialogFragment implements Callback, MediaGalleryViewPager.OnDragListener {

    /**
     * Bundle keys: MEDIA is used in the fragment arguments, PLAYING and CURRENT_POSITION in the
     * saved instance state.
     */
    private static final String MEDIA = "media";
    private static final String PLAYING = "playing";
    private static final String CURRENT_POSITION = "currentPosition";
    private ExoPlayer player;
    private SurfaceView playerView;
    private CircleProgress progressView;
    private TextView totalText;
    private TextView playbackText;
    private PlaybackControl playbackControl;
    private View showPlayerBtn;
    private ImageView preview;
    private View playbackControls;
    /**
     * Tracks whether the playback controls are slid in; it starts true and is flipped by
     * switchPlaybackControlsState.
     */
    private boolean playbackControlsVisible = true;
    private ImageView send;
    private AspectRatioFrameLayout playerHolder;

    /**
     * Holds the download and position-polling subscriptions so that onStop can clear them all at
     * once.
     */
    private CompositeDisposable subscription = new CompositeDisposable();
    private ImageView playBtn;
    private IMediaCollectionProvider.Media media;
    private PermissionsManager permissionsManager;
    /**
     * Filled in onViewStateRestored: savedPlay forces playback to start in onStart, and
     * savedPosition is where each newly built player seeks to.
     */
    private boolean savedPlay;
    private long savedPosition;

    /**
     * The confirmation flag decides whether the send button stays visible. The media is stored as
     * a parcelable argument, so it is available again when the fragment is recreated.
     */
    public static Fragment create(IMediaCollectionProvider.Media media, boolean confirmation) {
        Fragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putParcelable(MEDIA, media);
        args.putBoolean("confirmation", confirmation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Views and listeners are bound again on every start, because onStop releases the player
        // and clears the subscriptions.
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
        if (!getArguments().getBoolean("confirmation")) {
            send.setVisibility(View.GONE);
        }

        // Send collects the URI of every media item in the parent gallery, not just this one, and
        // skips items that have no URI. It reports them to the grandparent fragment with request
        // code 113 and RESULT_OK, then dismisses the gallery. Nothing happens unless both the
        // parent and the grandparent exist.
        send.setOnClickListener(v -> {
            Fragment parent = getParentFragment();
            if (parent != null) {
                Fragment parentParent = parent.getParentFragment();
                if (parentParent != null) {
                    List<IMediaCollectionProvider.Media> medias = ((MediaGalleryFragment) parent).getMedias();
                    ArrayList<Uri> uris = new ArrayList<>();
                    for (int i = 0; i < medias.size(); ++i) {
                        IMediaCollectionProvider.Media media = medias.get(i);
                        if (media.uri != null) {
                            uris.add(media.uri);
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("CONFIRMED_VIDEOS", uris);
                    parentParent.onActivityResult(113, Activity.RESULT_OK, intent);
                    ((MediaGalleryFragment) parent).dismiss();
                }
            }
        });

        // newPosition is a fraction of the duration, so 0.25 on a 40000 ms video seeks to 10000
        // ms. pause decides whether playback continues after the seek.
        playbackControl.setListener((newPosition, pause) -> {
            if (player != null) {
                player.setPlayWhenReady(!pause);
                long duration = player.getDuration();
                long currentPlaybackPosition = (long) (duration * newPosition);
                player.seekTo(currentPlaybackPosition);
            }
        });

        showPlayerBtn.setOnClickListener(v -> {
            changeContentVisibility(false, false);
            playVideo(media);
        });

        preview.setOnClickListener(v -> {/* do nothing, just consume touch events */});

        totalText.setText(AudioMessage.getDurationText(0));

        // After the end, a tap replays from 0; otherwise it toggles between play and pause.
        playBtn.setOnClickListener(v -> {
            if (player != null) {
                if (player.getPlaybackState() == Player.STATE_ENDED) {
                    player.seekTo(0);
                    player.setPlayWhenReady(true);
                } else {
                    player.setPlayWhenReady(!player.getPlayWhenReady());
                }
            }
        });

        MediaGalleryFragment parentFragment = (MediaGalleryFragment) getParentFragment();
        if (parentFragment != null) {
            MediaGalleryViewPager viewPager = parentFragment.getViewPager();
            // A nonzero offset means this page is being swiped. The player is stopped, released
            // and nulled, and the play button comes back, so a later tap builds a fresh player.
            viewPager.addOnPageChangeListener(new OptionalPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    if (positionOffset != 0 && player != null) {
                        player.stop();
                        player.release();
                        player = null;
                        changeContentVisibility(true, false);
                    }
                }
            });
        }
        // A tap on the video toggles the parent gallery's actions and slides the playback controls
        // in or out.
        playerView.setOnClickListener(view1 -> {
            if (parentFragment != null) {
                parentFragment.switchActionState();
            }
            switchPlaybackControlsState();
        });
        playerView.setZOrderMediaOverlay(true);
        playerView.getHolder().setFormat(PixelFormat.TRANSPARENT);

        loadPreview(media.id);

        // The non-short-circuit | evaluates both sides; either condition starts playback straight
        // away. Otherwise only the preview and its play button are shown.
        if ((parentFragment != null && parentFragment.isCurrentFragment(this)) | savedPlay) {
            changeContentVisibility(false, false);
            playVideo(media);
        } else {
            changeContentVisibility(true, false);
            if (media.isResource()) {
                loadResourceVideo(media.id, media.resourceType, media.forbidExternalStorage);
            }
        }
        subscribeOnDrag();
        showSnackbar();
    }

    /**
     * Shown only when storage permission is missing and the savePhotoMessageToGallery preference
     * is on, which it is by default. It displays localized white text, and its action opens the
     * app settings.
     */
    public void showSnackbar() {
        if (!permissionsManager.accessGranted()) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
            boolean needSnackbar = preferences.getBoolean("savePhotoMessageToGallery", true);
            if (needSnackbar) {
                Snackbar snackbar = Snackbar.make(playerView, Html.fromHtml("<font color=\"#ffffff\">" + L10n.localize("video_need_permission") + "</font>"), Snackbar.LENGTH_LONG);
                snackbar.setAction(L10n.localize("video_need_permission_action"), v -> permissionsManager.openSettings());
                snackbar.show();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Values are written only while a player exists. Otherwise restoring falls back to not
        // playing at position 0.
        if (player != null) {
            outState.putBoolean(PLAYING, player.getPlayWhenReady());
            outState.putLong(CURRENT_POSITION, player.getCurrentPosition());
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            savedPlay = savedInstanceState.getBoolean(PLAYING, false);
            savedPosition = savedInstanceState.getLong(CURRENT_POSITION, 0);
        }
    }

    /**
     * Resource media has to be fetched before it can play; any other media plays directly from its
     * URI.
     */
    private void playVideo(IMediaCollectionProvider.Media media) {
        if (media.isResource()) {
            playResourceVideo(media.id, media.resourceType, media.forbidExternalStorage);
        } else {
            startPlayer(media.uri);
        }
    }

    /**
     * Ids of 0 or less have no preview. The loaded bitmap comes back through this fragment's
     * onTaskComplete and onTaskFail callbacks.
     */
    private void loadPreview(long id) {
        if (id > 0) {
            MessageStorageComponent messageStorageComponent = Components.getMessageStorageComponent();
            if (messageStorageComponent != null) {
                messageStorageComponent.getVideoPreviewImageLoader().load(new ResourceRef(VideoMessage.previewType, id), this);
            }
        }
    }

    private void playResourceVideo(long id, String resType, boolean forbidExternalSave) {
        // On success the play button is hidden and the player starts on the downloaded file path.
        // On error the failure is logged, the progress ring is hidden and the play button is shown
        // again so the user can retry.
        subscription.add(loadResourceVideo(id, resType, forbidExternalSave).subscribe(videoInfo -> {
            changeContentVisibility(false, false);
            startPlayer(Uri.parse(videoInfo.getFilePath()));
        }, t -> {
            CrashCollector.logException(t);
            progressView.setVisibility(View.GONE);
            changeContentVisibility(true, false);
        }));
    }

    /**
     * The permission state is read at call time and passed on to the loader. Each emission updates
     * the progress ring on the main thread: below 100 percent it is visible with that value, and
     * at 100 it is hidden. lastElement keeps only the final emission, so a subscriber receives the
     * finished video info, or just a completion if nothing was emitted.
     */
    public Maybe<VideoLoadingComponent.VideoInfo> loadResourceVideo(long id, String resType, boolean forbidExternalSave) {
        boolean hasExternalStoragePermission = permissionsManager.accessGranted();

        return Components.getVideoLoadingComponent().getVideo(id, resType, hasExternalStoragePermission, forbidExternalSave)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(videoInfo -> {
                    int percent = videoInfo.getDownloadedPercent();
                    if (percent < 100) {
                        progressView.setVisibility(View.VISIBLE);
                        progressView.setProgress(percent);
                    } else {
                        progressView.setVisibility(View.GONE);
                    }
                }).lastElement();
    }

    private void startPlaybackListener() {
        subscription.add(
        Observable
                .interval(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (player != null) {
                        long positionMs = player.getCurrentPosition();
                        long duration = player.getDuration();
                        // The seek bar receives a fraction, for example 10000 ms of 40000 ms gives
                        // 0.25. The time text is clamped to between 0 and the duration.
                        float currentPosition = positionMs / (float) duration;

                        String durationText = AudioMessage.getDurationText(Math.max(0, Math.min(positionMs, duration)));

                        playbackText.setText(durationText);
                        playbackControl.setCurrentPosition(currentPosition);
                    }
                })
        );
    }

    /**
     * The player surface and its controls always share one visibility, and the play button follows
     * visiblePreview. The preview ImageView itself is left untouched.
     */
    public void changeContentVisibility(boolean visiblePreview, boolean visiblePlayer) {
        int visibility = visiblePlayer ? View.VISIBLE : View.GONE;
        playerView.setVisibility(visibility);
        playbackControls.setVisibility(visibility);
        showPlayerBtn.setVisibility(visiblePreview ? View.VISIBLE : View.GONE);
    }

    private void startPlayer(Uri uri) {
        Context context = getContext();
        if (context != null) {
            // Width, height and, from API 17 onward, rotation set the holder's aspect ratio. For
            // 90 or 270 degrees the width and height are swapped in place: w=1920, h=1080 becomes
            // w=3000, h=1920, w=1080, giving 1080/1920. Missing or unparsable metadata throws,
            // which is logged, and playback still goes ahead.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(context, uri);
                String sWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String sHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                float w = Float.parseFloat(sWidth);
                float h = Float.parseFloat(sHeight);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    String rotationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                    if ("90".equals(rotationStr) || "270".equals(rotationStr)) {
                        w += h;
                        h = w - h;
                        w -= h;
                    }
                }
                playerHolder.setAspectRatio(w / h);
            } catch (Throwable t) {
                CrashCollector.logException(t);
            } finally {
                // The retriever is released on both paths so its native resources are freed.
                retriever.release();
            }

            TrackSelector trackSelector = new DefaultTrackSelector(context);

            // An earlier player is released before a new one is built, so that only one holds the
            // decoder and the surface.
            if (player != null) {
                player.release();
            }

            player = new ExoPlayer.Builder(context).setTrackSelector(trackSelector).build();
            player.addListener(new PlayerEventListener());

            DataSource.Factory dataSourceFactory =
                    new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getResources().getString(R.string.app_name)));

            ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            MediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(uri));

            player.prepare(videoSource);
            player.setVideoSurfaceView(playerView);
            // savedPosition is 0 unless restored state set it. Playback begins as soon as the
            // source is ready, and the position poll starts with it.
            player.seekTo(savedPosition);
            player.setPlayWhenReady(true);
            startPlaybackListener();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The player is released, subscriptions are cleared and the drag listener is detached;
        // onStart sets all of them up again.
        if (player != null) {
            player.release();
        }
        subscription.clear();
        unsubscribeOnDrag();
    }

    private void subscribeOnDrag() {
        final Fragment parentFragment = getParentFragment();
        // Registers only when the parent is a MediaGalleryFragment; unsubscribeOnDrag checks the
        // same condition to remove it.
        if (parentFragment != null && parentFragment instanceof MediaGalleryFragment) {
            final MediaGalleryViewPager viewPager = ((MediaGalleryFragment) parentFragment).getViewPager();
            viewPager.addMoveListener(this);
        }
    }

    private void unsubscribeOnDrag() {
        final Fragment parentFragment = getParentFragment();
        if (parentFragment != null && parentFragment instanceof MediaGalleryFragment) {
            final MediaGalleryViewPager viewPager = ((MediaGalleryFragment) parentFragment).getViewPager();
            viewPager.removeMoveListener(this);
        }
    }


    public long getMediaId() {
        return media.id;
    }

    /**
     * The image loader callbacks: success shows the bitmap, and both failure and the start of a
     * new load clear the preview.
     */
    @Override
    public void onTaskComplete(Bitmap bitmap, ResourceRef resId, boolean fromCache) {
        preview.setImageBitmap(bitmap);
    }

    @Override
    public void onTaskFail(ResourceRef resId) {
        preview.setImageBitmap(null);
    }

    @Override
    public void beforeTaskStarted(ResourceRef willBeDownloaded) {
        preview.setImageBitmap(null);
    }

    public void switchPlaybackControlsState() {
        // Hiding slides the controls down by their own height, and showing returns them to 0. The
        // flag flips after the animation is started.
        if (playbackControlsVisible) {
            hideActions();
        } else {
            showActions();
        }
        playbackControlsVisible = !playbackControlsVisible;
    }

    private void hideActions() {
        playbackControls.animate().translationY(playbackControls.getHeight());
    }

    private void showActions() {
        playbackControls.animate().translationY(0);
    }

    /**
     * While the gallery is dragged the video surface is made invisible, and onCancel makes it
     * visible again.
     */
    @Override
    public void onDragEvent(float x, float y, int position) {
        playerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClose(int x, int y) {
    }

    @Override
    public void onCancel() {
        playerView.setVisibility(View.VISIBLE);
    }

    /**
     * For buffering, idle and ready it shows the total time once the duration is known and picks
     * the pause or play icon from playWhenReady. It also shows the surface and controls and hides
     * the play button. Ended only resets the icon to play, which leaves the surface visible, so
     * the play button then restarts from 0.
     */
    private class PlayerEventListener implements Player.Listener {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            switch (playbackState) {
                case Player.STATE_BUFFERING:
                case Player.STATE_IDLE:
                case Player.STATE_READY:
                    long duration = player.getDuration();
                    if (duration != C.TIME_UNSET)
                        totalText.setText(AudioMessage.getDurationText(duration));
                    playBtn.setImageResource(playWhenReady ? R.drawable.ic_audio_pause : R.drawable.ic_audio_play);
                    changeContentVisibility(false, true);
                    break;
                case Player.STATE_ENDED:
                    playBtn.setImageResource(R.drawable.ic_audio_play);
                    break;
            }
        }
    }
}
