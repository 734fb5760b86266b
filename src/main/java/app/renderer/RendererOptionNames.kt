package app.renderer

import kotlin.reflect.jvm.internal.impl.renderer.ClassifierNamePolicy
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier
import kotlin.reflect.jvm.internal.impl.renderer.ParameterNameRenderingPolicy
import kotlin.reflect.jvm.internal.impl.renderer.RenderingFormat

/**
 * kotlin-reflect's DescriptorRenderer presets (its companion's `withOptions` blocks) under the names
 * RendererOptionsConfigurator gives them; each name is read off the preset that calls it:
 * - OptionsBuilder = DescriptorRendererOptions; SynthesizedMode = ParameterNameRenderingPolicy.
 * - InvalidationTracker.ALL / PARTIAL = DescriptorRendererModifier.ALL / ALL_EXCEPT_ANNOTATIONS.
 * - NameStyle.QUALIFIED / SHORT = ClassifierNamePolicy.SHORT / FULLY_QUALIFIED (SHORT_NAMES_IN_TYPES and DEBUG_TEXT).
 * - withDefinedIn(set) = `modifiers = set`; verbose() = `withDefinedIn = false`; textFormat() = `textFormat = HTML`;
 *   receiver(policy) = `classifierNamePolicy`; includeAdditionalModifiers(policy) = `parameterNameRenderingPolicy`;
 *   mentionInnerClasses() = `withoutSuperTypes = true`; uninferredTypeParameterAsName() = `debugMode = true`;
 *   ONLY_NAMES_WITH_SHORT_TYPES' flags in its order: renderCompanionObjectName() = `withoutTypeParameters`,
 *   prettyPrint() = `receiverAfterName`, parameterNamesInFunctionalTypes() = `renderCompanionObjectName`,
 *   includeAdditionalParameterName() = `startFromName`.
 */
typealias OptionsBuilder = kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions

typealias SynthesizedMode = ParameterNameRenderingPolicy

object InvalidationTracker {
    @JvmField val ALL: Set<DescriptorRendererModifier> = DescriptorRendererModifier.ALL
    @JvmField val PARTIAL: Set<DescriptorRendererModifier> = DescriptorRendererModifier.ALL_EXCEPT_ANNOTATIONS
}

object NameStyle {
    @JvmField val QUALIFIED: ClassifierNamePolicy = ClassifierNamePolicy.SHORT.INSTANCE
    @JvmField val SHORT: ClassifierNamePolicy = ClassifierNamePolicy.FULLY_QUALIFIED.INSTANCE
}

fun OptionsBuilder.withDefinedIn(set: Set<DescriptorRendererModifier>) { setModifiers(set) }
fun OptionsBuilder.verbose() { setWithDefinedIn(false) }
fun OptionsBuilder.textFormat() { setTextFormat(RenderingFormat.HTML) }
fun OptionsBuilder.receiver(policy: ClassifierNamePolicy) { setClassifierNamePolicy(policy) }
fun OptionsBuilder.includeAdditionalModifiers(policy: ParameterNameRenderingPolicy) { setParameterNameRenderingPolicy(policy) }
fun OptionsBuilder.mentionInnerClasses() { setWithoutSuperTypes(true) }
fun OptionsBuilder.uninferredTypeParameterAsName() { setDebugMode(true) }
fun OptionsBuilder.renderCompanionObjectName() { setWithoutTypeParameters(true) }
fun OptionsBuilder.prettyPrint() { setReceiverAfterName(true) }
fun OptionsBuilder.parameterNamesInFunctionalTypes() { setRenderCompanionObjectName(true) }
fun OptionsBuilder.includeAdditionalParameterName() { setStartFromName(true) }
