package app.listeners;

import items.ItemListener;

import java.util.List;

import messages.MessageListener;

/**
 * Base for listeners that are both an {@link ItemListener} and a {@link MessageListener}.
 */
public abstract class AbstractListener implements ItemListener, MessageListener {

    /**
     * Subclasses provide both bodies; this class adds no state or behaviour.
     */
    public abstract void applyText(String text);

    public abstract void applyItems(List items);
}
