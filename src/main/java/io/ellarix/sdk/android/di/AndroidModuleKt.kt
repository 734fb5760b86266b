/*
 * Builds an a_2 and runs on it a block that registers NativeBridge and
 * GAIDManager::getAdvertisingId through Koin's singleOf.
 */
package io.ellarix.sdk.android.di

import h30.a_2
import org.koin.core.module.dsl.singleOf

fun androidModule(): a_2 {
    val moduleDeclaration: a_2.() -> Unit = {
        singleOf(::NativeBridge)
        singleOf(GAIDManager::getAdvertisingId)
    }
    val module = a_2()
    moduleDeclaration.invoke(module)
    return module
}
