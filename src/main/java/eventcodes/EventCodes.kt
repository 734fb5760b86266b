package eventcodes

import app.telemetry.model.EventAction

/** The fields an action's event value starts with: its name. */
fun EventAction.requireEncoding(): Array<String> = arrayOf(name)
