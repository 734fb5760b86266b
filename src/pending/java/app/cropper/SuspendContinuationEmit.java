/*
 * Resume record for UploadItemEmitter.emit. It holds the emitter and, as public slots, the
 * selected item, view model, source and mapped lists with an iterator, a crop result, quality
 * warning, item info, filter type, several strings, eight ints, three booleans, the downstream
 * collector, an Outcome and a list. Each resume saves the incoming value, marks label and
 * re-enters emit with this object.
 */
package app.cropper;

import face.PelteRexItemResult;
import app.flow7.Outcome;
import selection.SelectedItemDomainModel;
import app.upload.flow.UploadItemEmitter;

import crop.ItemInfo;

import filters.FilterType;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendContinuationEmit extends ContinuationImpl {
    public Object result;
    public int label;
    public SelectedItemDomainModel selectedItem;
    public final UploadItemEmitter collector;
    public GardeViaViewModel viewModel;
    public Collection sourceItems;
    public Iterator iterator;
    public Collection mappedItems;
    public String stringSlot0;
    public PelteRexItemResult cropResult;
    public String stringSlot1;
    public QualityWarning qualityWarning;
    public ItemInfo itemInfo;
    public String stringSlot2;
    public FilterType filterType;
    public String stringSlot3;
    public String stringSlot4;
    public int intSlot0;
    public int intSlot1;
    public int intSlot2;
    public int intSlot3;
    public int intSlot4;
    public int intSlot5;
    public int intSlot6;
    public int intSlot7;
    public boolean booleanSlot0;
    public boolean booleanSlot1;
    public boolean booleanSlot2;
    public FlowCollector downstream;
    public Outcome outcome;
    public List items;

    public SuspendContinuationEmit(UploadItemEmitter uploadItemEmitter, Continuation continuation) {
        super(continuation);
        this.collector = uploadItemEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets bit 31 of label and leaves its lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        // emit gets null as its value argument here and this continuation last; whatever emit
        // returns is passed on unchanged.
        return this.collector.emit(null, this);
    }
}
