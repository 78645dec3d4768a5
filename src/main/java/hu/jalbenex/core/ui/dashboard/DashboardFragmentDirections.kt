/*
 * Wraps each destination reachable from the dashboard as a NavDirections value that pairs a fixed
 * action integer with a Bundle of the arguments that destination reads. A caller builds one of the
 * nested classes with its typed argument. The navigation library then reads actionId and arguments
 * from it. Each arguments getter builds a fresh Bundle from the class's read-only field, and
 * chooses putParcelable or putSerializable by testing the declared argument type, so the storage
 * method is fixed per class and not per value. equals, hashCode and toString are derived only from
 * the carried argument, so directions built from equal arguments compare equal and hash alike.
 */
package hu.jalbenex.core.ui.dashboard

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGame
import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameData
import hu.jalbenex.core.domain.model.pap.PaymentBundle
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.ui.agency.consent.AgencyConsentData
import hu.jalbenex.core.ui.dashboard.daldelix.DaldeLixPresentationModel
import hu.jalbenex.core.ui.pap.dialog.PaymentFailedDialogScreenConfig
import hu.jalbenex.core.ui.pap.ongoing.OngoingTransactionDialogData
import hu.jalbenex.core.ui.pap.scanpumpqrcode.ScanPumpQrCodeScreenConfig
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import java.io.Serializable

/**
 * Navigation directions from the dashboard screen.
 */
class DashboardFragmentDirections {
	companion object

	/**
	 * Navigates from the dashboard to the agency consent screen.
	 */
	class ActionDashboardToAgencyConsent(
		val data: AgencyConsentData,
	) : NavDirections {
		/**
		 * Fixed integer this action reports to the navigation library; it is returned on every
		 * read and differs from the integer of every other class in this container.
		 */
		override val actionId: Int
			get() = 2131427457

		override val arguments: Bundle
			get() {
				// A new Bundle is made on each read of arguments, so a caller that edits a
				// returned Bundle does not change what the next read produces.
				val bundle = Bundle()
				// The test is on the declared class AgencyConsentData, not on the runtime object,
				// so every instance takes the same branch; a type that is both Parcelable and
				// Serializable is stored as Parcelable because this test comes first.
				if (Parcelable::class.java.isAssignableFrom(AgencyConsentData::class.java)) {
					// The receiving screen must look up the key "data"; for a non-null value the
					// cast cannot fail, since the class was just shown to be Parcelable.
					bundle.putParcelable("data", this.data as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(AgencyConsentData::class.java)) {
					bundle.putSerializable("data", this.data as Serializable)
				} else {
					// Reached only when the declared type implements neither interface, and thrown
					// when arguments is read, not when the direction is constructed. Kotlin and
					// Java enum types extend java.lang.Enum, which is Serializable, so enums take
					// the branch above; this is why the message accepts them.
					throw UnsupportedOperationException(
						AgencyConsentData::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum."
					)
				}
				return bundle
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			// Comparing runtime classes means an instance never equals an object of another class,
			// even one holding an equal value under the same field name, such as
			// ActionDashboardToOngoingTransactionDialog with its own data field.
			if (other == null || this::class.java != other::class.java) return false

			other as ActionDashboardToAgencyConsent

			// Equality rests only on AgencyConsentData.equals, so two directions built from equal
			// data objects count as the same navigation.
			if (data != other.data) return false

			return true
		}

		override fun hashCode(): Int {
			// Hashes the single field, so directions that equals judges equal always produce equal
			// hashes.
			return data.hashCode()
		}

		override fun toString(): String {
			// The text embeds data's own toString output, so what it shows depends on
			// AgencyConsentData.
			return "ActionDashboardToAgencyConsent(data=$data)"
		}
	}

	/**
	 * Navigates from the dashboard to the agency game details.
	 */
	class ActionDashboardToAgencyDetails(
		val agencyGame: AgencyGame,
	) : NavDirections {
		override val actionId: Int
			get() = 2131427458

		override val arguments: Bundle
			get() {
				val bundle = Bundle()
				// The interface that AgencyGame implements decides which put method stores it, and
				// the receiver has to read the value back with a getter that matches how it was
				// stored.
				if (Parcelable::class.java.isAssignableFrom(AgencyGame::class.java)) {
					// Stored under "agencyGame", the same name as the constructor field.
					bundle.putParcelable("agencyGame", this.agencyGame as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(AgencyGame::class.java)) {
					bundle.putSerializable("agencyGame", this.agencyGame as Serializable)
				} else {
					throw UnsupportedOperationException(
						AgencyGame::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum."
					)
				}
				return bundle
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			// Only an ActionDashboardToAgencyDetails can be equal to this one; a null other
			// returns false before the cast below runs.
			if (other == null || this::class.java != other::class.java) return false

			other as ActionDashboardToAgencyDetails

			if (agencyGame != other.agencyGame) return false

			return true
		}

		override fun hashCode(): Int {
			// Delegates to AgencyGame.hashCode, so the hash follows whatever fields that type
			// compares in equals.
			return agencyGame.hashCode()
		}

		override fun toString(): String {
			return "ActionDashboardToAgencyDetails(agencyGame=$agencyGame)"
		}
	}

	/**
	 * Navigates from the dashboard to the pump confirmation dialog.
	 */
	class ActionDashboardToConfirmPumpDialog(
		val paymentBundle: PaymentBundle,
	) : NavDirections {
		/**
		 * ActionDashboardToSelectFuelAmount and ActionDashboardToSelectFuelAmountOptions carry the
		 * same PaymentBundle under the same "paymentBundle" key, so this integer is all that
		 * separates their arguments.
		 */
		override val actionId: Int
			get() = 2131427461

		override val arguments: Bundle
			get() {
				val bundle = Bundle()
				if (Parcelable::class.java.isAssignableFrom(PaymentBundle::class.java)) {
					bundle.putParcelable("paymentBundle", this.paymentBundle as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(PaymentBundle::class.java)) {
					bundle.putSerializable("paymentBundle", this.paymentBundle as Serializable)
				} else {
					throw UnsupportedOperationException(
						PaymentBundle::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum."
					)
				}
				return bundle
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			// Because of the class check, a ConfirmPumpDialog direction and a SelectFuelAmount
			// direction built from the same PaymentBundle are not equal, although their hashCode
			// values match.
			if (other == null || this::class.java != other::class.java) return false

			other as ActionDashboardToConfirmPumpDialog

			if (paymentBundle != other.paymentBundle) return false

			return true
		}

		override fun hashCode(): Int {
			return paymentBundle.hashCode()
		}

		override fun toString(): String {
			return "ActionDashboardToConfirmPumpDialog(paymentBundle=$paymentBundle)"
		}
	}

	/**
	 * Navigates from the dashboard to the coupon details.
	 */
	class ActionDashboardToCouponDetail(
		val rewardId: String,
	) : NavDirections {
		override val actionId: Int
			get() = 2131427462

		override val arguments: Bundle
			get() {
				val bundle = Bundle()
				// A String needs no type test, so putString stores rewardId directly; the field is
				// a non-null String, and an empty string is stored as it is.
				bundle.putString("rewardId", this.rewardId)
				return bundle
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other == null || this::class.java != other::class.java) return false

			other as ActionDashboardToCouponDetail

			if (rewardId != other.rewardId) return false

			return true
		}

		override fun hashCode(): Int {
			// String.hashCode depends on content, so two directions with the same rewardId text
			// hash alike; for example, a rewardId of "a" gives 97.
			return rewardId.hashCode()
		}

		override fun toString(): String {
			return "ActionDashboardToCouponDetail(rewardId=$rewardId)"
		}
	}

	/**
	 * Navigates from the dashboard to the ongoing transaction dialog.
	 */
	class ActionDashboardToOngoingTransactionDialog(
		val data: OngoingTransactionDialogData,
	) : NavDirections {
		override val actionId: Int
			get() = 2131427464

		override val arguments: Bundle
			get() {
				val bundle = Bundle()
				// The same Parcelable-then-Serializable test as the other classes, applied here to
				// OngoingTransactionDialogData.
				if (Parcelable::class.java.isAssignableFrom(OngoingTransactionDialogData::class.java)) {
					// ActionDashboardToAgencyConsent also uses the key "data"; the two bundles
					// differ in the type stored, not in the key.
					bundle.putParcelable("data", this.data as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(OngoingTransactionDialogData::class.java)) {
					bundle.putSerializable("data", this.data as Serializable)
				} else {
					throw UnsupportedOperationException(
						OngoingTransactionDialogData::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum."
					)
				}
				return bundle
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other == null || this::class.java != other::class.java) return false

			other as ActionDashboardToOngoingTransactionDialog

			if (data != other.data) return false

			return true
		}

		override fun hashCode(): Int {
			return data.hashCode()
		}

		override fun toString(): String {
			return "ActionDashboardToOngoingTransactionDialog(data=$data)"
		}
	}

	/**
	 * Navigates from the dashboard to the pay-at-pump onboarding.
	 */
	class ActionDashboardToPapOnboarding(
		val setupFlowStartingPoint: SetupFlowStartingPoint,
	) : NavDirections {
		/**
		 * ActionDashboardToSetupFlowIntro carries the same SetupFlowStartingPoint under the same
		 * key; only this integer and the class differ.
		 */
		override val actionId: Int
			get() = 2131427465

		override val arguments: Bundle
			get() {
				val bundle = Bundle()
				if (Parcelable::class.java.isAssignableFrom(SetupFlowStartingPoint::class.java)) {
					// The key is split across lines, but it is the same "setupFlowStartingPoint"
					// string that the Serializable branch below uses.
					bundle.putParcelable("setupFlowStartingPoint",
							this.setupFlowStartingPoint as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(SetupFlowStartingPoint::class.java)) {
					bundle.putSerializable("setupFlowStartingPoint",
							this.setupFlowStartingPoint as Serializable)
				} else {
					throw UnsupportedOperationException(
						SetupFlowStartingPoint::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum."
					)
				}
				return bundle
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other == null || this::class.java != other::class.java) return false

			other as ActionDashboardToPapOnboarding

			// Equality depends only on the starting point, so every onboarding direction built
			// from an equal starting point counts as the same.
			if (setupFlowStartingPoint != other.setupFlowStartingPoint) return false

			return true
		}

		override fun hashCode(): Int {
			return setupFlowStartingPoint.hashCode()
		}

		override fun toString(): String {
			return "ActionDashboardToPapOnboarding(setupFlowStartingPoint=$setupFlowStartingPoint)"
		}
	}

	/**
	 * Navigates from the dashboard to the payment failed dialog.
	 */
	class ActionDashboardToPaymentFailedDialog(
		val screenConfig: PaymentFailedDialogScreenConfig,
	) : NavDirections {
		override val actionId: Int
			get() = 2131427466

		override val arguments: Bundle
			get() {
				val bundle = Bundle()
				if (Parcelable::class.java.isAssignableFrom(PaymentFailedDialogScreenConfig::class.java)) {
					// Stored under "screenConfig", the key that ActionDashboardToScanPumpQrCode
					// also uses for a different type, ScanPumpQrCodeScreenConfig.
					bundle.putParcelable("screenConfig", this.screenConfig as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(PaymentFailedDialogScreenConfig::class.java)) {
					bundle.putSerializable("screenConfig", this.screenConfig as Serializable)
				} else {
					throw UnsupportedOperationException(
						PaymentFailedDialogScreenConfig::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum."
					)
				}
				return bundle
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other == null || this::class.java != other::class.java) return false

			other as ActionDashboardToPaymentFailedDialog

			// Equal screen configs make equal directions; the actual comparison is done by
			// PaymentFailedDialogScreenConfig.equals.
			if (screenConfig != other.screenConfig) return false

			return true
		}

		override fun hashCode(): Int {
			return screenConfig.hashCode()
		}

		override fun toString(): String {
			return "ActionDashboardToPaymentFailedDialog(screenConfig=$screenConfig)"
		}
	}

	/**
	 * Navigates from the dashboard to the prize winning game details.
	 */
	class ActionDashboardToPrizeWinningGameDetails(
		val prizeWinningGameData: PrizeWinningGameData,
	) : NavDirections {
		/**
		 * Carries the same PrizeWinningGameData argument as ActionDashboardToPwgTracking, under
		 * its own action integer.
		 */
		override val actionId: Int
			get() = 2131427469

		override val arguments: Bundle
			get() {
				val bundle = Bundle()
				if (Parcelable::class.java.isAssignableFrom(PrizeWinningGameData::class.java)) {
					// Stored under "prizeWinningGameData". The cast is safe for a non-null field
					// here because of the class test on the line above.
					bundle.putParcelable("prizeWinningGameData", this.prizeWinningGameData as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(PrizeWinningGameData::class.java)) {
					bundle.putSerializable("prizeWinningGameData", this.prizeWinningGameData as Serializable)
				} else {
					throw UnsupportedOperationException(
						PrizeWinningGameData::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum."
					)
				}
				return bundle
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other == null || this::class.java != other::class.java) return false

			other as ActionDashboardToPrizeWinningGameDetails

			if (prizeWinningGameData != other.prizeWinningGameData) return false

			return true
		}

		override fun hashCode(): Int {
			// Hashes the game data alone, matching the single-field comparison in equals.
			return prizeWinningGameData.hashCode()
		}

		override fun toString(): String {
			return "ActionDashboardToPrizeWinningGameDetails(prizeWinningGameData=$prizeWinningGameData)"
		}
	}

	/**
	 * Navigates from the dashboard to the prize winning game tracking.
	 */
	class ActionDashboardToPwgTracking(
		val prizeWinningGameData: PrizeWinningGameData,
	) : NavDirections {
		/**
		 * For the same data this builds a Bundle with the same key and type as
		 * ActionDashboardToPrizeWinningGameDetails, so the two actions are told apart only by this
		 * integer.
		 */
		override val actionId: Int
			get() = 2131427470

		override val arguments: Bundle
			get() {
				val bundle = Bundle()
				if (Parcelable::class.java.isAssignableFrom(PrizeWinningGameData::class.java)) {
					bundle.putParcelable("prizeWinningGameData", this.prizeWinningGameData as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(PrizeWinningGameData::class.java)) {
					bundle.putSerializable("prizeWinningGameData", this.prizeWinningGameData as Serializable)
				} else {
					throw UnsupportedOperationException(
						PrizeWinningGameData::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum."
					)
				}
				return bundle
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			// The class comparison keeps this direction unequal to a PrizeWinningGameDetails
			// direction that carries the same game data.
			if (other == null || this::class.java != other::class.java) return false

			other as ActionDashboardToPwgTracking

			if (prizeWinningGameData != other.prizeWinningGameData) return false

			return true
		}

		override fun hashCode(): Int {
			return prizeWinningGameData.hashCode()
		}

		override fun toString(): String {
			return "ActionDashboardToPwgTracking(prizeWinningGameData=$prizeWinningGameData)"
		}
	}

	/**
	 * Navigates from the dashboard to the shopping rating dialog.
	 */
	class ActionDashboardToRateMyShoppingDialog(
		val transactionId: String,
	) : NavDirections {
		override val actionId: Int
			get() = 2131427471

		override val arguments: Bundle
			get() {
				val bundle = Bundle()
				// The transaction id goes straight into the bundle under "transactionId"; like
				// rewardId, it is a non-null String with no type test.
				bundle.putString("transactionId", this.transactionId)
				return bundle
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other == null || this::class.java != other::class.java) return false

			other as ActionDashboardToRateMyShoppingDialog

			if (transactionId != other.transactionId) return false

			return true
		}

		override fun hashCode(): Int {
			// String content hashing, so two rating directions for the same transaction id hash
			// alike.
			return transactionId.hashCode()
		}

		override fun toString(): String {
			return "ActionDashboardToRateMyShoppingDialog(transactionId=$transactionId)"
		}
	}

	/**
	 * Navigates from the dashboard to the pump QR code scanner.
	 */
	class ActionDashboardToScanPumpQrCode : NavDirections {
		init {
			ScanPumpQrCodeScreenConfig.I_AM_AT_DIFFERENT_STATION
		}

		override val actionId: Int
			get() = 2131427472

		/**
		 * This class takes no constructor argument. Every read stores
		 * ScanPumpQrCodeScreenConfig.DEFAULT under "screenConfig", so all instances yield equal
		 * arguments.
		 */
		override val arguments: Bundle
			get() {
				val bundle = Bundle()
				if (Parcelable::class.java.isAssignableFrom(ScanPumpQrCodeScreenConfig::class.java)) {
					// Only DEFAULT is put in the bundle; nothing a caller passes can change which
					// config the scanner receives.
					bundle.putParcelable("screenConfig",
							ScanPumpQrCodeScreenConfig.DEFAULT as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(ScanPumpQrCodeScreenConfig::class.java)) {
					bundle.putSerializable("screenConfig",
							ScanPumpQrCodeScreenConfig.DEFAULT as Serializable)
				} else {
					throw UnsupportedOperationException(
						ScanPumpQrCodeScreenConfig::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum."
					)
				}
				return bundle
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			// With no fields to compare, any two instances of this class are equal, and this
			// agrees with hashCode below returning DEFAULT's hash for all of them.
			if (other == null || this::class.java != other::class.java) return false

			return true
		}

		override fun hashCode(): Int {
			// A fixed hash that is the same for every instance, because the only value involved is
			// the constant DEFAULT.
			return ScanPumpQrCodeScreenConfig.DEFAULT.hashCode()
		}

		override fun toString(): String {
			// Prints the constant DEFAULT in field form, although the class stores no screenConfig
			// field.
			return "ActionDashboardToScanPumpQrCode(screenConfig=${ScanPumpQrCodeScreenConfig.DEFAULT})"
		}
	}

	/**
	 * Navigates from the dashboard to the scratch cards.
	 */
	class ActionDashboardToScratchcard(
		val forceRefresh: Boolean = true,
	) : NavDirections {
		/**
		 * Here the action integer is kept in a backing field set at construction instead of being
		 * returned by a getter; callers read the same value either way.
		 */
		override val actionId: Int = 2131427473

		override val arguments: Bundle
			get() {
				val bundle = Bundle()
				// putBoolean stores the flag directly. Built with the default argument, the bundle
				// holds true under "forceRefresh".
				bundle.putBoolean("forceRefresh", this.forceRefresh)
				return bundle
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other == null || this::class.java != other::class.java) return false

			other as ActionDashboardToScratchcard

			// Directions compare equal exactly when both have the same flag, so all default-built
			// instances are equal to each other.
			if (forceRefresh != other.forceRefresh) return false

			return true
		}

		override fun hashCode(): Int {
			// Boolean.hashCode gives 1231 for true and 1237 for false, so this class can only
			// produce those two hashes.
			return forceRefresh.hashCode()
		}

		override fun toString(): String {
			return "ActionDashboardToScratchcard(forceRefresh=$forceRefresh)"
		}
	}

	/**
	 * Navigates from the dashboard to the fuel amount selection.
	 */
	class ActionDashboardToSelectFuelAmount(
		val paymentBundle: PaymentBundle,
	) : NavDirections {
		/**
		 * A third action that carries a PaymentBundle under "paymentBundle", alongside the pump
		 * confirmation and fuel amount options directions.
		 */
		override val actionId: Int
			get() = 2131427474

		override val arguments: Bundle
			get() {
				val bundle = Bundle()
				if (Parcelable::class.java.isAssignableFrom(PaymentBundle::class.java)) {
					// The same key and storage choice as the other PaymentBundle directions, so
					// one receiver could read any of their bundles the same way.
					bundle.putParcelable("paymentBundle", this.paymentBundle as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(PaymentBundle::class.java)) {
					bundle.putSerializable("paymentBundle", this.paymentBundle as Serializable)
				} else {
					throw UnsupportedOperationException(
						PaymentBundle::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum."
					)
				}
				return bundle
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other == null || this::class.java != other::class.java) return false

			other as ActionDashboardToSelectFuelAmount

			if (paymentBundle != other.paymentBundle) return false

			return true
		}

		override fun hashCode(): Int {
			return paymentBundle.hashCode()
		}

		override fun toString(): String {
			return "ActionDashboardToSelectFuelAmount(paymentBundle=$paymentBundle)"
		}
	}

	/**
	 * Navigates from the dashboard to the fuel amount options.
	 */
	class ActionDashboardToSelectFuelAmountOptions(
		val paymentBundle: PaymentBundle,
	) : NavDirections {
		/**
		 * Differs from ActionDashboardToSelectFuelAmount only in this integer and in its class.
		 */
		override val actionId: Int
			get() = 2131427475

		override val arguments: Bundle
			get() {
				val bundle = Bundle()
				if (Parcelable::class.java.isAssignableFrom(PaymentBundle::class.java)) {
					bundle.putParcelable("paymentBundle", this.paymentBundle as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(PaymentBundle::class.java)) {
					bundle.putSerializable("paymentBundle", this.paymentBundle as Serializable)
				} else {
					throw UnsupportedOperationException(
						PaymentBundle::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum."
					)
				}
				return bundle
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other == null || this::class.java != other::class.java) return false

			other as ActionDashboardToSelectFuelAmountOptions

			// Equality rests only on the payment bundle, within this class.
			if (paymentBundle != other.paymentBundle) return false

			return true
		}

		override fun hashCode(): Int {
			return paymentBundle.hashCode()
		}

		override fun toString(): String {
			return "ActionDashboardToSelectFuelAmountOptions(paymentBundle=$paymentBundle)"
		}
	}

	/**
	 * Navigates from the dashboard to the setup flow intro.
	 */
	class ActionDashboardToSetupFlowIntro(
		val setupFlowStartingPoint: SetupFlowStartingPoint,
	) : NavDirections {
		/**
		 * Paired with ActionDashboardToPapOnboarding: both carry a SetupFlowStartingPoint under
		 * the same key and differ only in this integer.
		 */
		override val actionId: Int
			get() = 2131427476

		override val arguments: Bundle
			get() {
				val bundle = Bundle()
				// The test is on SetupFlowStartingPoint as declared, so whichever branch applies
				// here also applies in ActionDashboardToPapOnboarding.
				if (Parcelable::class.java.isAssignableFrom(SetupFlowStartingPoint::class.java)) {
					bundle.putParcelable("setupFlowStartingPoint",
							this.setupFlowStartingPoint as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(SetupFlowStartingPoint::class.java)) {
					bundle.putSerializable("setupFlowStartingPoint",
							this.setupFlowStartingPoint as Serializable)
				} else {
					throw UnsupportedOperationException(
						SetupFlowStartingPoint::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum."
					)
				}
				return bundle
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other == null || this::class.java != other::class.java) return false

			other as ActionDashboardToSetupFlowIntro

			if (setupFlowStartingPoint != other.setupFlowStartingPoint) return false

			return true
		}

		override fun hashCode(): Int {
			return setupFlowStartingPoint.hashCode()
		}

		override fun toString(): String {
			return "ActionDashboardToSetupFlowIntro(setupFlowStartingPoint=$setupFlowStartingPoint)"
		}
	}

	/**
	 * Navigates from the dashboard to the station prefilter.
	 */
	class ActionDashboardToDaldeLix(
		val presentationModel: DaldeLixPresentationModel,
	) : NavDirections {
		/**
		 * Fixed action integer for the DaldeLix destination, different from every other class
		 * here.
		 */
		override val actionId: Int
			get() = 2131427478

		override val arguments: Bundle
			get() {
				val bundle = Bundle()
				if (Parcelable::class.java.isAssignableFrom(DaldeLixPresentationModel::class.java)) {
					// Stored under "presentationModel". Since the bundle is rebuilt on each read,
					// it reflects the field's current object each time arguments is read.
					bundle.putParcelable("presentationModel", this.presentationModel as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(DaldeLixPresentationModel::class.java)) {
					bundle.putSerializable("presentationModel", this.presentationModel as Serializable)
				} else {
					throw UnsupportedOperationException(
						DaldeLixPresentationModel::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum."
					)
				}
				return bundle
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other == null || this::class.java != other::class.java) return false

			other as ActionDashboardToDaldeLix

			// Equality rests only on DaldeLixPresentationModel.equals.
			if (presentationModel != other.presentationModel) return false

			return true
		}

		override fun hashCode(): Int {
			return presentationModel.hashCode()
		}

		override fun toString(): String {
			return "ActionDashboardToDaldeLix(presentationModel=$presentationModel)"
		}
	}

	/**
	 * Navigates from the dashboard to the subscription details.
	 */
	class ActionDashboardToSubscriptionDetail(
		val subscription: SubscriptionItem,
	) : NavDirections {
		override val actionId: Int
			get() = 2131427479

		override val arguments: Bundle
			get() {
				val bundle = Bundle()
				if (Parcelable::class.java.isAssignableFrom(SubscriptionItem::class.java)) {
					// This class stores the item under "subscription", while
					// ActionDashboardToSubscriptionOnboarding stores the same type under
					// "subsciptionItem", so a receiver reading one key does not find a value
					// stored under the other.
					bundle.putParcelable("subscription", this.subscription as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(SubscriptionItem::class.java)) {
					bundle.putSerializable("subscription", this.subscription as Serializable)
				} else {
					throw UnsupportedOperationException(
						SubscriptionItem::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum."
					)
				}
				return bundle
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other == null || this::class.java != other::class.java) return false

			other as ActionDashboardToSubscriptionDetail

			// Two detail directions are equal when their subscription items are equal under
			// SubscriptionItem.equals.
			if (subscription != other.subscription) return false

			return true
		}

		override fun hashCode(): Int {
			return subscription.hashCode()
		}

		override fun toString(): String {
			return "ActionDashboardToSubscriptionDetail(subscription=$subscription)"
		}
	}

	/**
	 * Navigates from the dashboard to the subscription onboarding.
	 */
	class ActionDashboardToSubscriptionOnboarding(
		val subscriptionItem: SubscriptionItem?,
	) : NavDirections {
		override val actionId: Int
			get() = 2131427480

		override val arguments: Bundle
			get() {
				val bundle = Bundle()
				if (Parcelable::class.java.isAssignableFrom(SubscriptionItem::class.java)) {
					// The nullable cast lets a null subscriptionItem pass without an exception;
					// the bundle then has the key "subsciptionItem" mapped to null, not a missing
					// key.
					bundle.putParcelable("subsciptionItem", this.subscriptionItem as Parcelable?)
				} else if (Serializable::class.java.isAssignableFrom(SubscriptionItem::class.java)) {
					// The Serializable path also accepts null through its nullable cast, so a null
					// item is stored the same way whichever interface applies.
					bundle.putSerializable("subsciptionItem", this.subscriptionItem as Serializable?)
				} else {
					throw UnsupportedOperationException(
						SubscriptionItem::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum."
					)
				}
				return bundle
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other == null || this::class.java != other::class.java) return false

			other as ActionDashboardToSubscriptionOnboarding

			// Two directions both built with null are equal, because null compares equal to null
			// here.
			if (subscriptionItem != other.subscriptionItem) return false

			return true
		}

		override fun hashCode(): Int {
			// A null item hashes to 0, which keeps the hash consistent with null equalling null in
			// equals.
			return subscriptionItem?.hashCode() ?: 0
		}

		override fun toString(): String {
			// The label prints subsciptionItem, spelled as the bundle key, and shows null when no
			// item was given.
			return "ActionDashboardToSubscriptionOnboarding(subsciptionItem=$subscriptionItem)"
		}
	}

	/**
	 * Navigates to the advertisement dialog.
	 */
	class AdvertisementDialogFragment(
		val advertisementPicture: Bitmap,
	) : NavDirections {
		/**
		 * This class is a NavDirections value like the others, with its own action integer,
		 * although its name ends in DialogFragment.
		 */
		override val actionId: Int
			get() = 2131427649

		override val arguments: Bundle
			get() {
				val bundle = Bundle()
				// android.graphics.Bitmap implements Parcelable, so this first branch is taken and
				// the image is put in the bundle as a Parcelable.
				if (Parcelable::class.java.isAssignableFrom(Bitmap::class.java)) {
					bundle.putParcelable("advertisementPicture", this.advertisementPicture as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(Bitmap::class.java)) {
					bundle.putSerializable("advertisementPicture", this.advertisementPicture as Serializable)
				} else {
					throw UnsupportedOperationException(
						Bitmap::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum."
					)
				}
				return bundle
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other == null || this::class.java != other::class.java) return false

			other as AdvertisementDialogFragment

			// Equality defers to Bitmap.equals on the two pictures.
			if (advertisementPicture != other.advertisementPicture) return false

			return true
		}

		override fun hashCode(): Int {
			// The hash comes from Bitmap.hashCode, so it follows the same rule as the equality
			// check above.
			return advertisementPicture.hashCode()
		}

		override fun toString(): String {
			return "AdvertisementDialogFragment(advertisementPicture=$advertisementPicture)"
		}
	}
}
