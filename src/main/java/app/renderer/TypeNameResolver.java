/*
 * Produces the name text for a classifier, given the renderer that is doing the rendering.
 */
package app.renderer;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer;

public interface TypeNameResolver {

    String resolve(ClassifierDescriptor classifier, DescriptorRenderer renderer);

}
