/*
 * Serializes a JSON element tree to a Gson JsonWriter: e may first relax the writer's strictness,
 * then write recurses through the tree, writing each array item and object member through the same
 * method.
 */
package ii;

import com.google.gson.Strictness;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.Map;
import json.element.JsonArray;
import json.element.JsonElement;
import json.element.JsonNull;
import json.element.JsonObject;
import json.element.JsonPrimitive;

/**
 * Gson's JSON_ELEMENT type adapter (TypeAdapters, 2.11) under the name the decompiled Gson copy gives it, for that
 * copy's element tree (json.element): e(writer, element) = its write, which JsonElement.toString calls. The writer's
 * B = 1 is Gson's lenient strictness (toString's setStrictness(LENIENT)).
 */
public final class g_2 {
    public static void e(ni.b_2 writer, JsonElement element) throws IOException {
        // Any B other than 1 leaves the writer's strictness unchanged.
        if (writer.B == 1) {
            writer.setStrictness(Strictness.LENIENT);
        }
        write(writer, element);
    }

    private static void write(JsonWriter writer, JsonElement element) throws IOException {
        // A null reference is written like JsonNull, so an array item holding null still writes
        // null.
        if (element == null || element instanceof JsonNull) {
            writer.nullValue();
        } else if (element instanceof JsonPrimitive) {
            Object value = ((JsonPrimitive) element).value;
            if (value instanceof Number) {
                writer.value((Number) value);
            } else if (value instanceof Boolean) {
                writer.value(((Boolean) value).booleanValue());
            } else {
                // Anything that is neither a Number nor a Boolean is cast to String, so any other
                // type would throw ClassCastException.
                writer.value((String) value);
            }
        } else if (element instanceof JsonArray) {
            writer.beginArray();
            // Items are written in their array order.
            for (Object item : (JsonArray) element) {
                write(writer, (JsonElement) item);
            }
            writer.endArray();
        } else {
            writer.beginObject();
            // Members are written in the map's iteration order, each name directly before its
            // value.
            for (Object entry : ((JsonObject) element).members.entrySet()) {
                Map.Entry member = (Map.Entry) entry;
                writer.name((String) member.getKey());
                write(writer, (JsonElement) member.getValue());
            }
            writer.endObject();
        }
    }
}
