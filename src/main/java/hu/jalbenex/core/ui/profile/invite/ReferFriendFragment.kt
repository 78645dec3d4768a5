/*
 * Shows the customer's referral code and shares an invitation that contains it. The code comes
 * from the referralCode argument. Invite builds a plain-text ACTION_SEND intent and opens it
 * through a chooser. The view is inflated from fragment_refer_friend, and bindReferFriend builds
 * the binding by hand.
 */
package hu.jalbenex.core.ui.profile.invite

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentReferFriendBinding

/**
 * Refer a friend: the customer's referral code, and Invite, which shares an invitation with the code
 * through any app the device has. Arguments: referralCode.
 */
@AndroidEntryPoint
class ReferFriendFragment : Hilt_ReferFriendFragment<FragmentReferFriendBinding>(::bindReferFriend) {

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_refer_friend, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // A missing argument becomes an empty string. The screen then shows a blank code, and the
        // invitation carries an empty code.
        val code = requireArguments().getString("referralCode").orEmpty()
        binding.codeText.text = code
        binding.inviteButton.setOnClickListener {
            val invitation = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, getString(R.string.refer_friend_invitation, code))
            // getString puts the code into the invitation text. The chooser lets the user pick the
            // sending app every time.
            startActivity(Intent.createChooser(invitation, getString(R.string.refer_friend_invite)))
        }
    }
}

/**
 * The root view must be a ConstraintLayout, or the cast throws. The arguments follow the order of
 * the binding's constructor.
 */
private fun bindReferFriend(view: View) = FragmentReferFriendBinding(
    view as ConstraintLayout,
    view.findViewById(R.id.titleText),
    view.findViewById(R.id.descriptionText),
    view.findViewById(R.id.codeText),
    view.findViewById(R.id.rewardText),
    view.findViewById<TextView>(R.id.footerText),
    view.findViewById<LinearLayout>(R.id.shareContainer),
    view.findViewById(R.id.inviteButton),
    view.findViewById(R.id.toast),
)
