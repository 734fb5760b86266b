package app.descriptors

/** kotlin-reflect's ValueParameterDescriptor under the name app.renderer's copies give it (default-value renderers). */
typealias ParameterDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
