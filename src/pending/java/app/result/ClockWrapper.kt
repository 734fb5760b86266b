package app.result

import app.compose.helpers.ActionDispatcher
import app.work.Clock2

class ClockWrapper {
    /* kind: 0 = holds a Clock2, 1 = holds an ActionDispatcher */
    val kind: Int
    /**
     * Cast this by kind; it can be null only when kind is 1.
     */
    val value: Any? // Clock2 or ActionDispatcher

    constructor(composeCaller: ActionDispatcher?) {
        this.kind = 1
        this.value = composeCaller
    }

    constructor(clock: Clock2) {
        this.kind = 0
        this.value = clock
    }
}
