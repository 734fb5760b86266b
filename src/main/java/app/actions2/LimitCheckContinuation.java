/*
 * Coroutine body that reacts to a cart limit being hit. Label 0 handles the price limit, and any
 * other label handles the quantity limit. When the matching warning setting is on and a message
 * exists, it posts an indefinite error message with an error icon to the item list store;
 * otherwise it calls selectById with that limit's id. create copies the captured values and keeps
 * the same label, and invoke runs that copy straight away.
 */
package app.actions2;

import app.coroutines5.ContinuationLambdaImpl;

import app.result.ResultChecks;

import app.ui.common.ViewKindKt;

import app.ui.compose2.ItemListStore;
import app.ui.compose2.ToastType;

import androidx.compose.material3.SnackbarDuration;

import kotlin.Unit;

import cart2.Content;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import tm.k_2;

public final class LimitCheckContinuation extends ContinuationLambdaImpl implements Function2<Object, Object, Object> {
    /**
     * Picks the variant rather than a resume point. create copies it unchanged and nothing
     * advances it.
     */
    public final int label;
    public final Content $settings;
    public final String $message;
    public final ItemListStore $listener;

    public LimitCheckContinuation(Content content, String str, ItemListStore itemListStore, Continuation continuation, int label) {
        super(2, continuation);
        this.label = label;
        this.$settings = content;
        this.$message = str;
        this.$listener = itemListStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.label) {
            case 0:
                return new LimitCheckContinuation(this.$settings, this.$message, this.$listener, continuation, 0);
            default:
                return new LimitCheckContinuation(this.$settings, this.$message, this.$listener, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope taskScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (this.label) {
            case 0:
                ((LimitCheckContinuation) create(taskScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((LimitCheckContinuation) create(taskScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        ItemListStore itemListStore = this.$listener;
        Content content = this.$settings;
        switch (this.label) {
            case 0:
                // If the incoming result carries a failure, it is rethrown before any store call.
                ResultChecks.throwIfFailure(obj);
                if (content.getCartLimitPriceWarning()) {
                    String str = this.$message;
                    // A null message falls back to selectById, even when the price warning is on.
                    if (str != null) {
                        itemListStore.addMessage(k_2.PriceLimit, str, ToastType.Error, ViewKindKt.createErrorIcon(), SnackbarDuration.Indefinite);
                        return unit;
                    }
                }
                // Reached when the warning setting is off or the message is null.
                itemListStore.selectById("PriceLimit");
                return unit;
            default:
                ResultChecks.throwIfFailure(obj);
                // Same rule as the price branch, but it checks the quantity warning setting and
                // uses the quantity limit id.
                if (content.getCartLimitQuantityWarning()) {
                    String str2 = this.$message;
                    if (str2 != null) {
                        itemListStore.addMessage(k_2.QuantityLimit, str2, ToastType.Error, ViewKindKt.createErrorIcon(), SnackbarDuration.Indefinite);
                        return unit;
                    }
                }
                itemListStore.selectById("QuantityLimit");
                return unit;
        }
    }
}
