package navigation

// A navigation request raised by a screen.
abstract class NavigationEvent
