// SuspendLambda объявлен internal в стандартной библиотеке.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package feedback

import android.content.Context
import android.graphics.Typeface
import callbacks.BinaryCallback
import collect.CollectBlock
import collect.DualCollector
import com.quarera.services.order.OrderService
import com.stripe.android.view.q_2
import defaults.MessageDefaults
import display.DisplayDuration
import display.OverlayEffectBlock
import duplicate.DuplicateHandled
import duplicate.DuplicateUiState
import effects.PrimaryEffect
import effects.PrimaryEffectBlock
import fonts.FontCollection
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import messages.MessageType
import orderflow.OnOrderComplete
import orderflow.OrderSubmitBlock
import overlay.OverlayEffect
import progress.Progress
import state.ObservableState
import streams.Stream
import target.EffectTarget
import tasks.TaskBlock
import api.catalog.MessageHost
import api.catalog.MessageStatus
import api.catalog.ScopedController
import api.catalog.ValidatedField

/**
 * Объединённая suspend-лямбда: [variant] выбирает одно из восьми тел,
 * [subject], [first], [second] и [third] — захваченные значения.
 */
class BranchingSuspendLambda : SuspendLambda, BinaryCallback {
    /**
     * Picks both which constructor create uses to copy the lambda and which body invokeSuspend
     * runs. Values 0 to 6 each have their own branch, and any other value falls into the last
     * branch, which collects two streams.
     */
    @JvmField
    val variant: Int

    /**
     * This is a var because create assigns it after construction for variants 3, 5, 6 and the last
     * one. There it holds the invocation argument: a CoroutineScope for 3, 6 and the last variant,
     * and a Progress for 5.
     */
    @JvmField
    var subject: Any? = null

    /**
     * The meaning of these captured values depends on variant, so the casts in create and
     * invokeSuspend must match the slot each constructor stores them in.
     */
    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val first: Any?

    constructor(
        firstField: ValidatedField,
        secondField: ValidatedField,
        thirdField: ValidatedField,
        allValid: ObservableState<Boolean>,
        continuation: Continuation<*>?
    ) : super(2, continuation as Continuation<Any?>?) {
        // Always builds variant 1, and the slots are shuffled: the first field goes to subject and
        // the state goes to first. Create's variant 1 branch passes them back in that same
        // parameter order, so a copy keeps the mapping.
        variant = 1
        subject = firstField
        second = secondField
        third = thirdField
        first = allValid
    }

    /**
     * Leaves subject null; create fills it with the invocation value through apply right after
     * construction.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        continuation: Continuation<*>?,
        variant: Int
    ) : super(2, continuation as Continuation<Any?>?) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Used for variants 0, 2 and 4, where subject is captured up front and the invocation value is
     * not needed.
     */
    constructor(
        subject: Any?,
        first: Any?,
        second: String,
        third: Any?,
        continuation: Continuation<*>?,
        variant: Int
    ) : super(2, continuation as Continuation<Any?>?) {
        this.variant = variant
        this.subject = subject
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Builds a fresh instance with the same captured values and the new completion, so every call
     * runs on its own copy. Only variants 3, 5, 6 and the last one keep the value argument;
     * variants 0, 1, 2 and 4 ignore it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val created: BranchingSuspendLambda = when (variant) {
            0 -> BranchingSuspendLambda(
                subject as ScopedController,
                first as ObservableState<FeedbackState>,
                second as String,
                third as Function1<*, *>,
                completion,
                0
            )
            1 -> BranchingSuspendLambda(
                subject as ValidatedField,
                second as ValidatedField,
                third as ValidatedField,
                first as ObservableState<Boolean>,
                completion
            )
            2 -> BranchingSuspendLambda(
                subject as FontCollection,
                first as Context,
                second as String,
                third as String,
                completion,
                2
            )
            3 -> BranchingSuspendLambda(
                first as EffectTarget,
                second as PrimaryEffect,
                third as OverlayEffect,
                completion,
                3
            ).apply { subject = value }
            4 -> BranchingSuspendLambda(
                subject as DuplicateUiState,
                first as MessageHost,
                second as String,
                third as Function1<*, *>,
                completion,
                4
            )
            5 -> BranchingSuspendLambda(
                first as OnOrderComplete,
                second as CoroutineScope,
                third as q_2,
                completion,
                5
            ).apply { subject = value }
            6 -> BranchingSuspendLambda(
                first as OrderService,
                second as q_2,
                third as OnOrderComplete,
                completion,
                6
            ).apply { subject = value }
            else -> BranchingSuspendLambda(
                first as DualCollector,
                second as Stream,
                third as Stream,
                completion,
                7
            ).apply { subject = value }
        }
        // The unchecked cast returns the new lambda itself as its continuation.
        return created as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        // Every call goes through create first, so the body never runs on the shared original
        // instance.
        val lambda = create(value, completion as Continuation<*>) as BranchingSuspendLambda
        return when (variant) {
            // For these variants the body's own return is dropped and the call yields Unit.
            0, 1, 2, 3, 4, 5, 6 -> {
                lambda.invokeSuspend(Result.success(Unit))
                Unit
            }
            // Последний вариант возвращает результат своего тела
            else -> lambda.invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed resume result is rethrown here, before any branch runs.
        result.getOrThrow()
        return when (variant) {
            // Acts only when the observed state's feedbackSubmitted flag is true, launching
            // TaskBlock in the controller's scope with the captured string and callback. The
            // launch is not awaited, so this returns immediately.
            0 -> {
                if ((first as ObservableState<FeedbackState>).value.feedbackSubmitted) {
                    val controller = subject as ScopedController
                    controller.scope.launch(
                        block = TaskBlock(controller, second as String, third as Function1<*, *>, null, 12)
                            as suspend CoroutineScope.() -> Unit
                    )
                }
                Unit
            }
            // The && short-circuits from left to right: with the fields valid, invalid, valid, the
            // result is false and the third field's isValid is never called.
            1 -> {
                // true, только если валидны все три поля
                (first as ObservableState<Boolean>).value =
                    (subject as ValidatedField).isValid() &&
                        (second as ValidatedField).isValid() &&
                        (third as ValidatedField).isValid()
                Unit
            }
            2 -> {
                // Загрузка шрифтов из assets с применением стиля из описания шрифта
                for (font in (subject as FontCollection).fonts.values) {
                    // The asset path is prefix plus font name plus suffix. For example, "fonts/",
                    // "Roboto" and ".ttf" give "fonts/Roboto.ttf".
                    val context = first as Context
                    val path = "${second as String}${font.name}${third as String}"
                    val style = font.style
                    var typeface = try {
                        Typeface.createFromAsset(context.assets, path)
                    } catch (e: Exception) {
                        // If the asset fails to load, this font is skipped and its typeface is
                        // left as it was.
                        continue
                    }
                    try {
                        // The matching is by case-sensitive substring: "BoldItalic" gives
                        // BOLD_ITALIC, "Italic" gives ITALIC, and "bold" in lower case gives
                        // NORMAL.
                        val italic = style.contains("Italic")
                        val bold = style.contains("Bold")
                        val styleFlags = if (italic && bold) {
                            Typeface.BOLD_ITALIC
                        } else if (italic) {
                            Typeface.ITALIC
                        } else if (bold) {
                            Typeface.BOLD
                        } else {
                            Typeface.NORMAL
                        }
                        // A derived typeface is created only when the loaded one's style differs
                        // from the wanted flags.
                        if (typeface.style != styleFlags) {
                            typeface = Typeface.create(typeface, styleFlags)
                        }
                        // This is reached only if the style step did not throw; otherwise the
                        // loaded typeface is discarded and the font keeps its previous value.
                        font.typeface = typeface
                    } catch (e: Exception) {
                        // стиль не применился — шрифт остаётся без изменений
                    }
                }
                Unit
            }
            3 -> {
                val scope = subject as CoroutineScope
                val target = first as EffectTarget
                // Both child coroutines start UNDISPATCHED, so each runs on the current thread
                // until its first suspension before launch returns. That means the primary effect
                // block begins before the overlay block.
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = PrimaryEffectBlock(target, second as PrimaryEffect, null, 0)
                        as suspend CoroutineScope.() -> Unit
                )
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = OverlayEffectBlock(target, third as OverlayEffect, null, 5)
                        as suspend CoroutineScope.() -> Unit
                )
                Unit
            }
            4 -> {
                // Only for a duplicate does it show a short success message with the captured
                // string, and then it calls the callback with DuplicateHandled. The message is
                // shown before the callback runs.
                if ((subject as DuplicateUiState).isDuplicate) {
                    (first as MessageHost).show(
                        MessageType.DuplicateSuccess,
                        second as String,
                        MessageStatus.SUCCESS,
                        MessageDefaults.create(),
                        DisplayDuration.Short
                    )
                    (third as Function1<Any?, Any?>).invoke(DuplicateHandled)
                }
                Unit
            }
            5 -> {
                val progress = subject as Progress
                // Completion needs exact equality. With current 3 of 3, OnOrderComplete runs and
                // then the scope is cancelled. With 2 of 3, or if current ever passes total, the
                // progress is handed to the third value's invoke instead.
                if (progress.current == progress.total) {
                    (first as OnOrderComplete).invoke()
                    (second as CoroutineScope).cancel()
                } else {
                    (third as q_2).invoke(progress)
                }
                Unit
            }
            6 -> {
                val scope = subject as CoroutineScope
                val service = first as OrderService
                // Launches OrderSubmitBlock on the service's dispatcher inside the invocation
                // scope, without waiting for it.
                scope.launch(
                    service.dispatcher,
                    block = OrderSubmitBlock(service, second as q_2, third as OnOrderComplete, null)
                        as suspend CoroutineScope.() -> Unit
                )
                Unit
            }
            else -> {
                val scope = subject as CoroutineScope
                val collector = first as DualCollector
                // Launches two independent collectors that share one DualCollector, one for each
                // stream, with the indices 0 and 1. The Job from the second launch is the branch's
                // value, and invoke returns it unchanged for this variant.
                scope.launch(
                    block = CollectBlock(collector, second as Stream, null, 0)
                        as suspend CoroutineScope.() -> Unit
                )
                scope.launch(
                    block = CollectBlock(collector, third as Stream, null, 1)
                        as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }
}
