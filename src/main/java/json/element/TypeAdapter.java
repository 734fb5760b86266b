/*
 * Base for adapters reading from ni.a_2 and writing to ni.b_2; nullSafe wraps at most once,
 * returning an existing NullSafeTypeAdapter as is so wrappers never stack.
 */
package json.element;

import java.io.IOException;

public abstract class TypeAdapter {
    public abstract Object read(ni.a_2 reader);

    public abstract void write(ni.b_2 writer, Object obj) throws IOException;

    public final NullSafeTypeAdapter nullSafe() {
        if (!(this instanceof NullSafeTypeAdapter)) {
            return new NullSafeTypeAdapter(this);
        }
        return (NullSafeTypeAdapter) this;
    }
}
