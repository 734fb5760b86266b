package app.text;

/**
 * The shared tail of the decompiled data classes' toString under the name their callers give it:
 * finish(builder, value, end) = builder.append(value).append(end).toString().
 */
public final class DiskActionDispatcherKt {
    private DiskActionDispatcherKt() {}

    public static String finish(StringBuilder builder, boolean value, char end) {
        return builder.append(value).append(end).toString();
    }
}
