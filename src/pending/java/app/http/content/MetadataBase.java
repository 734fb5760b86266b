package app.http.content;

import http.EmptyFormat;
import http.Format;
import http.RequestConfig;

public abstract class MetadataBase {

    /**
     * Defaults are no source and an empty format. Subclasses override them.
     */
    public RequestConfig getSource() { return null; }

    public Format getFormat() { return EmptyFormat.INSTANCE; }

    public abstract Long getTimestamp();

}
