package com.renberix.forms.presentation

import com.renberix.core.Registry
import com.renberix.forms.bridge.JsBridge
import app.core4.k_2
import presentation.ActionHandler
import presentation.CoreBridge
import presentation.SectionEntry

internal class RenberixFormsOverlayActivity : k_2() {

    override fun onBackPressed() {
        // The cast throws if the registered CoreBridge is not an ActionHandler.
        val bridge = Registry.get<CoreBridge>() as ActionHandler
        // An open form is closed through the JS bridge first and dismissed after a short delay
        (bridge.latestOrder as? SectionEntry)?.run {
            Registry.get<JsBridge>().closeForm(formId)
            bridge.winter = Registry.clock.schedule(400L, bridge::dismiss)
        } ?: run {
            // Without a SectionEntry there is no formId to close, so dismissal is immediate.
            bridge.dismiss()
            Registry.log.debug("Dismissing without closing form. Current state: ${bridge.latestOrder}")
        }
    }
}
