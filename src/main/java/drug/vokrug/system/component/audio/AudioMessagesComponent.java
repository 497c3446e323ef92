/*
 * Downloads and plays audio messages keyed by message id, with at most one player active at a
 * time. Each message gets a BehaviorProcessor of AudioEvents, which is handed to the player and to
 * the download listener. play and loadAudio queue a download through the resource queue when a
 * message's file is not complete. idToStartPlaying marks a message that was asked to play before
 * its file was ready, positions keeps the last known playback position per message, and
 * requestsInProgress stops the same download from being queued twice. lowVolumeStream is refreshed
 * on system settings changes until destroy unregisters the observer and stops playback.
 */
package drug.vokrug.system.component.audio;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import drug.vokrug.annotations.UserScope;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.messaging.IAudioMessages;
import drug.vokrug.system.ResourceQueueTask;
import drug.vokrug.system.component.CoreComponent;
import drug.vokrug.system.component.ResourceQueueComponent;
import drug.vokrug.system.component.audio.player.AudioPlayer;
import drug.vokrug.system.component.audio.player.IAudioPlayer;
import drug.vokrug.utils.FileUtils;
import drug.vokrug.utils.cache.mem.ResourceRef;

import io.reactivex.internal.functions.Functions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.internal.operators.flowable.FlowableDoOnEach;

import ti.AudioMessageDownloadListener;
import ti.AudioMessageStorage;
import ti.PlaybackEndRunnable;

import io.reactivex.Flowable;

@UserScope
public class AudioMessagesComponent extends CoreComponent implements IAudioMessages {
    public final AudioMessageStorage storage;
    /**
     * The active player and its message id are set together in playFile and cleared together in
     * stopPlayingOld.
     */
    public IAudioPlayer playingPlayer;
    @Nullable
    public Long playingId;
    /**
     * Message whose playback was requested while its file was still missing or downloading.
     */
    @Nullable
    public Long idToStartPlaying;
    /**
     * Holds one processor per message id; an entry is replaced once it has completed, as
     * getObserverFor shows.
     */
    public Map<Long, io.reactivex.processors.BehaviorProcessor> observers = new HashMap<>();
    private Map<Long, Integer> positions = new HashMap<>();
    /**
     * Ids of messages with a download queued by sendRequest; loadAudio and play check this list
     * before queueing a new request.
     */
    public List<Long> requestsInProgress = new ArrayList<>();
    private Runnable cleanup = new PlaybackEndRunnable(this);
    private final AudioManager audioService;
    public io.reactivex.processors.BehaviorProcessor lowVolumeStream;
    private final Context context;
    private final ResourceQueueComponent resourceQueue;

    /**
     * The handler runs on the main looper; every change under the system settings URI re-emits the
     * low-volume state, whether or not the volume itself changed.
     */
    private final ContentObserver settingsObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            lowVolumeStream.onNext(isLowVolume());
        }
    };

    private void addSettingsObserver() {
        context.getApplicationContext()
                .getContentResolver()
                .registerContentObserver(Settings.System.CONTENT_URI, true, settingsObserver);
    }

    private void removeSettingsObserver() {
        context.getApplicationContext()
                .getContentResolver()
                .unregisterContentObserver(settingsObserver);
    }

    public AudioMessagesComponent(Context context, ResourceQueueComponent resourceQueue) {
        this.context = context;
        this.resourceQueue = resourceQueue;
        storage = new AudioMessageStorage(context);
        audioService = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Seeded with the current state, so subscribers get a value at once.
        lowVolumeStream = io.reactivex.processors.BehaviorProcessor.createDefault(isLowVolume());
        // The observer stays registered until destroy is called.
        addSettingsObserver();
    }

    @Override
    @NonNull
    public io.reactivex.processors.BehaviorProcessor getLowVolumeStream() {
        return lowVolumeStream;
    }

    public final boolean isLowVolume() {
        int current = audioService.getStreamVolume(AudioManager.STREAM_MUSIC);
        int max = audioService.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Low means below one third of the music stream's maximum; e.g. with a maximum of 15,
        // volume 4 gives 12 < 15, which is low, while volume 5 gives 15, which is not.
        if (current * 3 < max) {
            return true;
        }
        return false;
    }

    @Override
    @Nullable
    public Flowable getObserver(long mid) {
        return observers.get(mid);
    }

    @Override
    public int getPlayingPosition(long mid) {
        Integer value = positions.get(mid);
        return value == null ? 0 : value;
    }

    @NonNull
    public io.reactivex.processors.BehaviorProcessor getObserverFor(long mid) {
        io.reactivex.processors.BehaviorProcessor result = observers.get(mid);
        // A new entry replaces the cached one when none exists or when it has completed.
        // Each new entry gets storePosition attached.
        if (result == null || result.hasComplete()) {
            result = io.reactivex.processors.BehaviorProcessor.create();
            // Each event on the processor goes to storePosition through this always-subscribed
            // chain, so positions update even when nothing else subscribes.
            new FlowableDoOnEach(result, event -> storePosition((AudioEvent) event), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
                    .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
            observers.put(mid, result);
        }
        return result;
    }

    @Override
    public void loadAudio(long mid) {
        // A download already queued for this id is not requested again.
        if (requestsInProgress.contains(mid)) {
            return;
        }
        sendRequest(mid, getObserverFor(mid));
    }

    private void storePosition(AudioEvent audioEvent) throws Exception {
        // The position is stored under the currently playing id, not under the id of the processor
        // that emitted the event.
        positions.put(playingId, audioEvent.getPlayingPosition());
    }

    @Override
    public void seekTo(long mid, int position) {
        // The live player is moved only if mid is the message playing; in every case the position
        // is stored for the next play.
        if (playingPlayer != null && playingId != null && playingId.equals(mid)) {
            playingPlayer.seekTo(position);
        }
        positions.put(mid, position);
        io.reactivex.processors.BehaviorProcessor playingSubject = getObserverFor(mid);
        // Re-emits the last event with the new position, so observers see the seek even while
        // paused; if there is no earlier event, nothing is emitted.
        if (playingSubject.hasValue()) {
            AudioEvent event = (AudioEvent) playingSubject.getValue();
            playingSubject.onNext(new AudioEvent(event.getType(), event.getDownloadingPercent(), position, event.getDuration()));
        }
    }

    @Override
    public void pause(long id) {
        if (playingId == null) {
            return;
        }
        // A pause for any message other than the one playing is ignored.
        if (id != playingId) {
            return;
        }
        io.reactivex.processors.BehaviorProcessor observerFor = observers.get(id);
        playingPlayer.pause(observerFor);
    }

    @Override
    public void pause() {
        if (playingId == null) {
            return;
        }
        io.reactivex.processors.BehaviorProcessor observerFor = observers.get(playingId);
        playingPlayer.pause(observerFor);
    }

    @Override
    public Flowable play(long mid, int position) {
        io.reactivex.processors.BehaviorProcessor observerFor = getObserverFor(mid);
        // For the same message, a paused player is seeked and resumed and a running one is left
        // alone; both cases return the existing processor.
        if (playingId != null && mid == playingId) {
            if (!playingPlayer.isPlaying()) {
                playingPlayer.seekTo(position);
                playingPlayer.start(observerFor);
                positions.put(mid, position);
            }
            return observerFor;
        }
        if (playingId != null) {
            // Switching to another message stops and releases the old player first.
            stopPlayingOld(getObserverFor(playingId));
        }
        // Plays from storage only when the file exists and its id is marked complete; otherwise it
        // starts a download or waits on the one already running.
        if (!storage.fileFor(mid).exists() || !storage.completeIds.contains(mid)) {
            if (requestsInProgress.contains(mid)) {
                idToStartPlaying = mid;
            } else {
                sendRequest(mid, observerFor);
                // An all-zero first event gives observers a value while the download starts.
                observerFor.onNext(new AudioEvent(0, 0, 0, 0L));
                idToStartPlaying = mid;
            }
        } else {
            playFile(mid, position, observerFor);
        }
        return observerFor;
    }

    @Override
    public void destroy() {
        // Stops any playback before unregistering the settings observer.
        Long id = playingId;
        if (id != null) {
            stopPlayingOld(getObserverFor(id));
        }
        removeSettingsObserver();
    }

    public boolean isPlaying(long mid) {
        return playingId != null && playingId.equals(mid) && playingPlayer.isPlaying();
    }

    public void sendRequest(long mid, io.reactivex.processors.BehaviorProcessor behaviorSubject) {
        // The id is marked as in progress before the task is queued; the listener receives this
        // component, the id and the processor.
        requestsInProgress.add(mid);
        resourceQueue.add(new ResourceQueueTask(200,
                new ResourceRef("messageAudio0", mid),
                new AudioMessageDownloadListener(this, mid, behaviorSubject)));
    }

    private void stopPlayingOld(io.reactivex.processors.BehaviorProcessor behaviorSubject) {
        // Stops the player with the given processor and then releases it; both fields are cleared
        // even when there is no player.
        if (playingPlayer != null) {
            playingPlayer.stop(behaviorSubject);
            playingPlayer.release();
        }
        playingPlayer = null;
        playingId = null;
    }

    private void copyFile(File src, File dest) throws IOException {
        FileInputStream inStream = new FileInputStream(src);
        FileOutputStream outStream = new FileOutputStream(dest);
        FileChannel inChannel = inStream.getChannel();
        FileChannel outChannel = outStream.getChannel();
        // Copies the whole source in one channel transfer starting at offset 0.
        inChannel.transferTo(0, inChannel.size(), outChannel);
        inStream.close();
        outStream.close();
    }

    public final void playFile(long mid, io.reactivex.processors.BehaviorProcessor behaviorSubject) {
        // Starts playback from the beginning of the file.
        playFile(mid, 0, behaviorSubject);
    }

    private void playFile(long mid, int position, io.reactivex.processors.BehaviorProcessor behaviorSubject) {
        // Playback reads a copy of the message file kept at one fixed path in the storage
        // directory; each play overwrites it.
        File fileCopy = new File(storage.directory, "copyForPlayer.mp4");
        try {
            copyFile(storage.fileFor(mid), fileCopy);
        } catch (IOException e) {
            CrashCollector.logException(e);
        }
        playingPlayer = new AudioPlayer(context);
        playingPlayer.playFile(fileCopy, position, cleanup, behaviorSubject);
        positions.put(mid, position);
        // The position and playing id are recorded after the player has started.
        playingId = mid;
    }

    @Override
    public boolean hasCompleteFile(long mid) {
        // A file on disk whose id is not in completeIds counts as incomplete.
        return storage.fileFor(mid).exists() && storage.completeIds.contains(mid);
    }

    @Override
    public void saveFile(Long mid, String path) {
        try {
            FileUtils.copyFile(new File(path), storage.fileFor(mid));
            // The id is marked complete only after the copy succeeds; on IOException it stays
            // unmarked and the error is logged.
            storage.completeIds.add(mid);
        } catch (IOException e) {
            CrashCollector.logException(e);
        }
    }
}
