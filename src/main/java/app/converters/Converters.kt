package app.converters

/**
 * The type-converter holder that Room gives a DAO whose entities need one (EmbeddedContentUpdater's, kind 3: the
 * memories' photo URI list, which app.converter.UriListConverter encodes). The DAO only builds it; no member is called.
 */
class Converters(val kind: Int)
