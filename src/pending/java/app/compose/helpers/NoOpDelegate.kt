/*
 * Extends c0_2 with a delegate that fails loudly: each of its seven overrides calls error and
 * throws IllegalStateException, so any call surfaces as a crash instead of silently doing nothing.
 */
package app.compose.helpers

import androidx.recyclerview.widget.c0_2
import connection.DatabaseConnection
import validation.ValidationResult

/** Placeholder delegate whose callbacks must never run. */
class NoOpDelegate(id: Int, key: String, altKey: String) : c0_2(id, key, altKey) {
    override fun a(connection: DatabaseConnection) {
        error("NOP delegate should never be called")
    }

    override fun c(connection: DatabaseConnection) {
        error("NOP delegate should never be called")
    }

    override fun r(connection: DatabaseConnection) {
        error("NOP delegate should never be called")
    }

    override fun s(connection: DatabaseConnection) {
        error("NOP delegate should never be called")
    }

    override fun t(connection: DatabaseConnection) {
        error("NOP delegate should never be called")
    }

    override fun u(connection: DatabaseConnection) {
        error("NOP delegate should never be called")
    }

    /**
     * Because error returns Nothing, it also satisfies the ValidationResult return type without
     * building a result.
     */
    override fun v(connection: DatabaseConnection): ValidationResult {
        error("NOP delegate should never be called")
    }
}
