package uploadsession

/** The uploads of the order in progress: whether they are finished; a placed order starts a new session. */
class UploadSession {
    var finished = false
        private set

    fun setFinished(finished: Boolean) {
        this.finished = finished
    }

    fun reset() {
        finished = false
    }
}
