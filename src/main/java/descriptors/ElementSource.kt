package descriptors

/**
 * The source of a declaration (kotlin-reflect's SourceElement), which app.annotations.AnnotationWrapper (a reflected
 * annotation) and JavaElementSource (a Java element) are. Their copies implement no member of it, so it declares none.
 */
interface ElementSource
