package text

/** A text value DispatchingAction kind 20 hands back as it is. */
class TextValue(val text: CharSequence)
