package app.crosssell.internal;

/** Holds the Compose stability flag. */
public abstract class StabilityMarker {
    /**
     * Always 0; the class has no instance members to track.
     */
    public static final int $stable = 0;
}
