package hu.jalbenex.core.ui.common.fragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Base of the app's bottom sheets. */
abstract class CoreBottomSheetDialogFragment : BottomSheetDialogFragment()
