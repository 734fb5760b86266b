package analytics.renberix

/** The CRM sink's message push, as MessageSink.pushMessageDefault hands it on (the tag is null when left out). */
interface DefaultMessageSink : MessageSink {
    fun pushMessage(message: String, tag: String?, extra: Any?)
}
