/*
 * Leaf JSON value holding one non-null Boolean, Number or String, enforced by its three
 * constructors. getAsNumber wraps strings in hi.h_2, getAsString prints numbers and booleans, and
 * getAsBigInteger builds on both. equals and hashCode split values into integral numbers, other
 * numbers and non-numbers, so Integer 5 equals Long 5 but not the string "5".
 */
package json.element;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

public final class JsonPrimitive extends JsonElement {
    public final Serializable value;

    /**
     * requireNonNull throws NullPointerException on null, so no constructor leaves value null.
     */
    public JsonPrimitive(Boolean value) {
        Objects.requireNonNull(value);
        this.value = value;
    }

    /**
     * True only when the stored value is BigInteger, Long, Integer, Short or Byte; doubles,
     * BigDecimal, strings and booleans give false, even the string "5".
     */
    public static boolean isIntegral(JsonPrimitive jsonp) {
        Serializable serializable = jsonp.value;
        if (serializable instanceof Number) {
            Number number = (Number) serializable;
            if ((number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte)) {
                return true;
            }
        }
        return false;
    }

    public final BigInteger getAsBigInteger() {
        Serializable serializable = this.value;
        if (serializable instanceof BigInteger) {
            return (BigInteger) serializable;
        }
        // Integral types widen exactly through longValue; anything else goes via its string form,
        // so Double 2.0 becomes "2.0" and new BigInteger throws NumberFormatException, as it does
        // for "true".
        if (isIntegral(this)) {
            return BigInteger.valueOf(getAsNumber().longValue());
        }
        String asString = getAsString();
        hi.f_2.d(asString);
        return new BigInteger(asString);
    }

    public final Number getAsNumber() {
        Serializable serializable = this.value;
        if (serializable instanceof Number) {
            return (Number) serializable;
        }
        if (serializable instanceof String) {
            // A string becomes hi.h_2, which the return type makes a Number; a Boolean reaches the
            // exception.
            return new hi.h_2((String) serializable);
        }
        throw new UnsupportedOperationException("Primitive is neither a number nor a string");
    }

    public final String getAsString() {
        Serializable serializable = this.value;
        if (serializable instanceof String) {
            return (String) serializable;
        }
        if (serializable instanceof Number) {
            // Numbers print via the stored Number's toString, so Integer 7 gives "7" and Double
            // 2.0 gives "2.0".
            return getAsNumber().toString();
        }
        if (serializable instanceof Boolean) {
            return ((Boolean) serializable).toString();
        }
        throw new AssertionError("Unexpected value type: " + String.valueOf(serializable.getClass()));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && JsonPrimitive.class == obj.getClass()) {
            JsonPrimitive jsonPrimitive = (JsonPrimitive) obj;
            Serializable serializable = jsonPrimitive.value;
            Serializable serializable2 = this.value;
            if (serializable2 == null) {
                return serializable == null;
            }
            if (isIntegral(this) && isIntegral(jsonPrimitive)) {
                // BigInteger must be compared exactly because longValue keeps only the low 64
                // bits: BigInteger 2^64+5 and Long 5 would both yield 5 and match.
                if ((serializable2 instanceof BigInteger) || (serializable instanceof BigInteger)) {
                    if (!getAsBigInteger().equals(jsonPrimitive.getAsBigInteger())) {
                        return false;
                    }
                } else if (getAsNumber().longValue() != jsonPrimitive.getAsNumber().longValue()) {
                    return false;
                }
                return true;
            }
            // When either side is not a Number, plain equals decides, so String "1" never equals
            // Integer 1.
            if (!(serializable2 instanceof Number) || !(serializable instanceof Number)) {
                return serializable2.equals(serializable);
            }
            // compareTo ignores scale, so 1.0 and 1.00 are equal here although BigDecimal.equals
            // says they differ.
            if ((serializable2 instanceof BigDecimal) && (serializable instanceof BigDecimal)) {
                BigDecimal bigDecimal = serializable2 instanceof BigDecimal ? (BigDecimal) serializable2 : hi.f_2.i(getAsString());
                BigDecimal bigDecimal2 = serializable instanceof BigDecimal ? (BigDecimal) serializable : hi.f_2.i(jsonPrimitive.getAsString());
                return bigDecimal.compareTo(bigDecimal2) == 0;
            }
            // All remaining number pairs, including mixed ones such as Integer 1 against Double
            // 1.0, are compared as doubles.
            double asDouble = serializable2 instanceof Number ? getAsNumber().doubleValue() : Double.parseDouble(getAsString());
            double asDouble2 = serializable instanceof Number ? jsonPrimitive.getAsNumber().doubleValue() : Double.parseDouble(jsonPrimitive.getAsString());
            // NaN needs its own test because NaN == NaN is false; 0.0 and -0.0 count as equal
            // through ==.
            return asDouble == asDouble2 || (Double.isNaN(asDouble) && Double.isNaN(asDouble2));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Serializable serializable = this.value;
        if (serializable == null) {
            return 31;
        }
        // Folds the long's high and low halves as Long.hashCode does: 5 gives 5 and -1 gives 0, so
        // Integer 5 and Long 5 share a hash.
        if (isIntegral(this)) {
            long longValue = getAsNumber().longValue();
            return (int) (longValue ^ (longValue >>> 32));
        }
        if (!(serializable instanceof Number)) {
            return serializable.hashCode();
        }
        // Other numbers hash by their double bit pattern, folded the same way.
        long doubleToLongBits = Double.doubleToLongBits(getAsNumber().doubleValue());
        return (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
    }

    public JsonPrimitive(Number value) {
        Objects.requireNonNull(value);
        this.value = value;
    }

    public JsonPrimitive(String value) {
        Objects.requireNonNull(value);
        this.value = value;
    }
}
