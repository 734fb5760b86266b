/*
 * Tool-set state with no tools: getTools returns an empty list and the selection starts out null.
 */
package app.designer.layers;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NoToolsState extends ToolsState {
    public EditMode selectedTool = null;
    public final List tools = CollectionsKt.emptyList();

    @Override
    public final EditMode getSelectedTool() {
        return selectedTool;
    }

    @Override
    public final List getTools() {
        return tools;
    }

    /**
     * Stores any value it is given, so the selected tool can be non-null even though the tool list
     * is empty.
     */
    @Override
    public final void setSelectedTool(EditMode selectedTool) {
        this.selectedTool = selectedTool;
    }
}
