/*
 * Dialog click handler that selects the rewards tab when connectivity is known to be off and the
 * current screen is not offline capable; null connectivity or a null current class does nothing.
 */
package app.main.ui

import android.content.DialogInterface
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.main.MainActivity
import offline.OfflineCapableScreen

public class InternetDialogClickListener(public val activity: MainActivity) :
  DialogInterface.OnClickListener {
  public override fun onClick(dialogInterface: DialogInterface?, id: Int) {
    if (this.activity.internetAvailableLiveData.value == false) {
      val currentClass: Class<*>? = this.activity.currentClass
      if (currentClass != null && !OfflineCapableScreen::class.java.isAssignableFrom(currentClass)) {
        this.activity.vb.bottomNav.selectedItemId = R.id.rewards
      }
    }
  }
}
