/*
 * Contract for a chunked upload. The uploader hands each chunk to an ICommandBuilder along with an
 * IChunkCommandListener that receives that chunk's outcome, and it reports progress, completion,
 * cancellation or an error code to an IFileUploadListener. A FilePreProcessor can rewrite the file
 * before it is sent.
 */
package drug.vokrug.utils.image;

import java.io.File;

public interface IFileUploader {

    /**
     * Codes passed to IFileUploadListener.onError; DefaultFileUploader sends ERROR_CONNECTION once
     * its retries run out.
     */
    int ERROR_CONNECTION = 0;
    int ERROR_STREAM_IO_EXCEPTION = 1;
    int ERROR_UNSUPPORTED_FILE_TYPE = 2;
    int ERROR_IGNORE = 3;
    int ERROR_PRIVACY_VIOLATION = 4;

    //Загрузить файл из InputStream(далее поток)
    void startUpload();

    void pause();

    void resume();

    void setFilePreProcessor(FilePreProcessor filePreProcessor);

    // Отмена загрузки
    void cancelUpload();

    //вернуть данные статуса загрузки
    //int[0] - текущий чанк, int[1] - общее количесво чанков
    int[] getProgressData();

    interface FilePreProcessor {

        void preProcessFile(File destFile);
    }

    interface ICommandBuilder {

        /**
         * In DefaultFileUploader, currentChunk is 0-based and runs to totalChunks - 1.
         */
        void sendCommand(int currentChunk, int totalChunks, byte[] chunkToSend, IChunkCommandListener listener);
    }

    interface IChunkCommandListener {

        void onChunkSendSuccessfully();

        void onUploadError();

        void onIgnore();

        void onPrivacyViolation();

        void onUnsupportedFile();
    }

    interface IFileUploadListener {

        /**
         * sentBytes is chunks sent times the chunk size, not a byte count read from the stream.
         */
        void onProgress(int progressInPercent, long sentBytes);

        void onComplete();

        void onCanceled();

        void onError(int errorCode);
    }
}
