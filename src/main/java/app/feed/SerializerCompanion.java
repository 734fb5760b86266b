/*
 * Returns FeedKind's lazily built serializer, which is created on the first serializer() call and
 * reused afterwards.
 */
package app.feed;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion { public final KSerializer serializer() { return (KSerializer) ((Lazy) FeedKind.$cachedSerializer$delegate).getValue(); } }
