package pending

/** The request that skipRequest (app/coroutines2/ContinuationBlock.kt) takes and leaves alone (declared nowhere; that call reads no member). */
interface PendingRequest
