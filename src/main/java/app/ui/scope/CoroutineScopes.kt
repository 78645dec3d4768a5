package app.ui.scope

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** The navigation a screen's split-out actions run on (CoroutineUtils.launch takes it). */
fun Fragment.coScope(): NavController = findNavController()
