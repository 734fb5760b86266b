package composeutil

/** The scroll-capture walk's callback (ScreensKt.traverseSemanticsTree): handed each scrollable candidate. */
typealias ScrollCandidateVisitor = (scrollcapture.ScrollCandidate) -> Unit
