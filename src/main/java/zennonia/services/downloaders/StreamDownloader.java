package zennonia.services.downloaders;

import java.util.List;

import zennonia.services.config.ChannelType;
import zennonia.streams.packets.GenericPacket;

/**
 * A contract for stream downloaders that run start, stop, pause and resume and can change channel.
 * They return parsed packets, errors and a load figure through Delegate callbacks, whose names end
 * in Async. The file and socket downloaders both implement it.
 */
public interface StreamDownloader {

    interface Delegate {
        void onStreamDownloadPacketsAsync(ChannelType channelType, List<GenericPacket> packets, int duration);
        void onStreamDownloadErrorAsync(String error);
        void onStreamDownloadUtilisationPercentAsync(double utilisation);
    }

    void start();
    void stop();
    void pause();
    void resume();
    boolean isPaused();

    boolean switchSource(ChannelType channelType);

    int getLastPacketNo();

}
