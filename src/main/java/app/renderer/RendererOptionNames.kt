package app.renderer

import kotlin.reflect.jvm.internal.impl.renderer.ClassifierNamePolicy
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions
import kotlin.reflect.jvm.internal.impl.renderer.ParameterNameRenderingPolicy
import kotlin.reflect.jvm.internal.impl.renderer.RenderingFormat

/**
 * kotlin-reflect's DescriptorRenderer presets (its companion's `withOptions` blocks) under the names
 * RendererOptionsConfigurator gives them; each name is read off the preset that calls it:
 * - SynthesizedMode = ParameterNameRenderingPolicy.
 * - InvalidationTracker.ALL / PARTIAL = DescriptorRendererModifier.ALL / ALL_EXCEPT_ANNOTATIONS.
 * - NameStyle.QUALIFIED / SHORT = ClassifierNamePolicy.SHORT / FULLY_QUALIFIED (SHORT_NAMES_IN_TYPES and DEBUG_TEXT).
 * - withDefinedIn(set) = `modifiers = set`; verbose() = `withDefinedIn = false`; textFormat() = `textFormat = HTML`;
 *   receiver(policy) = `classifierNamePolicy`; includeAdditionalModifiers(policy) = `parameterNameRenderingPolicy`;
 *   mentionInnerClasses() = `withoutSuperTypes = true`; uninferredTypeParameterAsName() = `debugMode = true`;
 *   ONLY_NAMES_WITH_SHORT_TYPES' flags in its order: renderCompanionObjectName() = `withoutTypeParameters`,
 *   prettyPrint() = `receiverAfterName`, parameterNamesInFunctionalTypes() = `renderCompanionObjectName`,
 *   includeAdditionalParameterName() = `startFromName`.
 */
typealias SynthesizedMode = ParameterNameRenderingPolicy

object InvalidationTracker {
    @JvmField val ALL: Set<DescriptorRendererModifier> = DescriptorRendererModifier.ALL
    @JvmField val PARTIAL: Set<DescriptorRendererModifier> = DescriptorRendererModifier.ALL_EXCEPT_ANNOTATIONS
}

object NameStyle {
    @JvmField val QUALIFIED: ClassifierNamePolicy = ClassifierNamePolicy.SHORT.INSTANCE
    @JvmField val SHORT: ClassifierNamePolicy = ClassifierNamePolicy.FULLY_QUALIFIED.INSTANCE
}

fun DescriptorRendererOptions.withDefinedIn(set: Set<DescriptorRendererModifier>) { setModifiers(set) }
fun DescriptorRendererOptions.verbose() { setWithDefinedIn(false) }
fun DescriptorRendererOptions.textFormat() { setTextFormat(RenderingFormat.HTML) }
fun DescriptorRendererOptions.receiver(policy: ClassifierNamePolicy) { setClassifierNamePolicy(policy) }
fun DescriptorRendererOptions.includeAdditionalModifiers(policy: ParameterNameRenderingPolicy) { setParameterNameRenderingPolicy(policy) }
fun DescriptorRendererOptions.mentionInnerClasses() { setWithoutSuperTypes(true) }
fun DescriptorRendererOptions.uninferredTypeParameterAsName() { setDebugMode(true) }
fun DescriptorRendererOptions.renderCompanionObjectName() { setWithoutTypeParameters(true) }
fun DescriptorRendererOptions.prettyPrint() { setReceiverAfterName(true) }
fun DescriptorRendererOptions.parameterNamesInFunctionalTypes() { setRenderCompanionObjectName(true) }
fun DescriptorRendererOptions.includeAdditionalParameterName() { setStartFromName(true) }
