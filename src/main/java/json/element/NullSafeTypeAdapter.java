/*
 * Wraps a TypeAdapter so nulls are handled here in both directions and the delegate only ever
 * receives non-null values; TypeAdapter.nullSafe creates it.
 */
package json.element;

import java.io.IOException;

public final class NullSafeTypeAdapter extends TypeAdapter {
    public final TypeAdapter delegate;

    public NullSafeTypeAdapter(TypeAdapter typeAdapter) {
        this.delegate = typeAdapter;
    }

    @Override
    public final Object read(ni.a_2 reader) {
        // Token 9 is a null value: consume it and return null.
        if (reader.t0() == 9) {
            reader.p0();
            return null;
        }
        return this.delegate.read(reader);
    }

    @Override
    public final void write(ni.b_2 writer, Object obj) throws IOException {
        // A null object is written through writer.U() and never reaches the delegate.
        if (obj == null) {
            writer.U();
        } else {
            this.delegate.write(writer, obj);
        }
    }

    /**
     * Shows the wrapped adapter, as NullSafeTypeAdapter[...] around the delegate's own toString.
     */
    @Override
    public final String toString() {
        return "NullSafeTypeAdapter[" + this.delegate + "]";
    }
}
