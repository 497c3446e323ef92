/*
 * Id and priority constants for the text-to-speech and diamond-gift sounds.
 */
package drug.vokrug.video.presentation

const val TTS_SOUND_PRIORITY = 1.toInt()
const val TTS_SOUND_ID = 1.toInt()
const val DIAMOND_GIFT_SOUND_PRIORITY = 2.toInt()
const val DIAMOND_GIFT_SOUND_ID = 2.toInt()
