package descriptors

/** kotlin-reflect's `ClassOrPackageFragmentDescriptor` (a class or package fragment), as `app.ui.common` names it. */
typealias ClassOrPackageDeclaration = kotlin.reflect.jvm.internal.impl.descriptors.ClassOrPackageFragmentDescriptor
