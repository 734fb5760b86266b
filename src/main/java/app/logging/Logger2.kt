/*
 * Makes logging.Logger2 reachable from app.logging, as the same type.
 */
package app.logging

typealias Logger2 = logging.Logger2
