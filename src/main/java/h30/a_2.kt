/*
 * Gives Koin's Module type the short name a_2 for callers.
 */
package h30

typealias a_2 = org.koin.core.module.Module
