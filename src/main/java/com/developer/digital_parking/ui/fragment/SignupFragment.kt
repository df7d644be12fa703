/*
 * Collects the signup form through data binding into one SignupData object and sends it as a JSON
 * request to the registration service. Because the fragment passes itself as the service's
 * listener, the service's success, failure and exception callbacks come back here. Connectivity is
 * shown once by a manual check when the view is created. After that, the application-wide listener
 * set in onResume reports changes. On success, a non-cancelable dialog is the only way forward,
 * and it leads to the login screen.
 */
package com.developer.digital_parking.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.developer.digital_parking.R
import com.developer.digital_parking.databinding.FragmentSignupBinding
import com.developer.digital_parking.model.LoginModel
import com.developer.digital_parking.model.SignupData
import com.developer.digital_parking.transaction.apis.RegisterationService
import com.developer.digital_parking.ui.activity.LoginActivity
import com.developer.digital_parking.util.ConnectivityReceiver
import com.developer.digital_parking.util.MyApplication
import com.developer.digital_parking.util.ShowMessage
import com.google.gson.Gson

class SignupFragment : Fragment(), RegisterationService.OnRegisterationServiceListener,
    ConnectivityReceiver.ConnectivityReceiverListener {



    private lateinit var binding: FragmentSignupBinding
    /**
     * This instance is given to the layout in onCreateView, and the click handler serializes it
     * back through binding.data.
     */
    private val signUpData = SignupData()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signup, container, false)
        binding.data = signUpData
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkConnection()
        setupToolbar()

        // The form goes out as one JSON "request", as the other api/*.php calls send theirs.
        binding.btnSignUp.setOnClickListener {
            // A new service is created on each tap with this fragment as its listener, so every
            // tap sends another request.
            RegisterationService(this).userRegister(mapOf("request" to Gson().toJson(binding.data)))
                .showLoadingDialog(requireContext(), false)
        }
    }

    private fun setupToolbar() {

        binding.myToolbar.toolbarTitle.setText(getString(R.string.signup))
        // ibScanner and btnBack are nullable in the binding, so the safe calls do nothing when
        // those views are absent.
        binding.myToolbar.ibScanner?.visibility = View.GONE

        binding.myToolbar.btnBack?.setOnClickListener {
            activity?.onBackPressed()
        }
    }




    // Method to manually check connection status
    private fun checkConnection() {
        val isConnected = ConnectivityReceiver.isConnected()
        ShowMessage.showSnackConnection(isConnected,null)
    }


    override fun onResume() {
        super.onResume()
        // This runs on every resume so that later network changes reach onNetworkConnectionChanged
        // below.
        MyApplication.getInstance().setConnectivityListener(this)
    }


    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        ShowMessage.showSnackConnection(isConnected,null)

    }


    override fun onRegisterationServiceSuccess(data: LoginModel) {

        val builder= AlertDialog.Builder(requireContext(),R.style.MyAlertDialogStyle)
        builder.setTitle("Success")
        builder.setMessage("Registration made Successfully !\nPlease Login Now...")
        builder.setCancelable(false)
        builder.setPositiveButton("Yes"){ _, _ ->

            val intent=Intent(requireContext(),LoginActivity::class.java)
            startActivity(intent)
            // finishAffinity also closes the activities below this one in the task, so pressing
            // back from the login screen does not return to signup.
            activity?.finishAffinity()

        }
        builder.create().show()

    }

    override fun onRegisterationServiceFailure(data: LoginModel) {
        // Failure and exception both show a red snackbar with fixed string resources and ignore
        // the data or message they receive.
        ShowMessage.showSnackMessage(Color.RED,
            null,getString(R.string.login_failed))

    }

    override fun onRegisterationServiceException(message: String) {
        ShowMessage.showSnackMessage(Color.RED,
            null,getString(R.string.login_failed_Ex))
    }


}
