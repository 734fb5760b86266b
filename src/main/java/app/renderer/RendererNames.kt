package app.renderer

/**
 * kotlin-reflect's descriptor renderer under the names app.renderer's copies give it:
 * - Renderer = DescriptorRenderer (`renderType` = its `renderType(KotlinType)`).
 */
typealias Renderer = kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer
