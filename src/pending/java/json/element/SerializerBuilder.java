/*
 * Collects serializer settings and registered factories, then build() turns them into an m_2.
 * build orders factories as user ones reversed, then hierarchy ones reversed, then any date
 * factories, and hands m_2 fresh copies of every collection, so the builder can build again
 * without touching an m_2 already made.
 */
package json.element;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

public final class SerializerBuilder {
    /**
     * Kept in registration order here; build reverses it so the last factory registered comes
     * first in the combined list.
     */
    public final ArrayList factories;
    public final ArrayList hierarchyFactories;
    public final ArrayDeque reserved = new ArrayDeque();

    public final hi.e_2 namingStrategy = hi.e_2.c;
    public final i_2 exclusionStrategy = m_2.j;
    public final u_2 reflectionFilters = m_2.l;
    public final boolean prettyPrint;
    public final a_2 fieldNaming = h_2.IDENTITY;
    public final int indentLevel;
    public final int timeStyle;
    public final int dateStyle;
    /**
     * Copied into a new HashMap at build time, so later additions reach only later builds.
     */
    public final HashMap typeAdapters = new HashMap();
    public x_2 longSerializationPolicy = m_2.k;
    public int version = 0;
    public boolean escapeHtml = true;
    public boolean serializeNulls = false;

    /**
     * Fixes dateStyle and timeStyle at 2, indentLevel at 1 and prettyPrint at true; these fields
     * are final, so every instance keeps these values.
     */
    public SerializerBuilder() {
        i_2 defaultStrategy = m_2.j;
        this.dateStyle = 2;
        this.timeStyle = 2;
        this.factories = new ArrayList();
        this.hierarchyFactories = new ArrayList();
        this.indentLevel = 1;
        this.prettyPrint = true;
    }

    public final m_2 build() {
        ArrayList factoryList = this.factories;
        int size = factoryList.size();
        ArrayList hierarchyList = this.hierarchyFactories;
        // Capacity covers all user and hierarchy factories plus the up to three date factories
        // build can append, e.g. 2 + 2 + 3 = 7.
        ArrayList allFactories = new ArrayList(hierarchyList.size() + size + 3);
        allFactories.addAll(factoryList);
        // Example: factories [A, B] and hierarchy [H1, H2] give [B, A, H2, H1] before any date
        // factories.
        Collections.reverse(allFactories);
        ArrayList reversedHierarchy = new ArrayList(hierarchyList);
        Collections.reverse(reversedHierarchy);
        allFactories.addAll(reversedHierarchy);
        boolean extraDateTypes = li.c_2.a;
        int dateStyle = this.dateStyle;
        int timeStyle = this.timeStyle;
        // Date adapters are only added when a non-default style was set.
        if (dateStyle != 2 || timeStyle != 2) {
            ii.d_2 defaultDateType = ii.e_2.b;
            ii.b_2 dateAdapter = new ii.b_2(defaultDateType, dateStyle, timeStyle);
            ii.q_2 ignoredFactory = ii.s.a;
            ii.q_2 dateFactory = new ii.q_2(Date.class, dateAdapter, 0);
            ii.q_2 secondExtraFactory = null;
            ii.q_2 firstExtraFactory = null;
            if (extraDateTypes) {
                ii.e_2 firstExtraType = li.c_2.c;
                // getClass() on a null reference throws NullPointerException, so a null li.c_2.c
                // fails here before any adapter is built.
                firstExtraType.getClass();
                ii.b_2 firstExtraAdapter = new ii.b_2(firstExtraType, dateStyle, timeStyle);
                Class extraClass = firstExtraType.a;
                firstExtraFactory = new ii.q_2(extraClass, firstExtraAdapter, 0);
                ii.e_2 secondExtraType = li.c_2.b;
                secondExtraType.getClass();
                ii.b_2 secondExtraAdapter = new ii.b_2(secondExtraType, dateStyle, timeStyle);
                extraClass = secondExtraType.a;
                secondExtraFactory = new ii.q_2(extraClass, secondExtraAdapter, 0);
            }
            // Date factories go after all user and hierarchy factories, Date.class first, then the
            // first and second extra types in that order.
            allFactories.add(dateFactory);
            if (extraDateTypes) {
                allFactories.add(firstExtraFactory);
                allFactories.add(secondExtraFactory);
            }
        }
        i_2 unusedStrategy = m_2.j;
        HashMap hashMap = this.typeAdapters;
        // new HashMap and new ArrayList give the m_2 its own collections, while the factories and
        // adapters inside them are shared with the builder.
        return new m_2(this.namingStrategy, this.fieldNaming, new HashMap(hashMap), this.serializeNulls, this.escapeHtml, this.exclusionStrategy, this.version, this.prettyPrint, this.indentLevel, new ArrayList(factoryList), new ArrayList(hierarchyList), allFactories, this.longSerializationPolicy, this.reflectionFilters, new ArrayList(this.reserved));
    }
}
