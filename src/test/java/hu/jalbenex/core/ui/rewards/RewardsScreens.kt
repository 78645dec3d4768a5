/*
 * Test helper that opens the rewards tab for a signed-in customer and lets tests read and tap
 * whatever the tab shows, in classic views and in Compose alike. open signs in, stores the
 * customer locally and selects the rewards item. await, tap, tapDescription and texts then all
 * search the same set of windows from decors: the activity's window plus every showing dialog.
 * Each action runs the paused main looper for 20 ms through idle, so posted work and
 * recompositions happen before the next read.
 */
package hu.jalbenex.core.ui.rewards

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import cz.ixnorel.move.AppScreens
import hu.jalbenex.core.R
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The rewards tab's screens as a test drives them: texts on screen (views and Compose), taps. */
class RewardsScreens(val main: FragmentActivity) {

    companion object {
        /** Signed-in start as this customer, then the rewards item of the bottom navigation. */
        fun open(backend: Backend, email: String = "anna.novak@example.com"): RewardsScreens {
            // The customer is read from the backend after sign-in, and only its customerID and
            // loyaltyProgramMemberId are copied into the stored JSON.
            AppScreens.signIn(backend, email)
            // The customer as the app keeps it once the home screen has loaded it (as PinScreens does).
            val customer = backend.customer(email)
            // commit() writes synchronously and precedes launch, so the stored customer is in
            // place when the activity starts.
            RuntimeEnvironment.getApplication().getSharedPreferences("persistent-data", Context.MODE_PRIVATE).edit()
                .putString("KEY_CUSTOMER", JsonObject().apply {
                    add("customerID", customer.get("customerID"))
                    add("loyaltyProgramMemberId", customer.get("loyaltyProgramMemberId"))
                }.toString())
                .commit()
            // The rewards item is selected only after launch, then idle lets the tab's first frame
            // happen.
            val main = AppScreens.launch() as FragmentActivity
            main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.rewards
            return RewardsScreens(main).apply { idle() }
        }
    }

    /** Waits until the screen shows text; answers all texts on screen. */
    fun await(text: String): List<String> {
        // Polls up to 300 times. Each round runs 20 ms of looper time and sleeps 20 ms of real
        // time, so a missing text fails after about 6 real seconds.
        var texts = emptyList<String>()
        repeat(300) {
            idle()
            texts = texts()
            if (text in texts) return texts
            Thread.sleep(20)
        }
        // fail throws, so the return after it is never reached; it only gives the function its
        // type.
        fail("\"$text\" not on screen: $texts")
        return texts
    }

    /**
     * Waits for the label first, because the tab strip fills in asynchronously. first throws if no
     * tab has exactly this text, and the !! assumes every index below tabCount has a tab.
     */
    fun tab(label: String) {
        await(label)
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == label }.select()
        idle()
    }

    /** Taps the text: the view that handles clicks around it, or the Compose node. */
    fun tap(text: String) {
        await(text)
        // A classic view wins over Compose. Only a shown TextView with exactly this text counts,
        // and the first one found in window order is taken.
        var view: View? = decors().flatMap { views(it) }.firstOrNull { it is TextView && it.text.toString() == text && it.isShown }
        // Climbs from the TextView to the nearest ancestor with a click listener. If none has one,
        // view ends as null and the Compose search below is used instead.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        if (view != null) {
            view.performClick()
        } else {
            // Searches the unmerged semantics trees, where each Text node keeps its own text.
            // first throws if no node carries the text.
            var node: SemanticsNode? = decors().flatMap { roots(it) }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
                .first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            // Climbs to the nearest ancestor with a click action; the !! chain then fails if none
            // exists.
            while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
            node!!.config.getOrNull(SemanticsActions.OnClick)!!.action!!.invoke()
        }
        idle()
    }

    /** Taps the Compose node with this content description. */
    fun tapDescription(description: String) {
        // Matches when the node's content descriptions contain the string exactly. Indexing the
        // config with [] fails on a node that has no click action, unlike getOrNull.
        decors().flatMap { roots(it) }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * View texts come first, then Compose texts. Duplicates are kept, so counting a label counts
     * every place it shows.
     */
    fun texts(): List<String> =
        decors().flatMap { views(it) }.filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() } +
            decors().flatMap { roots(it) }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
                .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The screen's window and the dialogs' (bottom sheets) on top of it. */
    private fun decors(): List<View> =
        listOf(main.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    /**
     * The view itself followed by all descendants, depth first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Keeps only shown Compose hosts, so a hidden tab's composition adds no texts.
     */
    private fun roots(view: View): List<ViewRootForTest> = views(view).filter { it is ViewRootForTest && it.isShown }.map { it as ViewRootForTest }

    /**
     * The node, then its whole subtree, depth first.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Advances the paused main looper's clock by 20 ms and runs the tasks due by then. Real time
     * does not pass.
     */
    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
}
