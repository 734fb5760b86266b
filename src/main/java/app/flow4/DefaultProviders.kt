package app.flow4

import app.defaults.DefaultProvider
import java.util.Arrays
import java.util.ServiceConfigurationError

public abstract class DefaultProviders {
    public companion object {
        // The known provider is listed explicitly instead of being discovered at runtime.
        public val providers: List<DefaultProvider> = (try {
            Arrays.asList(DefaultProvider()).iterator()
        } catch (t: Throwable) {
            // A failure constructing the provider is rethrown as ServiceConfigurationError, the
            // error ServiceLoader discovery reports.
            throw ServiceConfigurationError(t.message, t)
        }).asSequence().toList()
    }
}
