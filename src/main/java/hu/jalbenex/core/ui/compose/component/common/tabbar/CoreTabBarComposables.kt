/*
 * Holds empty composable lambdas and a preview lambda that builds a CoreTabBar from three TabItem
 * entries, each pairing a label with one of the empty contents.
 */
package hu.jalbenex.core.ui.compose.component.common.tabbar

import androidx.compose.runtime.Composable

object CoreTabBarComposables {

  val tabBarLambda = @Composable {}

  val tab1Content = @Composable {}

  val tab2Content = @Composable {}

  val tab3Content = @Composable {}

  // Sample tab bar with three empty tabs, used for previews.
  val tabBarPreview = @Composable {
    CoreTabBar(
      tabs = listOf(
        TabItem("Tab 1", tab1Content),
        TabItem("Tab 2 multiline", tab2Content),
        TabItem("Tab 3", tab3Content),
      ),
    )
  }
}
