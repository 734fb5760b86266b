package app.renderer;

import collections.ArrayUtils;

import java.util.Set;

import names.FqName;

public abstract class NoInferAnnotations {

    /**
     * Names compared against annotations. The set is built once, when the class loads.
     */
    public static final Set NO_INFER_ANNOTATIONS = ArrayUtils.toSet(new FqName[]{
            new FqName("kotlin.internal.NoInfer"),
            new FqName("kotlin.internal.Exact")
    });

}
