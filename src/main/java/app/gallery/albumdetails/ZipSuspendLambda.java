/*
 * Suspend lambda taking three outcomes, a photo and a continuation, which bundles the four values
 * into one Quadruple. SearchViewModel passes it to n.j together with four sources. Each call to
 * invoke builds a fresh instance, stores the arguments in its fields and runs invokeSuspend on it
 * once. invokeSuspend has no suspension point and returns the tuple directly. Both kind values run
 * identical branches.
 */
package app.gallery.albumdetails;

import a8.b0_2;

import app.flow6.Quadruple;
import app.flow7.Outcome;
import app.photo.PhotoDomainModel;

import kotlin.jvm.functions.Function5;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ZipSuspendLambda extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public Outcome first;
    public Outcome second;
    public Outcome third;
    public PhotoDomainModel image;
    public final int kind;

    /**
     * Arity 5 counts the four values plus the continuation. kind is copied into every fresh
     * instance that invoke builds.
     */
    public ZipSuspendLambda(int arity, Continuation continuation, int kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override // Function5
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        int kind = this.kind;
        Outcome outcome = (Outcome) obj;
        Outcome outcome2 = (Outcome) obj2;
        Outcome outcome3 = (Outcome) obj3;
        PhotoDomainModel photoDomainModel = (PhotoDomainModel) obj4;
        Continuation continuation = (Continuation) obj5;
        switch (kind) {
            case 0: {
                // A new instance per call keeps each invocation's arguments in their own fields
                // rather than overwriting this instance's.
                ZipSuspendLambda zipSuspendLambda = new ZipSuspendLambda(5, continuation, 0);
                zipSuspendLambda.first = outcome;
                zipSuspendLambda.second = outcome2;
                zipSuspendLambda.third = outcome3;
                zipSuspendLambda.image = photoDomainModel;
                return zipSuspendLambda.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                ZipSuspendLambda zipSuspendLambda = new ZipSuspendLambda(5, continuation, 1);
                zipSuspendLambda.first = outcome;
                zipSuspendLambda.second = outcome2;
                zipSuspendLambda.third = outcome3;
                zipSuspendLambda.image = photoDomainModel;
                return zipSuspendLambda.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                Outcome outcome = this.first;
                Outcome outcome2 = this.second;
                Outcome outcome3 = this.third;
                PhotoDomainModel photoDomainModel = this.image;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                b0_2.J(obj);
                // The tuple keeps argument order, e.g. invoke(a, b, c, photo, k) yields
                // Quadruple(a, b, c, photo).
                return new Quadruple(outcome, outcome2, outcome3, photoDomainModel);
            }
            default: {
                Outcome outcome = this.first;
                Outcome outcome2 = this.second;
                Outcome outcome3 = this.third;
                PhotoDomainModel photoDomainModel = this.image;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                b0_2.J(obj);
                return new Quadruple(outcome, outcome2, outcome3, photoDomainModel);
            }
        }
    }
}
