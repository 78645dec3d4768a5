/*
 * Declares the application's Hilt dependency-injection graph as abstract component classes that
 * Dagger implements, one for each Android lifetime: singleton, activity-retained, activity,
 * fragment, service, view, view-with-fragment and view-model. Control moves downward through
 * builder entry points. The singleton component exposes the activity-retained and service
 * builders, and the activity-retained component exposes the activity builder. The activity
 * component exposes fragment, view and view-model builders, and the fragment component exposes the
 * view-with-fragment builder. A narrower component can therefore be built only after the wider
 * component that supplies its builder exists. Each injected screen or service appears as a
 * supertype of the component for its lifetime, which adds that component's members-injection
 * method for the class.
 */
package cz.ixnorel.move;

import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import hu.jalbenex.core.controller.loyaltycard.AboutScanningActivity_GeneratedInjector;
import hu.jalbenex.core.controller.loyaltycard.LoyaltyCardActivity_GeneratedInjector;
import hu.jalbenex.core.controller.main.MainActivity_GeneratedInjector;
import hu.jalbenex.core.controller.onboarding.OnboardingActivity_GeneratedInjector;
import hu.jalbenex.core.controller.rootdetection.RootedActivity_GeneratedInjector;
import hu.jalbenex.core.controller.splash.SplashActivity_GeneratedInjector;
import hu.jalbenex.core.ui.authorization.AuthorizationFragment_GeneratedInjector;
import hu.jalbenex.core.ui.authorization.login.LoginFragment_GeneratedInjector;
import hu.jalbenex.core.ui.authorization.registration.RegistrationFragment_GeneratedInjector;
import hu.jalbenex.core.ui.authorization.registrationmethod.RegistrationMethodSelectorFragment_GeneratedInjector;
import hu.jalbenex.core.ui.authorization.passwordreset.emailinput.EmailInputFragment_GeneratedInjector;
import hu.jalbenex.core.ui.authorization.passwordreset.newpassword.NewPasswordFragment_GeneratedInjector;
import hu.jalbenex.core.ui.consent.PromotionsFragment_GeneratedInjector;
import hu.jalbenex.core.ui.errorhandling.ErrorFragment_GeneratedInjector;
import hu.jalbenex.core.ui.signup.success.SignupSuccessFragment_GeneratedInjector;
import hu.jalbenex.core.ui.unverified.UnverifiedFragment_GeneratedInjector;
import hu.jalbenex.core.ui.permission.LocationServicesFragment_GeneratedInjector;
import hu.jalbenex.core.payment.service.FuelingPaymentService_GeneratedInjector;
import hu.jalbenex.core.payment.service.SaveCardPaymentService_GeneratedInjector;
import hu.jalbenex.core.payment.service.SubscriptionPaymentService_GeneratedInjector;
import hu.jalbenex.core.ui.pap.scanpumpqrcode.ScanPumpQrCodeFragment_GeneratedInjector;
import hu.jalbenex.core.ui.pap.scanpumpqrcode.popup.ConfirmPumpDialogFragment_GeneratedInjector;
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogFragment_GeneratedInjector;
import hu.jalbenex.core.ui.neoday.NeoDayFragment_GeneratedInjector;
import hu.jalbenex.core.ui.neoday.settings.NeoDaySettingsFragment_GeneratedInjector;
// Station finder
import hu.jalbenex.core.ui.miletor.MileTorFragment_GeneratedInjector;
import hu.jalbenex.core.ui.miletor.details.StationDetailsFragment_GeneratedInjector;
import hu.jalbenex.core.ui.miletor.filter.MileTorFilterFragment_GeneratedInjector;
import hu.jalbenex.core.ui.dashboard.daldelix.DaldeLixFragment_GeneratedInjector;
import hu.jalbenex.core.ui.onboarding.OnboardingFragment_GeneratedInjector;
import hu.jalbenex.core.ui.profile.ProfileFragment_GeneratedInjector;
import hu.jalbenex.core.ui.profile.linkplasticcard.LinkPlasticCardFragment_GeneratedInjector;
import hu.jalbenex.core.ui.profile.linkplasticcard.alreadylinked.AlreadyLinkedPlasticCardFragment_GeneratedInjector;
import hu.jalbenex.core.ui.profile.consents.ConsentsFragment_GeneratedInjector;
import hu.jalbenex.core.ui.profile.deactivation.ProfileDeactivationFragment_GeneratedInjector;
import hu.jalbenex.core.ui.profile.password.ChangePasswordFragment_GeneratedInjector;
// Dashboard
import hu.jalbenex.core.ui.dashboard.DashboardFragment_GeneratedInjector;
// Dashboard badges
import hu.jalbenex.core.ui.dashboard.badge.checkyourbadges.CheckYourBadgesFragment_GeneratedInjector;
import hu.jalbenex.core.ui.dashboard.badge.onboarding.BadgeOnboardingFragment_GeneratedInjector;
// Badges
import hu.jalbenex.core.ui.profile.badges.BadgesFragment_GeneratedInjector;
import hu.jalbenex.core.ui.profile.badges.details.BadgeDetailDialogFragment_GeneratedInjector;
import hu.jalbenex.core.ui.profile.badges.received.ReceivedABadgeDialogFragment_GeneratedInjector;
import hu.jalbenex.core.ui.rewards.RewardsFragment_GeneratedInjector;
import hu.jalbenex.core.ui.rewards.coupons.RewardsCouponsFragment_GeneratedInjector;
import hu.jalbenex.core.ui.rewards.bcm.RewardsBcmFragment_GeneratedInjector;
import hu.jalbenex.core.ui.rewards.bcm.redeem.BcmRedeemOptionDetailsFragment_GeneratedInjector;
import hu.jalbenex.core.ui.rewards.bcm.restore.RestoreStickersDialogFragment_GeneratedInjector;
import hu.jalbenex.core.ui.rewards.partneroffers.RewardsPartnerOffersFragment_GeneratedInjector;
import hu.jalbenex.core.ui.partnerofferdetails.PartnerOfferDetailFragment_GeneratedInjector;
// Rewards: challenges
import hu.jalbenex.core.ui.challenges.details.ChallengeDetailsFragment_GeneratedInjector;
import hu.jalbenex.core.ui.minigame.MinigameFragment_GeneratedInjector;
import hu.jalbenex.core.ui.rewards.challenges.RewardsChallengesFragment_GeneratedInjector;
import hu.jalbenex.core.ui.challenges.completed.CompletedChallengesFragment_GeneratedInjector;
import hu.jalbenex.core.ui.rewards.personalizedconsent.RewardsPersonalizedConsentFragment_GeneratedInjector;
import hu.jalbenex.core.ui.scratchcard.ScratchcardFragment_GeneratedInjector;
// Rewards: recent points activity
import hu.jalbenex.core.ui.rewards.recentactivity.RecentActivityFragment_GeneratedInjector;
import hu.jalbenex.core.ui.rewards.recentactivity.details.ActivityDetailsFragment_GeneratedInjector;
// Rewards: discover the programme
import hu.jalbenex.core.ui.discover.DiscoverProgramFragment_GeneratedInjector;
import hu.jalbenex.core.ui.profile.invite.ReferFriendFragment_GeneratedInjector;
import hu.jalbenex.core.ui.profile.survey.SurveyEditFragment_GeneratedInjector;
import hu.jalbenex.core.ui.profile.survey.SurveyOptionsFragment_GeneratedInjector;
import hu.jalbenex.core.ui.profile.promotions.promocode.PromoCodeFragment_GeneratedInjector;
import hu.jalbenex.core.ui.profile.promotions.PromotionsListFragment_GeneratedInjector;
import hu.jalbenex.core.ui.profile.promotions.partneroffers.ProfilePartnerOffersFragment_GeneratedInjector;
// Survey consent, single-consent dialog
import hu.jalbenex.core.ui.consent.SurveyConsentFragment_GeneratedInjector;
import hu.jalbenex.core.ui.consent.request.ConsentRequestDialogFragment_GeneratedInjector;
// PIN and biometrics
import hu.jalbenex.core.ui.pap.pin.PinInputFragment_GeneratedInjector;
import hu.jalbenex.core.ui.pap.pin.create.PinCreateFragment_GeneratedInjector;
import hu.jalbenex.core.ui.pap.pin.reset.PinResetFragment_GeneratedInjector;
// Setup flow, PIN change, biometrics
import hu.jalbenex.core.ui.pap.pin.change.PinChangeFragment_GeneratedInjector;
import hu.jalbenex.core.ui.pap.pin.etc.PreSetupPinFragment_GeneratedInjector;
import hu.jalbenex.core.ui.pap.pin.usebiometric.PinInputForUseBiometricsFragment_GeneratedInjector;
import hu.jalbenex.core.ui.pap.setupflow.addpaymentmethod.SetupFlowAddPaymentMethodFragment_GeneratedInjector;
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowIntroFragment_GeneratedInjector;
import hu.jalbenex.core.ui.pap.setupflow.setupcompleted.SetupCompletedFragment_GeneratedInjector;
import hu.jalbenex.core.ui.pap.selectfuelamount.SelectFuelAmountDialogFragment_GeneratedInjector;
import hu.jalbenex.core.ui.pap.selectfuelamount.options.SelectFuelAmountOptionsFragment_GeneratedInjector;
import hu.jalbenex.core.ui.pap.overview.FuelingOverviewFragment_GeneratedInjector;
import hu.jalbenex.core.ui.pap.fuelinginfo.FuelingInfoFragment_GeneratedInjector;
import hu.jalbenex.core.ui.pap.summary.SummaryFragment_GeneratedInjector;
// Pay at the pump, before and around fuelling
import hu.jalbenex.core.ui.pap.postpayment.PostPaymentFuelingOverviewFragment_GeneratedInjector;
import hu.jalbenex.core.ui.pap.onboarding.PapOnboardingFragment_GeneratedInjector;
import hu.jalbenex.core.ui.pap.setupflow.loader.SetupFlowLoaderDialogFragment_GeneratedInjector;
import hu.jalbenex.core.ui.pap.fuelinginfo.etc.UnableToReservePumpFragment_GeneratedInjector;
import hu.jalbenex.core.ui.pap.selectfuelamount.paymentauthfailed.PaymentAuthFailedDialogFragment_GeneratedInjector;
import hu.jalbenex.core.ui.pap.error.PapPollingErrorFragment_GeneratedInjector;
import hu.jalbenex.core.ui.pap.ongoing.OngoingTransactionDialogFragment_GeneratedInjector;
import hu.jalbenex.core.ui.advertisement.PersonalOffersDialogFragment_GeneratedInjector;
import hu.jalbenex.core.ui.pap.selectfuelamount.SelectFuelAmountFragment_GeneratedInjector;
// Pay at the pump: its remaining screens
import hu.jalbenex.core.ui.pap.selectfuelamount.detail.FuelAmountOptionDetailFragment_GeneratedInjector;
import hu.jalbenex.core.ui.pap.ongoing.AlreadyPaidFragment_GeneratedInjector;
import hu.jalbenex.core.ui.pap.fuelinginfo.timeout.FuelingInfoErrorFragment_GeneratedInjector;
import hu.jalbenex.core.ui.pap.fuelinginfo.cantquitfueling.CantQuitFuelingDialogFragment_GeneratedInjector;
import hu.jalbenex.core.ui.pap.pumpselection.PumpSelectionInfoDialogFragment_GeneratedInjector;
import hu.jalbenex.core.ui.pap.pumpselection.PumpSelectionFragment_GeneratedInjector;
import hu.jalbenex.core.ui.pap.dialog.ResetYourPinDialogFragment_GeneratedInjector;
import hu.jalbenex.core.ui.pap.fuelinginfo.etc.FuelingInfoAssistanceDialogFragment_GeneratedInjector;
import hu.jalbenex.core.ui.pap.dialog.PaymentFailedDialogFragment_GeneratedInjector;
// Payment details
import hu.jalbenex.core.ui.profile.cynonor.CynoNorDetailsFragment_GeneratedInjector;
// Campaign games
import hu.jalbenex.core.ui.agency.consent.AgencyConsentFragment_GeneratedInjector;
import hu.jalbenex.core.ui.agency.details.AgencyGameDetailsFragment_GeneratedInjector;
import hu.jalbenex.core.ui.agency.quit.QuitAgencyGameFragment_GeneratedInjector;
import hu.jalbenex.core.ui.agency.tracking.AgencyTrackingFragment_GeneratedInjector;
import hu.jalbenex.core.ui.pwg.consent.PrizeWinningGameConsentFragment_GeneratedInjector;
import hu.jalbenex.core.ui.pwg.details.PrizeWinningGameDetailsFragment_GeneratedInjector;
import hu.jalbenex.core.ui.pwg.entered.PrizeWinningGameEnteredFragment_GeneratedInjector;
import hu.jalbenex.core.ui.pwg.quit.QuitPrizeWinningGameFragment_GeneratedInjector;
import hu.jalbenex.core.ui.pwg.tracking.PrizeWinningGameTrackingFragment_GeneratedInjector;
import hu.jalbenex.core.ui.update.UpdateFragment_GeneratedInjector;
// Inbox, contact, rate my shopping, performance test
import hu.jalbenex.core.ui.ratemyshopping.RateMyShoppingDialogFragment_GeneratedInjector;
import hu.jalbenex.core.ui.inbox.InboxFragment_GeneratedInjector;
import hu.jalbenex.core.ui.contactmain.ContactMainFragment_GeneratedInjector;
import hu.jalbenex.core.ui.contactgetintouch.ContactGetInTouchFragment_GeneratedInjector;
import hu.jalbenex.core.ui.performancetest.PerformanceTestFragment_GeneratedInjector;
// Subscriptions
import hu.jalbenex.core.ui.profile.subscriptionactivitydetails.SubscriptionActivityDetailsFragment_GeneratedInjector;
import hu.jalbenex.core.ui.profile.subscriptions.MySubscriptionsFragment_GeneratedInjector;
import hu.jalbenex.core.ui.rewards.subscriptions.RewardsSubscriptionsFragment_GeneratedInjector;
import hu.jalbenex.core.ui.subscription.subscriptionDetail.SubscriptionDetailFragment_GeneratedInjector;
// Paying and billing
import hu.jalbenex.core.ui.subscription.subscriptionDetail.edit.EditSubscriptionFragment_GeneratedInjector;
import hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.PurchaseFlowConfirmationFragment_GeneratedInjector;
import hu.jalbenex.core.ui.pap.selectbillingaddress.SelectBillingAddressFragment_GeneratedInjector;
import hu.jalbenex.core.ui.pap.selectstoredcard.SelectStoredCardFragment_GeneratedInjector;

import javax.inject.Singleton;

/**
 * Hilt component hierarchy of the application, from the singleton component down to views.
 */
public final class CzApplication_HiltComponents {
  @Module
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {

  }

  @Subcomponent
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      AboutScanningActivity_GeneratedInjector,
      LoyaltyCardActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      OnboardingActivity_GeneratedInjector,
      RootedActivity_GeneratedInjector,
      // Employee benefit popup
      hu.jalbenex.core.controller.employee.EmployeeBenefitDialogActivity_GeneratedInjector,
      // Re-consent
      hu.jalbenex.core.controller.reconsent.ReconsentActivity_GeneratedInjector,
      // Fraud warning
      hu.jalbenex.core.controller.fraud.FraudWarningActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector {
    /**
     * Extending Hilt's ActivityComponentBuilder gives this builder an activity(Activity) method
     * and build(), so the manager can create ActivityC without knowing its concrete type. The
     * activity passed in becomes a binding inside this component. build() must follow activity(),
     * because the activity is a required instance.
     */
    @Subcomponent.Builder
    public abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Same shape as the other builder modules: the install check is disabled and there are no
   * bindings. It therefore contributes nothing to ActivityRetainedC unless something includes it
   * and gains declarations.
   */
  @Module
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {

  }

  @Subcomponent
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * Obtained through the singleton component's entry point. Because it extends Hilt's
     * ActivityRetainedComponentBuilder, the retained-component manager can call build() on it
     * through that interface alone.
     */
    @Subcomponent.Builder
    public abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Module
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {

  }

  @Subcomponent
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      AlreadyLinkedPlasticCardFragment_GeneratedInjector,
      AuthorizationFragment_GeneratedInjector,
      ChangePasswordFragment_GeneratedInjector,
      ConsentsFragment_GeneratedInjector,
      LinkPlasticCardFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      LocationServicesFragment_GeneratedInjector,
      ErrorFragment_GeneratedInjector,
      // Fraud warning
      hu.jalbenex.core.ui.fraud.FraudsterWarningFragment_GeneratedInjector,
      // Mobile purchase detail
      hu.jalbenex.core.ui.profile.mobilepurchases.MobilePurchaseDetailFragment_GeneratedInjector,
      RegistrationMethodSelectorFragment_GeneratedInjector,
      RegistrationFragment_GeneratedInjector,
      SignupSuccessFragment_GeneratedInjector,
      PromotionsFragment_GeneratedInjector,
      EmailInputFragment_GeneratedInjector,
      NewPasswordFragment_GeneratedInjector,
      UnverifiedFragment_GeneratedInjector,
      OnboardingFragment_GeneratedInjector,
      ProfileDeactivationFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      UpdateFragment_GeneratedInjector,
      // NeoDay
      NeoDayFragment_GeneratedInjector,
      NeoDaySettingsFragment_GeneratedInjector,
      // Dashboard
      DashboardFragment_GeneratedInjector,
      // Maintenance screen
      hu.jalbenex.core.ui.maintenance.MaintenanceFragment_GeneratedInjector,
      // Dashboard badges
      CheckYourBadgesFragment_GeneratedInjector,
      BadgeOnboardingFragment_GeneratedInjector,
      // Badges
      BadgesFragment_GeneratedInjector,
      BadgeDetailDialogFragment_GeneratedInjector,
      ReceivedABadgeDialogFragment_GeneratedInjector,
      // Station finder
      MileTorFragment_GeneratedInjector,
      StationDetailsFragment_GeneratedInjector,
      MileTorFilterFragment_GeneratedInjector,
      DaldeLixFragment_GeneratedInjector,
      // Rewards tab
      RewardsFragment_GeneratedInjector,
      RewardsCouponsFragment_GeneratedInjector,
      // Rewards: sticker collection
      RewardsBcmFragment_GeneratedInjector,
      BcmRedeemOptionDetailsFragment_GeneratedInjector,
      RestoreStickersDialogFragment_GeneratedInjector,
      // Rewards: partner offers
      RewardsPartnerOffersFragment_GeneratedInjector,
      PartnerOfferDetailFragment_GeneratedInjector,
      // Rewards: challenges
      ChallengeDetailsFragment_GeneratedInjector,
      RewardsChallengesFragment_GeneratedInjector,
      CompletedChallengesFragment_GeneratedInjector,
      RewardsPersonalizedConsentFragment_GeneratedInjector,
      ScratchcardFragment_GeneratedInjector,
      // Rewards: recent points activity
      RecentActivityFragment_GeneratedInjector,
      ActivityDetailsFragment_GeneratedInjector,
      // Rewards: discover the programme
      DiscoverProgramFragment_GeneratedInjector,
      // Minigame
      MinigameFragment_GeneratedInjector,
      // Profile: refer a friend
      ReferFriendFragment_GeneratedInjector,
      // Profile: preferences survey
      SurveyEditFragment_GeneratedInjector,
      SurveyOptionsFragment_GeneratedInjector,
      // Profile: promo code
      PromoCodeFragment_GeneratedInjector,
      // Profile: promotions and their partner offers tab
      PromotionsListFragment_GeneratedInjector,
      ProfilePartnerOffersFragment_GeneratedInjector,
      // Survey consent, single-consent dialog
      SurveyConsentFragment_GeneratedInjector,
      ConsentRequestDialogFragment_GeneratedInjector,
      // PIN and biometrics
      PinInputFragment_GeneratedInjector,
      PinCreateFragment_GeneratedInjector,
      PinResetFragment_GeneratedInjector,
      // Setup flow, PIN change, biometrics
      SetupFlowIntroFragment_GeneratedInjector,
      PreSetupPinFragment_GeneratedInjector,
      PinInputForUseBiometricsFragment_GeneratedInjector,
      SetupCompletedFragment_GeneratedInjector,
      PinChangeFragment_GeneratedInjector,
      // Setup flow: adding a card
      SetupFlowAddPaymentMethodFragment_GeneratedInjector,
      // Pay at the pump
      ScanPumpQrCodeFragment_GeneratedInjector,
      ConfirmPumpDialogFragment_GeneratedInjector,
      QuitFuelingDialogFragment_GeneratedInjector,
      SelectFuelAmountOptionsFragment_GeneratedInjector,
      SelectFuelAmountDialogFragment_GeneratedInjector,
      FuelingOverviewFragment_GeneratedInjector,
      FuelingInfoFragment_GeneratedInjector,
      SummaryFragment_GeneratedInjector,
      // Pay at the pump, before and around fuelling
      PostPaymentFuelingOverviewFragment_GeneratedInjector,
      PapOnboardingFragment_GeneratedInjector,
      SetupFlowLoaderDialogFragment_GeneratedInjector,
      UnableToReservePumpFragment_GeneratedInjector,
      PaymentAuthFailedDialogFragment_GeneratedInjector,
      PapPollingErrorFragment_GeneratedInjector,
      OngoingTransactionDialogFragment_GeneratedInjector,
      // Dashboard dialogs
      PersonalOffersDialogFragment_GeneratedInjector,
      SelectFuelAmountFragment_GeneratedInjector,
      // Pay at the pump: its remaining screens
      FuelAmountOptionDetailFragment_GeneratedInjector,
      AlreadyPaidFragment_GeneratedInjector,
      FuelingInfoErrorFragment_GeneratedInjector,
      CantQuitFuelingDialogFragment_GeneratedInjector,
      PumpSelectionInfoDialogFragment_GeneratedInjector,
      PumpSelectionFragment_GeneratedInjector,
      ResetYourPinDialogFragment_GeneratedInjector,
      FuelingInfoAssistanceDialogFragment_GeneratedInjector,
      PaymentFailedDialogFragment_GeneratedInjector,
      // Pay at the pump
      hu.jalbenex.core.ui.pap.maintenance.PaymentMaintenanceDialogFragment_GeneratedInjector,
      hu.jalbenex.core.ui.pap.checklocation.CheckLocationFragment_GeneratedInjector,
      // Payment details
      CynoNorDetailsFragment_GeneratedInjector,
      // Campaign games
      AgencyConsentFragment_GeneratedInjector,
      AgencyGameDetailsFragment_GeneratedInjector,
      AgencyTrackingFragment_GeneratedInjector,
      QuitAgencyGameFragment_GeneratedInjector,
      PrizeWinningGameConsentFragment_GeneratedInjector,
      PrizeWinningGameDetailsFragment_GeneratedInjector,
      PrizeWinningGameEnteredFragment_GeneratedInjector,
      PrizeWinningGameTrackingFragment_GeneratedInjector,
      QuitPrizeWinningGameFragment_GeneratedInjector,
      // Inbox, contact, rate my shopping, performance test
      RateMyShoppingDialogFragment_GeneratedInjector,
      InboxFragment_GeneratedInjector,
      ContactMainFragment_GeneratedInjector,
      ContactGetInTouchFragment_GeneratedInjector,
      PerformanceTestFragment_GeneratedInjector,
      // Subscriptions
      MySubscriptionsFragment_GeneratedInjector,
      RewardsSubscriptionsFragment_GeneratedInjector,
      SubscriptionActivityDetailsFragment_GeneratedInjector,
      SubscriptionDetailFragment_GeneratedInjector,
      // Paying and billing
      EditSubscriptionFragment_GeneratedInjector,
      PurchaseFlowConfirmationFragment_GeneratedInjector,
      SelectBillingAddressFragment_GeneratedInjector,
      SelectStoredCardFragment_GeneratedInjector {
    // Extends FragmentComponentBuilder, which takes the fragment through fragment(Fragment) before
    // build(). The builder comes from ActivityC's entry point, so a fragment component can be
    // built only once its host activity's component exists.
    @Subcomponent.Builder
    public abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  @Module
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {

  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent,
      FuelingPaymentService_GeneratedInjector,
      // Subscriptions
      SubscriptionPaymentService_GeneratedInjector,
      // Setup flow: saving a new card
      SaveCardPaymentService_GeneratedInjector {
    /**
     * Extends ServiceComponentBuilder, which binds the Service through service(Service) and then
     * build(). The service instance is a required input.
     */
    @Subcomponent.Builder
    public abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component
  @Singleton
  public abstract static class SingletonC implements CzApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Module
  @DisableInstallInCheck
  public interface ViewCBuilderModule {

  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Extends ViewComponentBuilder: the view is bound through view(View) before build().
     */
    @Subcomponent.Builder
    public abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * An empty module with the install check disabled, adding nothing to ViewModelC unless it is
   * included and filled.
   */
  @Module
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {

  }

  @Subcomponent
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * Extends ViewModelComponentBuilder, which receives the SavedStateHandle before build(), so
     * the dependencies of a ViewModel can request it.
     */
    @Subcomponent.Builder
    public abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Module
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {

  }

  /**
   * Component for views created with a fragment's context, built from FragmentC's entry point
   * instead of ActivityC's. A view therefore gets this component only after its fragment's
   * component exists. It has no injector supertypes here.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Extends ViewWithFragmentComponentBuilder: the view is bound through view(View) before
     * build().
     */
    @Subcomponent.Builder
    public abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
