package deviceid

/** Gives the id the app reports as this device's (the quarera-deviceId header, Renberix DeviceId, debug menu). */
interface DeviceIdSource {
    fun getDeviceId(): String
}
