package callbacks

/** One more of the interfaces the merged NavigationHelper serves; the build names no member of it. */
interface ActionCallback
