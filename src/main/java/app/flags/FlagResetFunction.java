/*
 * Callback that sets a MutableState flag to false whenever the given SheetState reports it is not
 * visible; while it is visible, nothing changes. The kind chosen at construction picks a switch
 * branch. Every branch, including the fallback for kinds above five, runs that same check and
 * returns Unit.INSTANCE. The argument to invoke is ignored.
 */
package app.flags;

import kotlin.jvm.functions.Function1;

import androidx.compose.material3.SheetState;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class FlagResetFunction implements Function1 {
    public final int kind;
    public final SheetState controller;
    public final MutableState flag;

    /**
     * The parameter order differs from the field order: the sheet state comes first, then the
     * flag, and kind comes last.
     */
    public FlagResetFunction(SheetState scrollController, MutableState state, int n) {
        this.kind = n;
        this.controller = scrollController;
        this.flag = state;
    }

    @Override
    public final Object invoke(Object object) {
        // Example: with kind 3 and a visible sheet, the method returns at once and the flag keeps
        // its value. With kind 3 and a hidden sheet, the flag becomes false.
        switch (this.kind) {
            case 0: {
                if (!this.controller.isVisible()) {
                    this.flag.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                if (!this.controller.isVisible()) {
                    this.flag.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                if (this.controller.isVisible()) return Unit.INSTANCE;
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 3: {
                if (this.controller.isVisible()) return Unit.INSTANCE;
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 4: {
                if (this.controller.isVisible()) return Unit.INSTANCE;
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 5: {
                if (!this.controller.isVisible()) {
                    this.flag.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
        }
        if (!this.controller.isVisible()) {
            this.flag.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
