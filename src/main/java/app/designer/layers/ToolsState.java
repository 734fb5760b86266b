/*
 * Contract for tool-set states: read the tool list, and read or change the selected tool.
 */
package app.designer.layers;

import java.util.List;

public abstract class ToolsState {
    public abstract EditMode getSelectedTool();

    public abstract List getTools();

    public abstract void setSelectedTool(EditMode selectedTool);
}
