/*
 * Holds a single transition factory and bases equality and hashing on it alone, so two instances
 * whose factories are equal or both null compare equal and hash alike.
 */
package com.bumptech.glide;

import com.bumptech.glide.request.transition.TransitionFactory;
import com.bumptech.glide.util.Util;

/**
 * Glide's TransitionOptions (its transition factory a; compare.ObjectUtils.nullSafeEquals is Glide's Util.bothNullOrEqual).
 */
public final class a_2 implements Cloneable {

    public TransitionFactory a;

    @Override
    public final a_2 clone() {
        try {
            // Object.clone copies the field shallowly, so the clone shares the same factory
            // instance.
            return (a_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof a_2 && b(o);
    }

    @Override
    public final int hashCode() {
        return c();
    }

    public final boolean b(final Object obj) {
        if (obj instanceof a_2) {
            a_2 other = (a_2) obj;
            return Util.bothNullOrEqual(a, other.a);
        }
        return false;
    }

    public final int c() {
        // A null factory hashes to 0, matching equals, which treats two null factories as equal.
        return a != null ? a.hashCode() : 0;
    }
}
