package a8

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

/**
 * Library statics under the name the decompiled callers give their (merged) holder.
 * - u(statement, column) = Room's getColumnIndexOrThrow: the generated DAO bodies
 *   (`itemIdIndex = a8.b0_2.u(statement, "itemId")`, then `statement.S(itemIdIndex)`).
 * - J(result) = kotlin's throwOnFailure: the first line of each label of a suspend state machine
 *   (`if (label == 0) { a8.b0_2.J(o); .. }`, after "call to 'resume' before 'invoke' with coroutine"); through
 *   ResultChecks (Java), because throwOnFailure is internal to Kotlin callers.
 */
object b0_2 {
    @JvmStatic fun u(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)

    @JvmStatic fun J(result: Any?) = ResultChecks.throwOnFailure(result)
}
