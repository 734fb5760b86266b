package annotations

/** kotlin-reflect's `Annotations` (a declaration's annotations; `isEmpty()`), as `app.ui.common` names it. */
typealias AnnotationSet = kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
