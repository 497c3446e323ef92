package com.solrivia.mobile.js.modules

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Extension of the device payload with basic information about the state of the device,
 * such as available disk space and whether the ringer is muted.
 *
 * All fields are optional and are left out of the output when null.
 */
@Serializable
data class DeviceContextExt(

        @SerialName("inputlanguage")
        val inputLanguage: List<String>? = null,            // list of input languages

        @SerialName("diskspace")
        val diskSpaceMb: Double? = null,                    // available disk space in MB

        @SerialName("totaldisk")
        val totalDiskMb: Double? = null,                    // total disk space in MB

        @SerialName("ringmute")
        val ringMute: Boolean? = null,                      //whether the ringer is muted

        @SerialName("charging")
        val charging: Boolean? = null,                           //is the device charging

        @SerialName("batterylevel")
        val batteryLevel: Double? = null,                  // battery level

        @SerialName("batterysaver")
        val batterySaver: Boolean? = null,                  // is power save mode

        @SerialName("darkmode")
        val darkMode: Boolean? = null,                      // is night theme enabled

        @SerialName("airplane")
        val airplane : Boolean? = null,                    // is the device in airplane mode

        @SerialName("dnd")
        val dnd : Boolean? = null,                         // is dnd enabled

        @SerialName("devicename")
        val deviceName : String? = null,                   // name of the device

        @SerialName("time")
        val timeSec : Long? = null,                    // time since epoch in seconds

        @SerialName("headset")
        val headset : Boolean? = null,                     // is headphones connected

        @SerialName("headsetname")
        val headsetName : String? = null,                  //the name of the headset

        @SerialName("screenbright")
        val screenBright : Double? = null,          // screen brightness

        @SerialName("jailbreak")
        val jailbreak: Boolean? = null,                             // is rooted

        @SerialName("lastbootup")
        val lastBootUpMs : Long? = null,                //time in ms since last boot up

        @SerialName("totalmem")
        val totalMemBytes : Long? = null,                   // total memory on the system in bytes


        )
