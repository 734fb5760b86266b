/*
 * Tool-set state for colour editing. It offers a fixed list of five edit modes and a selected tool
 * that can be changed, both exposed through the ToolsState accessors.
 */
package app.designer.layers;

import java.util.List;

public final class ColorToolsState extends ToolsState {
    public EditMode selectedTool;
    public final List tools;

    public ColorToolsState(EditMode selectedTool, int defaults) {
        // A new list is built for each instance, always in the order REPLACE, FILTER, CONTRAST,
        // SATURATION, BRIGHTNESS.
        List tools = kotlin.collections.CollectionsKt.listOf(new EditMode[]{
            EditMode.REPLACE,
            EditMode.FILTER,
            EditMode.CONTRAST,
            EditMode.SATURATION,
            EditMode.BRIGHTNESS
        });
        // Bit 0 of defaults means no tool was passed in.
        EditMode initialTool = (defaults & 1) != 0 ? null : selectedTool;
        // For example, defaults 1 leaves the selection null even when a tool is passed in, while
        // defaults 0 keeps the given tool.
        this.selectedTool = initialTool;
        this.tools = tools;
    }

    @Override
    public final EditMode getSelectedTool() {
        return selectedTool;
    }

    @Override
    public final List getTools() {
        return tools;
    }

    /**
     * Stores the value as given, with no check that it appears in tools; null is accepted.
     */
    @Override
    public final void setSelectedTool(EditMode selectedTool) {
        this.selectedTool = selectedTool;
    }
}
