package app.renderer

/**
 * kotlin-reflect's descriptor renderer under the names app.renderer's copies give it:
 * - Renderer = DescriptorRenderer (`renderType` = its `renderType(KotlinType)`).
 * - DescriptorRendererOptions = DescriptorRendererOptionsImpl (`isLocked`).
 */
typealias Renderer = kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer

typealias DescriptorRendererOptions = kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptionsImpl
