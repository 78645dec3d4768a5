/*
 * A debug screen that runs PerformanceTestViewModel's timing test and shows the results in a grid.
 * The first button starts a run and is disabled while the state is Testing. The status line shows
 * the run count in each state. Events carry the details: TestStarted names the call in progress.
 * Each TestFinished writes one grid row, which is added the first time its name appears and
 * overwritten in place on later runs.
 */
package hu.jalbenex.core.ui.performancetest

import android.os.Bundle
import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentPerformanceTestBinding
import hu.jalbenex.core.di.base.UIEvent

/**
 * The performance self-test of the debug menu: times the backend calls of the main screens one
 * after another and shows, per call, its answer code and the last, average, fastest and slowest
 * times with their deviation and jitter over all runs so far.
 */
@AndroidEntryPoint
class PerformanceTestFragment :
    Hilt_PerformanceTestFragment<PerformanceTestViewState, FragmentPerformanceTestBinding>(::bindPerformanceTest) {

    override val viewModel: PerformanceTestViewModel by viewModels()

    override fun getLayoutRes(): Int = R.layout.fragment_performance_test

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.buttonFirst.setOnClickListener { viewModel.startTest() }
        binding.buttonSecond.setOnClickListener { findNavController().popBackStack() }
    }

    override fun render(state: PerformanceTestViewState) {
        val binding = binding ?: return
        // A second start is blocked while a run is in progress.
        binding.buttonFirst.isEnabled = state !is Testing
        // The when is an expression with no else, so it must cover every state; adding a state
        // means adding a branch here.
        binding.textViewFirst.text = when (state) {
            is Testing -> getString(R.string.performance_test_running, state.testCount)
            is TestDone -> getString(R.string.performance_test_done, state.testCount)
            Default -> getString(R.string.performance_test_ready)
        }
    }

    override fun onEvent(event: UIEvent) {
        // Events that arrive without a view are dropped, including those the base class would
        // handle.
        val binding = binding ?: return
        when (event) {
            is PerformanceTestViewModel.TestStarted -> binding.textViewSecond.text = event.name
            is PerformanceTestViewModel.TestFinished -> showResult(binding.gridLayout, event)
            else -> super.onEvent(event)
        }
    }

    /** One row per test: name, answer code, last, average, min, max, jitter (ms) and deviation (s). */
    private fun showResult(grid: GridLayout, result: PerformanceTestViewModel.TestFinished) {
        // The eight cells are listed in the grid's column order. Deviation is formatted to three
        // decimals, so 0.12345 shows as 0.123.
        val cells = listOf(
            result.name, result.responseCode.toString(), result.lastTime.toString(), result.averageTime.toString(),
            result.minTime.toString(), result.maxTime.toString(), result.jitterTime.toString(), "%.3f".format(result.deviationTime),
        )
        // The first cell of each row carries the test name as its tag, so finding that view gives
        // the index of the row's first child.
        val row = grid.findViewWithTag<View>(result.name)?.let { grid.indexOfChild(it) }
        cells.forEachIndexed { column, text ->
            if (row != null) {
                (grid.getChildAt(row + column) as TextView).text = text
            } else {
                // New rows are appended at the end of the grid, one cell at a time.
                grid.addView(TextView(requireContext()).apply {
                    this.text = text
                    // Only the name cell is tagged, so the lookup above finds the start of the
                    // row.
                    if (column == 0) tag = result.name
                    // Right padding only, which keeps neighbouring columns apart.
                    setPadding(0, 0, resources.getDimensionPixelSize(R.dimen.space_s), 0)
                })
            }
        }
    }
}

private fun bindPerformanceTest(view: View) = FragmentPerformanceTestBinding(
    view as ConstraintLayout,
    view.findViewById(R.id.gridLayout),
    view.findViewById(R.id.buttonFirst),
    view.findViewById(R.id.buttonSecond),
    view.findViewById(R.id.textViewFirst),
    view.findViewById(R.id.textViewSecond),
)
