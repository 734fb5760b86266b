package app.web

/** The In-App Forms web processor as renrabex.registration.UnregisterRenraBex stops it (written from that caller). */
interface Processor {
    fun stop()
}
