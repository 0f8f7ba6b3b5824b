package com.quaranix.messenger.android.io.network

import android.content.Context

import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters

import common.SessionManager

import app.db.migration.SharedPrefsStorage

import app.sync.SessionChecker
import sync.SessionState

import com.quaranix.messenger.android.io.api.OnboardApiInterface

import io.reactivex.Scheduler

import timber.log.Timber

/**
 * Builds a fresh SessionChecker on every run, so each attempt reads the current stored session
 * state and dependencies.
 */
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
        val sessionChecker =
            SessionChecker(
                context,
                sharedPrefsStorage,
                logoutUseCase,
                apiScheduler,
                onboardApiInterface,
            )
        return try {
            when (sessionChecker.resolveSessionState()) {
                SessionState.SESSION_VALID -> Result.success()
                // Only SESSION_SHOULD_CHECK_AGAIN asks WorkManager to schedule another attempt;
                // SESSION_INVALID ends the work as failed.
                SessionState.SESSION_SHOULD_CHECK_AGAIN -> Result.retry()
                SessionState.SESSION_INVALID -> Result.failure()
            }
        } catch (e: Exception) {
            Timber.e(e)
            Result.retry()
        }
    }
}
