/*
 * Builds the app's object graph. The Builder takes the application-context module and yields
 * SingletonCImpl, which holds DoubleCheck-wrapped providers: each shared object (API service,
 * interactors, storage, analytics) is created on first use and then reused. Activity-retained,
 * activity, fragment, view-model, view and service components are built from builders that hold
 * the singleton component and reach the shared objects through it. View models come from Hilt's
 * factory, which checks VIEW_MODEL_KEYS, builds a ViewModelCImpl per view model and calls that
 * class's entry in getHiltViewModelMap. Interactors receive the token-refresh manager as a
 * provider, which keeps construction of the refresh manager and the authorization interactor from
 * depending on each other.
 */
package cz.ixnorel.move;

// Driving badges
import androidx.lifecycle.ViewModelProvider;
import co.bridato.rainbowcake.dagger.ViewModelFactory;
import hu.jalbenex.core.ui.brilabex.BrilabexComponent;
import hu.jalbenex.core.ui.brilabex.battery.DisableBatteryOptimizationFragment;
import hu.jalbenex.core.ui.brilabex.consent.BrilabexConsentViewModel;
import hu.jalbenex.core.ui.brilabex.deconsent.BrilabexDeconsentViewModel;
import hu.jalbenex.core.ui.brilabex.locationpermission.BrilabexLocationPermissionFragment;
import java.util.HashMap;
import pt.BrilabexManager;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;

import app.authorization.AuthorizationHolder;
import app.di.factory.ApiService;
import app.di.factory.ApiServiceFactory;
import app.di.factory.HandlerFactory;
import app.di.factory.IntentBoundFactory;
import app.di.factory.StorageFactory;
import app.di.factory.TransactionFactory;
import app.di.factory.IdpHelper;
import app.di.factory.IdpSignUpHelper;
import app.di.factory.LanguageManager;
import app.di.factory.MaintenanceRepository;
import app.di.factory.MarketingCloudManager;
import app.di.factory.TokenRefreshManager;
import app.di.factory.TokenRefreshStateLiveData;
import app.profile.ListenerHolder;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import app.di.factory.PaymentMaintenanceLiveData;
import app.di.factory.UpcomingMaintenanceLiveData;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import hu.jalbenex.core.controller.loyaltycard.LoyaltyCardActivity;
import hu.jalbenex.core.controller.main.MainActivity;
import hu.jalbenex.core.controller.main.MainPresenter;
import hu.jalbenex.core.controller.main.MainViewModel;
import hu.jalbenex.core.controller.onboarding.OnboardingActivity;
import hu.jalbenex.core.controller.rootdetection.RootedActivity;
import hu.jalbenex.core.controller.splash.SplashActivity;
import hu.jalbenex.core.controller.splash.SplashPresenter;
import hu.jalbenex.core.controller.splash.SplashViewModel;
import hu.jalbenex.core.data.persistent.PersistentDataSource;
import hu.jalbenex.core.data.secure.SecureStorage;
import hu.jalbenex.core.di.RemoteConfigModule;
import hu.jalbenex.core.di.RemoteConfigModule_ProvideRemoteConfigFactory;
import hu.jalbenex.core.di.ResolvedOnboardingModule;
import hu.jalbenex.core.domain.interactor.AuthorizationInteractor;
import hu.jalbenex.core.domain.interactor.CustomerInteractor;
import hu.jalbenex.core.domain.interactor.PasswordInteractor;
import hu.jalbenex.core.ui.authorization.AuthorizationViewModel;
import hu.jalbenex.core.ui.authorization.login.LoginFragment;
// Dashboard
import hu.jalbenex.core.domain.interactor.DashboardInteractor;
import hu.jalbenex.core.ui.dashboard.DashboardFragment;
import hu.jalbenex.core.ui.dashboard.DashboardPresenter;
import hu.jalbenex.core.ui.dashboard.DashboardViewModel;
import hu.jalbenex.core.ui.authorization.login.LoginPresenter;
import hu.jalbenex.core.ui.authorization.login.LoginViewModel;
import hu.jalbenex.core.domain.interactor.LoyaltyInteractor;
import hu.jalbenex.core.ui.authorization.registration.RegistrationFragment;
import hu.jalbenex.core.ui.authorization.registration.RegistrationPresenter;
import hu.jalbenex.core.ui.authorization.registration.RegistrationViewModel;
import hu.jalbenex.core.ui.authorization.registrationmethod.RegistrationMethodSelectorFragment;
import hu.jalbenex.core.ui.authorization.registrationmethod.RegistrationMethodSelectorPresenter;
import hu.jalbenex.core.ui.authorization.registrationmethod.RegistrationMethodSelectorViewModel;
import hu.jalbenex.core.ui.authorization.passwordreset.emailinput.EmailInputPresenter;
import hu.jalbenex.core.ui.authorization.passwordreset.emailinput.EmailInputViewModel;
import hu.jalbenex.core.ui.authorization.passwordreset.newpassword.NewPasswordPresenter;
import hu.jalbenex.core.ui.authorization.passwordreset.newpassword.NewPasswordViewModel;
import hu.jalbenex.core.ui.consent.PromotionsPresenter;
import hu.jalbenex.core.ui.consent.PromotionsViewModel;
import hu.jalbenex.core.ui.errorhandling.ErrorFragment;
import hu.jalbenex.core.ui.signup.success.SignupSuccessFragment;
import hu.jalbenex.core.ui.unverified.UnverifiedViewModel;
import hu.jalbenex.core.ui.signup.success.SignupSuccessPresenter;
import hu.jalbenex.core.ui.signup.success.SignupSuccessViewModel;
import hu.jalbenex.core.ui.permission.LocationServicesFragment;
import hu.jalbenex.core.ui.neoday.NeoDayFragment;
import hu.jalbenex.core.ui.neoday.NeoDayViewModel;
import hu.jalbenex.core.ui.neoday.settings.NeoDaySettingsFragment;
import hu.jalbenex.core.ui.neoday.settings.NeoDaySettingsViewModel;
// Station finder
import hu.jalbenex.core.domain.interactor.MileTorInteractor;
import hu.jalbenex.core.domain.interactor.StationFilterInteractor;
import hu.jalbenex.core.ui.miletor.MileTorFragment;
import hu.jalbenex.core.ui.miletor.MileTorPresenter;
import hu.jalbenex.core.ui.miletor.MileTorViewModel;
import hu.jalbenex.core.ui.miletor.details.StationDetailsFragment;
import hu.jalbenex.core.ui.miletor.details.StationDetailsPresenter;
import hu.jalbenex.core.ui.miletor.details.StationDetailsViewModel;
// Station finder filter
import hu.jalbenex.core.data.datasource.StationFilterDataSource;
import hu.jalbenex.core.ui.miletor.filter.MileTorFilterFragment;
import hu.jalbenex.core.ui.miletor.filter.MileTorFilterPresenter;
import hu.jalbenex.core.ui.miletor.filter.MileTorFilterViewModel;
// Station pre-filter of the dashboard
import hu.jalbenex.core.ui.dashboard.daldelix.DaldeLixFragment;
import hu.jalbenex.core.ui.dashboard.daldelix.DaldeLixPresenter;
import hu.jalbenex.core.ui.dashboard.daldelix.DaldeLixViewModel;
// Badges
import hu.jalbenex.core.ui.profile.badges.BadgesPresenter;
import hu.jalbenex.core.ui.profile.badges.BadgesViewModel;
import hu.jalbenex.core.ui.onboarding.OnboardingFragment;
import hu.jalbenex.core.ui.profile.ProfileFragment;
import hu.jalbenex.core.ui.profile.ProfileViewModel;
import hu.jalbenex.core.ui.profile.linkplasticcard.LinkPlasticCardPresenter;
import hu.jalbenex.core.ui.profile.linkplasticcard.LinkPlasticCardViewModel;
import hu.jalbenex.core.ui.profile.linkplasticcard.alreadylinked.AlreadyLinkedPlasticCardFragment;
// Dashboard badges
import hu.jalbenex.core.ui.dashboard.badge.checkyourbadges.CheckYourBadgesFragment;
import hu.jalbenex.core.ui.dashboard.badge.onboarding.BadgeOnboardingFragment;
import hu.jalbenex.core.ui.profile.consents.ConsentsPresenter;
import hu.jalbenex.core.ui.profile.consents.ConsentsViewModel;
import hu.jalbenex.core.ui.profile.deactivation.ProfileDeactivationPresenter;
import hu.jalbenex.core.ui.profile.deactivation.ProfileDeactivationViewModel;
import hu.jalbenex.core.ui.profile.password.ChangePasswordPresenter;
import hu.jalbenex.core.ui.profile.password.ChangePasswordViewModel;
import hu.jalbenex.core.domain.delegate.DelegateProvider;
import hu.jalbenex.core.ui.coupondetail.CouponDetailViewModel;
import hu.jalbenex.core.ui.rewards.RewardsFragment;
import hu.jalbenex.core.ui.rewards.RewardsPresenter;
import hu.jalbenex.core.ui.rewards.RewardsViewModel;
import hu.jalbenex.core.ui.rewards.coupons.RewardsCouponsFragment;
import hu.jalbenex.core.ui.rewards.bcm.RewardsBcmFragment;
import hu.jalbenex.core.ui.rewards.bcm.redeem.BcmRedeemOptionDetailsPresenter;
import hu.jalbenex.core.ui.rewards.bcm.redeem.BcmRedeemOptionDetailsViewModel;
import hu.jalbenex.core.ui.rewards.bcm.restore.RestoreStickersDialogPresenter;
import hu.jalbenex.core.ui.rewards.bcm.restore.RestoreStickersDialogViewModel;
import hu.jalbenex.core.ui.rewards.partneroffers.RewardsPartnerOffersFragment;
import hu.jalbenex.core.ui.partnerofferdetails.PartnerOfferDetailPresenter;
import hu.jalbenex.core.ui.partnerofferdetails.PartnerOfferDetailViewModel;
// Rewards: recent points activity
import hu.jalbenex.core.ui.rewards.recentactivity.RecentActivityFragment;
import hu.jalbenex.core.ui.rewards.recentactivity.RecentActivityPresenter;
import hu.jalbenex.core.ui.rewards.recentactivity.RecentActivityViewModel;
import hu.jalbenex.core.ui.rewards.recentactivity.details.ActivityDetailsPresenter;
import hu.jalbenex.core.ui.rewards.recentactivity.details.ActivityDetailsViewModel;
// Rewards: discover the programme
import hu.jalbenex.core.ui.discover.DiscoverProgramViewModel;
// Rewards: challenges
import hu.jalbenex.core.ui.challenges.details.ChallengeDetailsPresenter;
import hu.jalbenex.core.ui.challenges.details.ChallengeDetailsViewModel;
import hu.jalbenex.core.ui.minigame.MinigameViewModel;
import hu.jalbenex.core.ui.rewards.challenges.RewardsChallengesFragment;
import hu.jalbenex.core.ui.challenges.completed.CompletedChallengesFragment;
import hu.jalbenex.core.ui.challenges.completed.CompletedChallengesViewModel;
import hu.jalbenex.core.ui.rewards.personalizedconsent.PersonalizedConsentPresenter;
import hu.jalbenex.core.ui.rewards.personalizedconsent.PersonalizedConsentViewModel;
import hu.jalbenex.core.ui.scratchcard.ScratchcardPresenter;
import hu.jalbenex.core.ui.scratchcard.ScratchcardViewModel;
import hu.jalbenex.core.ui.profile.invite.ReferFriendFragment;
import hu.jalbenex.core.ui.profile.profileedit.CoreProfileEditViewModelViewModelDelegate;
import hu.jalbenex.core.ui.profile.profileedit.ProfileEditPresenter;
import hu.jalbenex.core.ui.profile.profileedit.ProfileEditViewModel;
import hu.jalbenex.core.ui.profile.survey.SurveyEditPresenter;
import hu.jalbenex.core.ui.profile.survey.SurveyEditViewModel;
import hu.jalbenex.core.ui.profile.promotions.promocode.PromoCodeFragment;
import hu.jalbenex.core.ui.profile.promotions.promocode.PromoCodePresenter;
import hu.jalbenex.core.ui.profile.promotions.promocode.PromoCodeViewModel;
import hu.jalbenex.core.ui.profile.promotions.PromotionsListPresenter;
import hu.jalbenex.core.ui.profile.promotions.PromotionsListViewModel;
import hu.jalbenex.core.ui.profile.survey.SurveyOptionsFragment;
import hu.jalbenex.core.ui.consent.SurveyConsentFragment;
import hu.jalbenex.core.ui.consent.request.ConsentRequestDialogFragment;
// Subscriptions
import hu.jalbenex.core.domain.interactor.SubscriptionInteractor;
import hu.jalbenex.core.ui.profile.subscriptionactivitydetails.SubscriptionActivityDetailsPresenter;
import hu.jalbenex.core.ui.profile.subscriptionactivitydetails.SubscriptionActivityDetailsViewModel;
import hu.jalbenex.core.ui.profile.subscriptions.MySubscriptionPresenter;
import hu.jalbenex.core.ui.profile.subscriptions.MySubscriptionViewModel;
import hu.jalbenex.core.ui.rewards.subscriptions.RewardsSubscriptionsFragment;
import hu.jalbenex.core.ui.subscription.subscriptionDetail.SubscriptionDetailFragment;
import hu.jalbenex.core.ui.subscription.subscriptionDetail.SubscriptionDetailViewModel;
import app.subscription.detail.SubscriptionInteractors;
// Paying and billing
import hu.jalbenex.core.ui.subscription.subscriptionDetail.edit.EditSubscriptionFragment;
import hu.jalbenex.core.ui.subscription.subscriptionDetail.edit.EditSubscriptionPresenter;
import hu.jalbenex.core.ui.subscription.subscriptionDetail.edit.EditSubscriptionViewModel;
import hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.PurchaseFlowConfirmationFragment;
import hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.PurchaseFlowConfirmationPresenter;
import hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.PurchaseFlowConfirmationViewModel;
import hu.jalbenex.core.ui.pap.selectbillingaddress.SelectBillingAddressViewModel;
import hu.jalbenex.core.ui.pap.selectstoredcard.SelectStoredCardPresenter;
import hu.jalbenex.core.ui.pap.selectstoredcard.SelectStoredCardViewModel;
// PIN and biometrics
import app.di.factory.BiometricPromptHelper;
import hu.jalbenex.core.domain.interactor.PaymentInteractor;
// Pay at the pump
import hu.jalbenex.core.domain.interactor.FuelingInteractor;
import hu.jalbenex.core.payment.service.FuelingPaymentService;
import hu.jalbenex.core.payment.service.SaveCardPaymentService;
import hu.jalbenex.core.payment.service.SubscriptionPaymentService;
import hu.jalbenex.core.ui.pap.scanpumpqrcode.ScanPumpQrCodePresenter;
import hu.jalbenex.core.ui.pap.scanpumpqrcode.ScanPumpQrCodeViewModel;
import hu.jalbenex.core.ui.pap.scanpumpqrcode.popup.ConfirmPumpDialogFragment;
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingPresenter;
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingViewModel;
import hu.jalbenex.core.ui.pap.selectfuelamount.SelectFuelAmountPresenter;
import hu.jalbenex.core.ui.pap.selectfuelamount.SelectFuelAmountViewModel;
import hu.jalbenex.core.ui.pap.selectfuelamount.options.SelectFuelAmountOptionsPresenter;
import hu.jalbenex.core.ui.pap.selectfuelamount.options.SelectFuelAmountOptionsViewModel;
import hu.jalbenex.core.ui.pap.overview.FuelingOverviewPresenter;
import hu.jalbenex.core.ui.pap.overview.FuelingOverviewViewModel;
import hu.jalbenex.core.ui.pap.fuelinginfo.FuelingInfoPresenter;
import hu.jalbenex.core.ui.pap.fuelinginfo.FuelingInfoViewModel;
import hu.jalbenex.core.ui.pap.summary.SummaryViewModel;
// Pay at the pump, before and around fuelling
import hu.jalbenex.core.ui.pap.postpayment.PostPaymentFuelingOverviewPresenter;
import hu.jalbenex.core.ui.pap.postpayment.PostPaymentFuelingOverviewViewModel;
import hu.jalbenex.core.util.pap.SummaryPollingHelperPresenter;
import hu.jalbenex.core.ui.pap.onboarding.PapOnboardingViewModel;
import hu.jalbenex.core.ui.pap.setupflow.loader.SetupFlowLoaderViewModel;
import hu.jalbenex.core.ui.pap.fuelinginfo.etc.UnableToReservePumpFragment;
import hu.jalbenex.core.ui.pap.selectfuelamount.paymentauthfailed.PaymentAuthFailedDialogFragment;
import hu.jalbenex.core.ui.pap.error.PapPollingErrorFragment;
import hu.jalbenex.core.ui.pap.ongoing.OngoingTransactionDialogFragment;
import hu.jalbenex.core.ui.advertisement.PersonalOffersDialogFragment;
// Pay at the pump: its remaining screens
import hu.jalbenex.core.ui.pap.pumpselection.PumpSelectionPresenter;
import hu.jalbenex.core.ui.pap.pumpselection.PumpSelectionViewModel;
import hu.jalbenex.core.ui.pap.fuelinginfo.timeout.FuelingInfoErrorFragment;
import hu.jalbenex.core.ui.pap.dialog.PaymentFailedDialogFragment;
import hu.jalbenex.core.ui.pap.pin.PinInputPresenter;
import hu.jalbenex.core.ui.pap.pin.PinInputViewModel;
import hu.jalbenex.core.ui.pap.pin.create.PinCreatePresenter;
import hu.jalbenex.core.ui.pap.pin.create.PinCreateViewModel;
import hu.jalbenex.core.ui.pap.pin.reset.PinResetPresenter;
import hu.jalbenex.core.ui.pap.pin.reset.PinResetViewModel;
import hu.jalbenex.core.util.CryptographyManagerHelper;
// Setup flow, PIN change, biometrics
import hu.jalbenex.core.ui.pap.pin.change.PinChangePresenter;
import hu.jalbenex.core.ui.pap.pin.change.PinChangeViewModel;
import hu.jalbenex.core.ui.pap.pin.usebiometric.PinInputForUseBiometricsPresenter;
import hu.jalbenex.core.ui.pap.pin.usebiometric.PinInputForUseBiometricsViewModel;
import hu.jalbenex.core.ui.pap.setupflow.addpaymentmethod.SetupFlowAddPaymentMethodViewModel;
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowIntroViewModel;
import hu.jalbenex.core.ui.pap.setupflow.setupcompleted.SetupCompletedFragment;
// Payment details
import hu.jalbenex.core.ui.pap.pin.CheckPinHelper;
import hu.jalbenex.core.ui.profile.cynonor.CynoNorDetailsPresenter;
import hu.jalbenex.core.ui.profile.cynonor.CynoNorDetailsViewModel;
import hu.jalbenex.core.ui.profile.cynonor.billing.BillingAddressPresenter;
import hu.jalbenex.core.ui.profile.cynonor.billing.CreateOrEditBillingAddressViewModel;
import hu.jalbenex.core.util.PaymentHelper;
// Campaign games
import hu.jalbenex.core.ui.agency.consent.AgencyConsentPresenter;
import hu.jalbenex.core.ui.agency.consent.AgencyConsentViewModel;
import hu.jalbenex.core.ui.agency.tracking.AgencyTrackingPresenter;
import hu.jalbenex.core.ui.agency.tracking.AgencyTrackingViewModel;
import hu.jalbenex.core.ui.pwg.consent.PrizeWinningGameConsentPresenter;
import hu.jalbenex.core.ui.pwg.consent.PrizeWinningGameConsentViewModel;
import hu.jalbenex.core.ui.pwg.tracking.PrizeWinningGameTrackingPresenter;
import hu.jalbenex.core.ui.pwg.tracking.PrizeWinningGameTrackingViewModel;
import hu.jalbenex.core.util.facebook.FacebookManager;
import hu.jalbenex.core.ui.update.UpdateFragment;
// Inbox, contact, rate my shopping, performance test
import hu.jalbenex.core.domain.interactor.RateMyShoppingInteractor;
import hu.jalbenex.core.ui.inbox.InboxFragment;
import hu.jalbenex.core.ui.contactmain.ContactMainFragment;
import hu.jalbenex.core.ui.contactgetintouch.ContactGetInTouchFragment;
import hu.jalbenex.core.ui.performancetest.PerformanceTestPresenter;
import hu.jalbenex.core.ui.performancetest.PerformanceTestViewModel;
import hu.jalbenex.core.ui.ratemyshopping.RateMyShoppingDialogPresenter;
import hu.jalbenex.core.ui.ratemyshopping.RateMyShoppingDialogViewModel;
import hu.jalbenex.core.util.ClientIdProvider;
import hu.jalbenex.core.util.RateTheAppHandler;
import hu.jalbenex.core.util.EncryptionUtil;
import hu.jalbenex.core.util.analytics.AnalyticsManager;
import hu.jalbenex.core.work.CountryChangeCheckWork;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

/**
 * The component tree Hilt's generator would write for CzApplication, written by hand: it builds
 * the app's objects (the @Singleton ones once per component), performs each injector's inject
 * method and serves the view-model key set and map that Hilt's view-model factory reads.
 */
public final class DaggerCzApplication_HiltComponents_SingletonC {
  /**
   * Private, so the graph is reached through builder() and not through an instance of this outer
   * class.
   */
  private DaggerCzApplication_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a fresh Builder, and every build() creates a separate SingletonCImpl with
   * its own singletons. Objects are shared only if the app builds a single component and keeps
   * using it.
   */
  public static Builder builder() {
    return new Builder();
  }

  /** The @HiltViewModel classes; the same classes as the map of {@link ViewModelCImpl}. */
  static final Map<Class<?>, Boolean> VIEW_MODEL_KEYS = MapBuilder.<Class<?>, Boolean>newMapBuilder(3)
      .put(SplashViewModel.class, Boolean.TRUE)
      // Sign-in
      .put(AuthorizationViewModel.class, Boolean.TRUE)
      .put(LoginViewModel.class, Boolean.TRUE)
      // Sign-up
      .put(RegistrationMethodSelectorViewModel.class, Boolean.TRUE)
      .put(RegistrationViewModel.class, Boolean.TRUE)
      .put(SignupSuccessViewModel.class, Boolean.TRUE)
      .put(PromotionsViewModel.class, Boolean.TRUE)
      // Password reset
      .put(EmailInputViewModel.class, Boolean.TRUE)
      .put(NewPasswordViewModel.class, Boolean.TRUE)
      // Unverified account
      .put(UnverifiedViewModel.class, Boolean.TRUE)
      // Main screen.
      .put(MainViewModel.class, Boolean.TRUE)
      // Maintenance screen
      .put(hu.jalbenex.core.ui.maintenance.MaintenanceViewModel.class, Boolean.TRUE)
      // Re-consent
      .put(hu.jalbenex.core.controller.reconsent.ReconsentViewModel.class, Boolean.TRUE)
      // Mobile purchase detail
      .put(hu.jalbenex.core.ui.profile.mobilepurchases.MobilePurchaseDetailViewModel.class, Boolean.TRUE)
      // Profile tab.
      .put(ProfileViewModel.class, Boolean.TRUE)
      // NeoDay
      .put(NeoDayViewModel.class, Boolean.TRUE)
      .put(NeoDaySettingsViewModel.class, Boolean.TRUE)
      .put(ChangePasswordViewModel.class, Boolean.TRUE)
      .put(ProfileDeactivationViewModel.class, Boolean.TRUE)
      .put(ConsentsViewModel.class, Boolean.TRUE)
      .put(LinkPlasticCardViewModel.class, Boolean.TRUE)
      // Dashboard
      .put(DashboardViewModel.class, Boolean.TRUE)
      // Badges
      .put(BadgesViewModel.class, Boolean.TRUE)
      // Station finder
      .put(MileTorViewModel.class, Boolean.TRUE)
      .put(StationDetailsViewModel.class, Boolean.TRUE)
      .put(MileTorFilterViewModel.class, Boolean.TRUE)
      .put(DaldeLixViewModel.class, Boolean.TRUE)
      // Rewards tab
      .put(RewardsViewModel.class, Boolean.TRUE)
      .put(CouponDetailViewModel.class, Boolean.TRUE)
      // Rewards: sticker collection
      .put(BcmRedeemOptionDetailsViewModel.class, Boolean.TRUE)
      .put(RestoreStickersDialogViewModel.class, Boolean.TRUE)
      // Rewards: partner offers
      .put(PartnerOfferDetailViewModel.class, Boolean.TRUE)
      // Rewards: challenges
      .put(ChallengeDetailsViewModel.class, Boolean.TRUE)
      .put(CompletedChallengesViewModel.class, Boolean.TRUE)
      .put(PersonalizedConsentViewModel.class, Boolean.TRUE)
      .put(ScratchcardViewModel.class, Boolean.TRUE)
      // Rewards: recent points activity
      .put(RecentActivityViewModel.class, Boolean.TRUE)
      .put(ActivityDetailsViewModel.class, Boolean.TRUE)
      // Rewards: discover the programme
      .put(DiscoverProgramViewModel.class, Boolean.TRUE)
      // Minigame
      .put(MinigameViewModel.class, Boolean.TRUE)
      // Profile: edit personal data
      .put(ProfileEditViewModel.class, Boolean.TRUE)
      // Profile: preferences survey
      .put(SurveyEditViewModel.class, Boolean.TRUE)
      // Profile: promo code
      .put(PromoCodeViewModel.class, Boolean.TRUE)
      // Profile: promotions
      .put(PromotionsListViewModel.class, Boolean.TRUE)
      // PIN and biometrics
      .put(PinInputViewModel.class, Boolean.TRUE)
      .put(PinCreateViewModel.class, Boolean.TRUE)
      .put(PinResetViewModel.class, Boolean.TRUE)
      // Setup flow, PIN change, biometrics
      .put(SetupFlowIntroViewModel.class, Boolean.TRUE)
      // Setup flow: adding a card
      .put(SetupFlowAddPaymentMethodViewModel.class, Boolean.TRUE)
      .put(PinChangeViewModel.class, Boolean.TRUE)
      .put(PinInputForUseBiometricsViewModel.class, Boolean.TRUE)
      // Pay at the pump
      .put(ScanPumpQrCodeViewModel.class, Boolean.TRUE)
      .put(QuitFuelingViewModel.class, Boolean.TRUE)
      .put(SelectFuelAmountOptionsViewModel.class, Boolean.TRUE)
      .put(SelectFuelAmountViewModel.class, Boolean.TRUE)
      .put(FuelingOverviewViewModel.class, Boolean.TRUE)
      .put(FuelingInfoViewModel.class, Boolean.TRUE)
      .put(SummaryViewModel.class, Boolean.TRUE)
      // Pay at the pump: its remaining screens
      .put(PumpSelectionViewModel.class, Boolean.TRUE)
      // Pay at the pump
      .put(hu.jalbenex.core.ui.pap.checklocation.CheckLocationViewModel.class, Boolean.TRUE)
      // Pay at the pump, before and around fuelling
      .put(PostPaymentFuelingOverviewViewModel.class, Boolean.TRUE)
      .put(PapOnboardingViewModel.class, Boolean.TRUE)
      .put(SetupFlowLoaderViewModel.class, Boolean.TRUE)
      // Payment details
      .put(CynoNorDetailsViewModel.class, Boolean.TRUE)
      // Billing address form
      .put(CreateOrEditBillingAddressViewModel.class, Boolean.TRUE)
      // Campaign games
      .put(AgencyConsentViewModel.class, Boolean.TRUE)
      .put(AgencyTrackingViewModel.class, Boolean.TRUE)
      .put(PrizeWinningGameConsentViewModel.class, Boolean.TRUE)
      .put(PrizeWinningGameTrackingViewModel.class, Boolean.TRUE)
      // Inbox, contact, rate my shopping, performance test
      .put(RateMyShoppingDialogViewModel.class, Boolean.TRUE)
      .put(PerformanceTestViewModel.class, Boolean.TRUE)
      // Subscriptions
      .put(MySubscriptionViewModel.class, Boolean.TRUE)
      .put(SubscriptionActivityDetailsViewModel.class, Boolean.TRUE)
      .put(SubscriptionDetailViewModel.class, Boolean.TRUE)
      // Paying and billing
      .put(EditSubscriptionViewModel.class, Boolean.TRUE)
      .put(PurchaseFlowConfirmationViewModel.class, Boolean.TRUE)
      .put(SelectBillingAddressViewModel.class, Boolean.TRUE)
      .put(SelectStoredCardViewModel.class, Boolean.TRUE)
      .build();

  /**
   * DoubleCheck wraps the provider so that its first get() runs the lambda under a lock and caches
   * the result; every later get() returns that cached object. Example: scoped(SecureStorage::new)
   * yields one SecureStorage however many callers ask this provider for it.
   */
  private static <T> Provider<T> scoped(Provider<T> provider) {
    return DoubleCheck.provider(provider);
  }

  /**
   * Collects the one required module. build() fails fast when that module was never given.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * A null module is refused here with a NullPointerException. The only way to reach build()
     * without the module is therefore never to call this setter.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public CzApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException naming ApplicationContextModule when the setter was not
      // called, before any object is built.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // CzApplication.injector casts the built component to SingletonCImpl to read
      // brilabexComponent, so the object returned here must stay this concrete type.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Holds every shared provider. Final providers are filled either by field initialisers, which
   * Java runs before the constructor body, or in the constructor. Each lambda reads the fields
   * only when first asked, so the order of these assignments has no effect as long as nothing
   * calls get() before the constructor returns.
   */
  static final class SingletonCImpl extends CzApplication_HiltComponents.SingletonC {
    /**
     * The application context from the module. It is what the singletons built here receive, so
     * none of them is given an activity by this class.
     */
    private final Context context;

    // Driving badges: the injector of the driving screens (CzApplication.injector)
    private Provider<BrilabexManager> brilabexManagerProvider;

    /**
     * Creates the scoped provider on the first call. The method is synchronized on this component,
     * so two threads calling at once cannot each create a provider and end up with two managers.
     * Later calls skip the creation and return the cached manager. The lock is the same one that
     * mileTorInteractor() and rateMyShoppingInteractor() take.
     */
    synchronized BrilabexManager brilabexManager() {
      if (brilabexManagerProvider == null) {
        brilabexManagerProvider = scoped(() -> new BrilabexManager(context));
      }
      return brilabexManagerProvider.get();
    }

    /**
     * Builds a new co.bridato ViewModelFactory on each call, keyed by view-model class. Each
     * creator makes a new view model per request but passes it the one shared BrilabexManager.
     */
    private ViewModelFactory brilabexViewModelFactory() {
      Map<Class<? extends ViewModel>, Provider<? extends ViewModel>> creators = new HashMap<>();
      creators.put(BrilabexConsentViewModel.class, () -> new BrilabexConsentViewModel(brilabexManager()));
      creators.put(BrilabexDeconsentViewModel.class, () -> new BrilabexDeconsentViewModel(brilabexManager()));
      return new ViewModelFactory(creators);
    }

    /**
     * Anonymous injector for the driving screens, created along with SingletonCImpl and returned
     * by CzApplication.injector. Its methods call back into the outer component and read providers
     * set in the constructor, so they work only after construction has finished, which holds for
     * any call made through the application's injector.
     */
    final BrilabexComponent brilabexComponent = new BrilabexComponent() {
      @Override
      public ViewModelProvider.Factory viewModelFactory() {
        // A fresh factory on each call. The view models it creates still share the single manager.
        return brilabexViewModelFactory();
      }

      @Override
      public void inject(DisableBatteryOptimizationFragment fragment) {
        // Only the view-model factory is set on this fragment. It gets its own factory instance,
        // whose creators reach the shared manager.
        fragment.viewModelFactory = brilabexViewModelFactory();
      }

      @Override
      public void inject(BrilabexLocationPermissionFragment fragment) {
        // Both the manager and analytics are shared singletons. The first call here creates either
        // of them if no other screen has asked for it yet.
        fragment.brilabexManager = brilabexManager();
        fragment.analyticsManager = analyticsManager();
      }
    };

    /**
     * Shared local data store, created from the application context. LoyaltyInteractor,
     * SubscriptionInteractor, the background worker, the application and many view models all
     * receive this one instance.
     */
    private final Provider<PersistentDataSource> persistentDataSourceProvider;
    /**
     * StorageFactory passes this provider on to LanguageManager, so the first language lookup also
     * creates the SecureStorage.
     */
    private final Provider<SecureStorage> secureStorageProvider;
    /**
     * Passed to ApiServiceFactory, so building the API service also builds the language manager.
     */
    private final Provider<LanguageManager> languageManagerProvider;
    private final Provider<AnalyticsManager> analyticsManagerProvider;
    private final Provider<RateTheAppHandler> rateTheAppHandlerProvider;
    private final Provider<MarketingCloudManager> marketingCloudManagerProvider;
    // Network: backend APIs, interactors, token refresh
    private final Provider<Moshi> moshiProvider;
    /**
     * Every interactor is constructed from this one ApiService. Because the provider is scoped,
     * the three get() calls in newSubscriptionInteractor return the same object.
     */
    private final Provider<ApiService> apiServiceProvider;
    /**
     * Passed to TransactionFactory as a provider, so the refresh manager and any other holder of
     * this provider see the same live-data object.
     */
    private final Provider<TokenRefreshStateLiveData> tokenRefreshStateLiveDataProvider;
    /**
     * Interactors receive this provider itself rather than its value. Building an interactor here
     * therefore does not call get() on it, which matters because the refresh manager in turn needs
     * the authorization interactor.
     */
    private final Provider<TokenRefreshManager> tokenRefreshManagerProvider;
    private final Provider<AuthorizationInteractor> authorizationInteractorProvider;
    private final Provider<PasswordInteractor> passwordInteractorProvider;
    private final Provider<CustomerInteractor> customerInteractorProvider;
    // Background work (CountryChangeCheckWork)
    // Rewards: the loyalty calls go through the backend APIs
    private final Provider<LoyaltyInteractor> loyaltyInteractorProvider = scoped(this::newLoyaltyInteractor);
    // Remote Config maintenance flags (MaintenanceRepository and the live data the screens read)
    private final Provider<FirebaseRemoteConfig> remoteConfigProvider = scoped(() ->
        RemoteConfigModule_ProvideRemoteConfigFactory.provideRemoteConfig(new RemoteConfigModule()));
    /**
     * The same instance is the one MaintenanceRepository receives through this provider, so the
     * repository and any other reader share one live data.
     */
    private final Provider<UpcomingMaintenanceLiveData> upcomingMaintenanceLiveDataProvider =
        scoped(UpcomingMaintenanceLiveData::new);
    /**
     * Scoped like its sibling, so every caller of this provider gets the same live data, including
     * the maintenance repository below.
     */
    private final Provider<PaymentMaintenanceLiveData> paymentMaintenanceLiveDataProvider =
        scoped(PaymentMaintenanceLiveData::new);
    // PIN and biometrics: payment calls and the PIN's crypto
    private final Provider<PaymentInteractor> paymentInteractorProvider;
    /**
     * Takes whatever the process-wide InstanceHolder returns on the first get() and reuses it from
     * then on. The cast fails on that first get() if the holder yields some other type.
     */
    private final Provider<CryptographyManagerHelper> cryptographyManagerHelperProvider =
        scoped(() -> (CryptographyManagerHelper) HandlerFactory.InstanceHolder.INSTANCE.get());
    /**
     * Built through app.di.factory.ViewModelFactory, which is a different class from the imported
     * co.bridato ViewModelFactory used by the driving screens. The bound reference
     * paymentMaintenanceLiveDataProvider::get sits inside the lambda, so its receiver is read at
     * the first get(), once every provider exists, rather than while fields are still being
     * initialised. The other two arguments are passed as providers.
     */
    private final Provider<MaintenanceRepository> maintenanceRepositoryProvider = scoped(() -> (MaintenanceRepository)
        new app.di.factory.ViewModelFactory(paymentMaintenanceLiveDataProvider::get, remoteConfigProvider, upcomingMaintenanceLiveDataProvider).get());
    // Dashboard
    private final Provider<DashboardInteractor> dashboardInteractorProvider;
    // Pay at the pump
    private final Provider<FuelingInteractor> fuelingInteractorProvider = scoped(this::newFuelingInteractor);

    /**
     * Runs only inside fuelingInteractorProvider, so the pay-at-the-pump interactor is built once,
     * from the shared ApiService.
     */
    private FuelingInteractor newFuelingInteractor() {
      FuelingInteractor interactor = new FuelingInteractor(apiServiceProvider.get());
      // Gets the refresh provider, not a TokenRefreshManager, so creating this interactor does not
      // force the refresh manager into existence.
      interactor.setTokenRefreshManager(tokenRefreshManagerProvider);
      return interactor;
    }

    /**
     * Shared by every ScanPumpQrCodePresenter built here, by the pay-at-the-pump view models and
     * by FuelingPaymentService, so all of them act on one interactor.
     */
    FuelingInteractor fuelingInteractor() {
      return fuelingInteractorProvider.get();
    }
    // Campaign games
    private final Provider<FacebookManager> facebookManagerProvider;

    /**
     * Assigns the remaining final providers. Each lambda reads fields only when it is first asked,
     * so a provider may refer to one assigned later in this constructor. For example,
     * tokenRefreshManagerProvider's lambda uses authorizationInteractor(), whose provider is set
     * by the next statement.
     */
    SingletonCImpl(ApplicationContextModule applicationContextModule) {
      // Set first. Every lambda in this class that uses context reads this field through this, and
      // those lambdas run only on get().
      this.context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
      this.persistentDataSourceProvider = scoped(() -> new PersistentDataSource(context));
      this.secureStorageProvider = scoped(SecureStorage::new);
      // StorageFactory receives a supplier of the context and the SecureStorage provider. The cast
      // to LanguageManager fails on the first get() if the factory returns some other type.
      this.languageManagerProvider = scoped(() -> (LanguageManager) new StorageFactory(() -> context, secureStorageProvider).get());
      this.analyticsManagerProvider = scoped(() -> new AnalyticsManager(context));
      this.rateTheAppHandlerProvider = scoped(() -> new RateTheAppHandler(context));
      // A notification tapped while nobody is signed in opens the splash screen.
      this.marketingCloudManagerProvider = scoped(() -> {
        // The factory receives the shared data store, Timber's root logger and a supplier of
        // intents for MainActivity. That supplier builds a new Intent each time it is called.
        MarketingCloudManager manager = (MarketingCloudManager) new IntentBoundFactory(() -> context,
            persistentDataSourceProvider, () -> Timber.Forest, () -> new Intent(context, MainActivity.class)).get();
        // Set after the factory's get() but still inside the scoped lambda, so this provider hands
        // out the manager only once its splash intent has been set.
        manager.setSplashIntent(new Intent(context, SplashActivity.class));
        return manager;
      });
      // Network: each interactor gets the token refresh (a 401 waits for one refresh)
      this.moshiProvider = scoped(() -> new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build());
      // The first get() builds Moshi and LanguageManager (and with it SecureStorage) if they do
      // not exist yet, then builds the API service that every interactor below depends on.
      this.apiServiceProvider = scoped(() -> (ApiService) new ApiServiceFactory(
          moshiProvider, () -> context, languageManagerProvider).get());
      this.tokenRefreshStateLiveDataProvider = scoped(TokenRefreshStateLiveData::new);
      // TransactionFactory gets the method reference this::authorizationInteractor rather than the
      // interactor itself. The authorization interactor is created only when that reference is
      // called, not when this lambda runs.
      this.tokenRefreshManagerProvider = scoped(() -> (TokenRefreshManager) new TransactionFactory(persistentDataSourceProvider,
          tokenRefreshStateLiveDataProvider, this::authorizationInteractor, languageManagerProvider).get());
      // Worked example: the first authorizationInteractor() call gets the ApiService (building it
      // if needed), constructs the interactor and hands it the refresh provider. The second call
      // returns the cached object without running this lambda again.
      this.authorizationInteractorProvider = scoped(() -> {
        AuthorizationInteractor interactor = new AuthorizationInteractor(apiServiceProvider.get());
        interactor.setTokenRefreshManager(tokenRefreshManagerProvider);
        return interactor;
      });
      this.passwordInteractorProvider = scoped(() -> {
        PasswordInteractor interactor = new PasswordInteractor(apiServiceProvider.get());
        interactor.setTokenRefreshManager(tokenRefreshManagerProvider);
        return interactor;
      });
      // CustomerInteractor is shared across splash, sign-up, profile, consents, contact and
      // several dialogs. They all receive this single instance.
      this.customerInteractorProvider = scoped(() -> {
        CustomerInteractor interactor = new CustomerInteractor(apiServiceProvider.get());
        interactor.setTokenRefreshManager(tokenRefreshManagerProvider);
        return interactor;
      });
      // Dashboard
      this.dashboardInteractorProvider = scoped(() -> {
        DashboardInteractor interactor = new DashboardInteractor(apiServiceProvider.get());
        interactor.setTokenRefreshManager(tokenRefreshManagerProvider);
        return interactor;
      });
      // Campaign games
      this.facebookManagerProvider = scoped(() -> new FacebookManager(context));
      // PIN and biometrics
      this.paymentInteractorProvider = scoped(() -> {
        // Assigned last in the constructor. No field initialiser or other lambda reads
        // paymentInteractorProvider until it is called, so this position has no effect.
        PaymentInteractor interactor = new PaymentInteractor(apiServiceProvider.get());
        interactor.setTokenRefreshManager(tokenRefreshManagerProvider);
        return interactor;
      });
    }

    // Station finder
    private final Provider<StationFilterInteractor> stationFilterInteractorProvider = scoped(
        () -> new StationFilterInteractor(new StationFilterDataSource()));
    /**
     * Stays null until the first mileTorInteractor() call. Only that synchronized method reads or
     * writes it.
     */
    private Provider<MileTorInteractor> mileTorInteractorProvider;

    /**
     * The filter interactor wraps a new StationFilterDataSource, created once at the first call.
     */
    StationFilterInteractor stationFilterInteractor() {
      return stationFilterInteractorProvider.get();
    }

    /**
     * Creates the provider lazily under the component's lock, like brilabexManager(). The
     * interactor is built on the first get() and is then shared by the station finder, its filter,
     * the dashboard pre-filter, the location check and the performance test.
     */
    synchronized MileTorInteractor mileTorInteractor() {
      if (mileTorInteractorProvider == null) {
        mileTorInteractorProvider = scoped(() -> {
          MileTorInteractor interactor = new MileTorInteractor(apiServiceProvider.get());
          interactor.setTokenRefreshManager(tokenRefreshManagerProvider);
          return interactor;
        });
      }
      return mileTorInteractorProvider.get();
    }

    // Inbox, contact, rate my shopping, performance test
    private Provider<RateMyShoppingInteractor> rateMyShoppingInteractorProvider;

    /**
     * Uses the same lazy, locked pattern. The resulting interactor is shared by the
     * rate-my-shopping dialog and the performance test.
     */
    synchronized RateMyShoppingInteractor rateMyShoppingInteractor() {
      if (rateMyShoppingInteractorProvider == null) {
        rateMyShoppingInteractorProvider = scoped(() -> {
          RateMyShoppingInteractor interactor = new RateMyShoppingInteractor(apiServiceProvider.get());
          interactor.setTokenRefreshManager(tokenRefreshManagerProvider);
          return interactor;
        });
      }
      return rateMyShoppingInteractorProvider.get();
    }

    // Network
    AuthorizationInteractor authorizationInteractor() {
      // Returns the cached instance. This method is also the target of the reference handed to
      // TransactionFactory.
      return authorizationInteractorProvider.get();
    }

    PasswordInteractor passwordInteractor() {
      return passwordInteractorProvider.get();
    }

    CustomerInteractor customerInteractor() {
      return customerInteractorProvider.get();
    }

    // Dashboard
    DashboardInteractor dashboardInteractor() {
      // Shared by DashboardPresenter and PerformanceTestPresenter.
      return dashboardInteractorProvider.get();
    }

    // Rewards
    private LoyaltyInteractor newLoyaltyInteractor() {
      // Besides the API service, this interactor takes the data store. Both are shared instances.
      LoyaltyInteractor interactor = new LoyaltyInteractor(apiServiceProvider.get(), persistentDataSourceProvider.get());
      interactor.setTokenRefreshManager(tokenRefreshManagerProvider);
      return interactor;
    }

    TokenRefreshManager tokenRefreshManager() {
      // The dashboard view model is the one consumer in this graph that receives the refresh
      // manager itself rather than its provider.
      return tokenRefreshManagerProvider.get();
    }

    PersistentDataSource persistentDataSource() {
      return persistentDataSourceProvider.get();
    }

    SecureStorage secureStorage() {
      return secureStorageProvider.get();
    }

    LanguageManager languageManager() {
      return languageManagerProvider.get();
    }

    AnalyticsManager analyticsManager() {
      // Analytics is set on many fragments and view models, and all of them get this one instance.
      return analyticsManagerProvider.get();
    }

    MaintenanceRepository maintenanceRepository() {
      // The first call builds Remote Config and both maintenance live data if they do not exist
      // yet.
      return maintenanceRepositoryProvider.get();
    }

    // Subscriptions
    private final Provider<SubscriptionInteractor> subscriptionInteractorProvider = scoped(this::newSubscriptionInteractor);

    /**
     * Takes three separate API interfaces from the one ApiService, plus the data store. Since
     * apiServiceProvider is scoped, all three interfaces come from the same service object.
     */
    private SubscriptionInteractor newSubscriptionInteractor() {
      SubscriptionInteractor interactor = new SubscriptionInteractor(apiServiceProvider.get().getPaymentApi(),
          apiServiceProvider.get().getSubscriptionApi(), apiServiceProvider.get().getLoyaltyApi(), persistentDataSource());
      interactor.setTokenRefreshManager(tokenRefreshManagerProvider);
      return interactor;
    }

    SubscriptionInteractor subscriptionInteractor() {
      // Shared by MainPresenter, DashboardPresenter, the subscription screens and
      // SubscriptionPaymentService.
      return subscriptionInteractorProvider.get();
    }

    // PIN and biometrics
    PaymentInteractor paymentInteractor() {
      // Backs the PIN, card, billing, setup and subscription flows. Each CheckPinHelper and
      // presenter built below wraps this one instance, as do SaveCardPaymentService and the
      // dashboard's SetupFlowHelper.
      return paymentInteractorProvider.get();
    }

    CryptographyManagerHelper cryptographyManagerHelper() {
      // Shared by the PIN view models and the profile's biometric row, so they all use one crypto
      // helper.
      return cryptographyManagerHelperProvider.get();
    }

    // Sign-in
    MarketingCloudManager marketingCloudManager() {
      // Used by LocationServicesFragment and InboxFragment. The application receives the same
      // manager when it is injected.
      return marketingCloudManagerProvider.get();
    }

    /**
     * Builds a new HiltWorkerFactory on each call. WorkManager asks it for a worker by class name;
     * a name not in the map makes it return no worker, and WorkManager then falls back to its
     * default creation.
     */
    HiltWorkerFactory hiltWorkerFactory() {
      // Keyed by worker class name, one entry per @HiltWorker.
      Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workers =
          MapBuilder.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>newMapBuilder(1)
              .put(CountryChangeCheckWork.class.getName(), () -> (appContext, workerParams) ->
                  new CountryChangeCheckWork(appContext, workerParams, persistentDataSource(), loyaltyInteractorProvider.get()))
              .build();
      // The map's single entry creates a new CountryChangeCheckWork for each run, with the shared
      // data store and loyalty interactor. The worker's context and parameters come from
      // WorkManager.
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workers);
    }

    @Override
    public void injectCzApplication(CzApplication czApplication) {
      // Each getter here builds its object on the spot if it does not exist yet. These six objects
      // therefore exist from the moment the application is injected, rather than from their first
      // use by a screen.
      czApplication.setWorkerFactory(hiltWorkerFactory());
      czApplication.setMarketingCloudManager(marketingCloudManagerProvider.get());
      czApplication.setRateTheAppHandler(rateTheAppHandlerProvider.get());
      czApplication.setPersistentDataSource(persistentDataSource());
      czApplication.setLanguageManager(languageManager());
      czApplication.setAnalyticsManager(analyticsManager());
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set, meaning no override of Hilt's fragment getContext fix, so Hilt
      // applies its default.
      return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Returns a new retained component per request; Hilt keeps it for one activity across
      // configuration changes.
      return new ActivityRetainedCBuilder(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each service injection builds a fresh ServiceCImpl. That component holds nothing but the
      // singleton component.
      return new ServiceCBuilder(this);
    }
  }

  /**
   * Requires the saved-state holder; build() throws IllegalStateException if it was not set.
   */
  private static final class ActivityRetainedCBuilder implements CzApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonC;
    private SavedStateHandleHolder savedStateHandleHolder;

    ActivityRetainedCBuilder(SingletonCImpl singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public CzApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonC, savedStateHandleHolder);
    }
  }

  /**
   * Lives as long as an activity's retained scope. Every ActivityCImpl made for that activity,
   * including after recreation, is given this same object.
   */
  static final class ActivityRetainedCImpl extends CzApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonC;
    /** Source of the @ActivityRetainedSavedState handle; no binding asks for it yet. */
    @SuppressWarnings("unused")
    private final SavedStateHandleHolder savedStateHandleHolder;
    /** One per retained component: the runtime dispatches onCleared on this very object. */
    private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    ActivityRetainedCImpl(SingletonCImpl singletonC, SavedStateHandleHolder savedStateHandleHolder) {
      this.singletonC = singletonC;
      this.savedStateHandleHolder = savedStateHandleHolder;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity instance gets a new ActivityCImpl under this retained component.
      return new ActivityCBuilder(singletonC, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the same lifecycle object every time, so the observers registered on it are the
      // ones notified when the retained scope is cleared.
      return lifecycle;
    }
  }

  private static final class ActivityCBuilder implements CzApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonC;
    private final ActivityRetainedCImpl activityRetainedC;
    private Activity activity;

    ActivityCBuilder(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public CzApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity(...) was not called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedC, activity);
    }
  }

  /**
   * Injects the activities and hands out the factories for fragments, views and view models. It
   * builds nothing of its own but reads shared objects through singletonC.
   */
  static final class ActivityCImpl extends CzApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonC;
    private final ActivityRetainedCImpl activityRetainedC;
    /** The seed of this component; no activity-scoped binding asks for it yet. */
    @SuppressWarnings("unused")
    private final Activity activity;

    ActivityCImpl(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC, Activity activity) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activity = activity;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Hilt's default factory uses VIEW_MODEL_KEYS to decide which requested classes it creates;
      // classes outside the key set go to the delegate factory. For a class in the set, it builds
      // a ViewModelC through this builder with the view model's SavedStateHandle and takes that
      // class's provider from getHiltViewModelMap.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          VIEW_MODEL_KEYS, new ViewModelCBuilder(singletonC, activityRetainedC));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // The same static map is returned for every activity.
      return VIEW_MODEL_KEYS;
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new builder per call. Builders share nothing but the parent components they are given.
      return new ViewModelCBuilder(singletonC, activityRetainedC);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each fragment gets its own FragmentCImpl, tied to this activity component.
      return new FragmentCBuilder(singletonC, activityRetainedC, this);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // The view builder needs only this activity component, and the component it builds keeps
      // nothing from the view.
      return new ViewCBuilder(this);
    }

    // Splash, Rooted and Onboarding declare no injected fields.
    @Override
    public void inject(SplashActivity splashActivity) {
    }

    @Override
    public void inject(RootedActivity rootedActivity) {
    }

    // Employee benefit popup: nothing to inject.
    @Override
    public void injectEmployeeBenefitDialogActivity(
        hu.jalbenex.core.controller.employee.EmployeeBenefitDialogActivity activity) {
    }

    @Override
    public void inject(OnboardingActivity onboardingActivity) {
    }

    // Main screen and app-level activities.
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      // pay at the pump (pq): the maintenance flags the payment details' add-a-card reads
      mainActivity.maintenanceConfigManager = singletonC.maintenanceRepository();
      // Analytics is the shared instance. The maintenance repository set just above is built on
      // this first injection if nothing has asked for it before.
      mainActivity.analyticsManager = singletonC.analyticsManager();
    }

    @Override
    public void injectLoyaltyCardActivity(LoyaltyCardActivity loyaltyCardActivity) {
      // Reads the shared data store. The loyalty interactor on the next line comes straight from
      // its scoped provider, the same one the rewards screens and the worker use.
      loyaltyCardActivity.persistentDataSource = singletonC.persistentDataSource();
      // rewards and subscriptions (rw): the loyalty card lists the activated coupons and subscriptions
      loyaltyCardActivity.loyaltyInteractor = singletonC.loyaltyInteractorProvider.get();
    }
  }

  private static final class FragmentCBuilder implements CzApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonC;
    private final ActivityRetainedCImpl activityRetainedC;
    private final ActivityCImpl activityC;
    private Fragment fragment;

    FragmentCBuilder(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC, ActivityCImpl activityC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activityC = activityC;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public CzApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Only the activity component and the fragment are passed on; the singleton component is
      // reached through activityC.singletonC.
      return new FragmentCImpl(activityC, fragment);
    }
  }

  /**
   * Injects the fragments. Fragment view models come from the activity's factory, so a fragment
   * and its activity draw on one key set and one map.
   */
  static final class FragmentCImpl extends CzApplication_HiltComponents.FragmentC {
    private final ActivityCImpl activityC;
    private final Fragment fragment;

    FragmentCImpl(ActivityCImpl activityC, Fragment fragment) {
      this.activityC = activityC;
      this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity, so fragment view models use the same VIEW_MODEL_KEYS and the
      // same retained component as the activity's.
      return activityC.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(this);
    }

    @Override
    public void inject(OnboardingFragment onboardingFragment) {
      // The fragment kept by this component is passed here. No other inject method here reads it.
      onboardingFragment.setPages(ResolvedOnboardingModule.INSTANCE.provideOnboardingItems(fragment));
    }

    // UpdateFragment declares no injected fields.
    @Override
    public void inject(UpdateFragment updateFragment) {
    }

    // Sign-in: LoginFragment declares no injected fields; AuthorizationFragment's injector has no method.
    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
    }

    // Profile tab: ProfileFragment declares no injected fields.
    @Override
    public void inject(ProfileFragment profileFragment) {
    }

    // Sign-in: the location-permission step after sign-in
    @Override
    public void inject(LocationServicesFragment locationServicesFragment) {
      // The manager and analytics on this line and the next are both taken from the singleton
      // component.
      locationServicesFragment.marketingCloudManager = activityC.singletonC.marketingCloudManager();
      locationServicesFragment.analyticsManager = activityC.singletonC.analyticsManager();
      // A new explicit intent for MainActivity on each injection, built on the application
      // context.
      locationServicesFragment.mainIntent = new Intent(activityC.singletonC.context, MainActivity.class);
    }

    // Sign-in: the error screen declares no injected fields.
    @Override
    public void inject(ErrorFragment errorFragment) {
    }

    // NeoDay
    @Override
    public void inject(NeoDayFragment neoDayFragment) {
      // The same analytics instance the activity received.
      neoDayFragment.analyticsManager = activityC.singletonC.analyticsManager();
    }

    @Override
    public void inject(NeoDaySettingsFragment neoDaySettingsFragment) {
      neoDaySettingsFragment.analyticsManager = activityC.singletonC.analyticsManager();
    }

    // Sign-up: the method selector and the success screen declare no injected fields;
    // RegistrationFragment's injector has no method.
    @Override
    public void inject(RegistrationMethodSelectorFragment registrationMethodSelectorFragment) {
    }

    @Override
    public void inject(SignupSuccessFragment signupSuccessFragment) {
    }

    // AlreadyLinkedPlasticCardFragment declares no injected fields.
    @Override
    public void injectAlreadyLinkedPlasticCardFragment(AlreadyLinkedPlasticCardFragment alreadyLinkedPlasticCardFragment) {
    }

    // Dashboard badges: BadgeOnboardingFragment declares no injected fields.
    @Override
    public void injectBadgeOnboardingFragment(BadgeOnboardingFragment badgeOnboardingFragment) {
    }

    // Dashboard badges (dt): CheckYourBadgesFragment declares no injected fields.
    @Override
    public void injectCheckYourBadgesFragment(CheckYourBadgesFragment checkYourBadgesFragment) {
    }

    // Dashboard: DashboardFragment's rate-the-app handler.
    @Override
    public void injectDashboardFragment(DashboardFragment dashboardFragment) {
      // The handler, the maintenance repository and the payment interactor are shared. The
      // SetupFlowHelper and the ScanPumpQrCodePresenter inside it are new on each injection,
      // though that presenter wraps the one FuelingInteractor.
      dashboardFragment.rateTheAppHandler = activityC.singletonC.rateTheAppHandlerProvider.get();
      // Maintenance
      dashboardFragment.maintenanceRepository = activityC.singletonC.maintenanceRepository();
      // Pay at the pump (pq): the setup flow's helper (a customer set up already skips the setup)
      dashboardFragment.setupFlowHelper = new hu.jalbenex.core.ui.pap.setupflow.util.SetupFlowHelper(
          activityC.singletonC.paymentInteractor(), new ScanPumpQrCodePresenter(activityC.singletonC.fuelingInteractor()));
    }

    // Station finder: MileTorFragment declares no injected fields.
    @Override
    public void inject(MileTorFragment mileTorFragment) {
    }

    // Station finder: StationDetailsFragment declares no injected fields.
    @Override
    public void inject(StationDetailsFragment stationDetailsFragment) {
    }

    // Station finder filter: MileTorFilterFragment declares no injected fields.
    @Override
    public void inject(MileTorFilterFragment mileTorFilterFragment) {
    }

    // Station pre-filter of the dashboard: DaldeLixFragment declares no injected fields.
    @Override
    public void inject(DaldeLixFragment daldeLixFragment) {
    }

    // Rewards tab
    @Override
    public void injectRewardsFragment(RewardsFragment rewardsFragment) {
    }

    @Override
    public void injectRewardsCouponsFragment(RewardsCouponsFragment rewardsCouponsFragment) {
      // The same four fields are set on each rewards tab below. Analytics, the handler and the
      // data store are shared, but each fragment instance gets a new DelegateProvider, so
      // delegates are not shared between tabs.
      rewardsCouponsFragment.analyticsManager = activityC.singletonC.analyticsManager();
      rewardsCouponsFragment.delegateProvider = new DelegateProvider();
      rewardsCouponsFragment.rateTheAppHandler = activityC.singletonC.rateTheAppHandlerProvider.get();
      rewardsCouponsFragment.persistentDataSource = activityC.singletonC.persistentDataSource();
    }

    // Rewards: sticker collection
    @Override
    public void injectRewardsBcmFragment(RewardsBcmFragment rewardsBcmFragment) {
      rewardsBcmFragment.analyticsManager = activityC.singletonC.analyticsManager();
      rewardsBcmFragment.delegateProvider = new DelegateProvider();
      rewardsBcmFragment.rateTheAppHandler = activityC.singletonC.rateTheAppHandlerProvider.get();
      rewardsBcmFragment.persistentDataSource = activityC.singletonC.persistentDataSource();
    }

    // Rewards: partner offers
    @Override
    public void injectRewardsPartnerOffersFragment(RewardsPartnerOffersFragment rewardsPartnerOffersFragment) {
      rewardsPartnerOffersFragment.analyticsManager = activityC.singletonC.analyticsManager();
      rewardsPartnerOffersFragment.delegateProvider = new DelegateProvider();
      rewardsPartnerOffersFragment.rateTheAppHandler = activityC.singletonC.rateTheAppHandlerProvider.get();
      rewardsPartnerOffersFragment.persistentDataSource = activityC.singletonC.persistentDataSource();
    }

    // Rewards: challenges
    @Override
    public void injectRewardsChallengesFragment(RewardsChallengesFragment rewardsChallengesFragment) {
      rewardsChallengesFragment.analyticsManager = activityC.singletonC.analyticsManager();
      rewardsChallengesFragment.delegateProvider = new DelegateProvider();
      rewardsChallengesFragment.rateTheAppHandler = activityC.singletonC.rateTheAppHandlerProvider.get();
      rewardsChallengesFragment.persistentDataSource = activityC.singletonC.persistentDataSource();
    }

    // CompletedChallengesFragment declares no injected fields.
    @Override
    public void inject(CompletedChallengesFragment completedChallengesFragment) {
    }

    // Rewards: recent points activity; RecentActivityFragment declares no injected fields.
    @Override
    public void injectRecentActivityFragment(RecentActivityFragment recentActivityFragment) {
    }

    // Profile: refer a friend; ReferFriendFragment declares no injected fields.
    @Override
    public void injectReferFriendFragment(ReferFriendFragment referFriendFragment) {
    }

    // Profile: the preferences survey's options; SurveyOptionsFragment declares no injected fields.
    @Override
    public void inject(SurveyOptionsFragment surveyOptionsFragment) {
    }

    // Profile: promo code; PromoCodeFragment_GeneratedInjector declares no inject method.
    // Profile: promotions; PromotionsListFragment_ and ProfilePartnerOffersFragment_GeneratedInjector declare none either.

    // Survey consent; SurveyConsentFragment declares no injected fields.
    @Override
    public void inject(SurveyConsentFragment surveyConsentFragment) {
    }

    // Sign-up: the single-consent dialog
    @Override
    public void inject(ConsentRequestDialogFragment consentRequestDialogFragment) {
      // The dialog talks to the same CustomerInteractor as the sign-up and profile view models.
      consentRequestDialogFragment.customerInteractor = activityC.singletonC.customerInteractor();
    }

    // Subscriptions
    @Override
    public void inject(RewardsSubscriptionsFragment rewardsSubscriptionsFragment) {
      rewardsSubscriptionsFragment.analyticsManager = activityC.singletonC.analyticsManager();
      rewardsSubscriptionsFragment.delegateProvider = new DelegateProvider();
      rewardsSubscriptionsFragment.rateTheAppHandler = activityC.singletonC.rateTheAppHandlerProvider.get();
      rewardsSubscriptionsFragment.persistentDataSource = activityC.singletonC.persistentDataSource();
    }

    @Override
    public void injectSubscriptionDetailFragment(SubscriptionDetailFragment subscriptionDetailFragment) {
    }

    // Paying and billing
    @Override
    public void injectEditSubscriptionFragment(EditSubscriptionFragment editSubscriptionFragment) {
    }

    @Override
    public void injectPurchaseFlowConfirmationFragment(PurchaseFlowConfirmationFragment purchaseFlowConfirmationFragment) {
    }

    // Setup flow; pay at the pump (pq): SetupCompletedFragment looks up the pump scanned on home.
    @Override
    public void inject(SetupCompletedFragment setupCompletedFragment) {
      // A new presenter on each injection, over the shared FuelingInteractor.
      setupCompletedFragment.scanPumpQrCodePresenter = new ScanPumpQrCodePresenter(activityC.singletonC.fuelingInteractor());
    }

    // Pay at the pump
    @Override
    public void injectConfirmPumpDialogFragment(ConfirmPumpDialogFragment confirmPumpDialogFragment) {
    }

    // Pay at the pump, before and around fuelling: these screens declare no injected fields.
    @Override
    public void inject(UnableToReservePumpFragment unableToReservePumpFragment) {
    }

    @Override
    public void inject(PaymentAuthFailedDialogFragment paymentAuthFailedDialogFragment) {
    }

    @Override
    public void inject(PapPollingErrorFragment papPollingErrorFragment) {
    }

    @Override
    public void inject(OngoingTransactionDialogFragment ongoingTransactionDialogFragment) {
    }

    // Dashboard dialogs
    @Override
    public void injectPersonalOffersDialogFragment(PersonalOffersDialogFragment personalOffersDialogFragment) {
    }

    // Pay at the pump: its remaining screens
    @Override
    public void inject(FuelingInfoErrorFragment fuelingInfoErrorFragment) {
    }

    @Override
    public void injectFragment(PaymentFailedDialogFragment paymentFailedDialogFragment) {
    }

    // Pay at the pump
    @Override
    public void inject(hu.jalbenex.core.ui.pap.maintenance.PaymentMaintenanceDialogFragment paymentMaintenanceDialogFragment) {
      paymentMaintenanceDialogFragment.analyticsManager = activityC.singletonC.analyticsManager();
    }


    // Inbox, contact, rate my shopping, performance test
    @Override
    public void inject(InboxFragment inboxFragment) {
      // The same manager the application received when it was injected.
      inboxFragment.marketingCloudManager = activityC.singletonC.marketingCloudManager();
    }

    // ContactMainFragment declares no injected fields.
    @Override
    public void inject(ContactMainFragment contactMainFragment) {
    }

    @Override
    public void inject(ContactGetInTouchFragment contactGetInTouchFragment) {
      contactGetInTouchFragment.customerInteractor = activityC.singletonC.customerInteractor();
    }
  }

  /**
   * The view is required by build(), but ViewCImpl does not keep it.
   */
  private static final class ViewCBuilder implements CzApplication_HiltComponents.ViewC.Builder {
    private final ActivityCImpl activityC;
    private View view;

    ViewCBuilder(ActivityCImpl activityC) {
      this.activityC = activityC;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CzApplication_HiltComponents.ViewC build() {
      // Throws IllegalStateException when view(...) was not called, even though the resulting
      // component keeps no view.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl();
    }
  }

  /** No Hilt view is in the app: the component has nothing to serve. */
  static final class ViewCImpl extends CzApplication_HiltComponents.ViewC {
  }

  private static final class ViewWithFragmentCBuilder implements CzApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final FragmentCImpl fragmentC;
    private View view;

    ViewWithFragmentCBuilder(FragmentCImpl fragmentC) {
      this.fragmentC = fragmentC;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CzApplication_HiltComponents.ViewWithFragmentC build() {
      // Same requirement as in ViewCBuilder: the view must be set, although the built component
      // does not keep it.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl();
    }
  }

  /** No Hilt view is in the app: the component has nothing to serve. */
  static final class ViewWithFragmentCImpl extends CzApplication_HiltComponents.ViewWithFragmentC {
  }

  /**
   * Hilt's view-model factory fills in the handle and the lifecycle for each view model it
   * creates, then calls build().
   */
  private static final class ViewModelCBuilder implements CzApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonC;
    private final ActivityRetainedCImpl activityRetainedC;
    private SavedStateHandle savedStateHandle;
    private ViewModelLifecycle viewModelLifecycle;

    ViewModelCBuilder(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
      this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public CzApplication_HiltComponents.ViewModelC build() {
      // Both values must be set or build() throws. Only the saved-state handle reaches
      // ViewModelCImpl, where NeoDayViewModel is its one reader.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonC, savedStateHandle);
    }
  }

  /**
   * A fresh component per view model. The map below is built again each time, but its entries are
   * lambdas, so building it creates no view model; only the entry Hilt calls runs.
   */
  static final class ViewModelCImpl extends CzApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonC;
    private final SavedStateHandle savedStateHandle;

    ViewModelCImpl(SingletonCImpl singletonC, SavedStateHandle savedStateHandle) {
      this.singletonC = singletonC;
      this.savedStateHandle = savedStateHandle;
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Keys here must match VIEW_MODEL_KEYS: a class in the key set with no entry here makes
      // Hilt's factory fail for that class. newMapBuilder(3) is only a size hint; the map keeps
      // every entry in insertion order and build() makes it read-only. Example: for
      // LoginViewModel, Hilt calls its lambda once. That creates a new LoginPresenter and
      // AuthorizationHolder over the one AuthorizationInteractor, plus a new ClientIdProvider and
      // IdpSignUpHelper, and passes in the shared data store.
      return MapBuilder.<Class<?>, javax.inject.Provider<ViewModel>>newMapBuilder(3)
          .put(SplashViewModel.class, () -> new SplashViewModel(new SplashPresenter(singletonC.persistentDataSource(), singletonC.customerInteractor())))
          // Sign-in
          .put(AuthorizationViewModel.class, AuthorizationViewModel::new)
          .put(LoginViewModel.class, () -> new LoginViewModel(
              new LoginPresenter(singletonC.authorizationInteractor()),
              new AuthorizationHolder(singletonC.authorizationInteractor()),
              new ClientIdProvider(singletonC.context),
              singletonC.persistentDataSource(),
              new IdpSignUpHelper(new IdpHelper(), singletonC.languageManager())))
          // Sign-up
          .put(RegistrationMethodSelectorViewModel.class, () -> new RegistrationMethodSelectorViewModel(
              new RegistrationMethodSelectorPresenter(singletonC.authorizationInteractor()),
              new IdpSignUpHelper(new IdpHelper(), singletonC.languageManager()),
              singletonC.persistentDataSource()))
          .put(RegistrationViewModel.class, () -> new RegistrationViewModel(
              new RegistrationPresenter(singletonC.authorizationInteractor(), singletonC.customerInteractor()),
              new ClientIdProvider(singletonC.context),
              singletonC.languageManager(),
              singletonC.persistentDataSource()))
          .put(SignupSuccessViewModel.class, () -> new SignupSuccessViewModel(
              new SignupSuccessPresenter(singletonC.customerInteractor())))
          .put(PromotionsViewModel.class, () -> new PromotionsViewModel(singletonC.context,
              new PromotionsPresenter(singletonC.customerInteractor()),
              singletonC.persistentDataSource(), singletonC.analyticsManager()))
          // Password reset
          .put(EmailInputViewModel.class, () -> new EmailInputViewModel(
              new EmailInputPresenter(singletonC.passwordInteractor()), singletonC.languageManager()))
          .put(NewPasswordViewModel.class, () -> new NewPasswordViewModel(
              new NewPasswordPresenter(singletonC.authorizationInteractor(), singletonC.passwordInteractor()),
              new EncryptionUtil()))
          // Unverified account
          .put(UnverifiedViewModel.class, () -> new UnverifiedViewModel(singletonC.authorizationInteractor()))
          // Main screen.
          .put(MainViewModel.class, () -> new MainViewModel(new MainPresenter(singletonC.context, singletonC.subscriptionInteractor()), singletonC.persistentDataSource()))
          // Maintenance screen
          .put(hu.jalbenex.core.ui.maintenance.MaintenanceViewModel.class,
              () -> new hu.jalbenex.core.ui.maintenance.MaintenanceViewModel(singletonC.maintenanceRepository()))
          // Re-consent
          .put(hu.jalbenex.core.controller.reconsent.ReconsentViewModel.class,
              () -> new hu.jalbenex.core.controller.reconsent.ReconsentViewModel(
                  new hu.jalbenex.core.controller.reconsent.ReconsentPresenter(singletonC.customerInteractor())))
          // Mobile purchase detail
          .put(hu.jalbenex.core.ui.profile.mobilepurchases.MobilePurchaseDetailViewModel.class,
              () -> new hu.jalbenex.core.ui.profile.mobilepurchases.MobilePurchaseDetailViewModel(
                  new hu.jalbenex.core.ui.profile.mobilepurchases.MobilePurchaseDetailsPresenter(singletonC.loyaltyInteractorProvider.get())))
          // Profile tab.
          .put(ProfileViewModel.class, () -> new ProfileViewModel(new ListenerHolder(singletonC.context,
              singletonC.customerInteractor(), singletonC.persistentDataSource(), singletonC.analyticsManager()),
              singletonC.persistentDataSource(),
              // its biometric unlock row
              new BiometricPromptHelper(singletonC.context), singletonC.cryptographyManagerHelper(),
              singletonC.paymentInteractor(), singletonC.loyaltyInteractorProvider.get()))
          // NeoDay
          .put(NeoDayViewModel.class, () -> new NeoDayViewModel(singletonC.context, savedStateHandle))
          .put(NeoDaySettingsViewModel.class, NeoDaySettingsViewModel::new)
          .put(ChangePasswordViewModel.class, () -> new ChangePasswordViewModel(new ChangePasswordPresenter(
              singletonC.authorizationInteractor(), singletonC.passwordInteractor())))
          .put(ProfileDeactivationViewModel.class, () -> new ProfileDeactivationViewModel(
              new ProfileDeactivationPresenter(singletonC.customerInteractor()), singletonC.analyticsManager(),
              singletonC.persistentDataSource(), singletonC.loyaltyInteractorProvider.get()))
          .put(ConsentsViewModel.class, () -> new ConsentsViewModel(new ConsentsPresenter(singletonC.customerInteractor(), singletonC.persistentDataSource())))
          .put(LinkPlasticCardViewModel.class, () -> new LinkPlasticCardViewModel(new LinkPlasticCardPresenter(singletonC.customerInteractor())))
          // Dashboard
          .put(DashboardViewModel.class, () -> new DashboardViewModel(singletonC.context,
              new DashboardPresenter(singletonC.context, singletonC.dashboardInteractor(),
                  singletonC.customerInteractor(), singletonC.persistentDataSource(),
                  // Language
                  new hu.jalbenex.core.domain.interactor.AzureBlobStorageInteractor(singletonC.apiServiceProvider.get().getAzureBlobStorage()),
                  // Tier celebrations (tc)
                  singletonC.subscriptionInteractor()),
              singletonC.persistentDataSource(), singletonC.languageManager(),
              singletonC.analyticsManager(), singletonC.tokenRefreshManager()))
          // Badges
          .put(BadgesViewModel.class, () -> new BadgesViewModel(new BadgesPresenter(singletonC.loyaltyInteractorProvider.get())))
          // Station finder
          .put(MileTorViewModel.class, () -> new app.miletor.MileTorViewModelFactory(() -> singletonC.context,
              new app.miletor.MileTorPresenterFactory(singletonC::stationFilterInteractor, singletonC::mileTorInteractor,
                  () -> singletonC.loyaltyInteractorProvider.get(), () -> singletonC.context),
              singletonC::analyticsManager).get())
          // Pay at the pump: the location check
          .put(hu.jalbenex.core.ui.pap.checklocation.CheckLocationViewModel.class, () -> new hu.jalbenex.core.ui.pap.checklocation.CheckLocationViewModel(
              new hu.jalbenex.core.ui.pap.checklocation.CheckLocationPresenter(new MileTorPresenter(singletonC.stationFilterInteractor(),
                  singletonC.mileTorInteractor(), singletonC.loyaltyInteractorProvider.get(), singletonC.context))))
          .put(StationDetailsViewModel.class, () -> new StationDetailsViewModel(
              new StationDetailsPresenter(singletonC.mileTorInteractor())))
          .put(MileTorFilterViewModel.class, () -> new MileTorFilterViewModel(
              new MileTorFilterPresenter(singletonC.mileTorInteractor(), singletonC.stationFilterInteractor())))
          .put(DaldeLixViewModel.class, () -> new DaldeLixViewModel(
              new DaldeLixPresenter(singletonC.mileTorInteractor(), singletonC.stationFilterInteractor())))
          // Rewards tab
          .put(RewardsViewModel.class, () -> new RewardsViewModel(new RewardsPresenter(singletonC.loyaltyInteractorProvider.get()),
              singletonC.persistentDataSource()))
          .put(CouponDetailViewModel.class, () -> new CouponDetailViewModel(singletonC.loyaltyInteractorProvider.get()))
          // Rewards: sticker collection
          .put(BcmRedeemOptionDetailsViewModel.class, () -> new BcmRedeemOptionDetailsViewModel(singletonC.persistentDataSource(),
              new BcmRedeemOptionDetailsPresenter(singletonC.loyaltyInteractorProvider.get())))
          .put(RestoreStickersDialogViewModel.class, () -> new RestoreStickersDialogViewModel(singletonC.persistentDataSource(),
              new RestoreStickersDialogPresenter(singletonC.loyaltyInteractorProvider.get())))
          // Rewards: partner offers
          .put(PartnerOfferDetailViewModel.class, () -> new PartnerOfferDetailViewModel(singletonC.analyticsManager(),
              new PartnerOfferDetailPresenter(singletonC.loyaltyInteractorProvider.get()), singletonC.persistentDataSource()))
          // Rewards: challenges
          .put(ChallengeDetailsViewModel.class, () -> new ChallengeDetailsViewModel(
              new ChallengeDetailsPresenter(singletonC.loyaltyInteractorProvider.get())))
          .put(CompletedChallengesViewModel.class, () -> new CompletedChallengesViewModel(singletonC.loyaltyInteractorProvider.get()))
          .put(PersonalizedConsentViewModel.class, () -> new PersonalizedConsentViewModel(
              new PersonalizedConsentPresenter(singletonC.customerInteractor(), singletonC.persistentDataSource())))
          .put(ScratchcardViewModel.class, () -> new ScratchcardViewModel(new ScratchcardPresenter(singletonC.loyaltyInteractorProvider.get())))
          // Rewards: recent points activity
          .put(RecentActivityViewModel.class, () -> new RecentActivityViewModel(
              new RecentActivityPresenter(singletonC.loyaltyInteractorProvider.get()), singletonC.analyticsManager()))
          .put(ActivityDetailsViewModel.class, () -> new ActivityDetailsViewModel(
              new ActivityDetailsPresenter(singletonC.loyaltyInteractorProvider.get())))
          // Rewards: discover the programme
          .put(DiscoverProgramViewModel.class, () -> new DiscoverProgramViewModel(singletonC.customerInteractor(), singletonC.loyaltyInteractorProvider.get()))
          // Minigame
          .put(MinigameViewModel.class, () -> new MinigameViewModel())
          // Profile: edit personal data
          .put(ProfileEditViewModel.class, () -> new ProfileEditViewModel(
              new CoreProfileEditViewModelViewModelDelegate(new ProfileEditPresenter(singletonC.customerInteractor(), singletonC.persistentDataSource())),
              new ProfileEditPresenter(singletonC.customerInteractor(), singletonC.persistentDataSource())))
          // Profile: preferences survey
          .put(SurveyEditViewModel.class, () -> new SurveyEditViewModel(new SurveyEditPresenter(singletonC.customerInteractor())))
          // Profile: promo code
          .put(PromoCodeViewModel.class, () -> new PromoCodeViewModel(new PromoCodePresenter(singletonC.loyaltyInteractorProvider.get()), singletonC.context))
          // Profile: promotions
          .put(PromotionsListViewModel.class, () -> new PromotionsListViewModel(singletonC.analyticsManager(),
              new PromotionsListPresenter(singletonC.customerInteractor(),
                  singletonC.loyaltyInteractorProvider.get()), singletonC.persistentDataSource()))
          // PIN and biometrics
          .put(PinInputViewModel.class, () -> new PinInputViewModel(new BiometricPromptHelper(singletonC.context),
              singletonC.persistentDataSource(), new PinInputPresenter(singletonC.paymentInteractor()),
              singletonC.cryptographyManagerHelper()))
          .put(PinCreateViewModel.class, () -> new PinCreateViewModel(new PinCreatePresenter(singletonC.paymentInteractor(),
              singletonC.cryptographyManagerHelper(), singletonC.persistentDataSource())))
          .put(PinResetViewModel.class, () -> new PinResetViewModel(new BiometricPromptHelper(singletonC.context),
              new PinResetPresenter(singletonC.paymentInteractor()), singletonC.cryptographyManagerHelper(),
              singletonC.persistentDataSource()))
          // Setup flow, PIN change, biometrics
          .put(SetupFlowIntroViewModel.class, SetupFlowIntroViewModel::new)
          // Setup flow: adding a card
          .put(SetupFlowAddPaymentMethodViewModel.class, () -> new SetupFlowAddPaymentMethodViewModel(singletonC.paymentInteractor()))
          .put(PinChangeViewModel.class, () -> new PinChangeViewModel(new BiometricPromptHelper(singletonC.context),
              singletonC.persistentDataSource(), new PinChangePresenter(singletonC.paymentInteractor()),
              singletonC.cryptographyManagerHelper()))
          .put(PinInputForUseBiometricsViewModel.class, () -> new PinInputForUseBiometricsViewModel(
              new BiometricPromptHelper(singletonC.context), singletonC.persistentDataSource(),
              new PinInputForUseBiometricsPresenter(singletonC.paymentInteractor()),
              singletonC.cryptographyManagerHelper(), singletonC.analyticsManager()))
          // Subscriptions
          .put(MySubscriptionViewModel.class, () -> new MySubscriptionViewModel(singletonC.analyticsManager(),
              new MySubscriptionPresenter(singletonC.loyaltyInteractorProvider.get())))
          .put(SubscriptionActivityDetailsViewModel.class, () -> new SubscriptionActivityDetailsViewModel(
              new SubscriptionActivityDetailsPresenter(singletonC.loyaltyInteractorProvider.get())))
          .put(SubscriptionDetailViewModel.class, () -> new SubscriptionDetailViewModel(
              new SubscriptionInteractors(singletonC.paymentInteractor(), singletonC.subscriptionInteractor())))
          // Paying and billing
          .put(EditSubscriptionViewModel.class, () -> new EditSubscriptionViewModel(new EditSubscriptionPresenter(
              singletonC.paymentInteractor(), singletonC.subscriptionInteractor(), singletonC.context,
              new PaymentHelper(singletonC.context), singletonC.languageManager(), singletonC.persistentDataSource())))
          .put(PurchaseFlowConfirmationViewModel.class, () -> new PurchaseFlowConfirmationViewModel(
              new PurchaseFlowConfirmationPresenter(singletonC.paymentInteractor()), singletonC.persistentDataSource(),
              new PaymentHelper(singletonC.context), new CheckPinHelper(singletonC.paymentInteractor()), singletonC.context))
          .put(SelectBillingAddressViewModel.class, SelectBillingAddressViewModel::new)
          .put(SelectStoredCardViewModel.class, () -> new SelectStoredCardViewModel(
              new SelectStoredCardPresenter(singletonC.paymentInteractor()), new PaymentHelper(singletonC.context), singletonC.context))
          // Pay at the pump
          .put(ScanPumpQrCodeViewModel.class, () -> new ScanPumpQrCodeViewModel(singletonC.context,
              singletonC.persistentDataSource(), new ScanPumpQrCodePresenter(singletonC.fuelingInteractor()),
              singletonC.analyticsManager()))
          .put(QuitFuelingViewModel.class, () -> new QuitFuelingViewModel(new QuitFuelingPresenter(singletonC.fuelingInteractor())))
          .put(SelectFuelAmountOptionsViewModel.class, () -> new SelectFuelAmountOptionsViewModel(
              new SelectFuelAmountOptionsPresenter(singletonC.fuelingInteractor()),
              new CheckPinHelper(singletonC.paymentInteractor()), singletonC.analyticsManager()))
          .put(SelectFuelAmountViewModel.class, () -> new SelectFuelAmountViewModel(
              new SelectFuelAmountPresenter(singletonC.fuelingInteractor(), singletonC.persistentDataSource()),
              singletonC.persistentDataSource(), singletonC.analyticsManager()))
          .put(FuelingOverviewViewModel.class, () -> new FuelingOverviewViewModel(singletonC.context,
              new PaymentHelper(singletonC.context), new FuelingOverviewPresenter(singletonC.paymentInteractor()),
              singletonC.persistentDataSource(), new CheckPinHelper(singletonC.paymentInteractor()),
              singletonC.analyticsManager()))
          .put(FuelingInfoViewModel.class, () -> new FuelingInfoViewModel(
              new FuelingInfoPresenter(singletonC.fuelingInteractor()), singletonC.analyticsManager()))
          .put(SummaryViewModel.class, () -> new SummaryViewModel(singletonC.fuelingInteractor()))
          // Pay at the pump: its remaining screens
          .put(PumpSelectionViewModel.class, () -> new PumpSelectionViewModel(
              new PumpSelectionPresenter(singletonC.fuelingInteractor()), singletonC.persistentDataSource(), singletonC.analyticsManager()))
          // Pay at the pump, before and around fuelling
          .put(PostPaymentFuelingOverviewViewModel.class, () -> new PostPaymentFuelingOverviewViewModel(
              new SummaryPollingHelperPresenter(singletonC.fuelingInteractor()), singletonC.context,
              new PostPaymentFuelingOverviewPresenter(singletonC.paymentInteractor()),
              new CheckPinHelper(singletonC.paymentInteractor()), new PaymentHelper(singletonC.context),
              singletonC.persistentDataSource(), singletonC.analyticsManager()))
          .put(PapOnboardingViewModel.class, () -> new PapOnboardingViewModel(singletonC.analyticsManager()))
          .put(SetupFlowLoaderViewModel.class, () -> new SetupFlowLoaderViewModel())
          // Payment details
          .put(CynoNorDetailsViewModel.class, () -> new CynoNorDetailsViewModel(
              new CynoNorDetailsPresenter(singletonC.paymentInteractor(), singletonC.customerInteractor()),
              singletonC.languageManager(), singletonC.context, new PaymentHelper(singletonC.context),
              singletonC.persistentDataSource(), new CheckPinHelper(singletonC.paymentInteractor()),
              singletonC.analyticsManager()))
          // Billing address form
          .put(CreateOrEditBillingAddressViewModel.class, () -> new CreateOrEditBillingAddressViewModel(
              new BillingAddressPresenter(singletonC.paymentInteractor()), singletonC.analyticsManager(), singletonC.context))
          // Campaign games
          .put(AgencyConsentViewModel.class, () -> new AgencyConsentViewModel(
              new AgencyConsentPresenter(singletonC.loyaltyInteractorProvider.get()), singletonC.persistentDataSource(),
              singletonC.analyticsManager()))
          .put(AgencyTrackingViewModel.class, () -> new AgencyTrackingViewModel(
              new AgencyTrackingPresenter(singletonC.loyaltyInteractorProvider.get()), singletonC.persistentDataSource(),
              singletonC.analyticsManager()))
          .put(PrizeWinningGameConsentViewModel.class, () -> new PrizeWinningGameConsentViewModel(
              new PrizeWinningGameConsentPresenter(singletonC.loyaltyInteractorProvider.get(), singletonC.customerInteractor()),
              singletonC.persistentDataSource(), singletonC.analyticsManager(), singletonC.facebookManagerProvider.get()))
          .put(PrizeWinningGameTrackingViewModel.class, () -> new PrizeWinningGameTrackingViewModel(
              new PrizeWinningGameTrackingPresenter(singletonC.loyaltyInteractorProvider.get()), singletonC.persistentDataSource(),
              singletonC.analyticsManager()))
          // Inbox, contact, rate my shopping, performance test
          .put(RateMyShoppingDialogViewModel.class, () -> new RateMyShoppingDialogViewModel(
              new RateMyShoppingDialogPresenter(singletonC.rateMyShoppingInteractor()), singletonC.analyticsManager()))
          .put(PerformanceTestViewModel.class, () -> new PerformanceTestViewModel(new PerformanceTestPresenter(
              singletonC.context, singletonC.dashboardInteractor(), singletonC.loyaltyInteractorProvider.get(),
              singletonC.mileTorInteractor(), singletonC.customerInteractor(), singletonC.rateMyShoppingInteractor())))
          .build();
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Empty: none of these view models is registered with assisted arguments, so they are
      // created from the provider map above.
      return Collections.emptyMap();
    }
  }

  private static final class ServiceCBuilder implements CzApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonC;
    private Service service;

    ServiceCBuilder(SingletonCImpl singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public CzApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // The service is checked but not kept; ServiceCImpl needs only the singleton component.
      return new ServiceCImpl(singletonC);
    }
  }

  /**
   * Gives each payment service the shared interactor it uses, so a service and the screens it
   * works with act on the same objects.
   */
  static final class ServiceCImpl extends CzApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonC;

    ServiceCImpl(SingletonCImpl singletonC) {
      this.singletonC = singletonC;
    }

    // Pay at the pump
    @Override
    public void injectFuelingPaymentService(FuelingPaymentService fuelingPaymentService) {
      // The same FuelingInteractor the pay-at-the-pump screens and presenters use.
      fuelingPaymentService.fuelingInteractor = singletonC.fuelingInteractor();
    }

    // Subscriptions
    @Override
    public void injectSubscriptionPaymentService(SubscriptionPaymentService subscriptionPaymentService) {
      // The same SubscriptionInteractor the subscription screens and MainPresenter use.
      subscriptionPaymentService.subscriptionInteractor = singletonC.subscriptionInteractor();
    }

    // Setup flow: saving a new card
    @Override
    public void injectSaveCardPaymentService(SaveCardPaymentService saveCardPaymentService) {
      // The same PaymentInteractor the setup flow and the PIN screens use.
      saveCardPaymentService.paymentInteractor = singletonC.paymentInteractor();
    }
  }
}
