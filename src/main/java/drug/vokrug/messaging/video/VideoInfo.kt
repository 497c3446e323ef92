/*
 * A progress snapshot: the percent downloaded and the file path it refers to.
 */
package drug.vokrug.messaging.video

data class VideoInfo(val downloadedPercent: Int, val filePath: String)
