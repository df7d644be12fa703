/*
 * Shows the wallet balance from cached vendor data straight away, then fetches the history from
 * the backend each time the fragment resumes. The fetched rows replace the contents of one shared
 * list that the adapter also holds, so a refresh is enough to redraw.
 */
package com.developer.digital_parking.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.developer.digital_parking.R
import com.developer.digital_parking.databinding.FragmentPassbookBinding
import com.developer.digital_parking.model.PassbookTransaction
import com.developer.digital_parking.transaction.RestAdapter
import com.developer.digital_parking.ui.DrawerHelper
import com.developer.digital_parking.ui.activity.AddMoneyActivity
import com.developer.digital_parking.ui.adapter.TransactionAdapter
import com.developer.digital_parking.util.PrefManager
import kotlinx.coroutines.launch
import org.json.JSONObject

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Wallet passbook of the signed-in vendor: balance and wallet history (wallethistory.php) in the
 * order the backend sends it. PassbookActivity and PlaceholderActivity host it and own the toolbar.
 */
class PassbookFragment : Fragment() {
    private lateinit var binding: FragmentPassbookBinding
    /**
     * The same instance is handed to TransactionAdapter and is only mutated, never reassigned, so
     * the adapter always sees the current rows.
     */
    private val transactions = ArrayList<PassbookTransaction>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Assigned here, before onViewCreated and loadPassbook read the lateinit binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_passbook, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvHistory.layoutManager = LinearLayoutManager(requireContext())
        binding.rvHistory.adapter = TransactionAdapter(requireContext(), transactions)
        // The history is not filtered by period, so the month and summary pickers stay hidden.
        binding.layoutMonth.visibility = View.GONE
        binding.spinnerSummary.visibility = View.GONE
        binding.tvAddmoney.setOnClickListener {
            startActivity(Intent(requireContext(), AddMoneyActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every return, so a top-up made in AddMoneyActivity shows at once.
        loadPassbook()
    }

    /**
     * Runs in the view's lifecycle scope, so it is cancelled when the view is destroyed. It exits
     * quietly when no user is stored.
     */
    private fun loadPassbook() = viewLifecycleOwner.lifecycleScope.launch {
        val user = PrefManager.getUser() ?: return@launch
        val vendor = DrawerHelper.getVendorData()
        // With no cached vendor or wallet amount, the text is the rupee string followed by "0".
        binding.tvWalletAmount.text = getString(R.string.rupee) + (vendor?.wallet_amount ?: "0")
        // Any exception is printed and turned into null, which ends in the fallback toast.
        val passbook = try {
            RestAdapter.getAdapterNew().getPassbookData(JSONObject().put("vendor_id", user.vendor_details.id))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val result = passbook?.response?.result
        // On failure the server's message is shown if present, and the previously loaded rows stay
        // on screen.
        if (result == null) {
            Toast.makeText(requireContext(), passbook?.response?.message ?: "Passbook could not be loaded",
                Toast.LENGTH_SHORT).show()
            return@launch
        }
        // The list is cleared before adding, so repeated resumes do not duplicate rows.
        transactions.clear()
        transactions.addAll(result)
        binding.rvHistory.adapter?.notifyDataSetChanged()
    }
}
