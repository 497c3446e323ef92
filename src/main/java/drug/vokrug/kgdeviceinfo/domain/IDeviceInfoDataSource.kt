package drug.vokrug.kgdeviceinfo.domain

interface IDeviceInfoDataSource {

    /**
     * Nullable members may be unknown, so callers need fallbacks.
     */
    val signature: String
    val volume: Int?
    val isConnected: Boolean?
    val batteryLevel: Float?
}
