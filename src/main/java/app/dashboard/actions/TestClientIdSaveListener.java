/*
 * Saves the text typed in the test client id dialog to persistent storage when save is clicked,
 * storing null in place of a blank entry.
 */
package app.dashboard.actions;

import android.content.DialogInterface;

import com.google.android.material.textfield.TextInputEditText;

import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import hu.jalbenex.core.data.persistent.PersistentDataSource;

import kotlin.text.StringsKt;

public final class TestClientIdSaveListener implements DialogInterface.OnClickListener {
    public final DashboardFragment fragment;
    public final TextInputEditText input;

    public TestClientIdSaveListener(DashboardFragment fragment, TextInputEditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which){
        PersistentDataSource dataSource = this.fragment.getPersistentDataSource();
        String input = String.valueOf(this.input.getText());

        // isBlank treats empty and whitespace-only input alike; for example, "" and "  " are both
        // stored as null, while " abc " is stored with its spaces.
        if (StringsKt.isBlank(input)) {
            input = null;
        }

        dataSource.setTestClientId(input);
    }

}
