/*
 * Wraps a SupportSQLiteDatabase so that string and object queries, both execSQL forms and the S,
 * d1, k1 and D calls first hand a task to queryCallbackExecutor and then make the same call on
 * delegate. All other members, including insert, update and delete, forward unchanged. Compiled
 * statements come back wrapped in QueryInterceptorStatement with the same executor and
 * queryCallback, which is the only use of queryCallback here. Tasks are only handed to the
 * executor, not awaited, so when they run relative to the delegate call depends on that executor.
 */
package androidx.room

import android.content.ContentValues
import android.database.Cursor
import android.os.CancellationSignal
import androidx.appcompat.app.h0
import androidx.appcompat.app.ScreenStepRunnable
import androidx.appcompat.widget.CartDelayedTaskRunnable
import androidx.camera.camera2.internal.PostedScreenStepRunnable
import androidx.camera.camera2.internal.WrappedTaskRunnable
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.Locale
import java.util.concurrent.Executor

// Delegates every call to the wrapped database, posting a notification task to the executor first.
class RoomQueryOwner(
    val delegate: SupportSQLiteDatabase,
    val queryCallbackExecutor: Executor,
    private val queryCallback: RoomDatabase.QueryCallback
) : SupportSQLiteDatabase {

    override fun setPageSize(numBytes: Long) = delegate.setPageSize(numBytes)

    override fun R1(value: Int) = delegate.R1(value)

    override fun getVersion(): Int = delegate.getVersion()

    override fun T0(): Boolean = delegate.T0()

    override fun setMaximumSize(numBytes: Long): Long {
        return delegate.setMaximumSize(numBytes)
    }

    override fun v0(): Long = delegate.v0()

    /**
     * The task is handed over before the delegate call. If execute throws, the delegate call is
     * never made.
     */
    override fun S() {
        val wrappedJob = WrappedTaskRunnable(this, 3)
        queryCallbackExecutor.execute(wrappedJob)
        return delegate.S()
    }

    override fun Q1(): Boolean = delegate.Q1()

    override fun query(query: SupportSQLiteQuery, cancellationSignal: CancellationSignal?): Cursor {
        // bindTo fills a new QueryInterceptorProgram with this query's bindings, and the task
        // carries it together with the query. The delegate still receives the original query and
        // the cancellation signal.
        val wrappedJob = ListingAnimationRunnable(
            this, 0, query,
            QueryInterceptorProgram().also(query::bindTo)
        )
        queryCallbackExecutor.execute(wrappedJob)
        return delegate.query(query, cancellationSignal)
    }

    override fun query(query: SupportSQLiteQuery): Cursor {
        // Same pattern as the overload above, but built with a different runnable class and
        // without a cancellation signal.
        val wrappedJob = LocationContainerSwapRunnable(
            this, 0, query,
            QueryInterceptorProgram().also(query::bindTo)
        )
        queryCallbackExecutor.execute(wrappedJob)
        return delegate.query(query)
    }

    override fun D1(): Boolean = delegate.D1()

    override fun x1(value: Int) = delegate.x1(value)

    override fun G1(): Boolean = delegate.G1()

    override fun L1(): Boolean = delegate.L1()

    override fun a1(): Long = delegate.a1()

    override fun d1() {
        val wrappedJob = CartDelayedTaskRunnable(this, 1)
        queryCallbackExecutor.execute(wrappedJob)
        return delegate.d1()
    }

    /**
     * Updates, deletes and inserts go straight to delegate, with no task posted.
     */
    override fun update(table: String, conflictAlgorithm: Int, values: ContentValues, whereClause: String?, whereArgs: Array<Any?>?): Int {
        return delegate.update(table, conflictAlgorithm, values, whereClause, whereArgs)
    }

    override fun needUpgrade(newVersion: Int): Boolean = delegate.needUpgrade(newVersion)

    override fun delete(table: String, whereClause: String?, whereArgs: Array<Any?>?): Int {
        return delegate.delete(table, whereClause, whereArgs)
    }

    override fun compileStatement(sql: String): SupportSQLiteStatement {
        // Compiling posts no task. Only the QueryInterceptorStatement built around the delegate's
        // statement receives the SQL text, executor and callback.
        return QueryInterceptorStatement(delegate.compileStatement(sql), sql, queryCallbackExecutor, queryCallback)
    }

    override fun setForeignKeyConstraintsEnabled(enabled: Boolean) = delegate.setForeignKeyConstraintsEnabled(enabled)

    override fun k1() {
        val wrappedJob = PostedScreenStepRunnable(this, 1)
        queryCallbackExecutor.execute(wrappedJob)
        return delegate.k1()
    }

    override fun getAttachedDbs() = delegate.getAttachedDbs()

    override fun D() {
        val wrappedJob = ScreenStepRunnable(this, 3)
        queryCallbackExecutor.execute(wrappedJob)
        return delegate.D()
    }

    override fun execSQL(sql: String, bindArgs: Array<Any?>) {
        // bindArgs is copied element by element into a read-only list, so later edits to the
        // caller's array do not reach the task or the delegate. For example, bindArgs [1, "a"]
        // becomes the list [1, "a"], and the delegate then gets a new array [1, "a"].
        val inputArguments = mutableListOf<Any?>().also { list -> list.addAll(bindArgs.asList()) }.toList()
        val wrappedJob = DeferredActionRunnable(this, 0, sql, inputArguments)
        queryCallbackExecutor.execute(wrappedJob)
        return delegate.execSQL(sql, inputArguments.toTypedArray())
    }

    override fun isOpen(): Boolean = delegate.isOpen()

    override fun insert(
        table: String,
        conflictAlgorithm: Int,
        values: ContentValues
    ): Long {
        return delegate.insert(table, conflictAlgorithm, values)
    }

    override fun T(): Boolean = delegate.T()

    override fun query(query: String): Cursor {
        // A plain-string query posts its task with the SQL text before the delegate runs it.
        val wrappedJob = SheetAndTransitionTaskRunnable(0, this, query)
        queryCallbackExecutor.execute(wrappedJob)
        return delegate.query(query)
    }

    override fun setLocale(locale: Locale) = delegate.setLocale(locale)

    override fun execSQL(sql: String) {
        val wrappedJob = h0(7, this, sql)
        queryCallbackExecutor.execute(wrappedJob)
        return delegate.execSQL(sql)
    }

    override fun getPath(): String = delegate.getPath()

    override fun close() = delegate.close()
}
