/*
 * Rebuilds a graph's back stack and opens one destination on top of it.
 */
package app.main.ui

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import hu.jalbenex.core.controller.main.MainActivity

public class NavigateWithArgsRunnable(
  private val activity: MainActivity,
  private val graphId: Int,
  private val destinationId: Int,
  private val firstArgs: Bundle?,
  private val secondArgs: Bundle?) : Runnable {
  public override fun run() {
    val target = this.activity as MainActivity
    // Fails early while the view binding is not set up yet.
    target.vb
    val navHostFragment = target.supportFragmentManager.findFragmentByTag(target.graphIdToTagMap.get(this.graphId)) as NavHostFragment
    val navController = navHostFragment.navController
    val id = navController.graph.id
    // The graph root is always popped inclusively and re-entered with firstArgs, then
    // destinationId is pushed with secondArgs, so the target sits directly above a fresh start
    // destination.
    navController.popBackStack(id, true)
    navController.navigate(navController.graph.id, this.firstArgs, null, null)
    navController.navigate(this.destinationId, this.secondArgs, null, null)
  }
}
