/*
 * Holds a LocalKey built once at class load and checks a scope against it.
 */
package app.validation;

import locals.LocalKey;

import node.LayoutNode;

import scope.ValueScope;

public abstract class ValidationUtils {

    public static final LocalKey validationKey;

    static {
        com.stripe.android.ui.core.elements.events.a_2 factory = new com.stripe.android.ui.core.elements.events.a_2(21);
        validationKey = new LocalKey(factory, 18);
    }

    public static final void validate(ValueScope validateConfig) {

        boolean attached = ((LayoutNode) validateConfig).state.attached;

        // Throws ClassCastException only when the node is attached and a value is present for the
        // key; a detached node is never read. The scope must be a LayoutNode, or the earlier cast
        // fails.
        if(attached) {
            if(validateConfig.readValue(validationKey) != null) {
                throw new ClassCastException();
            }
        }

    }

}
