package h7

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * androidx.sqlite's connection and statement under the names Room's generated DAO code gives them (callers add
 * `import h7.*` for the members).
 * - a_2 = SQLiteConnection: `val connection = input as h7.a_2`; i0(sql) = prepare(sql) (`connection.i0("SELECT * ..")`).
 * - On the statement i0 gives: f0() = step() (`while (statement.f0())`, `if (statement.f0())`, and alone after the
 *   bindings of an UPDATE), S(index) = getText(index) (the String columns, after a8.b0_2.u), D(index, text) =
 *   bindText (`statement.D(1, itemId)`), d(index, long) = bindLong (`statement.d(1, state.toLong())`),
 *   e(index, bytes) = bindBlob (`statement.e(1, le.b_2.K(output))`).
 */
typealias a_2 = SQLiteConnection

fun SQLiteConnection.i0(sql: String): SQLiteStatement = prepare(sql)

fun SQLiteStatement.f0(): Boolean = step()
fun SQLiteStatement.S(index: Int): String = getText(index)
fun SQLiteStatement.D(index: Int, text: String) = bindText(index, text)
fun SQLiteStatement.d(index: Int, value: Long) = bindLong(index, value)
fun SQLiteStatement.e(index: Int, value: ByteArray) = bindBlob(index, value)
