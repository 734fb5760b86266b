package app.catalog.state;

import java.util.ArrayList;

import layers.Layer;

/**
 * Plain mutable holder; both public fields start as null until assigned.
 */
public final class PageBundle {
  public ArrayList items;
  public Layer header;

  /** The page's selected layer ([header]), as app.catalog.state.EditorPropertyCollector reads it. */
  public Layer getLayer() {
    return header;
  }
}
