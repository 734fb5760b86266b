package a8;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import kotlin.ResultKt;

/**
 * Two library statics under the name the decompiled callers give their (merged) holder.
 * - u(statement, column) = Room's SQLiteStatementUtil.getColumnIndexOrThrow: the generated DAO bodies
 *   (`itemIdIndex = a8.b0_2.u(statement, "itemId")`, then `statement.S(itemIdIndex)`).
 * - J(result) = kotlin.ResultKt.throwOnFailure: the first line of each label of a suspend state machine
 *   (`if (label == 0) { a8.b0_2.J(o); .. }`, after "call to 'resume' before 'invoke' with coroutine").
 * Java, because throwOnFailure is internal to Kotlin callers.
 */
public final class b0_2 {
  private b0_2() {}

  public static int u(SQLiteStatement statement, String name) {
    return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
  }

  public static void J(Object result) {
    ResultKt.throwOnFailure(result);
  }
}
