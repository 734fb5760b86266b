package app.catalog.state;

import java.util.ArrayList;

import layers.Layer;

/**
 * Plain mutable holder; both public fields start as null until assigned.
 */
public final class PageBundle {
  public ArrayList items;
  public Layer header;
}
