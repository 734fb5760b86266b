// Names that the decompiled code gives Ktor's HTTP protocol classes (ktor-http 3.0.1).
package zw

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode

/** The request content types gj.ApiRequestExecutor sets: JSON = ContentType.Application.Json. */
object ContentTypes {
    val JSON: ContentType = ContentType.Application.Json
}

/** The statuses gj.ApiRequestExecutor compares with: NO_CONTENT = HttpStatusCode.NoContent (a 204 reads no body). */
object ResponseStatus {
    val NO_CONTENT: HttpStatusCode = HttpStatusCode.NoContent
}

/** HttpStatusCode.value, read as `status.code` (callers add `import zw.code`). */
val HttpStatusCode.code: Int get() = value
