package ni;

import com.google.gson.stream.JsonReader;
import java.io.IOException;
import java.io.Reader;

/**
 * com.google.gson.stream.JsonReader (gson 2.11) under the name the decompiled Gson copy (json.element) gives it.
 * - t0() = peek(), as its token code: JsonToken's ordinal + 1 (`reader.t0() == 9`: a null value).
 * - p0() = nextNull().
 */
public class a_2 extends JsonReader {
  public a_2(Reader in) {
    super(in);
  }

  public final int t0() {
    try {
      return peek().ordinal() + 1;
    } catch (IOException e) {
      throw new com.google.gson.JsonIOException(e);
    }
  }

  public final void p0() {
    try {
      nextNull();
    } catch (IOException e) {
      throw new com.google.gson.JsonIOException(e);
    }
  }
}
