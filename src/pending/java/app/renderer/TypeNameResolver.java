package app.renderer;

import descriptors.ClassifierDescriptor;

/**
 * Produces the displayed name of a classifier under the given renderer's options.
 */
public interface TypeNameResolver {

    String resolve(ClassifierDescriptor classifier, DescriptorRenderer renderer);

}
