/*
 * Resets one navigation graph in the main activity, using the host fragment found under that
 * graph's mapped tag.
 */
package app.main.ui

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import hu.jalbenex.core.controller.main.MainActivity

public class NavigateRunnable(
  private val activity: MainActivity,
  private val graphId: Int,
  private val addToStack: Boolean,
  private val args: Bundle?) : Runnable {
  public override fun run() {
    val target = this.activity as MainActivity
    // Fails early while the view binding is not set up yet.
    target.vb
    val navHostFragment = target.supportFragmentManager.findFragmentByTag(target.graphIdToTagMap.get(this.graphId)) as NavHostFragment
    val navController = navHostFragment.navController
    val id = navController.graph.id
    // When addToStack is true the graph root is popped as well and the graph is re-entered with
    // args; when false the stack is trimmed back to the graph root, which stays.
    navController.popBackStack(id, this.addToStack)
    if (this.addToStack) {
      navController.navigate(navController.graph.id, this.args, null, null)
    }
  }
}
