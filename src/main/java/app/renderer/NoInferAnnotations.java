/*
 * Holds the fully qualified names of the two annotations NoInfer and Exact, built once into a set
 * when the class loads.
 */
package app.renderer;

import kotlin.collections.ArraysKt;

import java.util.Set;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class NoInferAnnotations {

    public static final Set NO_INFER_ANNOTATIONS = ArraysKt.toSet(new FqName[]{
            new FqName("kotlin.internal.NoInfer"),
            new FqName("kotlin.internal.Exact")
    });

}
