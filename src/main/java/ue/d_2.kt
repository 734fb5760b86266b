package ue

/** Guava's ListenableFuture (listenablefuture, on the class path through WorkManager) as app.result.FutureResumer names it. */
typealias d_2 = com.google.common.util.concurrent.ListenableFuture<*>
