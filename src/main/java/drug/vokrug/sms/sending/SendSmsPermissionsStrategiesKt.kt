/*
 * Sets the JVM class name for this file's top-level REQUEST_CODE constant.
 */
@file:JvmName("SendSmsPermissionsStrategiesKt")

package drug.vokrug.sms.sending

const val REQUEST_CODE = 54
