/*
 * Hosts PassbookFragment in the shared placeholder layout under a toolbar titled "Passbook", with
 * the scanner button hidden and back closing the screen.
 */
package com.developer.digital_parking.ui.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.developer.digital_parking.R
import com.developer.digital_parking.databinding.ActivityPlaceholderBinding
import com.developer.digital_parking.ui.fragment.PassbookFragment

class PassbookActivity : BaseActivity() {

    private lateinit var binding: ActivityPlaceholderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set here before setUI() and setupFragment(), because both read it.
        binding = DataBindingUtil.setContentView(this@PassbookActivity, R.layout.activity_placeholder)

        setUI()
        setupFragment()
    }

    private fun setUI() {
        binding.myToolbar.toolbarTitle.text = "Passbook"
        binding.myToolbar.ibScanner.visibility = View.GONE
        binding.myToolbar.btnBack.setOnClickListener { finish() }
    }

    private fun setupFragment() {
        // replace swaps out any fragment already in the placeholder container.
        supportFragmentManager.beginTransaction().replace(R.id.placeholder, PassbookFragment()).commit()
    }
}
