/*
 * A listener for one audio message download, bound to a message id and to the observer that
 * receives its events. It shares state with the rest of the audio component: the component's
 * in-progress set, the storage's complete ids and the waiting-to-play id. Both success and failure
 * take the id out of the in-progress set.
 */
package ti;

import drug.vokrug.crash.CrashCollector;
import drug.vokrug.messaging.IAudioMessages;
import drug.vokrug.system.CompleteResourceListener;
import drug.vokrug.system.component.audio.AudioMessagesComponent;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import io.reactivex.processors.BehaviorProcessor;

/**
 * The download of one audio message: progress goes to the message's observer, the complete file
 * is written to the component's storage, and a message waiting to start plays once it is there.
 */
public final class AudioMessageDownloadListener extends CompleteResourceListener {

    private final AudioMessagesComponent component;
    private final long mid;
    private final BehaviorProcessor<IAudioMessages.AudioEvent> observer;

    @SuppressWarnings("unchecked")
    public AudioMessageDownloadListener(AudioMessagesComponent component, long mid, BehaviorProcessor observer) {
        this.component = component;
        this.mid = mid;
        this.observer = observer;
    }

    @Override
    public void chunkReceived(long received, long total, Object data) {
        // A zero total would leave the percent undefined. The last chunk is skipped because
        // dataReceived reports 100 once the file is written. For example, 512 of 2048 bytes gives
        // 25.
        if (total > 0 && received != total) {
            // The product is computed as a long, so large sizes do not overflow before the
            // division; the result is truncated.
            int percent = (int) (received * 100 / total);
            observer.onNext(new IAudioMessages.AudioEvent(IAudioMessages.AudioEvent.TYPE_DOWNLOAD_PROCESS, percent, 0, 0L));
        }
        super.chunkReceived(received, total, data);
    }

    @Override
    public void dataReceived(InputStream in) {
        component.requestsInProgress.remove(mid);
        try (FileOutputStream out = new FileOutputStream(component.storage.fileFor(mid))) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            CrashCollector.logException(e);
            fail();
            return;
        }
        // The id is marked complete only once the whole stream is on disk, because a failed write
        // returns before this line.
        component.storage.completeIds.add(mid);
        observer.onNext(new IAudioMessages.AudioEvent(IAudioMessages.AudioEvent.TYPE_DOWNLOADED, 100, 0, 0L));
        Long waiting = component.idToStartPlaying;
        if (waiting != null && waiting == mid) {
            // The wait is cleared before playing, so it is acted on once. Comparing the Long with
            // a long unboxes it, so the ids compare by value.
            component.idToStartPlaying = null;
            component.playFile(mid, observer);
        }
    }

    @Override
    public void fail() {
        component.requestsInProgress.remove(mid);
        Long waiting = component.idToStartPlaying;
        // Only this message's wait is dropped; a wait for another message stays.
        if (waiting != null && waiting == mid) {
            component.idToStartPlaying = null;
        }
        observer.onNext(new IAudioMessages.AudioEvent(IAudioMessages.AudioEvent.TYPE_DOWNLOAD_FAILED, 0, 0, 0L));
    }
}
