/*
 * Runs one of thirty fixed behaviours on a single untyped value, chosen by the integer caseId
 * given at construction, so that one class can serve as many different Function1 objects. Cases 14
 * to 23 take a database connection, run one SQL statement against the workspec, WorkProgress,
 * SystemIdInfo and dependency tables, and return lists of specs, counts, flags or Unit. Case 24
 * reads image cache rows into ImageCacheEntity objects. Cases 25 and 26 fill a module with
 * singleton definitions, and case 26 also binds each one to a secondary type in the module's
 * mapping table. The remaining cases cast the value and forward it to helpers, set fields on a
 * builder or return fixed results.
 */
package app.injection

import api.client.ClientModule
import app.cart.CartLoader
import app.cart.CartRepository as CartRepositoryBase
import app.cart2.CartRepository
import app.catalog.CatalogRepository
import app.tasks2.EntityLoader
import app.entities.EntityRepository
import app.events.scheduler.CoreScheduler
import app.flow5.FlowRepository
import app.handlers.ServiceDefinitions
import app.imagecache.ImageCacheEntity
import app.designinfo.data.LayerDataSource
import app.designinfo.data.LayerRepository
import logs.upload.LogRepository
import logs.upload.LogRepositoryImpl
import app.media3.ImageUploadRepository
import app.media3.MediaRepository
import app.modules.HandlerModule
import app.network2.ApiRepository
import app.network2.CartItemsRepository
import app.orders.OrderLatestRepository
import app.orders.OrderRepository
import products.ProductsLoader
import app.products.ProductsRepository
import app.store.StoreItems
import pushtoken.TokenRepository
import pushtoken.TokenRepositoryImpl
import com.quarera.services.localDatasource.db.AppDatabase
import offline.LocalDataSource
import storage.RaldaVoRepository

/**
 * The only state is the selector caseId, which is fixed at construction. Nothing else is kept
 * between calls, so the same router can be invoked any number of times and each call behaves the
 * same way for a value of the expected type.
 */
class WorkTaskRouter(
    val caseId: Int,
) : Function1<Any?, Any?> {

    /**
     * Each branch casts value to the one type its case expects. A value of the wrong kind
     * therefore throws ClassCastException instead of returning null. Only cases 0 and 27 cast to a
     * nullable type and accept null. A caseId outside 0 to 28, negative ones included, falls into
     * the else branch. Every branch returns from inside the when, so no code runs after it.
     */
    override fun invoke(value: Any?): Any? {
        // Branches that act only for their side effects return this Unit, so their callers still
        // get a non-null result.
        val none = Unit

        when (caseId) {
            0 -> {
                // The nullable cast together with the safe call lets a null value pass through. In
                // that case shutdown is skipped and Unit is still returned.
                val shutdown = value as CoreScheduler?
                shutdown?.shutdown()
                return none
            }
            1 -> {
                // The value must be a Map.Entry. Its key must be a gx.c_2, and a key of any other
                // type fails at the cast on the next line.
                val entry = value as Map.Entry<*, *>
                val key = (entry.key as gx.c_2).a
                // gx.g_2 receives the key's a property first and the entry's value second. The
                // value is passed through without a cast or any change.
                return gx.g_2(key, entry.value)
            }
            2 -> {
                // Same shape as case 1, except that the key must be a String and is converted
                // through a_2.h. A null key or a non-String key throws at the cast.
                val entry = value as Map.Entry<*, *>
                val key = android.support.v4.media.session.a_2.h(entry.key as String)
                return gx.g_2(key, entry.value)
            }
            3 -> {
                // Does for a single value what case 1 does for an entry key: it returns the a
                // property of the gx.c_2.
                val nameValue = value as gx.c_2
                return nameValue.a
            }
            4 -> {
                // Does for a single String what case 2 does for an entry key. A null value throws
                // at the non-null cast.
                val nameValue = value as String
                return android.support.v4.media.session.a_2.h(nameValue)
            }
            5 -> {
                // Calls r3.x_2.m with the scope and a fixed second argument of 0. Case 7 makes
                // exactly the same call, so both selectors behave alike.
                r3.x_2.m(value as r3.a0_2, 0)
                return none
            }
            6 -> {
                // The cast still rejects a value of another type. If the cast succeeds, the branch
                // returns true whatever the value holds.
                val scope = value as h1.r1_2
                val defaultValue = h1.p1_2.a
                return true
            }
            7 -> {
                // Identical to case 5: the same call with the same argument 0, followed by Unit.
                r3.x_2.m(value as r3.a0_2, 0)
                return none
            }
            8 -> {
                // Like case 6, the cast is the only check, and the branch returns true once the
                // cast succeeds.
                val slider = value as h1.f3
                val defaultValue = h1.c3_2.a
                return true
            }
            9 -> {
                // Builder setup runs in a fixed order. First the property a is set to 1332. Then a
                // point is added at 0 with 0.0f, and its b field is set to h1.j3_2.b. Last, a
                // second point is added at 666 with 290.0f.
                val builder = value as z.h0_2
                builder.a = 1332
                val point = builder.a(0, 0.0f)
                point.b = h1.j3_2.b
                builder.a(666, 290.0f)
                return none
            }
            10 -> {
                val builder = value as z.h0_2
                // Same builder setup as case 9, but with the points placed differently. The first
                // point is at 666 with 0.0f and has its b set.
                builder.a = 1332
                val point = builder.a(666, 0.0f)
                point.b = h1.j3_2.b
                builder.a(builder.a, 290.0f)
                return none
            }
            11 -> {
                // Only the cast matters. When it succeeds the branch returns true.
                val state = value as h1.v1_2
                return true
            }
            12 -> {
                // Sets the entry keyed by r3.v_2.l to true on the scope. Before that, element 5 of
                // r3.x_2.a is read, and that read throws if the collection has fewer than six
                // elements.
                val scope = value as r3.a0_2
                val properties = r3.x_2.a
                val key = r3.v_2.l
                val property = r3.x_2.a[5]
                scope.a(key, true)
                return none
            }
            13 -> {
                // After the cast, this branch returns Unit and has no other effect on the style.
                val style = value as u3.t0_2
                val defaultStyle = h1.i5_2.a
                return none
            }
            14 -> {
                // The statement is created from the connection before the try block. If i0 fails,
                // no statement exists and nothing needs closing.
                val connection = value as h7.a_2
                val st = connection.i0(
                    "SELECT DISTINCT work_spec_id FROM SystemIdInfo"
                )
                // The try/finally closes the statement on a normal return and on any exception
                // thrown while rows are read.
                try {
                    val ids = ArrayList<String>()
                    // f0 advances the cursor and returns false once no rows remain, so each
                    // distinct id is added once. An empty table yields an empty list.
                    while (st.f0()) {
                        ids.add(app.pelterex.S(0))
                    }
                    return ids
                } finally {
                    st.close()
                }
            }
            15 -> {
                val connection = value as h7.a_2
                // Clears the whole WorkProgress table.
                val st = connection.i0(
                    "DELETE FROM WorkProgress"
                )
                try {
                    // Stepping the statement once with f0 runs the delete. The Boolean it returns
                    // is not used, and the branch returns Unit.
                    st.f0()
                } finally {
                    st.close()
                }
                return none
            }
            16 -> {
                val connection = value as h7.a_2
                // Selects state-0 rows whose schedule_requested_at is anything other than -1. The
                // query has no ORDER BY, so the rows come back in whatever order the database
                // produces.
                val st = connection.i0(
                    "SELECT * FROM workspec WHERE state=0 AND schedule_requested_at<>-1"
                )
                try {
                    // Column positions are looked up by name once, before the loop, and each row
                    // read then uses these indexes. Changing the query to return fewer columns
                    // would make a lookup here fail before any row is read.
                    val idCol = a8.b0_2.u(st, "id")
                    val stateCol = a8.b0_2.u(st, "state")
                    val workerCol = a8.b0_2.u(st, "worker_class_name")
                    val mergerCol = a8.b0_2.u(st, "input_merger_class_name")
                    val inputCol = a8.b0_2.u(st, "input")
                    val outputCol = a8.b0_2.u(st, "output")
                    val delayCol = a8.b0_2.u(st, "initial_delay")
                    val intervalCol = a8.b0_2.u(st, "interval_duration")
                    val flexCol = a8.b0_2.u(st, "flex_duration")
                    val attemptsCol = a8.b0_2.u(st, "run_attempt_count")
                    val backoffCol = a8.b0_2.u(st, "backoff_policy")
                    val backoffDelayCol = a8.b0_2.u(st, "backoff_delay_duration")
                    val lastEnqueueCol = a8.b0_2.u(st, "last_enqueue_time")
                    val retentionCol = a8.b0_2.u(st, "minimum_retention_duration")
                    val scheduleReqCol = a8.b0_2.u(st, "schedule_requested_at")
                    val foregroundCol = a8.b0_2.u(st, "run_in_foreground")
                    val outQuotaCol = a8.b0_2.u(st, "out_of_quota_policy")
                    val periodCountCol = a8.b0_2.u(st, "period_count")
                    val generationCol = a8.b0_2.u(st, "generation")
                    val nextOverrideCol = a8.b0_2.u(st, "next_schedule_time_override")
                    val nextOverrideGenCol = a8.b0_2.u(st, "next_schedule_time_override_generation")
                    val stopReasonCol = a8.b0_2.u(st, "stop_reason")
                    val traceCol = a8.b0_2.u(st, "trace_tag")
                    val backoffInterruptCol = a8.b0_2.u(st, "backoff_on_system_interruptions")
                    val networkTypeCol = a8.b0_2.u(st, "required_network_type")
                    val networkRequestCol = a8.b0_2.u(st, "required_network_request")
                    val chargingCol = a8.b0_2.u(st, "requires_charging")
                    val deviceIdleCol = a8.b0_2.u(st, "requires_device_idle")
                    val batteryNotLowCol = a8.b0_2.u(st, "requires_battery_not_low")
                    val storageNotLowCol = a8.b0_2.u(st, "requires_storage_not_low")
                    val contentDelayCol = a8.b0_2.u(st, "trigger_content_update_delay")
                    val contentMaxDelayCol = a8.b0_2.u(st, "trigger_max_content_delay")
                    val contentTriggersCol = a8.b0_2.u(st, "content_uri_triggers")

                    // Collects one h8.o per row. If no row matches, the result is an empty list.
                    val specs = ArrayList<h8.o>()
                    while (st.f0()) {
                        // The backoff and out-of-quota codes are read as Long and narrowed to Int.
                        // They are then passed through f30.c_2.O and f30.c_2.Q before the spec is
                        // built.
                        val backoffPolicy = f30.c_2.O(st.getLong(backoffCol).toInt())
                        val outOfQuotaPolicy = f30.c_2.Q(st.getLong(outQuotaCol).toInt())
                        // backoff_on_system_interruptions may be NULL. In that case the value
                        // stays null. Otherwise any nonzero stored value becomes true; for example
                        // 1 gives true and 0 gives false.
                        var backoffInterruption: Boolean? = null
                        if (!st.isNull(backoffInterruptCol)) {
                            val raw = st.getLong(backoffInterruptCol).toInt()
                            backoffInterruption = raw != 0
                        }
                        // The required_network_request blob goes through f30.c_2.r0, and the
                        // result becomes the first argument of the z7.f_2 constraints object.
                        val networkRequest = f30.c_2.r0(st.getBlob(networkRequestCol))

                        // h8.o is built from positional arguments, so their order must match the
                        // parameter order exactly. Swapping two Long columns, such as interval and
                        // flex, would still compile. Integer flags become Booleans through != 0,
                        // so a stored 2 reads as true just like 1.
                        val workSpec = h8.o(
                            app.pelterex.S(idCol),
                            f30.c_2.R(st.getLong(stateCol).toInt()),
                            app.pelterex.S(workerCol),
                            app.pelterex.S(mergerCol),
                            le.b_2.p(st.getBlob(inputCol)),
                            le.b_2.p(st.getBlob(outputCol)),
                            st.getLong(delayCol),
                            st.getLong(intervalCol),
                            st.getLong(flexCol),
                            z7.f_2(
                                networkRequest,
                                f30.c_2.P(st.getLong(networkTypeCol).toInt()),
                                st.getLong(chargingCol).toInt() != 0,
                                st.getLong(deviceIdleCol).toInt() != 0,
                                st.getLong(batteryNotLowCol).toInt() != 0,
                                st.getLong(storageNotLowCol).toInt() != 0,
                                st.getLong(contentDelayCol),
                                st.getLong(contentMaxDelayCol),
                                f30.c_2.g(st.getBlob(contentTriggersCol)),
                            ),
                            st.getLong(attemptsCol).toInt(),
                            backoffPolicy,
                            st.getLong(backoffDelayCol),
                            st.getLong(lastEnqueueCol),
                            st.getLong(retentionCol),
                            st.getLong(scheduleReqCol),
                            st.getLong(foregroundCol).toInt() != 0,
                            outOfQuotaPolicy,
                            st.getLong(periodCountCol).toInt(),
                            st.getLong(generationCol).toInt(),
                            st.getLong(nextOverrideCol),
                            st.getLong(nextOverrideGenCol).toInt(),
                            st.getLong(stopReasonCol).toInt(),
                            if (st.isNull(traceCol)) {
                                // A NULL trace_tag yields null instead of a string read from the
                                // column.
                                null
                            } else {
                                app.pelterex.S(traceCol)
                            },
                            backoffInterruption,
                        )
                        specs.add(workSpec)
                    }
                    // The statement is still open when this return value is computed. The finally
                    // block then closes it before the caller receives the list.
                    return specs
                } finally {
                    st.close()
                }
            }
            17 -> {
                val connection = value as h7.a_2
                // Selects every row with state 1 and applies no schedule condition. The row
                // mapping below is the same as in cases 16, 19 and 22, so a change to the column
                // mapping has to be made in all four places.
                val st = connection.i0(
                    "SELECT * FROM workspec WHERE state=1"
                )
                try {
                    // Resolves each column index by name once, before any row is stepped.
                    val idCol = a8.b0_2.u(st, "id")
                    val stateCol = a8.b0_2.u(st, "state")
                    val workerCol = a8.b0_2.u(st, "worker_class_name")
                    val mergerCol = a8.b0_2.u(st, "input_merger_class_name")
                    val inputCol = a8.b0_2.u(st, "input")
                    val outputCol = a8.b0_2.u(st, "output")
                    val delayCol = a8.b0_2.u(st, "initial_delay")
                    val intervalCol = a8.b0_2.u(st, "interval_duration")
                    val flexCol = a8.b0_2.u(st, "flex_duration")
                    val attemptsCol = a8.b0_2.u(st, "run_attempt_count")
                    val backoffCol = a8.b0_2.u(st, "backoff_policy")
                    val backoffDelayCol = a8.b0_2.u(st, "backoff_delay_duration")
                    val lastEnqueueCol = a8.b0_2.u(st, "last_enqueue_time")
                    val retentionCol = a8.b0_2.u(st, "minimum_retention_duration")
                    val scheduleReqCol = a8.b0_2.u(st, "schedule_requested_at")
                    val foregroundCol = a8.b0_2.u(st, "run_in_foreground")
                    val outQuotaCol = a8.b0_2.u(st, "out_of_quota_policy")
                    val periodCountCol = a8.b0_2.u(st, "period_count")
                    val generationCol = a8.b0_2.u(st, "generation")
                    val nextOverrideCol = a8.b0_2.u(st, "next_schedule_time_override")
                    val nextOverrideGenCol = a8.b0_2.u(st, "next_schedule_time_override_generation")
                    val stopReasonCol = a8.b0_2.u(st, "stop_reason")
                    val traceCol = a8.b0_2.u(st, "trace_tag")
                    val backoffInterruptCol = a8.b0_2.u(st, "backoff_on_system_interruptions")
                    val networkTypeCol = a8.b0_2.u(st, "required_network_type")
                    val networkRequestCol = a8.b0_2.u(st, "required_network_request")
                    val chargingCol = a8.b0_2.u(st, "requires_charging")
                    val deviceIdleCol = a8.b0_2.u(st, "requires_device_idle")
                    val batteryNotLowCol = a8.b0_2.u(st, "requires_battery_not_low")
                    val storageNotLowCol = a8.b0_2.u(st, "requires_storage_not_low")
                    val contentDelayCol = a8.b0_2.u(st, "trigger_content_update_delay")
                    val contentMaxDelayCol = a8.b0_2.u(st, "trigger_max_content_delay")
                    val contentTriggersCol = a8.b0_2.u(st, "content_uri_triggers")

                    // Holds the mapped specs. When no row has state 1, the list is empty.
                    val running = ArrayList<h8.o>()
                    while (st.f0()) {
                        // Converts the policy codes and the nullable interruption flag in the same
                        // way as case 16.
                        val backoffPolicy = f30.c_2.O(st.getLong(backoffCol).toInt())
                        val outOfQuotaPolicy = f30.c_2.Q(st.getLong(outQuotaCol).toInt())
                        var backoffInterruption: Boolean? = null
                        if (!st.isNull(backoffInterruptCol)) {
                            val raw = st.getLong(backoffInterruptCol).toInt()
                            backoffInterruption = raw != 0
                        }
                        val networkRequest = f30.c_2.r0(st.getBlob(networkRequestCol))

                        // Positional construction, as in case 16. The argument order must match
                        // h8.o's parameters.
                        val workSpec = h8.o(
                            app.pelterex.S(idCol),
                            f30.c_2.R(st.getLong(stateCol).toInt()),
                            app.pelterex.S(workerCol),
                            app.pelterex.S(mergerCol),
                            le.b_2.p(st.getBlob(inputCol)),
                            le.b_2.p(st.getBlob(outputCol)),
                            st.getLong(delayCol),
                            st.getLong(intervalCol),
                            st.getLong(flexCol),
                            z7.f_2(
                                networkRequest,
                                f30.c_2.P(st.getLong(networkTypeCol).toInt()),
                                st.getLong(chargingCol).toInt() != 0,
                                st.getLong(deviceIdleCol).toInt() != 0,
                                st.getLong(batteryNotLowCol).toInt() != 0,
                                st.getLong(storageNotLowCol).toInt() != 0,
                                st.getLong(contentDelayCol),
                                st.getLong(contentMaxDelayCol),
                                f30.c_2.g(st.getBlob(contentTriggersCol)),
                            ),
                            st.getLong(attemptsCol).toInt(),
                            backoffPolicy,
                            st.getLong(backoffDelayCol),
                            st.getLong(lastEnqueueCol),
                            st.getLong(retentionCol),
                            st.getLong(scheduleReqCol),
                            st.getLong(foregroundCol).toInt() != 0,
                            outOfQuotaPolicy,
                            st.getLong(periodCountCol).toInt(),
                            st.getLong(generationCol).toInt(),
                            st.getLong(nextOverrideCol),
                            st.getLong(nextOverrideGenCol).toInt(),
                            st.getLong(stopReasonCol).toInt(),
                            if (st.isNull(traceCol)) {
                                // A NULL trace_tag gives null.
                                null
                            } else {
                                app.pelterex.S(traceCol)
                            },
                            backoffInterruption,
                        )
                        running.add(workSpec)
                    }
                    // Returned after the last row has been read. The finally block closes the
                    // statement afterwards.
                    return running
                } finally {
                    st.close()
                }
            }
            18 -> {
                val connection = value as h7.a_2
                // Deletes rows in state 2, 3 or 5, but only when no dependency row names them as
                // prerequisite_id for a work spec outside those states. For example, spec A in
                // state 2 with one dependent in state 0 is kept. Once that dependent also reaches
                // state 3, the inner COUNT is 0 and A is deleted.
                val st = connection.i0(
                    "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))"
                )
                try {
                    // A single f0 call runs the delete.
                    st.f0()
                } finally {
                    st.close()
                }
                return none
            }
            19 -> {
                val connection = value as h7.a_2
                // Selects state-0 rows where schedule_requested_at is -1 and content_uri_triggers
                // is not empty, oldest last_enqueue_time first. An empty blob has LENGTH 0, so
                // rows without triggers are left out.
                val st = connection.i0(
                    "SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 AND LENGTH(content_uri_triggers)<>0 ORDER BY last_enqueue_time"
                )
                try {
                    // Looks up each column index by name once, ahead of the loop.
                    val idCol = a8.b0_2.u(st, "id")
                    val stateCol = a8.b0_2.u(st, "state")
                    val workerCol = a8.b0_2.u(st, "worker_class_name")
                    val mergerCol = a8.b0_2.u(st, "input_merger_class_name")
                    val inputCol = a8.b0_2.u(st, "input")
                    val outputCol = a8.b0_2.u(st, "output")
                    val delayCol = a8.b0_2.u(st, "initial_delay")
                    val intervalCol = a8.b0_2.u(st, "interval_duration")
                    val flexCol = a8.b0_2.u(st, "flex_duration")
                    val attemptsCol = a8.b0_2.u(st, "run_attempt_count")
                    val backoffCol = a8.b0_2.u(st, "backoff_policy")
                    val backoffDelayCol = a8.b0_2.u(st, "backoff_delay_duration")
                    val lastEnqueueCol = a8.b0_2.u(st, "last_enqueue_time")
                    val retentionCol = a8.b0_2.u(st, "minimum_retention_duration")
                    val scheduleReqCol = a8.b0_2.u(st, "schedule_requested_at")
                    val foregroundCol = a8.b0_2.u(st, "run_in_foreground")
                    val outQuotaCol = a8.b0_2.u(st, "out_of_quota_policy")
                    val periodCountCol = a8.b0_2.u(st, "period_count")
                    val generationCol = a8.b0_2.u(st, "generation")
                    val nextOverrideCol = a8.b0_2.u(st, "next_schedule_time_override")
                    val nextOverrideGenCol = a8.b0_2.u(st, "next_schedule_time_override_generation")
                    val stopReasonCol = a8.b0_2.u(st, "stop_reason")
                    val traceCol = a8.b0_2.u(st, "trace_tag")
                    val backoffInterruptCol = a8.b0_2.u(st, "backoff_on_system_interruptions")
                    val networkTypeCol = a8.b0_2.u(st, "required_network_type")
                    val networkRequestCol = a8.b0_2.u(st, "required_network_request")
                    val chargingCol = a8.b0_2.u(st, "requires_charging")
                    val deviceIdleCol = a8.b0_2.u(st, "requires_device_idle")
                    val batteryNotLowCol = a8.b0_2.u(st, "requires_battery_not_low")
                    val storageNotLowCol = a8.b0_2.u(st, "requires_storage_not_low")
                    val contentDelayCol = a8.b0_2.u(st, "trigger_content_update_delay")
                    val contentMaxDelayCol = a8.b0_2.u(st, "trigger_max_content_delay")
                    val contentTriggersCol = a8.b0_2.u(st, "content_uri_triggers")

                    // Rows are added in the order the query's ORDER BY produces.
                    val specs = ArrayList<h8.o>()
                    while (st.f0()) {
                        // Same conversions as the other spec reads: the policy codes and the
                        // nullable interruption flag.
                        val backoffPolicy = f30.c_2.O(st.getLong(backoffCol).toInt())
                        val outOfQuotaPolicy = f30.c_2.Q(st.getLong(outQuotaCol).toInt())
                        var backoffInterruption: Boolean? = null
                        if (!st.isNull(backoffInterruptCol)) {
                            val raw = st.getLong(backoffInterruptCol).toInt()
                            backoffInterruption = raw != 0
                        }
                        val networkRequest = f30.c_2.r0(st.getBlob(networkRequestCol))

                        // Positional construction, shared with cases 16, 17 and 22.
                        val workSpec = h8.o(
                            app.pelterex.S(idCol),
                            f30.c_2.R(st.getLong(stateCol).toInt()),
                            app.pelterex.S(workerCol),
                            app.pelterex.S(mergerCol),
                            le.b_2.p(st.getBlob(inputCol)),
                            le.b_2.p(st.getBlob(outputCol)),
                            st.getLong(delayCol),
                            st.getLong(intervalCol),
                            st.getLong(flexCol),
                            z7.f_2(
                                networkRequest,
                                f30.c_2.P(st.getLong(networkTypeCol).toInt()),
                                st.getLong(chargingCol).toInt() != 0,
                                st.getLong(deviceIdleCol).toInt() != 0,
                                st.getLong(batteryNotLowCol).toInt() != 0,
                                st.getLong(storageNotLowCol).toInt() != 0,
                                st.getLong(contentDelayCol),
                                st.getLong(contentMaxDelayCol),
                                f30.c_2.g(st.getBlob(contentTriggersCol)),
                            ),
                            st.getLong(attemptsCol).toInt(),
                            backoffPolicy,
                            st.getLong(backoffDelayCol),
                            st.getLong(lastEnqueueCol),
                            st.getLong(retentionCol),
                            st.getLong(scheduleReqCol),
                            st.getLong(foregroundCol).toInt() != 0,
                            outOfQuotaPolicy,
                            st.getLong(periodCountCol).toInt(),
                            st.getLong(generationCol).toInt(),
                            st.getLong(nextOverrideCol),
                            st.getLong(nextOverrideGenCol).toInt(),
                            st.getLong(stopReasonCol).toInt(),
                            if (st.isNull(traceCol)) {
                                // A NULL trace_tag gives null.
                                null
                            } else {
                                app.pelterex.S(traceCol)
                            },
                            backoffInterruption,
                        )
                        specs.add(workSpec)
                    }
                    // An empty list means no state-0 spec with content triggers is waiting.
                    return specs
                } finally {
                    st.close()
                }
            }
            20 -> {
                val connection = value as h7.a_2
                val st = connection.i0(
                    "Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)"
                )
                try {
                    // COUNT(*) produces exactly one row, so this branch is taken whenever the
                    // statement yields a row. The fallback of 0 below covers the case where f0
                    // reports no row.
                    if (st.f0()) {
                        // The count is read as Long and narrowed to Int before it is returned.
                        return st.getLong(0).toInt()
                    }
                    return 0
                } finally {
                    st.close()
                }
            }
            21 -> {
                val connection = value as h7.a_2
                val st = connection.i0(
                    "SELECT COUNT(*) > 0 FROM workspec WHERE state NOT IN (2, 3, 5) LIMIT 1"
                )
                try {
                    if (st.f0()) {
                        val raw = st.getLong(0).toInt()
                        // A nonzero result maps to true, meaning at least one row is not in state
                        // 2, 3 or 5.
                        return raw != 0
                    }
                    // Returned only when the statement yields no row at all.
                    return false
                } finally {
                    st.close()
                }
            }
            22 -> {
                val connection = value as h7.a_2
                val st = connection.i0(
                    "SELECT * FROM workspec WHERE state=0 ORDER BY last_enqueue_time LIMIT ?"
                )
                try {
                    // Binds 200 to the one placeholder. The index is 1 because SQL parameter
                    // indexes start at 1, and the binding must happen before the first f0 call.
                    // With 350 eligible rows, only the 200 oldest are returned.
                    st.d(1, 200.toLong())
                    // Column indexes are resolved after binding, and still before any row is
                    // stepped.
                    val idCol = a8.b0_2.u(st, "id")
                    val stateCol = a8.b0_2.u(st, "state")
                    val workerCol = a8.b0_2.u(st, "worker_class_name")
                    val mergerCol = a8.b0_2.u(st, "input_merger_class_name")
                    val inputCol = a8.b0_2.u(st, "input")
                    val outputCol = a8.b0_2.u(st, "output")
                    val delayCol = a8.b0_2.u(st, "initial_delay")
                    val intervalCol = a8.b0_2.u(st, "interval_duration")
                    val flexCol = a8.b0_2.u(st, "flex_duration")
                    val attemptsCol = a8.b0_2.u(st, "run_attempt_count")
                    val backoffCol = a8.b0_2.u(st, "backoff_policy")
                    val backoffDelayCol = a8.b0_2.u(st, "backoff_delay_duration")
                    val lastEnqueueCol = a8.b0_2.u(st, "last_enqueue_time")
                    val retentionCol = a8.b0_2.u(st, "minimum_retention_duration")
                    val scheduleReqCol = a8.b0_2.u(st, "schedule_requested_at")
                    val foregroundCol = a8.b0_2.u(st, "run_in_foreground")
                    val outQuotaCol = a8.b0_2.u(st, "out_of_quota_policy")
                    val periodCountCol = a8.b0_2.u(st, "period_count")
                    val generationCol = a8.b0_2.u(st, "generation")
                    val nextOverrideCol = a8.b0_2.u(st, "next_schedule_time_override")
                    val nextOverrideGenCol = a8.b0_2.u(st, "next_schedule_time_override_generation")
                    val stopReasonCol = a8.b0_2.u(st, "stop_reason")
                    val traceCol = a8.b0_2.u(st, "trace_tag")
                    val backoffInterruptCol = a8.b0_2.u(st, "backoff_on_system_interruptions")
                    val networkTypeCol = a8.b0_2.u(st, "required_network_type")
                    val networkRequestCol = a8.b0_2.u(st, "required_network_request")
                    val chargingCol = a8.b0_2.u(st, "requires_charging")
                    val deviceIdleCol = a8.b0_2.u(st, "requires_device_idle")
                    val batteryNotLowCol = a8.b0_2.u(st, "requires_battery_not_low")
                    val storageNotLowCol = a8.b0_2.u(st, "requires_storage_not_low")
                    val contentDelayCol = a8.b0_2.u(st, "trigger_content_update_delay")
                    val contentMaxDelayCol = a8.b0_2.u(st, "trigger_max_content_delay")
                    val contentTriggersCol = a8.b0_2.u(st, "content_uri_triggers")

                    // Holds at most 200 specs because of the bound limit.
                    val specs = ArrayList<h8.o>()
                    while (st.f0()) {
                        // Converts the policy codes and the nullable interruption flag in the same
                        // way as case 16.
                        val backoffPolicy = f30.c_2.O(st.getLong(backoffCol).toInt())
                        val outOfQuotaPolicy = f30.c_2.Q(st.getLong(outQuotaCol).toInt())
                        var backoffInterruption: Boolean? = null
                        if (!st.isNull(backoffInterruptCol)) {
                            val raw = st.getLong(backoffInterruptCol).toInt()
                            backoffInterruption = raw != 0
                        }
                        val networkRequest = f30.c_2.r0(st.getBlob(networkRequestCol))

                        // Positional construction, matching the other three spec reads.
                        val workSpec = h8.o(
                            app.pelterex.S(idCol),
                            f30.c_2.R(st.getLong(stateCol).toInt()),
                            app.pelterex.S(workerCol),
                            app.pelterex.S(mergerCol),
                            le.b_2.p(st.getBlob(inputCol)),
                            le.b_2.p(st.getBlob(outputCol)),
                            st.getLong(delayCol),
                            st.getLong(intervalCol),
                            st.getLong(flexCol),
                            z7.f_2(
                                networkRequest,
                                f30.c_2.P(st.getLong(networkTypeCol).toInt()),
                                st.getLong(chargingCol).toInt() != 0,
                                st.getLong(deviceIdleCol).toInt() != 0,
                                st.getLong(batteryNotLowCol).toInt() != 0,
                                st.getLong(storageNotLowCol).toInt() != 0,
                                st.getLong(contentDelayCol),
                                st.getLong(contentMaxDelayCol),
                                f30.c_2.g(st.getBlob(contentTriggersCol)),
                            ),
                            st.getLong(attemptsCol).toInt(),
                            backoffPolicy,
                            st.getLong(backoffDelayCol),
                            st.getLong(lastEnqueueCol),
                            st.getLong(retentionCol),
                            st.getLong(scheduleReqCol),
                            st.getLong(foregroundCol).toInt() != 0,
                            outOfQuotaPolicy,
                            st.getLong(periodCountCol).toInt(),
                            st.getLong(generationCol).toInt(),
                            st.getLong(nextOverrideCol),
                            st.getLong(nextOverrideGenCol).toInt(),
                            st.getLong(stopReasonCol).toInt(),
                            if (st.isNull(traceCol)) {
                                // A NULL trace_tag gives null.
                                null
                            } else {
                                app.pelterex.S(traceCol)
                            },
                            backoffInterruption,
                        )
                        specs.add(workSpec)
                    }
                    // Returns the specs in last_enqueue_time order.
                    return specs
                } finally {
                    st.close()
                }
            }
            23 -> {
                val connection = value as h7.a_2
                val st = connection.i0(
                    "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)"
                )
                try {
                    // f0 runs the update first. The value returned next is a.a_2.r for the same
                    // connection, computed while this statement is still open.
                    st.f0()
                    return a.a_2.r(connection)
                } finally {
                    st.close()
                }
            }
            24 -> {
                val connection = value as h7.a_2
                // Reads the imageCache rows for one directory name. The column lookups below
                // follow the same name-to-index pattern as the spec reads.
                val st = connection.i0(
                    "SELECT * FROM imageCache WHERE imageCacheFileDirName = ?"
                )
                try {
                    app.pelterex.D(1, "renviLia")
                    // Each index is resolved once by column name before the loop starts.
                    val uriCol = a8.b0_2.u(st, "originalImageUri")
                    val cacheUriCol = a8.b0_2.u(st, "imageCacheUri")
                    val fileNameCol = a8.b0_2.u(st, "imageCacheFileName")
                    val fileDirCol = a8.b0_2.u(st, "imageCacheFileDirName")
                    val widthCol = a8.b0_2.u(st, "imageWidth")
                    val heightCol = a8.b0_2.u(st, "imageHeight")

                    val entities = ArrayList<ImageCacheEntity>()
                    // Each row becomes one ImageCacheEntity. Width and height are stored as Long
                    // and narrowed to Int.
                    while (st.f0()) {
                        val originalUri = app.pelterex.S(uriCol)
                        val imageCacheUri = app.pelterex.S(cacheUriCol)
                        val imageCacheFileName = app.pelterex.S(fileNameCol)
                        val imageCacheFileDirName = app.pelterex.S(fileDirCol)
                        val raw = st.getLong(widthCol).toInt()
                        val imageWidth = raw
                        val raw2 = st.getLong(heightCol).toInt()
                        val imageHeight = raw2

                        // The constructor takes width and height first and the four strings after
                        // them. This differs from the order of the reads above, so any edit has to
                        // keep this argument order.
                        entities.add(
                            ImageCacheEntity(
                                imageWidth,
                                imageHeight,
                                originalUri,
                                imageCacheUri,
                                imageCacheFileName,
                                imageCacheFileDirName,
                            )
                        )
                    }
                    // Returns an empty list when no cached image matches.
                    return entities
                } finally {
                    st.close()
                }
            }
            25 -> {
                // Registers eight singleton definitions. Each is paired with a ServiceFactory
                // whose number runs from 20 to 27 in this order: AppDatabase, cart2
                // CartRepository, CatalogRepository, LocalDataSource, RaldaVoRepository,
                // OrderLatestRepository, OrderRepository, FlowRepository.
                val module = value as h30.a_2
                val injection = ServiceFactory(20)
                // Each definition gets the same first argument l30.a_2.e, its class, its factory,
                // the Singleton kind and an empty list. The definition is wrapped by f30.d_2, and
                // module.a adds it.
                val beanDefinition = d30.a_2(
                    l30.a_2.e,
                    AppDatabase::class,
                    injection,
                    d30.c_2.Singleton,
                    emptyList(),
                )
                module.a(f30.d_2(beanDefinition))
                // Factory 21 belongs to the cart2 CartRepository. The cart package's
                // CartRepository is imported as CartRepositoryBase and is bound separately, in
                // case 26.
                val injection2 = ServiceFactory(21)
                module.a(
                    f30.d_2(
                        d30.a_2(
                            l30.a_2.e,
                            CartRepository::class,
                            injection2,
                            d30.c_2.Singleton,
                            emptyList(),
                        )
                    )
                )
                // Factory 22 creates CatalogRepository.
                val injection3 = ServiceFactory(22)
                module.a(
                    f30.d_2(
                        d30.a_2(
                            l30.a_2.e,
                            CatalogRepository::class,
                            injection3,
                            d30.c_2.Singleton,
                            emptyList(),
                        )
                    )
                )
                // Factory 23 creates LocalDataSource.
                val injection4 = ServiceFactory(23)
                module.a(
                    f30.d_2(
                        d30.a_2(
                            l30.a_2.e,
                            LocalDataSource::class,
                            injection4,
                            d30.c_2.Singleton,
                            emptyList(),
                        )
                    )
                )
                // Factory 24 creates RaldaVoRepository.
                val injection5 = ServiceFactory(24)
                module.a(
                    f30.d_2(
                        d30.a_2(
                            l30.a_2.e,
                            RaldaVoRepository::class,
                            injection5,
                            d30.c_2.Singleton,
                            emptyList(),
                        )
                    )
                )
                // Factory 25 creates OrderLatestRepository.
                val injection6 = ServiceFactory(25)
                module.a(
                    f30.d_2(
                        d30.a_2(
                            l30.a_2.e,
                            OrderLatestRepository::class,
                            injection6,
                            d30.c_2.Singleton,
                            emptyList(),
                        )
                    )
                )
                // Factory 26 creates OrderRepository. It is registered separately from
                // OrderLatestRepository.
                val injection7 = ServiceFactory(26)
                module.a(
                    f30.d_2(
                        d30.a_2(
                            l30.a_2.e,
                            OrderRepository::class,
                            injection7,
                            d30.c_2.Singleton,
                            emptyList(),
                        )
                    )
                )
                // Factory 27 creates FlowRepository and is the last definition this case adds.
                val injection8 = ServiceFactory(27)
                module.a(
                    f30.d_2(
                        d30.a_2(
                            l30.a_2.e,
                            FlowRepository::class,
                            injection8,
                            d30.c_2.Singleton,
                            emptyList(),
                        )
                    )
                )
                // Returns Unit once all eight definitions have been added.
                return none
            }
            26 -> {
                // Adds HandlerModule.module and ClientModule.module to module.e before any
                // definition is registered. It then registers eight singletons through r9.a_2.b,
                // using ServiceDefinitions numbers 6 to 13 in order.
                val module = value as h30.a_2
                module.e.addAll(
                    arrayOf(
                        HandlerModule.module,
                        ClientModule.module,
                    )
                )
                // Each singleton is also bound to a secondary type, indexed under a "type::scope" mapping key
                val productsFactory = r9.a_2.b(
                    d30.a_2(
                        l30.a_2.e,
                        ProductsLoader::class,
                        ServiceDefinitions(6),
                        d30.c_2.Singleton,
                        emptyList(),
                    ),
                    module,
                )
                // ProductsLoader is the type registered in the definition, and ProductsRepository
                // is the type added on top of it.
                val productsSecondary = ProductsRepository::class
                val productsDefinition = productsFactory.a
                // Reassigns e with the secondary class added, so the definition reports both
                // types.
                productsDefinition.e = productsDefinition.e + productsSecondary
                val productsScope = productsDefinition.a
                val productsKey = StringBuilder()
                // r9.a_2.t writes the secondary class into the key builder with ':' arguments on
                // both sides and an empty string between them.
                r9.a_2.t(productsSecondary, productsKey, ':', "", ':')
                // The products key is completed by r9.a_2.j with the scope and "mapping". Each
                // later key is completed by appending its scope to the builder.
                val productsMapping = r9.a_2.j(productsKey, productsScope, "mapping")
                val mappings = module.c
                // Stores the factory under the secondary key. All eight keys go into this same
                // module.c reference.
                mappings.put(productsMapping, productsFactory)
                // ApiRepository is registered with ServiceDefinitions(7) and is also exposed as
                // CartItemsRepository.
                val apiFactory = r9.a_2.b(
                    d30.a_2(
                        l30.a_2.e,
                        ApiRepository::class,
                        ServiceDefinitions(7),
                        d30.c_2.Singleton,
                        emptyList(),
                    ),
                    module,
                )
                val apiSecondary = CartItemsRepository::class
                val apiDefinition = apiFactory.a
                apiDefinition.e = apiDefinition.e + apiSecondary
                val apiScope = apiDefinition.a
                val apiKey = StringBuilder()
                r9.a_2.t(apiSecondary, apiKey, ':', "", ':')
                // Builds the key from the text written by r9.a_2.t followed directly by the
                // definition's scope.
                val apiMapping = apiKey.append(apiScope).toString()
                mappings.put(apiMapping, apiFactory)
                // MediaRepository is registered with ServiceDefinitions(8) and is also exposed as
                // ImageUploadRepository.
                val mediaFactory = r9.a_2.b(
                    d30.a_2(
                        l30.a_2.e,
                        MediaRepository::class,
                        ServiceDefinitions(8),
                        d30.c_2.Singleton,
                        emptyList(),
                    ),
                    module,
                )
                val mediaSecondary = ImageUploadRepository::class
                val mediaDefinition = mediaFactory.a
                mediaDefinition.e = mediaDefinition.e + mediaSecondary
                val mediaScope = mediaDefinition.a
                val mediaKey = StringBuilder()
                r9.a_2.t(mediaSecondary, mediaKey, ':', "", ':')
                val mediaMapping = mediaKey.append(mediaScope).toString()
                mappings.put(mediaMapping, mediaFactory)
                // CartLoader is registered with ServiceDefinitions(9) and is also exposed as the
                // cart package's CartRepository.
                val cartFactory = r9.a_2.b(
                    d30.a_2(
                        l30.a_2.e,
                        CartLoader::class,
                        ServiceDefinitions(9),
                        d30.c_2.Singleton,
                        emptyList(),
                    ),
                    module,
                )
                val cartSecondary = CartRepositoryBase::class
                val cartDefinition = cartFactory.a
                cartDefinition.e = cartDefinition.e + cartSecondary
                val cartScope = cartDefinition.a
                val cartKey = StringBuilder()
                r9.a_2.t(cartSecondary, cartKey, ':', "", ':')
                val cartMapping = cartKey.append(cartScope).toString()
                mappings.put(cartMapping, cartFactory)
                // LogRepositoryImpl is registered with ServiceDefinitions(10) and is also exposed
                // as LogRepository.
                val logFactory = r9.a_2.b(
                    d30.a_2(
                        l30.a_2.e,
                        LogRepositoryImpl::class,
                        ServiceDefinitions(10),
                        d30.c_2.Singleton,
                        emptyList(),
                    ),
                    module,
                )
                val logSecondary = LogRepository::class
                val logDefinition = logFactory.a
                logDefinition.e = logDefinition.e + logSecondary
                val logScope = logDefinition.a
                val logKey = StringBuilder()
                r9.a_2.t(logSecondary, logKey, ':', "", ':')
                val logMapping = logKey.append(logScope).toString()
                mappings.put(logMapping, logFactory)
                // TokenRepositoryImpl is registered with ServiceDefinitions(11) and is also
                // exposed as TokenRepository.
                val tokenFactory = r9.a_2.b(
                    d30.a_2(
                        l30.a_2.e,
                        TokenRepositoryImpl::class,
                        ServiceDefinitions(11),
                        d30.c_2.Singleton,
                        emptyList(),
                    ),
                    module,
                )
                val tokenSecondary = TokenRepository::class
                val tokenDefinition = tokenFactory.a
                tokenDefinition.e = tokenDefinition.e + tokenSecondary
                val tokenScope = tokenDefinition.a
                val tokenKey = StringBuilder()
                r9.a_2.t(tokenSecondary, tokenKey, ':', "", ':')
                val tokenMapping = tokenKey.append(tokenScope).toString()
                mappings.put(tokenMapping, tokenFactory)
                // EntityLoader is registered with ServiceDefinitions(12) and is also exposed as
                // EntityRepository.
                val entityFactory = r9.a_2.b(
                    d30.a_2(
                        l30.a_2.e,
                        EntityLoader::class,
                        ServiceDefinitions(12),
                        d30.c_2.Singleton,
                        emptyList(),
                    ),
                    module,
                )
                val entitySecondary = EntityRepository::class
                val entityDefinition = entityFactory.a
                entityDefinition.e = entityDefinition.e + entitySecondary
                val entityScope = entityDefinition.a
                val entityKey = StringBuilder()
                r9.a_2.t(entitySecondary, entityKey, ':', "", ':')
                val entityMapping = entityKey.append(entityScope).toString()
                mappings.put(entityMapping, entityFactory)
                // LayerDataSource is registered with ServiceDefinitions(13) and is also exposed as
                // LayerRepository.
                val layerFactory = r9.a_2.b(
                    d30.a_2(
                        l30.a_2.e,
                        LayerDataSource::class,
                        ServiceDefinitions(13),
                        d30.c_2.Singleton,
                        emptyList(),
                    ),
                    module,
                )
                val layerSecondary = LayerRepository::class
                val layerDefinition = layerFactory.a
                layerDefinition.e = layerDefinition.e + layerSecondary
                val layerScope = layerDefinition.a
                val layerKey = StringBuilder()
                r9.a_2.t(layerSecondary, layerKey, ':', "", ':')
                val layerMapping = layerKey.append(layerScope).toString()
                mappings.put(layerMapping, layerFactory)
                // Returns Unit once the eight mapping keys have been stored.
                return none
            }
            27 -> {
                // Accepts null. Because the second cast uses as?, a null input or any vx.e_2 that
                // is not an i10.x_2 yields null instead of throwing.
                val element = value as vx.e_2?
                return element as? i10.x_2
            }
            28 -> {
                // Makes three calls in a fixed order: l0.v_2.a with firstItem and 3, l0.v_2.a with
                // secondItem and 3, then l0.v_2.b with 3 and repeatedItem.
                val items = value as l0.v_2
                l0.v_2.a(items, StoreItems.firstItem, 3)
                l0.v_2.a(items, StoreItems.secondItem, 3)
                l0.v_2.b(items, 3, StoreItems.repeatedItem)
                return none
            }
            else -> {
                // Handles every caseId not matched above. It still casts to l0.v_2, so an
                // unexpected selector paired with a value of another type fails with
                // ClassCastException.
                val items = value as l0.v_2
                // Calls l0.v_2.b once with 10 and StoreItems.listItem, then returns Unit.
                l0.v_2.b(items, 10, StoreItems.listItem)
                return none
            }
        }
    }
}
