/*
 * A Hilt-built coroutine worker whose run cancels every job known to WorkManager, itself included,
 * and then reports success.
 */
package hu.jalbenex.core.work

import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.domain.interactor.LoyaltyInteractor

@HiltWorker
class CountryChangeCheckWork @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    persistentDataSource: PersistentDataSource,
    loyaltyInteractor: LoyaltyInteractor,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // cancelAllWork is not filtered by tag, name or chain, so it stops every worker the app
        // has scheduled, not only this one.
        WorkManager.getInstance(appContext).cancelAllWork()
        return Result.success()
    }

    companion object
}
