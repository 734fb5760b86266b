/*
 * Wraps another adapter and handles nulls itself, passing everything else to the delegate. When
 * reading, a null token makes it call reader.U() and return null. When writing, null goes to
 * writer.J() instead of the delegate.
 */
package app.json;

import su.j_2;
import su.n;
import su.q_2;

public final class NullSafeJsonAdapter extends j_2 {
    public final j_2 delegate;

    public NullSafeJsonAdapter(j_2 delegate) {
        this.delegate = delegate;
    }

    @Override // su.j_2
    public final Object b(n reader) {
        // 9 is the reader's null token
        if (reader.W() != 9) {
            return this.delegate.b(reader);
        }
        reader.U();
        return null;
    }

    @Override // su.j_2
    public final void e(q_2 writer, Object obj) {
        if (obj == null) {
            writer.J();
        } else {
            this.delegate.e(writer, obj);
        }
    }

    @Override // su.j_2
    public final String toString() {
        return this.delegate + ".nullSafe()";
    }
}
