/*
 * Returns the base HelpDestination serializer by reading HelpDestination.serializerLazy, which
 * runs its initializer on the first call.
 */
package app.help;

public final class HelpDestinationCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        kotlin.Lazy lazy = (kotlin.Lazy)HelpDestination.serializerLazy;
        return (kotlinx.serialization.KSerializer)lazy.getValue();
    }
}
