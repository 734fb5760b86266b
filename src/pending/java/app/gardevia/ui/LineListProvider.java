/*
 * Supplier whose result depends on variant. 0 gives the list size, 1 gives q() of the first
 * element cast to oy.x_2, and any other value gives a sublist of lines.
 */
package app.gardevia.ui;

import java.util.ArrayList;

public final class LineListProvider implements hy.a_2 {
    public final int variant;
    public final ArrayList lines;

    public LineListProvider(int variant, ArrayList lines) {
        this.variant = variant;
        this.lines = lines;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return this.lines.size();
            case 1:
                // Throws IndexOutOfBoundsException when lines is empty.
                return ((oy.x_2) this.lines.get(0)).q();
            default:
                {
                    // Drops a blank first line (when more lines follow) and a blank last line
                    ArrayList lines = this.lines;
                    // An empty list returns sx.s.a without reading any element. Otherwise the
                    // start index is 1 only when the w0 element is empty and size is greater than
                    // 1.
                    return lines.isEmpty() ? sx.s.a
                            : lines.subList(((CharSequence) sx.n.w0(lines)).length() == 0 && lines.size() > 1 ? 1 : 0,
                            ((CharSequence) sx.n.G0(lines)).length() == 0 ? android.support.v4.media.session.a_2.u(lines)
                            : 1 + android.support.v4.media.session.a_2.u(lines));
                }
        }
    }
}
