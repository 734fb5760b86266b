/*
 * Gives common.IdGenerator and common.SdkDispatchers local names in app.ids, as the same types.
 */
package app.ids

typealias IdGenerator = common.IdGenerator
typealias SdkDispatchers = common.SdkDispatchers
