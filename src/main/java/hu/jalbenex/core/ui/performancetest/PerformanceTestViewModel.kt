/*
 * Runs a fixed series of eight presenter network calls and times each one, keeping running
 * statistics per call name. startTest launches a coroutine that bumps the run counter, sets the
 * Testing state, awaits each measure in turn, then sets TestDone. Each measure posts a TestStarted
 * event, then a TestFinished event carrying the response code and statistics over every time
 * recorded for that name so far.
 */
package hu.jalbenex.core.ui.performancetest

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import javax.inject.Inject
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.launch

@HiltViewModel
class PerformanceTestViewModel @Inject constructor(private val presenter: PerformanceTestPresenter) :
    CoreViewModel<PerformanceTestViewState>(
        Default
    ) {

    /**
     * Incremented once per startTest; the run number goes into both the Testing and TestDone
     * states.
     */
    private var testCount: Int = 0

    data class TestFinished(
        val name: String,
        val responseCode: Int,
        val lastTime: Long,
        val averageTime: Long,
        val deviationTime: Double,
        val jitterTime: Long,
        val minTime: Long,
        val maxTime: Long
    ) : UIEvent

    data class TestStarted(val name: String) : UIEvent

    /**
     * Nothing here clears these lists, so statistics cover every run of this view model.
     */
    private val timesByTest = mutableMapOf<String, MutableList<Long>>()
    private suspend fun measure(name: String, block: suspend () -> NetworkInteractorResult<*>) {
        if (timesByTest[name] == null) {
            timesByTest[name] = mutableListOf()
        }
        postQueuedEvent(TestStarted(name))
        val start = System.currentTimeMillis()
        val result = block.invoke()
        val time = (System.currentTimeMillis() - start)
        // A Success counts as 200, an HttpError reports its own code, and any other result becomes
        // 0.
        val responseCode = when (result) {
            is NetworkInteractorResult.Success -> 200
            is NetworkInteractorResult.HttpError -> result.code
            else -> 0
        }
        timesByTest[name]?.let { list ->
            list.add(time)
            // Integer division on millisecond Longs truncates: times 100 and 105 give an average
            // of 102.
            val average = list.sum() / list.size
            // Standard deviation of the measured times, in seconds
            val deviation = sqrt(
                list.fold(0.0) { acc, it ->
                    acc + ((average - it) / 1000.0).pow(2)
                } / list.size
            )
            // Jitter is the spread of all recorded times for this name, e.g. 105 − 100 = 5 ms.
            val jitter =
                (list.maxOrNull() ?: time) - (list.minOrNull() ?: time)
            postQueuedEvent(
                TestFinished(
                    name, responseCode, time, average, deviation,
                    jitter, list.minOrNull() ?: time, list.maxOrNull() ?: time
                )
            )
        } ?: postQueuedEvent(TestFinished(name, responseCode, time, time, 0.0, 0L, time, time))

    }

    fun startTest() {
        viewModelScope.launch {
            testCount += 1
            updateViewState(Testing(testCount))

            // Each measure suspends until its call returns, so the calls never overlap and their
            // events arrive in this order.
            measure("home") { presenter.getDashboard() }
            measure("loyalty") { presenter.getLoyalty() }
            measure("activity") { presenter.getRecentActivities() }
            measure("stations") { presenter.getStations() }
            measure("SF meta") { presenter.getMetadata() }
            measure("customer") { presenter.getCustomer() }
            measure("survey") { presenter.getSurvey() }
            measure("RMS meta") { presenter.getRateMyShoppingMetadata() }

            updateViewState(TestDone(testCount))
        }
    }
}
