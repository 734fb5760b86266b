/*
 * Base for content metadata: the source defaults to null, the headers default to empty, and each
 * subclass must provide the timestamp.
 */
package app.http.content;

import io.ktor.http.ContentType;
import io.ktor.http.Headers;

public abstract class MetadataBase {

    public ContentType getSource() { return null; }

    public Headers getFormat() { return Headers.Companion.getEmpty(); }

    public abstract Long getTimestamp();

}
