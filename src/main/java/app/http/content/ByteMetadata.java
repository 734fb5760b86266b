/*
 * Metadata whose content is supplied as a byte array by each subclass.
 */
package app.http.content;

public abstract class ByteMetadata extends MetadataBase {

    public abstract byte[] getBytes();

}
