package items;

import java.util.List;

/** Takes a new list of items. */
public interface ItemListener {
    void applyItems(List items);
}
