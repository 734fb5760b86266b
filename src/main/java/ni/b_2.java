package ni;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * com.google.gson.stream.JsonWriter (gson 2.11) under the name the decompiled Gson copy (json.element) gives it.
 * - U() = nullValue() (`writer.U()` writes a null).
 * - B: the strictness the copy sets before a write (1 = LENIENT, setStrictness), which ii.g_2.e applies.
 */
public class b_2 extends JsonWriter {
  public int B;

  public b_2(Writer out) {
    super(out);
  }

  public final JsonWriter U() throws IOException {
    return nullValue();
  }
}
