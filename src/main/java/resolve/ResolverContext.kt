package resolve

import descriptors.ClassOrPackageDeclaration
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType
import kotlin.reflect.jvm.internal.impl.load.java.lazy.ContextKt
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver

/**
 * kotlin-reflect's lazy Java resolver context, as `app.ui.common`'s copies of its `childForClassOrPackage` and
 * `copyWithNewDefaultTypeQualifiers` name it (kotlin-reflect's classes carry no Kotlin metadata, so Kotlin sees them as Java):
 * - `ResolverContext` = `LazyJavaResolverContext` (`components`, constructor (components, typeParameterResolver, lazy qualifiers))
 * - `ResolverContext.typeParameterLookup` = `LazyJavaResolverContext.typeParameterResolver`
 * - `LazyTypeParameterLookup` = `LazyJavaTypeParameterResolver` (context, declaration, owner, index offset)
 * - `computeDefaultTypeQualifiers(x)` = `ContextKt.computeNewDefaultTypeQualifiers(context, annotations of x)`
 */
typealias ResolverContext = kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext

typealias LazyTypeParameterLookup = kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaTypeParameterResolver

val ResolverContext.typeParameterLookup: TypeParameterResolver get() = typeParameterResolver

fun ResolverContext.computeDefaultTypeQualifiers(declaration: ClassOrPackageDeclaration): JavaTypeQualifiersByElementType? =
    ContextKt.computeNewDefaultTypeQualifiers(this, declaration.annotations)

fun ResolverContext.computeDefaultTypeQualifiers(annotations: annotations.AnnotationSet): JavaTypeQualifiersByElementType? =
    ContextKt.computeNewDefaultTypeQualifiers(this, annotations)
