package app.serialization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * The mark that the Java data classes carry where their Kotlin form had kotlinx's @Serializable:
 * their serializers are written out beside them, so the mark only records it.
 */
@Target(ElementType.TYPE)
public @interface SerializableType {
}
