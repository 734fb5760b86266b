/*
 * Exposes progress-indicator shape tokens as static constants. Each is copied once from the
 * matching ProgressTokenValues entry when the class initializes.
 */
package app.ui6;

import checks.Preconditions;
import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.foundation.shape.CornerSize;
import tokens.ProgressTokenValues;

public abstract class ProgressTokens {


    static {
        // All nine fields are assigned in this static block, so each one is set before any code
        // reads it through the class.
        primaryColor = ProgressTokenValues.primary;
        secondaryColor = ProgressTokenValues.secondary;
        tertiaryColor = ProgressTokenValues.tertiary;
        surfaceColor = ProgressTokenValues.surface;
        errorColor = ProgressTokenValues.error;
        onSurfaceColor = ProgressTokenValues.onSurface;
        outlineColor = ProgressTokenValues.outline;
        backgroundColor = ProgressTokenValues.background;
        shapeToken = ProgressTokenValues.shape;
        float f7 = 100;

        if (f7 < 0.0f || f7 > 100.0f) {
            Preconditions.check("The percent should be in the range of [0, 100]");
        }
    }

    /**
     * These constants hold CornerBasedShape values, whatever their names suggest.
     */
    public final static CornerBasedShape primaryColor;
    public final static CornerBasedShape secondaryColor;
    public final static CornerBasedShape tertiaryColor;
    public final static CornerBasedShape surfaceColor;

    public final static CornerBasedShape errorColor;
    public final static CornerBasedShape onSurfaceColor;

    /**
     * Unlike the other fields, this one is a CornerSize, taken from ProgressTokenValues.shape.
     */
    public final static CornerSize shapeToken;

    public final static CornerBasedShape outlineColor;

    public final static CornerBasedShape backgroundColor;
}
