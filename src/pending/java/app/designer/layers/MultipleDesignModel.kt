/*
 * Pairs a design's position key with its view, frame and controller.
 */
package app.designer.layers

import app.designer.fonts.DesignFontController
import app.frames.FrameRect

data class MultipleDesignModel(val position:Int,val view: DesignView,val frame:FrameRect,val designer:DesignFontController)
