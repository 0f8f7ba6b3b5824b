/*
 * One Room delete-or-update adapter serves two tables, chosen by kind. Kind 0 deletes an
 * analytics_data row by id, 1 rewrites every analytics_data column, and any other value rewrites
 * every WorkSpec column. createQuery picks the SQL, and bind casts the value to the entity that
 * kind expects: analytics rows go through bindEntity, while WorkSpec fields are bound inline. In
 * both updates the entity's id fills the first SET column and the final WHERE parameter, so rows
 * are matched by their current id.
 */
package app.persistence.dao

import app.content.AnalyticsEntity
import converters.WorkColumnConverters
import androidx.room.RoomDatabase as AppDatabase
import androidx.room.EntityDeletionOrUpdateAdapter as EntityWriter
import androidx.sqlite.db.SupportSQLiteStatement as SqlStatement
import work.WorkData
import workdb.WorkSpec

/**
 * owner is typed Any, but kind 1 casts it to AnalyticsContextDao, so an owner of another type
 * throws there. A value whose type does not fit the kind throws on the cast in bind.
 */
class MultiEntityUpdateAdapter(
    val owner: Any,
    db: AppDatabase,
    val kind: Int
) : EntityWriter<Any>(db){

    override fun createQuery(): String =
        when (kind) {
            0 -> "DELETE FROM `analytics_data` WHERE `id` = ?"
            1 -> "UPDATE OR ABORT `analytics_data` SET `id` = ?,`eventTime` = ?,`from` = ?,`to` = ?,`eventType` = ?,`context` = ?,`sentToServer` = ?,`session` = ?,`sentToServerDate` = ? WHERE `id` = ?"
            else -> "UPDATE OR ABORT `WorkSpec` SET `id` = ?,`state` = ?,`worker_class_name` = ?,`input_merger_class_name` = ?,`input` = ?,`output` = ?,`initial_delay` = ?,`interval_duration` = ?,`flex_duration` = ?,`run_attempt_count` = ?,`backoff_policy` = ?,`backoff_delay_duration` = ?,`last_enqueue_time` = ?,`minimum_retention_duration` = ?,`schedule_requested_at` = ?,`run_in_foreground` = ?,`out_of_quota_policy` = ?,`period_count` = ?,`generation` = ?,`required_network_type` = ?,`requires_charging` = ?,`requires_device_idle` = ?,`requires_battery_not_low` = ?,`requires_storage_not_low` = ?,`trigger_content_update_delay` = ?,`trigger_max_content_delay` = ?,`content_uri_triggers` = ? WHERE `id` = ?"
        }

    /**
     * Kinds 0 and 1 share the AnalyticsEntity cast, and bindEntity decides how many columns to
     * bind. Every other kind expects a WorkSpec.
     */
    override fun bind(statement: SqlStatement, value: Any) {
        when (kind) {
            0 -> bindEntity(statement, value as AnalyticsEntity)
            1 -> bindEntity(statement, value as AnalyticsEntity)
            else -> {
                val workSpec = value as WorkSpec

                val id = workSpec.id
                if (id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, id)
                }

                // state is stored as the number WorkColumnConverters.stateToInt returns.
                val stateInt = WorkColumnConverters.stateToInt(workSpec.state)
                statement.bindLong(2, stateInt.toLong())

                val workerClassName = workSpec.workerClassName
                if (workerClassName == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, workerClassName)
                }

                val inputMerger = workSpec.inputMergerClassName
                if (inputMerger == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, inputMerger)
                }

                // input and output are serialized to bytes by WorkData.toByteArray. A null result
                // is stored as NULL.
                val inputBytes = WorkData.toByteArray(workSpec.input)
                if (inputBytes == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindBlob(5, inputBytes)
                }

                val outputBytes = WorkData.toByteArray(workSpec.output)
                if (outputBytes == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindBlob(6, outputBytes)
                }

                // Delays, durations and times are stored as the longs they already are;
                // runAttemptCount is widened from Int.
                statement.bindLong(7, workSpec.initialDelay)
                statement.bindLong(8, workSpec.intervalDuration)
                statement.bindLong(9, workSpec.flexDuration)
                statement.bindLong(10, workSpec.runAttemptCount.toLong())

                // The enum ordinal is stored as the column value
                val backoffPolicy = workSpec.backoffPolicy
                // Only ordinals 0 and 1 map. A policy with a higher ordinal throws
                // NoWhenBranchMatchedException, and the bind fails before the statement runs.
                val backoffInt = when (backoffPolicy.ordinal) {
                    0 -> 0
                    1 -> 1
                    else -> throw NoWhenBranchMatchedException()
                }
                statement.bindLong(11, backoffInt.toLong())

                statement.bindLong(12, workSpec.backoffDelayDuration)
                statement.bindLong(13, workSpec.lastEnqueueTime)
                statement.bindLong(14, workSpec.minimumRetentionDuration)
                statement.bindLong(15, workSpec.scheduleRequestedAt)

                val runInForeground = workSpec.runInForeground
                statement.bindLong(16, if (runInForeground) 1L else 0L)

                val outOfQuotaPolicy = workSpec.outOfQuotaPolicy
                // This uses the same two-value mapping as backoffPolicy: ordinal 0→0, 1→1,
                // anything else throws.
                val outOfQuotaInt = when (outOfQuotaPolicy.ordinal) {
                    0 -> 0
                    1 -> 1
                    else -> throw NoWhenBranchMatchedException()
                }
                statement.bindLong(17, outOfQuotaInt.toLong())

                statement.bindLong(18, workSpec.periodCount.toLong())
                statement.bindLong(19, workSpec.generation.toLong())

                // Without constraints, positions 20 to 27 are all bound NULL, so every constraint
                // column of the row is cleared.
                val constraints = workSpec.constraints
                if (constraints != null) {
                    // The network type goes through networkTypeToInt, and each requires flag binds
                    // as 1 or 0. For example, charging required and the rest not gives 21=1 and 22
                    // to 24=0.
                    statement.bindLong(20, WorkColumnConverters.networkTypeToInt(constraints.requiredNetworkType).toLong())
                    statement.bindLong(21, if (constraints.requiresCharging) 1L else 0L)
                    statement.bindLong(22, if (constraints.requiresDeviceIdle) 1L else 0L)
                    statement.bindLong(23, if (constraints.requiresBatteryNotLow) 1L else 0L)
                    statement.bindLong(24, if (constraints.requiresStorageNotLow) 1L else 0L)
                    statement.bindLong(25, constraints.triggerContentUpdateDelay)
                    statement.bindLong(26, constraints.triggerMaxContentDelay)

                    // Content URI triggers are serialized to a blob, or bound NULL when the
                    // converter returns null.
                    val triggersBytes = WorkColumnConverters.contentUriTriggersToByteArray(constraints.contentUriTriggers)
                    if (triggersBytes == null) {
                        statement.bindNull(27)
                    } else {
                        statement.bindBlob(27, triggersBytes)
                    }
                } else {
                    statement.bindNull(20)
                    statement.bindNull(21)
                    statement.bindNull(22)
                    statement.bindNull(23)
                    statement.bindNull(24)
                    statement.bindNull(25)
                    statement.bindNull(26)
                    statement.bindNull(27)
                }

                // Parameter 28 is the WHERE id, the same value bound at 1.
                if (id == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindText(28, id)
                }
            }
        }
    }

    /**
     * Kind 0 binds only the id for the delete. Kind 1 binds nine analytics columns, then the id
     * again as parameter 10.
     */
    fun bindEntity(statement: SqlStatement, analyticsEntity: AnalyticsEntity) {
        when (kind) {
            0 -> {
                val id = analyticsEntity.id
                if (id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, id)
                }
            }
            else -> {
                val id = analyticsEntity.id
                if (id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, id)
                }

                statement.bindLong(2, analyticsEntity.eventTime)
                statement.bindLong(3, analyticsEntity.from)
                statement.bindLong(4, analyticsEntity.to)

                // The cast runs on every kind 1 bind, even when context is null, so owner must be
                // an AnalyticsContextDao for this kind.
                val converter = owner as AnalyticsContextDao
                // eventType is stored by its enum constant name.
                val eventTypeJsonString = analyticsEntity.eventType.name
                if (eventTypeJsonString == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, eventTypeJsonString)
                }

                val context = analyticsEntity.context
                if (context == null) {
                    statement.bindNull(6)
                } else {
                    // context becomes text through
                    // AnalyticsContextDao.analyticsContextTypeToString, with the owner passed as
                    // its first argument. A null context binds NULL.
                    statement.bindText(6, AnalyticsContextDao.analyticsContextTypeToString(converter, context))
                }

                // sentToServer binds as 1 or 0, and sentToServerDate below is a plain long.
                statement.bindLong(7, if (analyticsEntity.sentToServer) 1L else 0L)

                val sessionId = analyticsEntity.session
                if (sessionId == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, sessionId)
                }

                statement.bindLong(9, analyticsEntity.sentToServerDate)

                if (id == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, id)
                }
            }
        }
    }
}
