package structure

/** kotlin-reflect's `JavaTypeParameterListOwner` (a Java declaration with type parameters), as `app.ui.common` names it. */
typealias TypeParameterOwner = kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameterListOwner
