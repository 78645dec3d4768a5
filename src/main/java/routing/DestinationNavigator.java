package routing;

import android.os.Bundle;

import androidx.navigation.NavController;

/** Opens a destination (or runs an action) of a screen's nav graph by its id. */
public final class DestinationNavigator {

    private DestinationNavigator() {
    }

    public static void navigate(int id, NavController navController, Bundle args) {
        navController.navigate(id, args);
    }
}
