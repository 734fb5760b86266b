/*
 * Continuation for ActionCollector.loadFontsAndColors that holds the collector, the resume value
 * and a label, plus iteration state kept in public fields across suspensions: a collection, its
 * iterator, the current font family and several int counters. No code here reads those fields.
 * invokeSuspend hands this object back to loadFontsAndColors with null as the first argument.
 */
package app.coroutines.state;

import androidx.lifecycle.r1_2;

import app.coroutines.BaseContinuation;
import app.flow7.Outcome;
import app.font.ActionCollector;

import domain.FontFamilyDomainModel;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class CollectionContinuation extends BaseContinuation {
    public int total;
    public int offset;
    public Object result;
    public int label;
    public Outcome outcome;
    public r1_2 model;
    public Collection items;
    public Iterator iterator;
    public FontFamilyDomainModel fontFamily;
    public int index;
    public final ActionCollector collector;

    public CollectionContinuation(
            ActionCollector collector,
            Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the result, flags the resume and re-enters the suspending call.
        this.result = result;
        // OR-ing Integer.MIN_VALUE sets only the sign bit. For example, a label of 4 becomes
        // 0x80000004, so the low bits are kept intact for the re-entered call.
        this.label |= Integer.MIN_VALUE;
        return this.collector.loadFontsAndColors(null, this);
    }
}
