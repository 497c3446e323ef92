package zennonia.exceptions;

import zennonia.services.config.ChannelType;

/**
 * Данное исключение обозначает, что в данной системе для запрошенного аудио или видео канала
 * не нашлось подходящей реализации кодека.
 */
public class CodecNotSupportedException extends Exception {
    /**
     * The audio or video channel for which no codec was found.
     */
    public final ChannelType channelType;

    public CodecNotSupportedException(ChannelType channelType, String message) {
        super(message);
        this.channelType = channelType;
    }
}
