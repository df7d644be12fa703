/*
 * Picks a screen from the "type" intent extra and fills the placeholder layout to match. Only
 * TYPE_PASSBOOK sets a toolbar title and back action and attaches PassbookFragment.
 */
package com.developer.digital_parking.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.developer.digital_parking.databinding.ActivityPlaceholderBinding
import com.developer.digital_parking.ui.fragment.PassbookFragment

class PlaceholderActivity : AppCompatActivity() {
    companion object {
        const val KEY_TYPE = "type"
    }

    enum class OptionType {
        TYPE_PASSBOOK,
        TYPE_SUBSCRIPTION
    }

    private lateinit var binding: ActivityPlaceholderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlaceholderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The safe cast turns a missing extra or a value of another type into null.
        val type: OptionType? = intent.getSerializableExtra(KEY_TYPE) as? OptionType

        when (type) {
            OptionType.TYPE_PASSBOOK -> {
                setUI("Passbook")
                setupFragment(PassbookFragment())
            }

            else -> {}
        }
    }

    private fun setUI(title: String) {
        binding.myToolbar.toolbarTitle.text = title
        binding.myToolbar.btnBack.setOnClickListener { finish() }
    }

    private fun setupFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // The container is taken from the binding's placeholder view id.
        transaction.replace(binding.placeholder.id, fragment).commit()
    }
}
