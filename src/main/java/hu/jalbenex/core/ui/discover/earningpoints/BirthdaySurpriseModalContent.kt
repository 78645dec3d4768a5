/*
 * Builds the birthday surprise modal body, branching on whether dateOfBirth is null. With no
 * stored birthday, tapping the read-only field opens the picker, a picked date goes into both the
 * field text and pickedDate, and submit hands that date to onConfirmBirthday. With a stored
 * birthday the field only displays it, and a highlighted link text forwards its target to
 * onNavigate. The picker only offers dates before a cutoff derived from min_age_default.
 */
package hu.jalbenex.core.ui.discover.earningpoints

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import hu.jalbenex.core.R
import hu.jalbenex.core.extensions.TextViewLinkSettings
import hu.jalbenex.core.extensions.setMaxDate
import hu.jalbenex.core.ui.compose.component.common.button.CoreButton
import hu.jalbenex.core.ui.compose.component.common.datepicker.DatePickerModalInput
import hu.jalbenex.core.ui.compose.component.common.textfield.CoreTextField
import hu.jalbenex.core.ui.compose.extensions.getRemoteSimpleDateFormat
import hu.jalbenex.core.ui.compose.extensions.getRemoteStringFor
import hu.jalbenex.core.ui.compose.extensions.highlightPartOfText
import hu.jalbenex.core.ui.compose.theme.CoreTheme
import hu.jalbenex.core.ui.discover.DiscoverProgramNavigationTarget
import java.util.Calendar
import java.util.Date

@Composable
fun BirthdaySurpriseModalContent(
    dateOfBirth: Date?,
    onConfirmBirthday: (date: Date) -> Unit,
    onNavigate: (target: DiscoverProgramNavigationTarget) -> Unit,
) {
    // Captured during composition so the picker's onDismiss can clear the focus left on the date
    // field.
    val focusManager = LocalFocusManager.current
    val dateFormatter = getRemoteSimpleDateFormat()
    // The field starts with the stored birthday in the remote date format, or with the remote
    // placeholder when none is stored. rememberTextFieldState reads initialText only on creation,
    // so a later dateOfBirth change does not rewrite the field.
    val defaultText = dateOfBirth?.let { dateFormatter.format(it) } ?: run {
        getRemoteStringFor(R.string.discover_modal_surprise_date_default)
    }
    val dateTextFieldState = rememberTextFieldState(initialText = defaultText)
    // The date chosen in the picker, kept by rememberSaveable; submit stays disabled while it is
    // null.
    val pickedDate = rememberSaveable { mutableStateOf<Date?>(null) }
    // This uses plain remember, so unlike pickedDate the flag is not restored after saved-state
    // recreation and the picker starts closed.
    var openDatePickerState by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.padding(top = 8.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = getRemoteStringFor(R.string.discover_modal_surprise_date_text),
            color = CoreTheme.colorScheme.b5,
            style = CoreTheme.typographyStyles.h4,
        )

        // The headline prompt appears only while no birthday is stored.
        if (dateOfBirth == null) {
            Text(
                text = getRemoteStringFor(R.string.discover_modal_surprise_date),
                color = CoreTheme.colorScheme.b5,
                style = CoreTheme.typographyStyles.h2,
            )
        }

        CoreTextField(
            label = getRemoteStringFor(R.string.discover_modal_surprise_date_field),
            textFieldState = dateTextFieldState,
            readOnly = true,
            singleLine = true,
            onClick = {
                // The date can only be picked while no birthday is stored yet
                if (dateOfBirth == null) {
                    openDatePickerState = true
                }
            },
        )

        if (dateOfBirth == null) {
            Text(
                text = getRemoteStringFor(R.string.discover_modal_surprise_date_title),
                color = CoreTheme.colorScheme.b5,
                style = CoreTheme.typographyStyles.h4,
            )

            // The requireNotNull in onClick relies on enabled: the button can only be clicked
            // after the picker has set pickedDate.
            CoreButton(
                text = getRemoteStringFor(R.string.discover_modal_surprise_date_submit),
                enabled = pickedDate.value != null,
                fillMaxWidth = true,
                onClick = {
                    onConfirmBirthday(requireNotNull(pickedDate.value))
                },
            )
        } else {
            // In the stored-birthday branch, msg_1 is highlighted inside msg_0, and the link
            // settings pass the clicked target on to onNavigate.
            val surpriseInfoText = highlightPartOfText(
                spannedText = getRemoteStringFor(R.string.discover_modal_surprise_date_msg_0),
                textToHighlight = getRemoteStringFor(R.string.discover_modal_surprise_date_msg_1),
                linkSettings = TextViewLinkSettings { onNavigate(it) },
                highlightStyle = CoreTheme.typographyStyles.bold.copy(color = CoreTheme.colorScheme.highlight),
            )

            Text(
                text = surpriseInfoText,
                color = CoreTheme.colorScheme.b5,
                style = CoreTheme.typographyStyles.h4,
            )
        }
    }

    if (openDatePickerState) {
        // The cutoff is recomputed on each recomposition while the picker is open. setMaxDate
        // adjusts the calendar first, then add with a negated amount moves it back; a
        // min_age_default of 18 would shift it 18 years earlier.
        val maxDateCalendar = Calendar.getInstance().apply {
            setMaxDate()
            this.add(
                Calendar.YEAR,
                LocalContext.current.resources.getInteger(R.integer.min_age_default) * -1,
            )
        }
        val futureYearBlockedDatePicker = object : SelectableDates {
            val pickerMaxDate = maxDateCalendar.timeInMillis

            // Strict less-than, so the cutoff instant itself cannot be selected, and nor can any
            // later date.
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                return utcTimeMillis < pickerMaxDate
            }

            // Inclusive, so the cutoff's own year stays in the year list. For a cutoff year Y, Y+1
            // is rejected, while days in Y after the cutoff are rejected by isSelectableDate.
            override fun isSelectableYear(year: Int): Boolean {
                return year <= maxDateCalendar.get(Calendar.YEAR)
            }
        }

        // The picker opens on the cutoff date. A selection is formatted with the same
        // dateFormatter into the field and stored in pickedDate, which enables submit. Dismissing
        // clears focus and resets the flag, which removes the picker from composition.
        DatePickerModalInput(
            onDateSelected = { time ->
                val selectedDate = Date(time)
                dateTextFieldState.setTextAndPlaceCursorAtEnd(dateFormatter.format(selectedDate))
                pickedDate.value = selectedDate
            },
            onDismiss = {
                focusManager.clearFocus()
                openDatePickerState = false
            },
            defaultTimeMillisecond = maxDateCalendar.timeInMillis,
            selectableDates = futureYearBlockedDatePicker,
        )
    }
}
