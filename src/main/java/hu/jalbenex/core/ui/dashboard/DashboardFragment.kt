package hu.jalbenex.core.ui.dashboard

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.ui.compose.setContentSetter
import hu.jalbenex.core.data.network.model.loyalty.TierometerInfo
import hu.jalbenex.core.ui.dashboard.compose.TierometerInfoBox
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dashboard.actions.DashboardBannerAction
import app.dashboard.actions.DashboardNavigationAction
import app.dashboard.actions.DashboardReadyState
import app.dashboard.actions.DashboardClickListener
import app.dashboard.actions.DashboardRefreshListener
import app.dashboard.actions.DashboardViewCallback
import app.dashboard.actions.DebugMenuClickListener
import app.dashboard.actions.ShowCouponOffersLambda
import app.dashboard.actions.DashboardResumeAction
import app.dashboard.actions.DeepLinkReader
import app.dashboard.actions.NavigationTarget
import app.dashboard.actions.OpenRewardsAction
import app.dashboard.actions.PasswordPromptClickListener
import app.dashboard.actions.PumpQrParser
import app.dashboard.actions.PumpQrScanHandler
import app.dashboard.actions.RateTheAppLambda
import app.dashboard.actions.AgencyGameOrBillingHandler
import app.dashboard.items.ComposeDelegateRegistrar
import app.dashboard.items.OnboardingDelegate
import app.dashboard.items.MinigameDataMatcher
import app.dashboard.items.NewsItemDelegate
import app.dashboard.items.NewsItemMatcher
import app.dashboard.items.ScratchCardDataMatcher
import app.dashboard.items.ScratchCardDelegate
import app.dashboard.items.SubscriptionBinder
import app.dashboard.items.SubscriptionItemMatcher
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import dashboard.delegates.BadgeDelegate
import dashboard.delegates.BadgesItemPredicate
import dashboard.delegates.CalbedexInitializer
import dashboard.delegates.CalbedexMePredicate
import dashboard.delegates.ChallengeDelegateInitializer
import dashboard.delegates.challengeItemMatcher
import dashboard.delegates.challengesDataMatcher
import dashboard.delegates.PrizeListDelegateInitializer
import dashboard.delegates.ProgressTimerController
import dashboard.delegates.prizeWinningGameDataMatcher
import dashboard.delegates.newsDataMatcher
import dashboard.delegates.PrizeDelegateInitializer
import hu.jalbenex.core.controller.web.LinkHandlerActivity
import hu.jalbenex.core.extensions.setScrollToTopListener
import hu.jalbenex.core.ScrollToTopListener
import app.dashboard.actions.HomeScreenRefreshAction
import hu.jalbenex.core.domain.model.NewsItem
import hu.jalbenex.core.domain.model.dashboard.NewsData
import hu.jalbenex.core.domain.model.dashboard.MinigameData
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.Minigame
import hu.jalbenex.core.ui.minigame.MinigameFragment
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import app.dashboard.actions.PaymentFailedModalExtras
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.data.network.model.customer.FraudLevel
import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGame
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.databinding.FragmentDashboardBinding
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.delegate.EvvorixItemIsApplicable
import hu.jalbenex.core.domain.model.ChallengeItem
import hu.jalbenex.core.domain.model.TierLevel
import hu.jalbenex.core.ui.common.MolTieroMeter
import hu.jalbenex.core.domain.model.ChallengesData
import hu.jalbenex.core.domain.model.dashboard.AgencyData
import hu.jalbenex.core.domain.model.dashboard.BadgesData
import hu.jalbenex.core.domain.model.dashboard.CalbedexMeData
import hu.jalbenex.core.domain.model.dashboard.CouponData
import hu.jalbenex.core.domain.model.dashboard.DashboardTile
import hu.jalbenex.core.domain.model.dashboard.DashboardTileEntry
import hu.jalbenex.core.domain.model.dashboard.EvvorixData
import hu.jalbenex.core.domain.model.dashboard.ParticipatingPrizeWinningGameData
import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameData
import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameDataList
import hu.jalbenex.core.domain.model.dashboard.ScratchCardData
import hu.jalbenex.core.domain.model.dashboard.SubscriptionsData
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.ui.dashboard.badge.DashboardBadgeItemConfig
import hu.jalbenex.core.ui.dashboard.daldelix.DaldeLixPresentationModel
import hu.jalbenex.core.ui.neoday.NeoDayFragment
import hu.jalbenex.core.ui.neoday.NeoDayScreenData
import hu.jalbenex.core.ui.pap.dialog.PaymentFailedDialogScreenConfig
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import hu.jalbenex.core.util.PaymentUtils
import app.dashboard.actions.PumpQrExtras
import hu.jalbenex.core.ui.pap.setupflow.setupcompleted.confirmScannedPump
import hu.jalbenex.core.domain.model.pap.PaymentBundle
import hu.jalbenex.core.data.network.model.payment.OngoingTransactionResponse
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.ui.pap.ongoing.OngoingTransactionDialogData
import hu.jalbenex.core.ui.pap.scanpumpqrcode.popup.ConfirmPumpDialogFragment
import hu.jalbenex.core.util.RateTheAppHandler
import hu.jalbenex.core.util.analytics.AnalyticsManager
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The home tab: the tiles of the dashboard the backend serves, in its layout order; pulling down
 * loads them again.
 */
@AndroidEntryPoint
class DashboardFragment : Hilt_DashboardFragment<NavigationTarget, FragmentDashboardBinding>(::bindDashboard),
    ScrollToTopListener {

    override val viewModel: DashboardViewModel by viewModels()

    /** Asks for a rating once its trigger events happened (RateTheAppLambda). */
    @Inject
    lateinit var rateTheAppHandler: RateTheAppHandler

    // Maintenance: Remote Config's maintenance flags, asked for on the first load (DashboardResultHandler).
    @Inject
    lateinit var maintenanceRepository: app.di.factory.MaintenanceRepository

    /** The prize-winning games carousel's auto-scroll, shared by its holder's timers and list. */
    private val prizeProgress = ProgressTimerController()

    private val adapter by lazy {
        ListDelegationAdapter<List<Any>>(
            // Tier-o-meter (dt): the tile's texts over the meter (MolTieroMeter): the member's tier with the tiers
            // beside it, the points and the gauge towards the next tier.
            adapterDelegate<DashboardTile, Any>(
                R.layout.dashboard_item_tierometer, on = { item, _, _ -> (item as? DashboardTile)?.tieroMeter != null },
            ) {
                val meter = findViewById<MolTieroMeter>(R.id.tiero_meter)
                val info = findViewById<ComposeView>(R.id.tierometer_info)
                bind {
                    // The tile's info box under the meter (TierometerInfoBox), when it brings one.
                    info.visibility = if (item.tierometerInfo != null) View.VISIBLE else View.GONE
                    item.tierometerInfo?.let { info.setContentSetter { tierometerContent(it) } }
                    findViewById<TextView>(R.id.title_view).text = item.title
                    findViewById<TextView>(R.id.subtitle_view).text = item.text
                    val data = item.tieroMeter ?: return@bind
                    val points = data.points.balance
                    val gauge = if (data.tierMaxPoints > 0) points * 100f / data.tierMaxPoints else 100f
                    val tier = data.currentTier
                    meter.setMeterState(gauge, tier, points, tier.nextTier, tier.previousTier, data.milestonesPresentationModel)
                    // Offline, the meter covers the tier and hides its points (MolTieroMeter.setInternetAvailable).
                    meter.setInternetAvailable(viewModel.isInternetAvailable)
                }
            },
            tileDelegate(),
            adapterDelegate<CalbedexMeData, Any>(R.layout.item_dashboard_stories, CalbedexMePredicate, block = CalbedexInitializer()),
            evvorixDelegate(),
            adapterDelegate<PrizeWinningGameDataList, Any>(
                R.layout.dashboard_delegate_item_pwg_carousel, prizeWinningGameDataMatcher(),
                block = PrizeListDelegateInitializer(prizeProgress, ::prizeGameCount, analytics, requireActivity()) {
                    openPrizeWinningGame(it as PrizeWinningGameData)
                },
            ),
            adapterDelegate<ScratchCardData, Any>(
                R.layout.dashboard_item_scratch_card, ScratchCardDataMatcher,
                block = ScratchCardDelegate(analytics, BaseOfferEvent.Location.home_screen, 0f) { _, _, _ ->
                    findNavController().navigate(DashboardFragmentDirections.ActionDashboardToScratchcard())
                },
            ),
            adapterDelegate<ChallengesData, Any>(
                R.layout.dashboard_item_challenges, challengesDataMatcher(),
                block = ChallengeDelegateInitializer(challengeDelegate(), { OpenRewardsAction(this).invoke() }, analytics, requireActivity()),
            ),
            subscriptionsDelegate(),
            // Badges (dt): the badge card; its action opens how badges work.
            adapterDelegate<BadgesData, Any>(
                R.layout.dashboard_delegate_item_badges, BadgesItemPredicate,
                block = BadgeDelegate(BADGE_CARD) { findNavController().navigate(R.id.badgeOnboardingFragment) },
            ),
            // Minigame (dt): the member's minigame card (MinigameCard); a tap opens the game.
            adapterDelegate<MinigameData, Any>(
                R.layout.dashboard_item_minigame, MinigameDataMatcher,
                block = ComposeDelegateRegistrar { MinigameFragment.open(this, it as Minigame) },
            ),
            // Agency card (dt): an agency game no agency SDK runs (OnboardingDelegate); a tap opens its details, or
            // asks for its consent first (AgencyGameOrBillingHandler, kind 0).
            adapterDelegate<Any, Any>(
                R.layout.dashboard_item_agency, on = { item, _, _ -> item is AgencyData },
                block = OnboardingDelegate(AgencyGameOrBillingHandler(this, 0)),
            ),
            // News (dt): the news cards (NewsItemDelegate) in a row; a card opens its page.
            adapterDelegate<NewsData, Any>(
                R.layout.dashboard_delegate_item_news, newsDataMatcher(),
                block = PrizeDelegateInitializer(
                    adapterDelegate<NewsItem, Any>(R.layout.item_news, NewsItemMatcher, block = NewsItemDelegate(analytics, ::openNews)),
                    analytics, ::openNews, requireActivity(),
                ),
            ),
        )
    }

    val analytics: AnalyticsManager get() = viewModel.analyticsManager

    override fun getLayoutRes(): Int = R.layout.fragment_dashboard

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.dashboardList.layoutManager = LinearLayoutManager(requireContext())
        binding.dashboardList.adapter = adapter
        binding.refreshLayout.setOnRefreshListener(DashboardRefreshListener(this))
        binding.inboxButton.setOnClickListener(DashboardClickListener(this, 0))
        // The debug menu's gate: every 15th tap on the screen asks for its password.
        binding.root.setOnClickListener(PasswordPromptClickListener(Ref.IntRef(), this))
        getMainActivity()?.internetAvailableLiveData?.observe(viewLifecycleOwner, DashboardChangeObserver { available ->
            viewModel.isInternetAvailable = available != false
        })
        // The view's owner is read once: the coroutine may first run after the view is gone (a tile opened a screen).
        val viewOwner = viewLifecycleOwner
        viewOwner.lifecycleScope.launch {
            viewOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.refreshing.collect { binding.refreshLayout.isRefreshing = it }
            }
        }
        // A pump's QR code opens the app on its pump link: the scanned pump goes on into pay at the pump.
        DeepLinkReader(this).handleDeepLink(PumpQrParser(0)) { PumpQrScanHandler(this)(it as PaymentUtils.QRData) }
        // Pay at the pump (pp): the main screen opened on a failed payment (its notification's extra) shows the
        // payment-failed modal, once.
        arguments?.let { PaymentFailedModalExtras.getPaymentFailedModalType(it) as PaymentFailedModalType? }?.let {
            requireArguments().remove("PAYMENT_FAILED_MODAL_IS_SUBSCRIPTION")
            findNavController().navigate(
                DashboardFragmentDirections.ActionDashboardToPaymentFailedDialog(PaymentFailedDialogScreenConfig.valueOf(it.name))
            )
        }
        // What the pay-at-pump summary's close hands back (app/miletor/FragmentClickHandler): the personal offers modal,
        // else the advertisement's picture.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { results ->
            results.getLiveData<CouponData>(KEY_PERSONAL_OFFERS).observe(viewLifecycleOwner) {
                results.remove<CouponData>(KEY_PERSONAL_OFFERS)?.let(ShowCouponOffersLambda(this))
            }
            results.getLiveData<Bitmap>(KEY_ADVERTISEMENT_PICTURE).observe(viewLifecycleOwner) {
                results.remove<Bitmap>(KEY_ADVERTISEMENT_PICTURE)?.let(DashboardViewCallback(this, 0))
            }
        }
        // Pay at the pump (pq): the pump scanned on home, confirmed after the setup flow (ConfirmPumpDialogFragment's
        // answer), goes on to the fuelling options; "scan again" opens the scanner. The dialog may already be open
        // when this view is made: the answer comes to the home screen's own entry.
        val answers = findNavController().getBackStackEntry(R.id.dashboardFragment).savedStateHandle
        answers.getLiveData<PaymentBundle?>(ConfirmPumpDialogFragment.KEY_CONFIRMED_PUMP).observe(viewLifecycleOwner) { confirmed ->
            // The answer is taken once: SavedStateHandle.set keeps the value after telling its observers, so it is
            // removed once set has returned (else coming back home would take it again).
            android.os.Handler(android.os.Looper.getMainLooper()).post { answers.remove<PaymentBundle>(ConfirmPumpDialogFragment.KEY_CONFIRMED_PUMP) }
            findNavController().navigate(
                if (confirmed != null) DashboardFragmentDirections.ActionDashboardToSelectFuelAmountOptions(confirmed)
                else DashboardFragmentDirections.ActionDashboardToScanPumpQrCode()
            )
        }
        // Pay at the pump (og): the customer's fuelling still open shows the ongoing banner; its tap
        // (DashboardBannerAction, kind 0) opens the ongoing-transaction dialog.
        val ongoingBanner = view.findViewById<View>(R.id.ongoing_banner)
        ongoingBanner.setOnClickListener { DashboardBannerAction(this, 0).invoke() }
        loadOngoingTransaction(ongoingBanner)
        // Maintenance: the upcoming maintenance indicator MaintenanceFetchListener keeps shows its notice.
        val maintenanceItem = view.findViewById<View>(R.id.maintenance_item)
        maintenanceRepository.upcomingLiveData.observe(viewLifecycleOwner) { maintenanceItem.isVisible = it == true }
        if ((viewModel.currentState() as? DashboardReadyState)?.data == null) {
            // The first load also keeps the signed-in customer, as a full pull-to-refresh does.
            if (needsFullRefresh()) viewModel.reloadCustomer(false)
            // The feed kept from an earlier main screen may be another customer's: the first load asks afresh.
            viewModel.loadDashboard(forceRefresh = true, showLoading = true)
            // Maintenance: an ongoing maintenance opens the maintenance screen.
            maintenanceRepository.requestMaintenance { app.dashboard.actions.DashboardResultHandler(this, 0).invoke(it) }
        } else {
            // Drawn again (back from a game entered or quit, say), the kept feed may be out of date: it loads afresh behind it.
            viewModel.loadDashboard(forceRefresh = true, showLoading = false)
        }
    }

    override fun onResume() {
        super.onResume()
        DashboardResumeAction(this).invoke()
        setScrollToTopListener(this)
    }

    /** The home item reselected brings the feed to its top and loads it again. */
    override fun scrollToTop() = HomeScreenRefreshAction(this)()

    override fun onDestroyView() {
        prizeProgress.reset()
        super.onDestroyView()
    }

    override fun render(state: NavigationTarget) {
        renderState(state)
    }

    fun renderState(state: NavigationTarget) {
        val binding = binding ?: return
        if (state is DashboardReadyState) {
            binding.errorText.visibility = if (state.data != null && !state.isValid) View.VISIBLE else View.GONE
            state.data?.let {
                // News (dt): the news row shows its cards only while the device is online.
                adapter.items = it.tiles.map { tile -> (tile as? NewsData)?.copy(isInternetAvailable = state.isInternetAvailable) ?: tile }
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onEvent(event: UIEvent) {
        when (event) {
            DashboardViewModel.LoadFailed -> binding?.errorText?.visibility = View.VISIBLE
            // Tier celebrations (tc): the tier-enter celebration on the dashboard graph.
            is DashboardViewModel.TierEntered -> {
                findNavController().navigate(R.id.tierEnterDialogFragment,
                    hu.jalbenex.core.ui.dashboard.milestone.TierEnterDialogFragmentArgs(event.tier, dataSource.customer?.firstName.orEmpty()).toBundle())
                // Entering a tier counts towards the rate-the-app prompt (RateTheAppLambda's EnterTierOrTierSecure).
                RateTheAppLambda(this).invoke()
            }
            else -> super.onEvent(event)
        }
    }

    // Debug menu: what the debug menu's actions (app/dashboard/actions) call on the screen.

    /** The stored data the debug actions change (customer flags, test client id). */
    val dataSource: PersistentDataSource get() = viewModel.dataSource

    fun getPersistentDataSource(): PersistentDataSource = viewModel.dataSource

    /** The signed-in customer as stored (FeatureDialogOrSplitLambda's enabled features). */
    val customerRepository: PersistentDataSource get() = viewModel.dataSource

    /** Lists [options]' labels in a dialog; picking one runs its action. */
    fun showDebugMenu(options: Map<String, *>) {
        val labels = options.keys.toTypedArray()
        AlertDialog.Builder(requireContext())
            .setItems(labels, DebugMenuClickListener(options, labels))
            .show()
    }

    /** The tier-o-meter's info box: the tile's rows, with the home screen's seasonal decoration. */
    @Composable
    fun tierometerContent(tierometerInfo: TierometerInfo) {
        TierometerInfoBox(tierometerInfo, (viewModel.currentState() as? DashboardReadyState)?.data?.decoration)
    }

    /** The tier menu (BuildTierMenuLambda): a tier per label. */
    fun showTierMenu(options: Map<String, () -> Unit>) = showDebugMenu(options)

    /** Gives the stored customer the fraud status [level] with its time gate (and shows its warning), or none (null). */
    fun setFraudLevel(level: FraudLevel?) {
        val customer = dataSource.customer ?: return
        dataSource.customer = customer.copy(fraudLevel = level, fraudTimeGate = level?.let { FRAUD_TIME_GATE_SECONDS })
        // ma: a status set shows its warning at once.
        if (level != null) getMainActivity()?.showFraudWarning()
    }

    /** The number of games in the prize-winning games carousel. */
    private fun prizeGameCount(): Int = adapter.items.orEmpty().filterIsInstance<PrizeWinningGameDataList>().sumOf { it.pwgList.size }

    /** Whether a pull should load the customer too: no customer is kept yet. */
    fun needsFullRefresh(): Boolean = viewModel.dataSource.customer == null

    fun getMainActivity(): MainActivity? = activity as? MainActivity

    /** Shows [resId] in the screen's toast with the success mark (ToastMessageLambda, PinResetMessageLambda). */
    fun showSuccessToast(@StringRes resId: Int) {
        binding?.toast?.show(resId, R.drawable.mol_check_in_a_circle, null)
    }

    /** Shows [resId] in the screen's toast with the error mark (ToastMessageLambda). */
    fun showErrorToast(@StringRes resId: Int) {
        binding?.toast?.show(resId, R.drawable.ic_offer_error, null)
    }

    /** Loads the feed again, skipping the cached copy. */
    fun refreshDashboard() {
        viewModel.loadDashboard(forceRefresh = true, showLoading = true)
    }

    fun refreshHomeScreen() {
        binding?.dashboardList?.scrollToPosition(0)
        refreshDashboard()
    }

    /**
     * Starts the payment setup (ActionDashboardToSetupFlowIntro) from [startingPoint] for [typeOfPayment]; [extras]
     * go along (a scanned pump under KEY_PUMP_QR).
     */
    fun startSetupFlow(startingPoint: SetupFlowStartingPoint, typeOfPayment: TypeOfPayment, extras: Bundle?) {
        val args = bundleOf("setupFlowStartingPoint" to startingPoint, "typeOfPayment" to typeOfPayment)
        extras?.let(args::putAll)
        // Pay at the pump (pq): a customer set up already (SetupFlowHelper) skips the setup to where it ends: the
        // scanned pump's confirmation (as SetupCompletedFragment opens it), else home.
        val navController = findNavController()
        lifecycleScope.launch {
            if (!setupFlowHelper.isSetupDone()) {
                // The answer may come once another screen is over home (the setup of a tap before): it opens over home only.
                if (navController.currentDestination?.id == R.id.dashboardFragment)
                    navController.navigate(R.integer.action_dashboard_to_setup_flow_intro, args)
                return@launch
            }
            val pumpQr = PumpQrExtras.getPumpQrData(args) as PaymentUtils.QRData? ?: return@launch
            confirmScannedPump(setupFlowHelper.scanPumpQrCodePresenter, navController, pumpQr)?.let(::showErrorToast)
        }
    }

    /** The customer's fuelling still open, as home last asked (null: none). */
    private var ongoingTransaction: OngoingTransactionResponse? = null

    /** Asks for the customer's fuelling still open and shows [banner] while there is one. */
    private fun loadOngoingTransaction(banner: View) {
        val fueling = setupFlowHelper.scanPumpQrCodePresenter.fuelingInteractor
        viewLifecycleOwner.lifecycleScope.launch {
            ongoingTransaction = (fueling.getOngoingTransaction() as? NetworkInteractorResult.Success)?.data
                ?.takeIf { it.fuelTransactionId != null && it.fuelTransactionState != null }
            banner.visibility = if (ongoingTransaction != null) View.VISIBLE else View.GONE
            // The banner tapped while home was not resumed comes back as this flag in home's arguments.
            if (arguments?.getBoolean("ONGOING_BANNER_TAPPED") == true) {
                requireArguments().remove("ONGOING_BANNER_TAPPED")
                handleOngoingBannerTap()
            }
        }
    }

    /** The ongoing banner's tap: the open fuelling's station and pump are looked up, then its dialog opens. */
    fun handleOngoingBannerTap() {
        val ongoing = ongoingTransaction ?: return
        val stationId = ongoing.stationId ?: return
        val navController = findNavController()
        lifecycleScope.launch {
            val result = setupFlowHelper.scanPumpQrCodePresenter.getPumpList(stationId, ongoing.pumpNumber ?: 0)
            val pumps = (result as? NetworkInteractorResult.Success)?.data
            val pump = pumps?.fuelPumps?.firstOrNull() ?: return@launch showErrorToast(R.string.failure)
            // The answer may come once another screen is over home (the dialog of a tap before): it opens over home only.
            if (navController.currentDestination?.id != R.id.dashboardFragment) return@launch
            navController.navigate(
                DashboardFragmentDirections.ActionDashboardToOngoingTransactionDialog(
                    OngoingTransactionDialogData(
                        ongoing.fuelTransactionId!!, ongoing.fuelTransactionState!!, PaymentBundle(pump, pumps.pumpStation, stationId)
                    )
                )
            )
        }
    }

    // Pay at the pump (pq): whether the payment setup is needed, and the scanned pump's lookup.
    @Inject
    lateinit var setupFlowHelper: hu.jalbenex.core.ui.pap.setupflow.util.SetupFlowHelper

    /**
     * A tile's tap: the onboarding tile starts the payment setup, the challenges tile opens the rewards tab on them,
     * the game tiles their game, the subscriptions tile the subscription onboarding, the coupons tile the rewards tab on the coupons.
     */
    private fun onTileClick(tile: DashboardTile) {
        when (tile.name) {
            ONBOARDING_TILE -> startSetupFlow(SetupFlowStartingPoint.DASHBOARD, TypeOfPayment.Fueling, null)
            CHALLENGES_TILE -> OpenRewardsAction(this).invoke()
            STATION_TILE -> openStationPreFilter(tile.title)
            SUBSCRIPTIONS_TILE -> findNavController().navigate(DashboardFragmentDirections.ActionDashboardToSubscriptionOnboarding(null))
            // sm: the coupons tile opens the rewards tab on the coupons (DashboardNavigationAction, kind 0)
            COUPONS_TILE -> DashboardNavigationAction(this, 0).invoke()
        }
    }

    /** A prize-winning game: its details until the member entered it, then the member's standing in it. */
    fun openPrizeWinningGame(game: PrizeWinningGameData) {
        findNavController().navigate(
            if (game is ParticipatingPrizeWinningGameData) DashboardFragmentDirections.ActionDashboardToPwgTracking(game)
            else DashboardFragmentDirections.ActionDashboardToPrizeWinningGameDetails(game)
        )
    }

    /** News (dt): a news card opens its page in the in-app browser. */
    private fun openNews(item: Any) {
        (item as? NewsItem)?.url?.let { LinkHandlerActivity.start(requireContext(), it) }
    }

    /** Opens a coupon of the coupons tile. */
    fun openCoupon(rewardId: String) {
        findNavController().navigate(DashboardFragmentDirections.ActionDashboardToCouponDetail(rewardId))
    }

    /** The station tile opens the station pre-filter. */
    fun openStationPreFilter(title: String) {
        findNavController().navigate(DashboardFragmentDirections.ActionDashboardToDaldeLix(DaldeLixPresentationModel(title)))
    }

    /**
     * Opens an Evvorix game in the NeoDay screen, with the campaign and its promotion code (the agency card's other
     * games go through AgencyGameOrBillingHandler).
     */
    fun openAgencyGame(game: AgencyGame) {
        NeoDayFragment.navigate(this, NeoDayScreenData(game.campaignId, game.agencyGame.promoId), null)
    }

    /** The Evvorix card: the agency game's name and description; a tap opens the game. */
    private fun evvorixDelegate() = adapterDelegate<EvvorixData, Any>(R.layout.item_dashboard_tile, EvvorixItemIsApplicable) {
        val titleView = findViewById<TextView>(R.id.title_view)
        val textView = findViewById<TextView>(R.id.subtitle_view)
        itemView.setOnClickListener { openAgencyGame(item.agency) }
        bind {
            titleView.text = item.agency.campaignName
            textView.text = item.agency.campaignDescription
            textView.visibility = if (item.agency.campaignDescription.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /** A challenge card of the challenges tile: its name and progress; a tap opens the rewards tab on the challenges. */
    private fun challengeDelegate() = adapterDelegate<ChallengeItem, Any>(R.layout.dashboard_item_challenge_card, challengeItemMatcher()) {
        val titleView = findViewById<TextView>(R.id.challenge_title)
        val descriptionView = findViewById<TextView>(R.id.challenge_description)
        itemView.setOnClickListener { OpenRewardsAction(this@DashboardFragment).invoke() }
        bind {
            titleView.text = item.title
            descriptionView.text = item.description
        }
    }

    /** The subscriptions tile's cards (SubscriptionBinder) side by side; a card opens its subscription. */
    private fun subscriptionsDelegate() = adapterDelegate<SubscriptionsData, Any>(R.layout.dashboard_item_subscriptions) {
        val list = findViewById<RecyclerView>(R.id.subscriptions_list)
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        bind {
            list.adapter = ListDelegationAdapter<List<Any>>(
                adapterDelegate<SubscriptionItem, Any>(R.layout.dashboard_item_subscription, SubscriptionItemMatcher) {
                    bind(SubscriptionBinder(
                        analytics, this, itemView, findViewById(R.id.subscription_image), findViewById(R.id.subscription_title),
                        findViewById(R.id.subscription_price), findViewById(R.id.subscription_discount_badge),
                        findViewById(R.id.subscription_original_price),
                    ) { findNavController().navigate(DashboardFragmentDirections.ActionDashboardToSubscriptionDetail(it)) })
                },
            ).apply { items = item.subscriptions }
        }
    }

    private fun tileDelegate() = adapterDelegate<DashboardTile, Any>(R.layout.item_dashboard_tile) {
        val titleView = findViewById<TextView>(R.id.title_view)
        val textView = findViewById<TextView>(R.id.subtitle_view)
        val entriesView = findViewById<LinearLayout>(R.id.tile_entries)
        itemView.setOnClickListener { onTileClick(item) }
        bind {
            titleView.text = item.title
            textView.text = item.text
            textView.visibility = if (item.text.isEmpty()) View.GONE else View.VISIBLE
            entriesView.removeAllViews()
            item.entries.forEach { entry -> entriesView.addView(entryView(entriesView, entry, item.name)) }
        }
    }

    private fun entryView(parent: LinearLayout, entry: DashboardTileEntry, tileName: String): View =
        LayoutInflater.from(parent.context).inflate(R.layout.item_dashboard_tile_entry, parent, false).apply {
            if (tileName == COUPONS_TILE) setOnClickListener { openCoupon(entry.id) }
            findViewById<TextView>(R.id.entry_title).text = entry.title
            findViewById<TextView>(R.id.entry_text).apply {
                text = entry.text
                visibility = if (entry.text.isEmpty()) View.GONE else View.VISIBLE
            }
        }

    /** Pay at the pump (pp): whose payment failed, as the main screen's extra tells it. */
    enum class PaymentFailedModalType { FUELING, SUBSCRIPTION }

}

/** The debug menu's fraud statuses wait 10 s (FraudDebugLookup). */
private const val FRAUD_TIME_GATE_SECONDS = 10
private const val COUPONS_TILE = "COUPONS"
private const val KEY_PERSONAL_OFFERS = "KEY_PERSONAL_OFFERS"
private const val KEY_ADVERTISEMENT_PICTURE = "KEY_ADVERTISEMENT_PICTURE"
private const val STATION_TILE = "STATION"
private const val ONBOARDING_TILE = "ONBOARDING"
private const val CHALLENGES_TILE = "CHALLENGES"
private const val SUBSCRIPTIONS_TILE = "SUBSCRIPTIONS"

/** What the feed's badge card shows (BadgeBinder). */
private val BADGE_CARD = DashboardBadgeItemConfig(
    R.drawable.ic_badge, R.string.badges_card_heading, R.color.badges_card_heading,
    R.string.badges_card_description, R.string.badges_card_product, R.string.badges_card_action,
)

private fun bindDashboard(view: View) = FragmentDashboardBinding(
    view as LinearLayout,
    view.findViewById<ImageView>(R.id.inbox_button),
    view.findViewById(R.id.error_text),
    view.findViewById<SwipeRefreshLayout>(R.id.refresh_layout),
    view.findViewById<RecyclerView>(R.id.dashboard_list),
    view.findViewById(R.id.toast),
)
