/*
 * Adapts a reflective annotation to the ElementSource interface by keeping the reference, so it
 * can be passed wherever an element source is expected.
 */
package app.annotations;

import java.lang.annotation.Annotation;

import descriptors.ElementSource;

/**
 * Wraps a reflective java.lang.annotation.Annotation.
 */
public final class AnnotationWrapper implements ElementSource {

    public final Annotation annotation;

    public AnnotationWrapper(Annotation annotation) {
        this.annotation = annotation;
    }

}
