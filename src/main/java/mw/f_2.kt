// Names that the decompiled code gives Ktor client classes (ktor-client-core 3.0.1).
package mw

import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

/**
 * io.ktor.client.statement.HttpResponse. Callers: IndexedComposableLambda's HttpRequestRetry condition reads
 * `apiResponse.b().a` ("retry on server errors only", 500..599: the status code's value); DispatchHolder takes one as the
 * call of a failed request; the Java continuations of StoreApiClient, Loader, CouponRecoveryRepository and
 * UpscaleApiClient keep one across a suspension (Java files name HttpResponse itself).
 */
typealias f_2 = HttpResponse

/** Hands on to HttpResponse.status. Kotlin callers add `import mw.b`. */
fun HttpResponse.b(): HttpStatusCode = status
