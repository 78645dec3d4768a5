/*
 * Render drives the camera from the view model state. Init checks or requests the camera
 * permission, and CameraActive decodes one code and passes its text to the view model.
 * PumpDataReadyEvent opens the confirmation dialog. That dialog's answer returns through this
 * entry's saved state: a bundle leads on to the fuelling options, and null restarts the camera
 * through refreshCameraState. onPause pauses the camera and onResume asks the view model to
 * refresh its camera state.
 */
package hu.jalbenex.core.ui.pap.scanpumpqrcode

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentScanPumpQrCodeBinding
import hu.jalbenex.core.databinding.LoadingFullScreenBinding
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.model.pap.PaymentBundle
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogData
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingScreenConfig
import hu.jalbenex.core.ui.pap.scanpumpqrcode.popup.ConfirmPumpDialogFragment

/**
 * Scans a pump's QR code with the camera, looks the pump up and asks the customer to confirm it; a
 * confirmed pump goes on to the fuelling options.
 */
@AndroidEntryPoint
class ScanPumpQrCodeFragment :
    Hilt_ScanPumpQrCodeFragment<ScanPumpQrCodeViewState, FragmentScanPumpQrCodeBinding>(::bindScanPumpQrCode) {

    override val viewModel: ScanPumpQrCodeViewModel by viewModels()

    /**
     * Registered as a field, since the Activity Result API requires registration before the
     * fragment is started; the answer becomes a state that render applies.
     */
    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        viewModel.setState(if (granted) CameraActive else CameraInactive)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_scan_pump_qr_code

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The quit dialog gets no transaction id from here, so quitting deletes nothing.
        binding?.toolbar?.getLeftIcon()?.setOnClickListener {
            findNavController().navigate(ScanPumpQrCodeFragmentDirections.actionScanPumpQrCodeToQuitFuelingDialog(
                QuitFuelingDialogData(QuitFuelingScreenConfig.BEFORE_PAYMENT)
            ))
        }
        val savedState = findNavController().currentBackStackEntry?.savedStateHandle ?: return
        savedState.getLiveData<PaymentBundle?>(ConfirmPumpDialogFragment.KEY_CONFIRMED_PUMP)
            .observe(viewLifecycleOwner) { confirmed ->
                if (confirmed != null) {
                    // Taken once; a rescan's null stays, as removing it would detach this observer from the next answer.
                    savedState.remove<PaymentBundle>(ConfirmPumpDialogFragment.KEY_CONFIRMED_PUMP)
                    findNavController().navigate(
                        ScanPumpQrCodeFragmentDirections.actionScanPumpQrCodeToSelectFuelAmountOptions(confirmed)
                    )
                } else {
                    // A rescan or a cancelled dialog both arrive as null.
                    viewModel.refreshCameraState()
                }
            }
    }

    private fun cameraGranted() =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    override fun render(state: ScanPumpQrCodeViewState) {
        val binding = binding ?: return
        // Only the loading state shows the overlay.
        binding.loading.root.visibility = if (state is Loading) View.VISIBLE else View.GONE
        if (state is CameraActive) {
            // decodeSingle stops after one result, so each CameraActive render arms it again.
            binding.barcodeView.decodeSingle { result -> viewModel.onQrCode(result.text) }
            binding.barcodeView.resume()
            return
        }
        // Every state other than CameraActive keeps the camera paused.
        binding.barcodeView.pause()
        if (state is Init) {
            // With the permission already granted there is no prompt; otherwise the launcher's
            // callback sets the next state.
            if (cameraGranted()) viewModel.setState(CameraActive) else cameraPermission.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * Events not handled here go to the base class.
     */
    override fun onEvent(event: UIEvent) {
        when (event) {
            is ScanPumpQrCodeViewModel.PumpDataReadyEvent -> findNavController().navigate(
                ScanPumpQrCodeFragmentDirections.actionScanPumpQrCodeToConfirmPumpDialog(
                    PaymentBundle(event.pump, event.station, event.stationId)
                )
            )
            is ScanPumpQrCodeViewModel.ErrorToastEvent -> binding?.errorToast?.show(event.stringRes, null, null)
            else -> super.onEvent(event)
        }
    }

    /**
     * Each return to the screen lets the view model restate the camera state, which render then
     * applies.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshCameraState()
    }

    override fun onPause() {
        super.onPause()
        binding?.barcodeView?.pause()
    }
}

/**
 * Arguments follow the generated binding constructor's order; the root must be a ConstraintLayout.
 */
private fun bindScanPumpQrCode(view: View) = FragmentScanPumpQrCodeBinding(
    view as ConstraintLayout,
    view.findViewById(R.id.barcodeView),
    view.findViewById(R.id.container),
    view.findViewById(R.id.toast),
    LoadingFullScreenBinding(view.findViewById<FrameLayout>(R.id.loading)),
    view.findViewById(R.id.errorToast),
    view.findViewById(R.id.titleText),
    view.findViewById(R.id.subtitleText),
    view.findViewById(R.id.toolbar),
)
