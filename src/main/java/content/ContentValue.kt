package content

/** A content value DispatchingAction kind 10 hands back as it is. */
class ContentValue(val value: Any?)
