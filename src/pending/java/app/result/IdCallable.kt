/*
 * Runs one of two tasks as a Callable, chosen by mode. Mode 0 appends the rows queried for an id
 * to the caller's list and returns the result of a second call on the same database for that id.
 * Any other mode submits a WrappedTask to an executor and returns what submit returns.
 */
package app.result

import app.db.QueryRunner
import app.executor.ExecutorHolder
import app.queries.IdQuery
import app.source.CallSource
import app.tasks.WrappedTask
import java.util.concurrent.Callable

class IdCallable(
    val scheduler: Any?,
    val input: Any?,
    val arg: Any?,
    val mode: Int
) : java.util.concurrent.Callable<Any?> {

    override fun call(): Any? {
        when (mode) {
            0 -> {
                val processor = scheduler as Processor
                val tags = input as ArrayList<Any?>
                val id = arg as String
                val db = processor.e
                val tagDao = db.y()
                // The caller's list is changed in place, so it must be mutable.
                tags.addAll(
                    QueryRunner.run(tagDao.database, true, false, IdQuery(id, 27)) as List<Any?>
                )
                return db.x().b(id)
            }
            else -> {
                val executorHolder = scheduler as ExecutorHolder
                val callable = input as Callable<*>
                val source = arg as CallSource
                return executorHolder.executor.submit(
                    WrappedTask(9, callable, source)
                )
            }
        }
    }
}
