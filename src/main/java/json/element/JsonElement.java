/*
 * Common base of the JSON node classes; toString renders the node into a StringWriter by wrapping
 * it in ni.b_2, setting that writer's B field to 1 and passing both to ii.g_2.e.
 */
package json.element;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonElement {
    @Override
    public final String toString() {
        try {
            StringWriter stringWriter = new StringWriter();
            ni.b_2 writer = new ni.b_2(stringWriter);
            writer.B = 1;
            ii.s.z.getClass();
            ii.g_2.e(writer, this);
            return stringWriter.toString();
        } catch (IOException e) {
            // The checked IOException is rethrown as AssertionError, so toString needs no throws
            // clause.
            throw new AssertionError(e);
        }
    }
}
