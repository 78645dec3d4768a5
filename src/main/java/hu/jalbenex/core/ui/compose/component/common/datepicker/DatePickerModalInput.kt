/*
 * Shows a platform DatePickerDialog from Compose as a side effect keyed on defaultTimeMillisecond,
 * opening on that day and allowing no later day. Confirm turns the picked day into UTC-midnight
 * milliseconds and forwards it only if selectableDates accepts it; any close runs onDismiss, and
 * leaving composition closes the dialog quietly.
 */
package hu.jalbenex.core.ui.compose.component.common.datepicker

import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import hu.jalbenex.core.ui.R
import hu.jalbenex.core.util.getRemoteString
import java.util.Calendar
import java.util.TimeZone

/**
 * A date picker dialog at [defaultTimeMillisecond], which is also the latest day it offers. Confirming a day that
 * [selectableDates] allows hands it (UTC midnight) to [onDateSelected]; the dialog closing runs [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerModalInput(
    onDateSelected: (Long) -> Unit,
    onDismiss: () -> Unit,
    defaultTimeMillisecond: Long,
    selectableDates: SelectableDates,
) {
    val context = LocalContext.current
    DisposableEffect(defaultTimeMillisecond) {
        // Year, month and day come from the device's default time zone.
        val start = Calendar.getInstance().apply { timeInMillis = defaultTimeMillisecond }
        val dialog = DatePickerDialog(context, null, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH))
        dialog.datePicker.maxDate = defaultTimeMillisecond
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getRemoteString(R.string.date_picker_confirm, context)) { _, _ ->
            val picker = dialog.datePicker
            val day = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                // clear() zeroes every field, so the value is 00:00 UTC of the picked day whatever
                // the device's zone.
                clear()
                set(picker.year, picker.month, picker.dayOfMonth)
            }.timeInMillis
            // A rejected day is dropped silently; the dialog still closes after the button and
            // onDismiss still runs.
            if (selectableDates.isSelectableDate(day)) onDateSelected(day)
        }
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getRemoteString(R.string.date_picker_cancel, context)) { _, _ -> }
        dialog.setOnDismissListener { onDismiss() }
        dialog.show()
        // The listener is removed first, so disposal, including a key change that builds a new
        // dialog, closes this one without calling onDismiss.
        onDispose { dialog.setOnDismissListener(null); dialog.dismiss() }
    }
}
