package app.result;

/**
 * The stdlib's Result helpers under the name the decompiled coroutine bodies give them.
 * - throwOnFailure(result) = kotlin.ResultKt.throwOnFailure: rethrows the exception of a failed
 *   Result value handed to a continuation's resume, does nothing for a success value.
 * - encode(text, charset), charsetOf(contentType) = ktor's text encoding (io.ktor.utils.io.charsets) and
 *   io.ktor.http.charset(ContentType), as ktor's TextContent copy calls them.
 */
public final class ResultKt {
    private ResultKt() {}

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static byte[] encode(String text, java.nio.charset.Charset charset) {
        return text.getBytes(charset);
    }

    public static java.nio.charset.Charset charsetOf(io.ktor.http.ContentType contentType) {
        return io.ktor.http.ContentTypesKt.charset(contentType);
    }
}
