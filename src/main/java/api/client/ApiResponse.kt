package api.client

/** The name the store API gives [HttpResponse], with the type of its success body. */
@Suppress("unused")
typealias ApiResponse<T> = HttpResponse
