/*
 * Click listener whose role depends on mode. Mode 0 toggles whether a password field masks its
 * text; any other mode opens the prize game details using the fragment's current data state.
 */
package app.ui.listeners2

import android.text.method.PasswordTransformationMethod
import android.view.View
import fragments.FragmentHelper
import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameData
import hu.jalbenex.core.ui.pwg.details.PrizeWinningGameDetailsFragment
import prizegame.PrizeWinningGameAction
import prizegame.PrizeWinningGameState
import uiutils.NavigationUtils

public class ToggleOrDetailsClickListener(private val target: Any, private val mode: Int) :
  View.OnClickListener {
  override fun onClick(view: View) {
    if (this.mode == 0) {
      val target = this.target as PasswordToggleTarget
      val passwordView = target.passwordView
      if (passwordView != null) {
        // The cursor position is saved before masking is switched and restored afterwards. A
        // negative value, which means there is no cursor, is skipped.
        val selectionEnd = passwordView.selectionEnd
        if (passwordView.transformationMethod is PasswordTransformationMethod) {
          passwordView.transformationMethod = null
        } else {
          passwordView.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        if (selectionEnd >= 0) {
          passwordView.setSelection(selectionEnd)
        }
        target.refresh()
      }
    } else {
      val target2 = this.target as PrizeWinningGameDetailsFragment
      val navController = FragmentHelper.findNavController(target2)
      // The cast throws if the state value is null or is not a PrizeWinningGameState.
      val data: PrizeWinningGameData = (target2.dataState.value as PrizeWinningGameState).data
      NavigationUtils.navigateSafely(
        navController,
        PrizeWinningGameAction(data),
        null
      )
    }
  }
}
