/*
 * Lets app.analytics3 code name common.IdGenerator without qualifying it.
 */
package app.analytics3

typealias IdGenerator = common.IdGenerator
