/*
 * Runs a WorkManager job that builds a SessionChecker from the injected storage, session manager,
 * scheduler and API interface, then turns the session state it resolves into a WorkManager result.
 * An exception from the check is logged and also ends in a retry.
 */
package com.quaranix.messenger.android.io.network

import android.content.Context

import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters

import common.SessionManager

import app.db.migration.SharedPrefsStorage

import app.sync.SessionChecker
import app.storage.cleanup.CleanupState

import com.quaranix.messenger.android.io.api.OnboardApiInterface

import io.reactivex.Scheduler

import timber.log.Timber

class SessionCheckWorker(
    private val context: Context,
    workerParameters: WorkerParameters,
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val logoutUseCase: SessionManager,
    private val onboardApiInterface: OnboardApiInterface,
    private val apiScheduler: Scheduler,
) : Worker(
    context,
    workerParameters,
) {
    override fun doWork(): Result {
        Timber.d("SessionCheckWorker")
        // A new checker is built on every run, so no state carries over between attempts.
        val sessionChecker =
            SessionChecker(
                context,
                sharedPrefsStorage,
                logoutUseCase,
                apiScheduler,
                onboardApiInterface,
            )
        return try {
            // The when covers every CleanupState value, so adding a state means adding a branch
            // here.
            when (sessionChecker.resolveSessionState()) {
                CleanupState.SUCCESS -> Result.success()
                // Only RETRY asks WorkManager to schedule another attempt;
                // FAILED ends the work as failed.
                CleanupState.RETRY -> Result.retry()
                CleanupState.FAILED -> Result.failure()
            }
        } catch (e: Exception) {
            // An unexpected error is treated as temporary: it is logged and WorkManager tries
            // again, unlike the FAILED state.
            Timber.e(e)
            Result.retry()
        }
    }
}
