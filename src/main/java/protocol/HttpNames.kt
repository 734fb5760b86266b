package protocol

import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode

/** ktor's request methods under the names the API sources give them: GET = HttpMethod.Get. */
object HttpMethods {
    val GET: HttpMethod = HttpMethod.Get
}

/** ktor's status codes under the names the API sources give them: NO_CONTENT = HttpStatusCode.NoContent (204). */
object HttpStatusCodes {
    val NO_CONTENT: HttpStatusCode = HttpStatusCode.NoContent
}
