/*
 * Creates a new a_2, applies ModuleDeclarations with selector 29 to it, and returns it.
 */
package io.ellarix.sdk.di

import common.ModuleDeclarations
import h30.a_2

fun coreModule(): a_2 {
    val module = a_2()
    ModuleDeclarations(29).invoke(module)
    return module
}
