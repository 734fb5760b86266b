/*
 * Defines two fixed five-phase orders for a PhaseCollection, chosen by the constructor argument. A
 * value of 1 selects Before, State, Monitoring, Engine and Receive; any other value selects
 * Before, State, Transform, Render and Send. isEnabled reports true for every instance.
 */
package app.http;

import pipeline.PhaseCollection;

public final class HttpPipelinePhase extends PhaseCollection {
    public static final com.google.gson.internal.f_2 PHASE_BEFORE = new com.google.gson.internal.f_2("Before", 2);
    public static final com.google.gson.internal.f_2 PHASE_STATE = new com.google.gson.internal.f_2("State", 2);
    public static final com.google.gson.internal.f_2 PHASE_TRANSFORM = new com.google.gson.internal.f_2("Transform", 2);
    public static final com.google.gson.internal.f_2 PHASE_RENDER = new com.google.gson.internal.f_2("Render", 2);
    public static final com.google.gson.internal.f_2 PHASE_SEND = new com.google.gson.internal.f_2("Send", 2);
    /**
     * BeforeReceive and StateReceive reuse the names Before and State, but they are separate
     * objects from PHASE_BEFORE and PHASE_STATE, so the two orders share no phase instances.
     */
    public static final com.google.gson.internal.f_2 BeforeReceive = new com.google.gson.internal.f_2("Before", 2);
    public static final com.google.gson.internal.f_2 StateReceive = new com.google.gson.internal.f_2("State", 2);
    public static final com.google.gson.internal.f_2 Monitoring = new com.google.gson.internal.f_2("Monitoring", 2);
    public static final com.google.gson.internal.f_2 Engine = new com.google.gson.internal.f_2("Engine", 2);
    public static final com.google.gson.internal.f_2 Receive = new com.google.gson.internal.f_2("Receive", 2);
    public final int classId;
    public final boolean enabled;

    public HttpPipelinePhase(int i) {
        // Only an argument of exactly 1 gets the array ending in Receive; for example, 0 and 2
        // both get the array ending in Send.
        super(i == 1 ? new com.google.gson.internal.f_2[]{BeforeReceive, StateReceive, Monitoring, Engine, Receive} : new com.google.gson.internal.f_2[]{PHASE_BEFORE, PHASE_STATE, PHASE_TRANSFORM, PHASE_RENDER, PHASE_SEND});
        this.classId = i;
        // enabled is set to true for every instance and is never reassigned.
        this.enabled = true;
    }

    @Override // pipeline.PhaseCollection
    public final boolean isEnabled() {
        // Both branches return the same field, so classId never changes the result.
        switch (this.classId) {
            case 0:
                return this.enabled;
            default:
                return this.enabled;
        }
    }
}
