package app.renderer;

import app.builtins.BuiltInNames;
import app.builtins.BuiltIns;

import functions.Function0;

import names.FqName;

import text.StringUtils;

/**
 * Deferred computation of a built-in type's rendered name. Kind 0 resolves the Collection class
 * and passes the name with suffix Collection to stripSuffix; any other kind uses the class named
 * Array with suffix Array.
 */
public final class LazyTypeNames implements Function0 {
    public final int kind;
    public final DescriptorRenderer renderer;
    public final BuiltIns stub;

    public LazyTypeNames(DescriptorRenderer renderer, BuiltIns stub, int kind) {
        this.kind = kind;
        this.renderer = renderer;
        this.stub = stub;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                DescriptorRenderer renderer = this.renderer;
                RendererOptions options = renderer.options;
                // The resolver is read from the options' first delegated property on every invoke,
                // so the value in effect at call time is used, not the one at construction.
                TypeNameResolver resolver = (TypeNameResolver) options.typeNameResolver.getValue(options, RendererOptions.PROPERTIES[0]);
                FqName cFqName = BuiltInNames.COLLECTION;
                return StringUtils.stripSuffix(resolver.resolve(this.stub.classByFqName(cFqName), renderer), "Collection");
            }

            default: {
                DescriptorRenderer renderer2 = this.renderer;
                RendererOptions options = renderer2.options;
                return StringUtils.stripSuffix(((TypeNameResolver) options.typeNameResolver.getValue(options, RendererOptions.PROPERTIES[0])).resolve(this.stub.classByName("Array"), renderer2), "Array");
            }
        }
    }
}
