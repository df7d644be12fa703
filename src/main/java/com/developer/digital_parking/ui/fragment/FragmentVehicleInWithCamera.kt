/*
 * Runs a vehicle-entry screen that shows a back-camera preview, reads plate-like text from live
 * frames with on-device text recognition, and saves a still image when the user captures one.
 * onViewCreated checks the camera permission and then calls init, which starts the camera and
 * wires the capture button. The first press asks for a vehicle type and its price; later presses
 * capture straight away. Each saved image opens VehicleInDialog with the last recognized number,
 * the type, the price and the current coordinates. Payment results and the printed slip go back to
 * that dialog and to the stored image path.
 */
package com.developer.digital_parking.ui.fragment

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Surface
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.developer.digital_parking.R
import com.developer.digital_parking.aemprinter.PrinterPrintUtil
import com.developer.digital_parking.ui.LocationService.LocationActivity
import com.developer.digital_parking.ui.adapter.VehicleTypeAdapter
import com.developer.digital_parking.ui.dialog.OnVehicleInListener
import com.developer.digital_parking.ui.dialog.VehicleInDialog
import com.developer.digital_parking.util.PrefManager
import com.google.android.gms.common.api.GoogleApiClient
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.io.File
import java.io.IOException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class FragmentVehicleInWithCamera : Fragment(R.layout.fragment_camera_preview),
    LocationActivity.MyLocationListener, OnVehicleInListener {

    private val TAG = javaClass.simpleName
    /**
     * Passed to requestPermissions; onRequestPermissionsResult never reads it back.
     */
    private val REQUEST_CODE_CAMERA = 1
    private lateinit var cameraPreview: PreviewView
    private lateinit var imageCapture: ImageCapture
    private lateinit var btnCapture: Button
    private val lensFacing = CameraSelector.LENS_FACING_BACK
    private lateinit var tvVehicleNumber: TextView
    /**
     * One worker thread runs both the frame analyzer and the capture callback, so they never
     * overlap. onDestroy shuts it down, and the cast holds because newSingleThreadExecutor returns
     * an ExecutorService.
     */
    private val executor : Executor = Executors.newSingleThreadExecutor()
    /**
     * Empty means no type chosen yet. Nothing in this class clears it, so every capture after the
     * first reuses the same type and price.
     */
    private var vehicleType=""
    private var price=""
    /**
     * Set by showVehicleInDialog and read by onVehicleIn, so the printed slip refers to the most
     * recent capture.
     */
    private var imagePath: String? = null
    /**
     * Kept so the activity-result callback can forward payment results. If no dialog has been
     * shown, the result is dropped.
     */
    private var vehicleInDialog: VehicleInDialog? = null

    /**
     * Stays 0.0 until getLatLong receives a location, and is passed to the dialog as it stands at
     * capture time.
     */
    private var mLat = 0.0
    private var mLong = 0.0
    private var mLocationActivity: LocationActivity? = null
    private var mGoogleApiClient: GoogleApiClient? = null
    /**
     * Registered in a field initializer, so it exists before the fragment starts, which
     * registerForActivityResult requires.
     */
    var someActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            vehicleInDialog?.onPaymentResult(result)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cameraPreview = view.findViewById(R.id.camera_preview)
        btnCapture = view.findViewById(R.id.btn_capture)
        tvVehicleNumber = view.findViewById(R.id.tv_vehicle_number)

        // The views must be looked up before init runs, because init sets a listener on
        // btnCapture.
        if (checkCameraPermission()) {
            init()
        } else {
            requestCameraPermission()
        }


    }

    /**
     * The fragment registers itself as the listener, so location updates arrive through
     * getLatLong.
     */
    fun initLocation(){
        mLocationActivity = LocationActivity(context, this)
        mGoogleApiClient = mLocationActivity!!.gooGLeApiClient
        mGoogleApiClient?.connect()
    }

    private fun checkCameraPermission(): Boolean {
        val permissionCheck = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.CAMERA
        )
        return  permissionCheck == PackageManager.PERMISSION_GRANTED
    }

    private fun requestCameraPermission(){
        requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CODE_CAMERA)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Re-reads the real permission state instead of grantResults or requestCode, so any
        // permission result for this fragment starts the camera once camera access is granted.
        if (checkCameraPermission()){
            init()
        }else {
            Toast.makeText(
                context, "Camera Permission Not Granted, Try Again Later!", Toast.LENGTH_SHORT
            ).show()
        }

    }

    /**
     * startCamera binds asynchronously, but the button only uses imageCapture when it is pressed.
     */
    private fun init(){
        startCamera()
        btnCapture.setOnClickListener {
            if (vehicleType.isEmpty()) {
                showVehicleTypeDialog()
            } else {
                takePicture()
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so it closes only through back or submit. Back leaves
     * vehicleType empty, and the next press opens this dialog again.
     */
    private fun showVehicleTypeDialog(){
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_vehicle_type)
        dialog.setCancelable(false)
        dialog.show()

        val rvVehicleType = dialog.findViewById<RecyclerView>(R.id.rv_vehicle_type)
        val vehicleTypeAdapter = VehicleTypeAdapter(rvVehicleType, 3)
        rvVehicleType.adapter = vehicleTypeAdapter

        val toolbarTitle = dialog.findViewById<TextView>(R.id.toolbar_title)
        toolbarTitle.text = getString(R.string.choose_vehicle_type)
        val btnBack = dialog.findViewById<View>(R.id.btn_back)
        val btnSubmit = dialog.findViewById<Button>(R.id.btn_submit)
        val onClickListener = View.OnClickListener { view ->
            if (view === btnBack) {
                dialog.dismiss()
            } else if (view === btnSubmit) {
                // Submit is refused while nothing is selected. A valid choice fixes the type and
                // its price, closes the dialog and captures immediately.
                if (vehicleTypeAdapter.selectedVehicle ==null || vehicleTypeAdapter.selectedVehicle.isEmpty()) {
                    Toast.makeText(
                        context,
                        getString(R.string.please_choose_vehicle_first),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    vehicleType = vehicleTypeAdapter.selectedVehicle

                    price = PrefManager.getPrice(vehicleType)
                    dialog.dismiss()
                    takePicture()
                }
            }
        }
        btnBack.setOnClickListener(onClickListener)
        btnSubmit.setOnClickListener(onClickListener)
    }

    private fun startCamera(){
        val cameraProviderFeature = ProcessCameraProvider.getInstance(requireContext())
        // The listener runs on the main thread after the provider future completes, so get() does
        // not block. Failures are swallowed, which leaves the preview unbound.
        cameraProviderFeature.addListener({
            try {
                val cameraProvider = cameraProviderFeature.get()
                // bindPreview reads cameraPreview.display, which can be null; each use falls back
                // to ROTATION_0.
                cameraPreview.post {
                    bindPreview(cameraProvider)
                }

            } catch (e: ExecutionException) {
            } catch (e: InterruptedException) {
            }
        },ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * Binds preview, analysis and capture together to this fragment's lifecycle, so the camera
     * stops and resumes with it.
     */
    private fun bindPreview(cameraProvider: ProcessCameraProvider){
        val preview = Preview.Builder()
            .setTargetRotation(cameraPreview.display?.rotation?:Surface.ROTATION_0)
            .build()

        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(lensFacing)
            .build()

        val imageAnalysis = ImageAnalysis.Builder()
            .setTargetRotation(cameraPreview.display?.rotation?:Surface.ROTATION_0)
            .build()

        imageAnalysis.setAnalyzer(executor, MyAnalyser(this))

        imageCapture = ImageCapture.Builder()
            .setTargetRotation(cameraPreview.display?.rotation?:Surface.ROTATION_0)
            .build()

        preview.setSurfaceProvider(cameraPreview.surfaceProvider)
        // Clears any earlier binding first, so binding the three use cases again does not conflict
        // with use cases already bound.
        cameraProvider.unbindAll()
        cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageAnalysis, imageCapture)
    }

    private fun takePicture(){
        // Every capture goes to the same img.png in filesDir. An existing file is deleted first,
        // and a previous image is overwritten.
        val file = File(activity?.filesDir,"img.png")
        try {
            if (file.exists()) file.delete()
            file.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val metadata = ImageCapture.Metadata().apply {
            // lensFacing is fixed to the back lens, so this is always false.
            isReversedHorizontal = lensFacing == CameraSelector.LENS_FACING_FRONT
        }
        val outputFileOptions = ImageCapture.OutputFileOptions.Builder(file)
            .setMetadata(metadata)
            .build()

        // The callback arrives on the worker executor, so dialog work is posted to the UI thread.
        imageCapture.takePicture(outputFileOptions,executor, object : ImageCapture.OnImageSavedCallback{
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                activity?.runOnUiThread {
                    val imagePath = file.absolutePath
                    Log.e(TAG, "imagePath $imagePath")
                    // Takes whatever tvVehicleNumber holds when the image is saved. Hiding the
                    // view does not clear its text, so this may be an earlier match, or an empty
                    // string if nothing was ever recognized.
                    showVehicleInDialog(tvVehicleNumber.text.toString(), imagePath)
                }

            }

            // On failure the error is only logged, and no dialog opens.
            override fun onError(error: ImageCaptureException) {
                Log.e(TAG, "image capture failed : ${error.message}")
            }
        })
    }

    /**
     * Analyzes frames on the worker thread and writes recognized plate text into the fragment's
     * tvVehicleNumber on the main thread.
     */
    class MyAnalyser(val fragment: FragmentVehicleInWithCamera) : ImageAnalysis.Analyzer {

        val handler = Handler(Looper.getMainLooper()!!)
        private  val runnable = Runnable { fragment.tvVehicleNumber.visibility = View.GONE}
        private val stateCodes = listOf(
            "BH", "AP", "AR", "AN", "CG", "DN", "AS", "BR", "CH", "GJ", "DD", "GA", "HR", "HP", "JH", "JK", "KA", "KL", "MH", "MP", "MN", "ML", "MZ", "LD", "DL", "NL", "PY", "OD", "PB", "SK", "RJ", "TN", "TR", "UK", "UP"
        )
        /**
         * Recognition is started from the UI thread. The frame is closed only after recognition
         * succeeds or fails, which releases it so CameraX can deliver the next one.
         */
        override fun analyze(image: ImageProxy) {
            Log.e("TAG", "image proxy")
            fragment.activity?.runOnUiThread {
                val img = image.image
                if (img != null) {
                    val inputImage =
                        InputImage.fromMediaImage(img, image.imageInfo.rotationDegrees)

                    val recognizer =   TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
                    recognizer.process(inputImage)
                        .addOnSuccessListener {
                           Log.e("TAG", "on success ${it.text}")
                          val vehicleNumber =  parseVehicleNumber(it)
                            if (vehicleNumber.isNotEmpty()){
                                fragment.tvVehicleNumber.visibility = View.VISIBLE
                                fragment.tvVehicleNumber.text = vehicleNumber
                                // Each new match cancels the pending hide and restarts it. The
                                // number therefore stays visible until 2000 ms pass with no new
                                // match.
                                handler.removeCallbacks(runnable)
                                handler.postDelayed(runnable,2000)
                            }
                            image.close()
                        }

                        .addOnFailureListener {
                            Log.e("TAG", "on failed ${it.message}")
                            image.close()
                        }
                }
            }
        }

        /**
         * Returns the first line with a digit and an element equal to or containing a two-letter state code
         * (case-insensitive), e.g. "MH 12 AB 1234" (13 chars) gives "MH12AB1234". Returns "" when
         * nothing qualifies.
         */
        private fun parseVehicleNumber(text: Text): String {
            var value:String? = null
            run loop@{
                text.textBlocks.forEach { block ->
                    block.lines.forEach { line ->
                        val lineText = line.text
                        Log.e("TAG", "lineText : $lineText")
                        line.elements.forEach{
                            val elementText = it.text
                            // A state code matches if it equals an element or appears anywhere
                            // inside it, so "PARK" qualifies through "AR".
                            val isMatching = stateCodes.firstOrNull {state-> state.equals(elementText,true) || elementText.contains(state,true) }
                            // The length check applies after removing "ind" but before stripping
                            // spaces and symbols. For example, "PARK 2" has length 6 and contains
                            // a digit, so it becomes "PARK2".
                            val replacedText = lineText.replace("ind","",true)
                            if (isMatching!=null && replacedText.length<=13 && Regex("[0-9]").containsMatchIn(replacedText)){
                                value = replacedText
                                // Stops at the first qualifying element in block, line and element
                                // order.
                                return@loop
                            }

                        }

                    }
                }
            }
            value = value?.replace("[^A-Za-z0-9]".toRegex(),"")?:""
            // accept only text containing both a digit and a letter
            val regexAlpha = Regex("[^A-Za-z]")
            val regexDigit = Regex("\\D")
            if (regexAlpha.containsMatchIn(value!!) && regexDigit.containsMatchIn(value!!)){
                return value!!
            }else{
              return  ""
            }



        }
    }

    /**
     * Stores the path for onVehicleIn and passes the current coordinates, type and price along
     * with this fragment as the result listener.
     */
    private fun showVehicleInDialog(vehicleNumber: String,imagePath:String){
        this.imagePath = imagePath
        vehicleInDialog = VehicleInDialog(requireContext(), vehicleNumber, vehicleType,"",price,imagePath,mLat,mLong,true, someActivityResultLauncher, this)
        vehicleInDialog!!.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        (executor as ExecutorService).shutdown()
    }

    override fun getLatLong(mLocation: Location?) {
        // A null location resets both coordinates to 0.0.
        mLat = mLocation?.latitude?:0.0
        mLong = mLocation?.longitude?:0.0
    }

    override fun onVehicleIn(
        bookingId: String,
        serialNumber: String,
        mobileNumber: String,
        vehicleNumber: String,
        vehicleType: String,
        price: String,
        baseFareValue: String,
        note: String
    ) {
        // Forwards the booking details from the dialog to the slip printer, together with the path
        // of the last captured image.
        PrinterPrintUtil.inPrintVehicleOutSlipAdv(activity, null, null, baseFareValue, price, mobileNumber, vehicleNumber, vehicleType, null, bookingId, serialNumber, note, imagePath)
    }
}
