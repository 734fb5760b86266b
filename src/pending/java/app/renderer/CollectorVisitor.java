/*
 * Visitor contract that accumulates a set of entries, with begin, finish and scope calls framing
 * additions of sets, supertypes and rendering flags.
 */
package app.renderer;

import java.util.LinkedHashSet;
import java.util.Set;

public interface CollectorVisitor {

    Set collect();

    void close();

    void discard();
    void addAll(Set strings);
    void finish();
    void begin();
    void reset();
    void addSet(LinkedHashSet contextReceivers);
    void flush();
    void addSupertype(TypeNameResolver arrayModifier);

    void addFlag(RenderingMode mode);

    void startScope();
    void endScope();
}
