/*
 * Abstract base for help destinations. Its static lazy, built with HelpScreensProvider(0), backs
 * the serializer returned by HelpDestinationCompanion.
 */
package app.help;

@w10.h_2
public abstract class HelpDestination {
    public static final HelpDestinationCompanion Companion;
    public static final Object serializerLazy;

    static {
        Companion = new HelpDestinationCompanion();
        serializerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new HelpScreensProvider(0));
    }
}
