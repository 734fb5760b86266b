/*
 * Processor whose process ignores every argument, so the buffer, session and batch are left
 * untouched whatever shouldRelease is.
 */
package app.flow3;

import app.font.GlyphBatch;
import app.font.GlyphBuffer;

public final class NoOpRenderer extends Processor {

    @Override
    public final void process(GlyphBuffer buffer, SessionState session, GlyphBatch batch, boolean shouldRelease) {}

}
