/*
 * Holds no navigation actions from the redeem option details screen.
 */
package hu.jalbenex.core.ui.rewards.bcm.redeem

class BcmRedeemOptionDetailsFragmentDirections private constructor() {
    companion object
}
