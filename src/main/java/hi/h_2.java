package hi;

import com.google.gson.internal.LazilyParsedNumber;

/**
 * Gson's com.google.gson.internal.LazilyParsedNumber (2.11, a final class) under the name the decompiled Gson copy
 * (json.element.JsonPrimitive) gives it: a number kept as its text and parsed on use; each member hands on to it.
 */
public final class h_2 extends Number {
    private final LazilyParsedNumber number;

    public h_2(String value) {
        this.number = new LazilyParsedNumber(value);
    }

    @Override
    public int intValue() {
        return number.intValue();
    }

    @Override
    public long longValue() {
        return number.longValue();
    }

    @Override
    public float floatValue() {
        return number.floatValue();
    }

    @Override
    public double doubleValue() {
        return number.doubleValue();
    }

    @Override
    public String toString() {
        return number.toString();
    }
}
