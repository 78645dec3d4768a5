package hu.jalbenex.core.controller.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.di.factory.NavigationGraphUtil
import app.di.factory.StringResources
import app.main.ui.BackPressCallback
import app.main.ui.BottomNavLabelUpdater
import app.main.ui.EmployeeBenefitsResultHandler
import app.main.ui.InternetDialogClickListener
import app.main.ui.InternetStateConsumer
import app.main.ui.LoyaltyResultHandler
import app.main.ui.LoyaltyInitState
import app.main.ui.NavigateRunnable
import app.main.ui.NavigateWithArgsRunnable
import app.main.ui.PendingActionResultHandler
import app.main.ui.PumpSelectionInitializer
import app.main.ui.SignedOutResultHandler
import app.ui.callbacks.NavigationDestinationListener
import connectivity.InternetStateListener
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.BottomNavigationViewHandler
import hu.jalbenex.core.CoreApplication
import hu.jalbenex.core.NavigationItemReselectedHandler
import hu.jalbenex.core.R
import hu.jalbenex.core.ScrollToTopListener
import hu.jalbenex.core.ui.compose.extensions.setThemedContent
import hu.jalbenex.core.util.analytics.AnalyticsManager
import hu.jalbenex.core.util.analytics.StrictAnalyticEvent
import javax.inject.Inject
import ui.permission.location.LocationActionCallback
import hu.jalbenex.core.controller.loyaltycard.LoyaltyCardActivity
import hu.jalbenex.core.controller.employee.EmployeeBenefitDialogActivity
import hu.jalbenex.core.controller.fraud.FraudWarningActivity
import hu.jalbenex.core.databinding.ActivityMainBinding

/**
 * The main screen of a signed-in user: the tabs of the bottom navigation, each with its own nav
 * graph and back stack (home, station finder, rewards, profile), and the centre item that opens
 * the loyalty card.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<MainViewState>(), BottomNavigationViewHandler, InternetStateListener, ConsoleToggleHandler,
    NavigationItemReselectedHandler {

    override val viewModel: MainViewModel by viewModels()

    lateinit var vb: ActivityMainBinding

    // pq: Remote Config's maintenance flags, read by the payment details' add-a-card (cynonor/nav/PaymentMethodFragmentRef).
    @Inject
    lateinit var maintenanceConfigManager: app.di.factory.MaintenanceRepository

    /** Set by the DI component. */
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /** Class of the screen on top of the selected tab. */
    var currentClass: Class<*>? = null

    /** Set by the first back press on the home screen, reset a moment later. */
    var backPressedOnce = false

    /** Whether an activity started from here (loyalty card, ...) is in front. */
    var externalActivityOpen = false

    /** Set when the connection was lost while another activity was in front. */
    var internetAlertPending = false

    var employeeBenefitsPending = false

    @JvmField
    var employeeBenefitDialogShown = false

    /** The blocking progress dialog the home screen hides when it comes back (DashboardResumeAction). */
    @JvmField
    val progressDialogManager: app.di.factory.ProgressDialogManager? = app.di.factory.ProgressDialogManager(this)

    /** Set when a story of the home feed was opened. */
    var storyOpened = false

    /** Runs once when the activity started for it returns. */
    var pendingAction: (() -> Unit)? = null

    /** Whether the device is online (its network validated, settled for 300 ms); null until the first answer. */
    val internetAvailableLiveData: LiveData<Boolean> by lazy { app.di.factory.NetworkConnectivityLiveData(this) }

    val internetUnavailableAlert: AlertDialog by lazy {
        AlertDialog.Builder(this)
            .setTitle(StringResources.getString(R.string.no_internet_title, this, false))
            .setMessage(StringResources.getString(R.string.no_internet_message, this, false))
            .setPositiveButton(StringResources.getString(R.string.no_internet_ok, this, false), InternetDialogClickListener(this))
            .create()
    }

    /** Tag of each tab's nav host, by graph id. */
    val graphIdToTagMap = HashMap<Int, String>()

    /** Class name of the screen on top of each tab, by the tab's start destination id (NavigationDestinationListener). */
    val fragmentClassNames = MutableLiveData<HashMap<Int?, String?>?>()

    private val navControllers = MutableLiveData<NavController>()

    /** The nav controller of the selected tab. */
    var currentNavController: LiveData<NavController>? = navControllers

    /** Starts screens whose result may sign the user out (103) or close the app (104). */
    val signedOutLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        SignedOutResultHandler(this).onActivityResult(it)
    }

    /**
     * Starts the loyalty card. Its results open a coupon (5001), the rewards (5002) or a
     * subscription (5003): app.main.ui.LoyaltyResultHandler.
     */
    val loyaltyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        LoyaltyResultHandler(this).onActivityResult(it)
    }

    /** Starts the employee-benefit popup; its result may open the rewards' employee benefits. */
    @JvmField
    val employeeBenefitLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        EmployeeBenefitsResultHandler(this).onActivityResult(it)
    }

    /** Starts screens after which [pendingAction] runs. */
    val pendingActionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        PendingActionResultHandler(this).onActivityResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        vb = bind(findViewById(R.id.mainRoot))
        // Language: the texts kept from the last fetch label the bottom navigation; home's fetch comes after.
        (application as CoreApplication).languageManager.run { setTranslations(readLanguageFile()) }
        BottomNavLabelUpdater().updateBottomNavLabels(vb.root)
        vb.bottomNav.setOnItemSelectedListener { item ->
            if (item.itemId == R.id.loyalty_card) {
                LocationActionCallback(this, 1)()
                false
            } else {
                showTab(item.itemId, null)
            }
        }
        vb.bottomNav.setOnItemReselectedListener { item ->
            selectItem(item.itemId, true, null)
        }
        // currentClass: the screen on top of the selected tab (PumpSelectionInitializer kind 0), on a tab switch and on each screen change.
        navControllers.observe(this) { PumpSelectionInitializer(this, 0)(it) }
        fragmentClassNames.observe(this) { navControllers.value?.let(PumpSelectionInitializer(this, 0)) }
        // Recreated, the tab shown before is the one whose nav host the fragment manager gave back as primary (the
        // bottom navigation has its selection back only after onCreate).
        val shownTab = TABS.entries.firstOrNull { supportFragmentManager.primaryNavigationFragment?.tag == "bottomNavigation#${it.value}" }
        showTab(shownTab?.key ?: vb.bottomNav.selectedItemId, intent.extras)
        // A deep link the app was opened with opens the tab whose graph declares it;
        // that tab's nav controller then follows the link when its graph is set.
        intent.data?.let { tabOfDeepLink(it) }?.takeIf { it != vb.bottomNav.selectedItemId }?.let { vb.bottomNav.selectedItemId = it }
        val internetStateConsumer = InternetStateConsumer(this)
        internetAvailableLiveData.observe(this) { internetStateConsumer(it) }
        // Back on another tab's first screen shows home, as the tab scheme does (BackStackChangeListener
        // selects the home item again once that tab's entry is popped); anywhere else back goes on as before.
        onBackPressedDispatcher.addCallback(this) {
            val tabGraph = TABS[vb.bottomNav.selectedItemId]
            if (tabGraph != R.id.nav_graph_dashboard && navHost(tabGraph ?: 0)?.navController?.previousBackStackEntry == null) {
                vb.bottomNav.selectedItemId = R.id.dashboard
            } else {
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
        if (savedInstanceState == null) openCustomerNotices()
    }

    // Start: the notices the customer kept by the splash calls for.

    /**
     * A customer with a fraud status gets the fraud warning; else a customer who has become an employee (not known
     * as one since this customer signed in) gets the employee-benefit popup, once.
     */
    private fun openCustomerNotices() {
        val persistentData = viewModel.persistentData
        val customer = persistentData.customer ?: return
        val employee = customer.employeeStatus?.isEmployee()
        if (customer.fraudLevel != null) {
            showFraudWarning()
        } else if (employee == true && persistentData.lastKnownEmployeeStatus != true && !employeeBenefitDialogShown) {
            employeeBenefitsPending = true
            employeeBenefitDialogShown = true
            employeeBenefitLauncher.launch(Intent(this, EmployeeBenefitDialogActivity::class.java))
        }
        if (employee != null) persistentData.lastKnownEmployeeStatus = employee
    }

    /** The fraud warning for the stored customer's status; red answers 104, which closes this screen. */
    fun showFraudWarning() {
        signedOutLauncher.launch(Intent(this, FraudWarningActivity::class.java))
    }

    /** Shows the no-internet dialog when the device goes off line (later, while another activity is in front). */
    override fun onVisibilityChanged(available: Boolean) {
        if (!available) {
            if (externalActivityOpen) internetAlertPending = true else internetUnavailableAlert.show()
        } else if (internetUnavailableAlert.isShowing) {
            internetUnavailableAlert.dismiss()
        }
    }

    override fun render(state: MainViewState) {
        if (state is LoyaltyInitState) {
            vb.bottomNav.menu.findItem(R.id.loyalty_card).icon?.setTint(state.loyaltyButtonColor)
        }
    }

    fun track(event: StrictAnalyticEvent) = analyticsManager.logStrictEvent(event)

    /** The centre item: shows the loyalty card. */
    fun openMenu() {
        externalActivityOpen = true
        loyaltyLauncher.launch(Intent(this, LoyaltyCardActivity::class.java))
    }

    /** Switches to the rewards tab. */
    fun openRewards() {
        vb.bottomNav.selectedItemId = R.id.rewards
    }

    /** Restarts the tab of [graphId] at its start screen, with [args] when [addToStack]. */
    fun navigateToGraph(graphId: Int, addToStack: Boolean, args: Bundle?) {
        selectTabOfGraph(graphId)
        vb.root.post(NavigateRunnable(this, graphId, addToStack, args))
    }

    /** Opens [destinationId] in the tab of [graphId], on top of its start screen. */
    fun navigateToDestination(graphId: Int, destinationId: Int, startArgs: Bundle?, args: Bundle?) {
        selectTabOfGraph(graphId)
        vb.root.post(NavigateWithArgsRunnable(this, graphId, destinationId, startArgs, args))
    }

    /** The shown screen's list that a reselected item scrolls to the top (setScrollToTopListener). */
    private var scrollToTopListener: ScrollToTopListener? = null

    override fun onNavigationItemReselected(listener: ScrollToTopListener) {
        scrollToTopListener = listener
    }

    override fun selectItem(itemId: Int, scrollToTop: Boolean, arguments: Bundle?) {
        if (vb.bottomNav.selectedItemId != itemId) {
            vb.bottomNav.selectedItemId = itemId
        }
        val graphId = TABS[itemId] ?: return
        val navController = navHost(graphId)?.navController ?: return
        if (navController.currentBackStackEntry == null) return
        if (arguments != null) {
            navigateToGraph(graphId, true, arguments)
        } else {
            navController.popBackStack(navController.graph.startDestinationId, false)
        }
        // Only a screen still shown scrolls: the tabs not shown are detached.
        if (scrollToTop) scrollToTopListener?.takeIf { (it as? Fragment)?.isResumed == true }?.scrollToTop()
    }

    override fun navigateToItem(
        navControllerId: Int,
        navHostFragmentContainerId: Int,
        startDestinationArgs: Bundle?,
        navigationArgs: Bundle?,
    ) {
        navigateToDestination(navControllerId, navHostFragmentContainerId, startDestinationArgs, navigationArgs)
    }

    override fun setNavigationVisible(value: Boolean) {
        vb.bottomNav.visibility = if (value) View.VISIBLE else View.GONE
    }

    private fun selectTabOfGraph(graphId: Int) {
        TABS.entries.firstOrNull { it.value == graphId }?.let {
            if (vb.bottomNav.selectedItemId != it.key) vb.bottomNav.selectedItemId = it.key
        }
    }

    private fun navHost(graphId: Int): NavHostFragment? =
        graphIdToTagMap[graphId]?.let { supportFragmentManager.findFragmentByTag(it) as? NavHostFragment }

    /**
     * Shows the nav host of the tab [itemId], made on first use from the tab's graph. A graph
     * without a start screen (its screens are not in the app yet) leaves the tab empty.
     */
    private fun showTab(itemId: Int, args: Bundle?): Boolean {
        val graphId = TABS[itemId] ?: return false
        val tag = "bottomNavigation#$graphId"
        graphIdToTagMap[graphId] = tag
        val fragmentManager = supportFragmentManager
        var navHost = fragmentManager.findFragmentByTag(tag) as NavHostFragment?
        val transaction = fragmentManager.beginTransaction()
        fragmentManager.fragments.filter { it is NavHostFragment && it !== navHost }.forEach { transaction.detach(it) }
        if (navHost == null) {
            navHost = NavHostFragment()
            transaction.add(R.id.nav_host_container, navHost, tag)
        } else {
            transaction.attach(navHost)
        }
        transaction.setPrimaryNavigationFragment(navHost).setReorderingAllowed(true).commitNow()
        val navController = navHost.navController
        if (navController.currentBackStackEntry == null) {
            val graph = NavigationGraphUtil.getGraphWithExtensions(
                navHost, resources, packageName, GRAPH_RESOURCES.getValue(graphId), GRAPH_PREFIXES,
            )
            if (graph.startDestinationId != 0) {
                navController.addOnDestinationChangedListener(NavigationDestinationListener(fragmentClassNames, graph.startDestinationId))
                // A screen that hides the bottom navigation (the billing address form) gives it back once it is left: told
                // before the next screen's view is made (recreated, an observer of the change hears of it only after).
                navController.addOnDestinationChangedListener { _, _, _ -> setNavigationVisible(true) }
                navController.setGraph(graph, args)
            }
        }
        navControllers.value = navController
        return true
    }

    /** The bottom-navigation item whose tab graph declares a deep link matching [uri], if any. */
    private fun tabOfDeepLink(uri: Uri): Int? {
        val navHost = navHost(TABS[vb.bottomNav.selectedItemId] ?: return null) ?: return null
        return TABS.entries.firstOrNull { (_, graphId) ->
            NavigationGraphUtil.getGraphWithExtensions(
                navHost, resources, packageName, GRAPH_RESOURCES.getValue(graphId), GRAPH_PREFIXES,
            ).hasDeepLink(uri)
        }?.key
    }

    private fun bind(root: View): ActivityMainBinding = ActivityMainBinding(
        root as ConstraintLayout,
        root.findViewById(R.id.nav_host_container),
        root.findViewById(R.id.bottom_nav),
        root.findViewById(R.id.log_view),
    )


    // Compose screens: a modal sheet over the current screen (CoreComposeFragment.showModalContent).

    /**
     * Draws [content] (a composable taking the dismiss callback, such as a CoreModal with its own scrim and
     * sheet) over the whole window, tagged [tag]; once the content dismisses itself it is removed and
     * [onDismiss] runs.
     */
    fun showModal(tag: String?, onDismiss: () -> Unit, content: androidx.compose.runtime.internal.ComposableLambda) {
        val root = findViewById<android.view.ViewGroup>(android.R.id.content)
        val modal = androidx.compose.ui.platform.ComposeView(this)
        modal.tag = tag
        modal.setThemedContent {
            content.invoke({ root.post { root.removeView(modal) }; onDismiss() }, androidx.compose.runtime.currentComposer, 0)
        }
        root.addView(modal)
    }

    companion object {
        /** The graph of each tab, by bottom-navigation item. */
        private val TABS = linkedMapOf(
            R.id.dashboard to R.id.nav_graph_dashboard,
            R.id.stations to R.id.nav_graph_stations,
            R.id.rewards to R.id.nav_graph_rewards_2,
            R.id.profile to R.id.nav_graph_profile,
        )

        /** The navigation resource of each tab graph, by graph id. */
        private val GRAPH_RESOURCES = mapOf(
            R.id.nav_graph_dashboard to R.xml.nav_graph_dashboard,
            R.id.nav_graph_stations to R.xml.nav_graph_stations,
            R.id.nav_graph_rewards_2 to R.xml.nav_graph_rewards_2,
            R.id.nav_graph_profile to R.xml.nav_graph_profile,
        )

        /** Prefixes of flavour graphs merged into each tab graph; this build has none. */
        private val GRAPH_PREFIXES = emptyArray<String>()
    }

    // Dashboard debug menu: "Toggle console button" (DashboardLambda); the tree holds no console it opens.
    var consoleButtonShown = false
        private set

    override fun onDismiss() {
        consoleButtonShown = !consoleButtonShown
    }
}
