/*
 * Resolves the profile edit screen's views by resource id once, at construction, and exposes them
 * as typed properties. Each required lookup is cast to its widget type, so the layout must contain
 * every required id with a matching view class.
 */
package hu.jalbenex.core.ui.profile.profileedit

import android.view.View
import android.view.ViewGroup
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.common.CoreButton
import hu.jalbenex.core.ui.common.CoreDropdown
import hu.jalbenex.core.ui.common.CoreEditText
import hu.jalbenex.core.ui.common.CoreToast
import hu.jalbenex.core.ui.common.RemoteTextView
import hu.jalbenex.core.ui.common.viewbinding.CustomViewBinding

internal class ProfileEditFragmentBinding(rootView: View) : CustomViewBinding(rootView) {
    val remoteTextView: RemoteTextView = requireViewById(R.id.tf_firstName_text) as RemoteTextView
    val toast: CoreToast = requireViewById(R.id.toast) as CoreToast
    val editText: CoreEditText = requireViewById(R.id.tf_first_name) as CoreEditText
    val dropdown: CoreDropdown = requireViewById(R.id.dd_countries) as CoreDropdown
    val remoteTextView2: RemoteTextView = requireViewById(R.id.tf_lastName_text) as RemoteTextView
    val editText2: CoreEditText = requireViewById(R.id.tf_last_name) as CoreEditText
    val editText3: CoreEditText = requireViewById(R.id.tf_dateOfBirth) as CoreEditText
    val editText4: CoreEditText = requireViewById(R.id.tf_gender) as CoreEditText
    val dropdown2: CoreDropdown = requireViewById(R.id.dd_genders) as CoreDropdown
    val editText5: CoreEditText = requireViewById(R.id.tf_phone_number) as CoreEditText
    val editText6: CoreEditText = requireViewById(R.id.tf_signup_zip) as CoreEditText
    val button: CoreButton = requireViewById(R.id.btn_signup_next) as CoreButton
    /**
     * This one is nullable because findOptionalViewById is used. A layout without this id leaves
     * the property null instead of failing.
     */
    val remoteTextView3: RemoteTextView? = findOptionalViewById(R.id.tf_next_text) as RemoteTextView?
    val toast2: CoreToast = requireViewById(R.id.tb_toast) as CoreToast
    /**
     * Cast only to ViewGroup, so any container class in the layout satisfies this lookup.
     */
    val viewGroup: ViewGroup = requireViewById(R.id.ui_controller_container) as ViewGroup
}
