package app.style;

import kotlinx.serialization.KSerializer;

// Companion for PosterSection
public final class PosterSectionCompanion {
    // Factory method for serializer
    public final KSerializer serializer() {
        // SectionEntry.INSTANCE is one shared object, so every call returns it.
        return SectionEntry.INSTANCE;  // Returns the generated serializer instance
    }
}
