/*
 * Collects the views of a form layout of CoreEditText inputs into final fields, so a screen can
 * read inputs and toggle sections without repeated searches. The static bind method takes the
 * inflated root and looks up each child by its resource id. It passes the results to the
 * constructor, which stores them as given, along with a nested LoadingFullScreenBinding built
 * around the loadingScreen view. Besides plain views, the class holds ConstraintLayout Group
 * objects for showing or hiding sets of fields together. getRoot returns the FrameLayout root that
 * bind cast its argument to.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.CoreEditText;
import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.common.CoreToolbar;
import hu.jalbenex.core.ui.common.RemoteRadioButton;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentAddYourBillingAddressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ScrollView formScroll;

  /**
   * A RecyclerView shows nothing until an adapter and a layout manager are set on it; neither is
   * set here.
   */
  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final CoreEditText cityInput;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final CoreEditText companyInput;

  @NonNull
  public final RemoteRadioButton primaryRadioButton;

  @NonNull
  public final CoreEditText countryInput;

  @NonNull
  public final CoreEditText doorInput;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final CoreEditText floorInput;

  /**
   * A ConstraintLayout Group draws nothing itself. Changing its visibility or elevation applies to
   * each view its layout lists, so a whole set of fields can be hidden in one call.
   */
  @NonNull
  public final Group optionalGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CoreToast toast;

  @NonNull
  public final CoreEditText houseNumberInput;

  @NonNull
  public final CoreEditText nameInput;

  @NonNull
  public final CoreButton cancelButton;

  /**
   * Unlike the other fields, this is a nested binding, not a View. bind builds it from the view
   * with id loadingScreen, so callers go through its own fields to reach those views.
   */
  @NonNull
  public final LoadingFullScreenBinding loadingScreen;

  /**
   * A RadioGroup keeps at most one of its direct RadioButton children checked. Whether the two
   * RemoteRadioButton fields are such children is set by the layout, not by this class.
   */
  @NonNull
  public final RadioGroup addressTypeGroup;

  @NonNull
  public final CoreEditText phoneInput;

  @NonNull
  public final RemoteRadioButton secondaryRadioButton;

  @NonNull
  public final CoreButton saveButton;

  @NonNull
  public final RemoteTextView errorText;

  @NonNull
  public final CoreEditText postalCodeInput;

  @NonNull
  public final CoreEditText remarksInput;

  @NonNull
  public final CoreEditText streetInput;

  @NonNull
  public final CoreEditText taxNumberInput;

  @NonNull
  public final RemoteTextView helpText;

  @NonNull
  public final CoreToolbar toolbar;

  @NonNull
  public final CoreEditText additionalInput;

  // The form's further views (company name, building, stairway, e-mail, address name, the company
  // lookup button and the group of the fields a lookup fills).
  @NonNull
  public final CoreEditText legalEntityNameInput;

  @NonNull
  public final CoreEditText buildingInput;

  @NonNull
  public final CoreEditText stairwayInput;

  @NonNull
  public final CoreEditText emailInput;

  @NonNull
  public final CoreEditText friendlyNameInput;

  @NonNull
  public final CoreButton loadInfoButton;

  /**
   * Like optionalGroup, this Group passes visibility changes to the views its layout references.
   * setEnabled on a Group is not passed on to them, so enabling or disabling those inputs is done
   * per view.
   */
  @NonNull
  public final Group editableFieldsGroup;

  /**
   * Receives one argument per field, in the exact order the fields are declared, and stores each
   * reference without checks. Runs of same-typed parameters, such as the many CoreEditText inputs,
   * mean two swapped arguments still compile and silently bind the wrong input. A new field must
   * therefore be added to the field list, this parameter list, the assignments and bind together.
   */
  public FragmentAddYourBillingAddressBinding(@NonNull FrameLayout rootView,
      @NonNull ScrollView formScroll, @NonNull RecyclerView addressList,
      @NonNull CoreEditText cityInput, @NonNull ConstraintLayout addressLayout,
      @NonNull CoreEditText companyInput, @NonNull RemoteRadioButton primaryRadioButton,
      @NonNull CoreEditText countryInput, @NonNull CoreEditText doorInput,
      @NonNull LottieAnimationView loadingAnimation, @NonNull CoreEditText floorInput,
      @NonNull Group optionalGroup, @NonNull TextView titleText, @NonNull CoreToast toast,
      @NonNull CoreEditText houseNumberInput, @NonNull CoreEditText nameInput,
      @NonNull CoreButton cancelButton, @NonNull LoadingFullScreenBinding loadingScreen,
      @NonNull RadioGroup addressTypeGroup, @NonNull CoreEditText phoneInput,
      @NonNull RemoteRadioButton secondaryRadioButton, @NonNull CoreButton saveButton,
      @NonNull RemoteTextView errorText, @NonNull CoreEditText postalCodeInput,
      @NonNull CoreEditText remarksInput, @NonNull CoreEditText streetInput,
      @NonNull CoreEditText taxNumberInput, @NonNull RemoteTextView helpText,
      @NonNull CoreToolbar toolbar, @NonNull CoreEditText additionalInput,
      @NonNull CoreEditText legalEntityNameInput, @NonNull CoreEditText buildingInput,
      @NonNull CoreEditText stairwayInput, @NonNull CoreEditText emailInput,
      @NonNull CoreEditText friendlyNameInput, @NonNull CoreButton loadInfoButton,
      @NonNull Group editableFieldsGroup) {
    this.rootView = rootView;
    this.formScroll = formScroll;
    this.addressList = addressList;
    this.cityInput = cityInput;
    this.addressLayout = addressLayout;
    this.companyInput = companyInput;
    this.primaryRadioButton = primaryRadioButton;
    this.countryInput = countryInput;
    this.doorInput = doorInput;
    this.loadingAnimation = loadingAnimation;
    this.floorInput = floorInput;
    this.optionalGroup = optionalGroup;
    this.titleText = titleText;
    this.toast = toast;
    this.houseNumberInput = houseNumberInput;
    this.nameInput = nameInput;
    this.cancelButton = cancelButton;
    this.loadingScreen = loadingScreen;
    this.addressTypeGroup = addressTypeGroup;
    this.phoneInput = phoneInput;
    this.secondaryRadioButton = secondaryRadioButton;
    this.saveButton = saveButton;
    this.errorText = errorText;
    this.postalCodeInput = postalCodeInput;
    this.remarksInput = remarksInput;
    this.streetInput = streetInput;
    this.taxNumberInput = taxNumberInput;
    this.helpText = helpText;
    this.toolbar = toolbar;
    this.additionalInput = additionalInput;
    this.legalEntityNameInput = legalEntityNameInput;
    this.buildingInput = buildingInput;
    this.stairwayInput = stairwayInput;
    this.emailInput = emailInput;
    this.friendlyNameInput = friendlyNameInput;
    this.loadInfoButton = loadInfoButton;
    this.editableFieldsGroup = editableFieldsGroup;
  }

  /** Binds the views of fragment_add_your_billing_address. */
  @NonNull
  public static FragmentAddYourBillingAddressBinding bind(@NonNull View view) {
    // Casts the root to FrameLayout, so a root of any other type throws ClassCastException before
    // any lookup. Each findViewById searches the root and its descendants and returns null when
    // the id is absent. Its result type is inferred from the matching parameter, so a view of the
    // wrong class fails with ClassCastException at the call. The arguments run in constructor
    // order: cityInput comes fourth, after the root, formScroll and addressList, matching the
    // fourth parameter. loadingScreen alone is wrapped in a new LoadingFullScreenBinding.
    return new FragmentAddYourBillingAddressBinding((FrameLayout) view,
        view.findViewById(R.id.formScroll), view.findViewById(R.id.addressList),
        view.findViewById(R.id.cityInput), view.findViewById(R.id.addressLayout),
        view.findViewById(R.id.companyInput), view.findViewById(R.id.primaryRadioButton),
        view.findViewById(R.id.countryInput), view.findViewById(R.id.doorInput),
        view.findViewById(R.id.loadingAnimation), view.findViewById(R.id.floorInput),
        view.findViewById(R.id.optionalGroup), view.findViewById(R.id.titleText),
        view.findViewById(R.id.toast), view.findViewById(R.id.houseNumberInput),
        view.findViewById(R.id.nameInput), view.findViewById(R.id.cancelButton),
        new LoadingFullScreenBinding(view.findViewById(R.id.loadingScreen)),
        view.findViewById(R.id.addressTypeGroup), view.findViewById(R.id.phoneInput),
        view.findViewById(R.id.secondaryRadioButton), view.findViewById(R.id.saveButton),
        view.findViewById(R.id.errorText), view.findViewById(R.id.postalCodeInput),
        view.findViewById(R.id.remarksInput), view.findViewById(R.id.streetInput),
        view.findViewById(R.id.taxNumberInput), view.findViewById(R.id.helpText),
        view.findViewById(R.id.toolbar), view.findViewById(R.id.additionalInput),
        view.findViewById(R.id.legalEntityNameInput), view.findViewById(R.id.buildingInput),
        view.findViewById(R.id.stairwayInput), view.findViewById(R.id.emailInput),
        view.findViewById(R.id.friendlyNameInput), view.findViewById(R.id.loadInfoButton),
        view.findViewById(R.id.editableFieldsGroup));
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the FrameLayout root; when bind built the binding, this is the same object passed to
    // bind.
    return rootView;
  }
}
