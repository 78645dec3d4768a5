package app.di.factory

import android.content.res.Resources
import androidx.collection.SparseArrayCompat
import androidx.navigation.NavAction
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import timber.log.Timber

object NavigationGraphUtil {

    /**
     * Inflates the composite graph and merges in every "<prefix><graph name>" navigation resource,
     * in the order the prefixes are given.
     */
    fun getGraphWithExtensions(
        fragment: NavHostFragment,
        resources: Resources,
        packageName: String,
        navigationCompositeGraphId: Int,
        graphPrefixes: Array<String>
    ): NavGraph {
        val navController = fragment.navController
        val navigationGraphNavigator = navController.navInflater
        val navigationGraph = navigationGraphNavigator.inflate(navigationCompositeGraphId)
        val createdFragmentNodes = navigationGraph.nodes

        // If there are extensions, iterate over all of them.
        if (graphPrefixes.isNotEmpty()) {
            log("Extension graph prefixes in order: ${graphPrefixes.contentToString()}")

            val resourceName = resources.getResourceEntryName(navigationCompositeGraphId)
            for (prefix in graphPrefixes) {
                // Determine the ID for the extension graph
                val name = "${prefix}$resourceName"
                val id = resources.getIdentifier(name, "navigation", packageName)
                // getIdentifier returns 0 when no such resource exists; that prefix is skipped.
                if (id != 0) {
                    log("Found extension graph for ($resourceName) : ($name)")
                    val destinations = navigationGraphNavigator.inflate(id).nodes
                    for (k in 0 until destinations.size()) {
                        val fragKey = destinations.keyAt(k)
                        val fragValue = destinations.valueAt(k)
                        // Same id as an existing fragment node: keep that node and overlay the
                        // extension's class, actions and deep links, so later prefixes win.
                        if (createdFragmentNodes.get(fragKey) is FragmentNavigator.Destination) {
                            // Fetch the parent and the extension node
                            val parent = createdFragmentNodes.get(fragKey) as FragmentNavigator.Destination
                            val extension = fragValue as FragmentNavigator.Destination

                            // Custom created node. Replace.
                            parent.setClassName(extension.className)
                            // Reads NavDestination's private "actions" field by reflection, so
                            // this depends on that field name.
                            val eXFields =
                                FragmentNavigator.Destination::class.java.superclass.getDeclaredField("actions")
                            eXFields.isAccessible = true
                            val actionsExtension =
                                eXFields[extension] as SparseArrayCompat<NavAction>
                            // Extension actions replace any parent action with the same id.
                            for (i in 0 until actionsExtension.size()) {
                                parent.putAction(
                                    actionsExtension.keyAt(i),
                                    actionsExtension.valueAt(i) as NavAction
                                )
                            }

                            // add all deeplinks of the extension
                            val deepLinksFields =
                                FragmentNavigator.Destination::class.java.superclass.getDeclaredField("deepLinks")
                            deepLinksFields.isAccessible = true
                            val deepLinksExtension = deepLinksFields.get(extension) as List<NavDeepLink>
                            for (deepLink in deepLinksExtension) {
                                parent.addDeepLink(deepLink)
                            }
                        } else {
                            // New node.
                            val newNode = fragValue
                            // Destinations absent from the base graph are reparented into the
                            // composite graph.
                            newNode.parent =
                                navigationGraph
                            createdFragmentNodes.put(fragKey, newNode)
                        }
                    }
                }
            }
        }

        val appScheme = resources.getString(2132017850)

        val logginAppScheme = resources.getString(2132017317)

        // Replace all deeplinks uri scheme to correct value
        val deepLinks = navigationGraph.nodes
        for (i in 0 until deepLinks.size()) {
            deepLinks.keyAt(i)
            val node = deepLinks.valueAt(i)
            // NavDestination keeps the node's deep links behind its private getDeepLinks().
            val deepLinkField =
                NavDestination::class.java.getDeclaredMethod("getDeepLinks")
            deepLinkField.isAccessible = true
            val deepLinkExtension =
                deepLinkField.invoke(node) as MutableList<NavDeepLink>
            replaceDeepLinkPlaceholders(
                deepLinkExtension,
                "DEEPLINKSCHEMEPLACEHOLDER",
                appScheme,
                node
            )
            replaceDeepLinkPlaceholders(
                deepLinkExtension,
                "DEEPLINKAUTHSCHEMEPLACEHOLDER",
                logginAppScheme,
                node
            )
        }

        return navigationGraph
    }

    private fun replaceDeepLinkPlaceholders(
        deepLinkExtensions: MutableList<NavDeepLink>,
        placeHolder: String,
        logginDeeplinkUri: String,
        node: NavDestination
    ) {
        val erroneousLinks = mutableListOf<NavDeepLink>()
        // Matches are collected first so the list is not modified while it is being filtered.
        deepLinkExtensions.filter { it.uriPattern?.contains(placeHolder) == true }
            .onEach { erroneousLinks.add(it) }
        erroneousLinks.onEach {
            deepLinkExtensions.remove(it)
            // Rewritten links are appended, so they move to the end of the node's list.
            deepLinkExtensions.add(NavDeepLink(it.uriPattern!!.replace(placeHolder, logginDeeplinkUri)))
        }
        if (erroneousLinks.isNotEmpty()) {
            log("Replaced ${erroneousLinks.size} deepLinks in node ${node.displayName}")
        }
    }

    private fun log(message: String) {
        val logger = Timber.Forest
        logger.tag("NAVIGATION_UTIL")
        logger.d(message)
    }

    /**
     * With popUpToInclusive true, the destination id itself is popped as well.
     */
    fun createNavOptions(id: Int, popUpToInclusive: Boolean): NavOptions {
        return NavOptions.Builder()
            .setPopUpTo(id, popUpToInclusive)
            .build()
    }
}
