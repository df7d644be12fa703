/*
 * Lets the user create, edit and delete company or event entries using a form (name, contact, pass
 * period) above a list backed by CompanyAdapter. Each pass button sets passType and the
 * fromDate/toDate strings, either from the current time plus a fixed span or from a date-range
 * picker. Saving or deleting changes the adapter's items, passes the whole list to
 * SpHelper.saveCompany, then resets the form through clearForm. initViews and setupDateSelection
 * must run in onCreate before anything else, since they fill the lateinit views, adapter and
 * buttons.
 */
package com.developer.digital_parking.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import com.developer.digital_parking.R
import com.developer.digital_parking.util.SpHelper
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class AddCompanyActivity : AppCompatActivity() {

    private lateinit var etCompanyName: EditText
    private lateinit var etCompanyContact: EditText
    private lateinit var btnSave: Button
    private lateinit var rvList: RecyclerView

    private lateinit var adapter: CompanyAdapter
    /**
     * Null until a pass button is pressed or clearForm sets NONE; saveData stores NONE for null.
     */
    var passType: PassType? = null
    /**
     * When non-null, the form edits this entry: saveData removes it before adding the form's
     * entry, and the menu shows cancel and delete.
     */
    var selectedItem: CompanyEvent? = null
    /**
     * Shared by formatDate and the picker's UTC formatter, so preset and custom dates use the same
     * text layout and differ only in time zone.
     */
    var myFormat = "yyyy-MM-dd HH:mm"

    enum class PassType {
        ONE_DAY, SEVEN_DAY, MONTH, CUSTOM, NONE
    }

    /**
     * Start and end of the chosen pass in myFormat. They are null before any choice and empty
     * while a custom range is pending. saveData turns null into an empty string.
     */
    private var fromDate: String? = null
    private var toDate: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_add_company)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // Enable back button
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        // Must run before setupDateSelection and the adapter assignment, which read the lateinit
        // fields it sets.
        initViews()
        setupDateSelection()
        rvList.adapter = adapter
        btnSave.setOnClickListener {
            saveData()
            clearForm()
        }

        findViewById<View>(R.id.btn_back).visibility = View.GONE
        findViewById<TextView>(R.id.toolbar_title).text = "Create Company Or Event"
    }

    private fun saveData() {
        // The adapter's list is edited, and the whole list is passed to SpHelper.saveCompany, not
        // only the new entry.
        val updatedItems = adapter.items

        // editing replaces the selected entry with the form's contents
        selectedItem?.let {
            updatedItems.remove(it)
        }

        // With no selectedItem this appends a new entry; with one, the edited entry goes to the
        // end of the list rather than its old position.
        updatedItems.add(
            CompanyEvent(
                "",
                etCompanyName.text.toString(),
                etCompanyContact.text.toString(),
                fromDate ?: "",
                toDate ?: "",
                passType ?: PassType.NONE
            )
        )

        SpHelper.saveCompany(this, updatedItems)
        clearForm()
    }


    private fun clearForm() {
        etCompanyName.setText("")
        etCompanyContact.setText("")

        adapter.refresh()

        passType = PassType.NONE
        btnSave.text = "Save Details"
        // Clearing selectedItem before invalidateOptionsMenu makes the rebuilt menu hide cancel
        // and delete.
        selectedItem = null
        invalidateOptionsMenu() // rebuild menu
        updatePassTypeButtons()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.add_company, menu)


        // Runs on first display and after each invalidateOptionsMenu, so cancel and delete appear
        // only while selectedItem is set.
        if (selectedItem == null){
            menu?.findItem(R.id.cancel)?.isVisible = false
            menu?.findItem(R.id.delete)?.isVisible = false
        }else{
            menu?.findItem(R.id.cancel)?.isVisible = true
            menu?.findItem(R.id.delete)?.isVisible = true
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()

            R.id.delete -> {

                // Nothing is removed until the user confirms; Cancel only closes the dialog.
                val alertDialog = AlertDialog.Builder(this)
                    .setTitle("Confirm Delete!")
                    .setMessage("Are you sure want to delete this entry")
                    .setNegativeButton("Cancel", null)
                    .setPositiveButton("Delete") { _, _ ->

                        val updated = adapter.items
                        // With no selectedItem nothing is removed and the unchanged list is saved
                        // again.
                        selectedItem?.let { updated.remove(it) }

                        SpHelper.saveCompany(this, updated)
                        clearForm()
                        adapter.refresh()
                    }
                    .create()

                alertDialog.show()
            }

            R.id.cancel -> {
                clearForm()
            }
        }

        return super.onOptionsItemSelected(item)
    }


    private fun initViews() {
        etCompanyName = findViewById(R.id.et_company_name)
        etCompanyContact = findViewById(R.id.et_mobile)

        btnSave = findViewById(R.id.btn_submit)
        rvList = findViewById(R.id.rv_list)

        adapter = CompanyAdapter(this)

    }

    private lateinit var buttons: Array<Button>

    /**
     * Indexes follow the order set in setupDateSelection: one day, seven day, thirty day, custom.
     * NONE or null leaves all four unselected. Needs setupDateSelection to have run, as buttons is
     * lateinit.
     */
    private fun updatePassTypeButtons() {
        buttons.forEach {
            it.setBackgroundResource(R.drawable.roundbutton_unselected)
        }

        when (passType) {
            PassType.ONE_DAY -> buttons[0].setBackgroundResource(R.drawable.roundbutton)
            PassType.SEVEN_DAY -> buttons[1].setBackgroundResource(R.drawable.roundbutton)
            PassType.MONTH -> buttons[2].setBackgroundResource(R.drawable.roundbutton)
            PassType.CUSTOM -> buttons[3].setBackgroundResource(R.drawable.roundbutton)
            else -> {}
        }
    }

    private fun setupDateSelection() {

        val oneDay = findViewById<Button>(R.id.btn_one_day)
        val sevenDay = findViewById<Button>(R.id.btn_seven_day)
        val thirtyDay = findViewById<Button>(R.id.btn_thirty_day)
        val custom = findViewById<Button>(R.id.btn_custom)

        buttons = arrayOf(oneDay, sevenDay, thirtyDay, custom)

        // One listener serves all four buttons and tells them apart by comparing the clicked view
        // with each button.
        val listener = View.OnClickListener { view ->

            // highlight only the clicked button
            buttons.forEach {
                it.setBackgroundResource(
                    if (view == it) R.drawable.roundbutton
                    else R.drawable.roundbutton_unselected
                )
            }

            if (view == oneDay) {
                passType = PassType.ONE_DAY
                // One day runs from now to exactly 24 hours later, e.g. 09:30 today to 09:30
                // tomorrow.
                fromDate = getDateForDays(0)
                toDate = getDateForDays24(0)

            } else if (view == sevenDay) {
                passType = PassType.SEVEN_DAY
                fromDate = getDateForDays(0)
                // Ends at the same clock time seven days ahead; MONTH below is a fixed 30 days,
                // not a calendar month.
                toDate = getDateForDays(7)

            } else if (view == thirtyDay) {
                passType = PassType.MONTH
                fromDate = getDateForDays(0)
                toDate = getDateForDays(30)

            } else if (view == custom) {
                passType = PassType.CUSTOM
                // Emptied so the dismiss listener can tell whether a range was confirmed.
                fromDate = ""
                toDate = ""

                val picker = MaterialDatePicker.Builder
                    .dateRangePicker()
                    .build()

                picker.show(supportFragmentManager, picker.toString())

                // The picker's values are UTC midnights, so they are formatted in UTC with the device's locale.
                picker.addOnPositiveButtonClickListener { selection: Pair<Long, Long> ->
                    val utcFormatter = SimpleDateFormat(myFormat, Locale.getDefault())
                    utcFormatter.timeZone = TimeZone.getTimeZone("UTC")
                    // selection.first and second are the start and end days in milliseconds; a day
                    // at UTC midnight formats with time 00:00.
                    fromDate = utcFormatter.format(selection.first)
                    toDate = utcFormatter.format(selection.second)

                    Log.e("TAGGG", "fdate :$fromDate")
                    Log.e("TAGGG", "tdate :$toDate")
                }

                // deselect the custom button if no range was picked
                picker.addOnDismissListener {
                    if (TextUtils.isEmpty(fromDate) || TextUtils.isEmpty(toDate)) {
                        custom.setBackgroundResource(R.drawable.roundbutton_unselected)
                    }
                }
            }
        }

        // attach listeners
        oneDay.setOnClickListener(listener)
        sevenDay.setOnClickListener(listener)
        thirtyDay.setOnClickListener(listener)
        custom.setOnClickListener(listener)
    }

// ---------------- HELPERS ----------------

    private fun getDateForDays(futureDays: Int): String {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // Calendar.DATE moves the date and keeps the local clock time; 0 leaves the current time.
        calendar.add(Calendar.DATE, futureDays)
        val formatted = formatDate(calendar.time.time)
        Log.e("TAGGG", "date :$formatted")
        return formatted
    }

    private fun formatDate(millis: Long): String {
        // A new formatter per call, in the device's time zone and locale, so no formatter instance
        // is shared.
        val formatter = SimpleDateFormat(myFormat, Locale.getDefault())
        return formatter.format(millis)
    }

    private fun getDateForDays24(futureDays: Int): String {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar.add(Calendar.DATE, futureDays)
        // Adds a fixed 86,400,000 ms after the day shift, so futureDays = 0 yields now plus 24
        // hours.
        calendar.timeInMillis += (24 * 60 * 60 * 1000)
        val formatted = formatDate(calendar.time.time)
        Log.e("TAGGG", "date :$formatted")
        return formatted
    }

    /**
     * Loads an entry into the form: fields, dates and pass highlight follow the item, and the save
     * button switches to update wording.
     */
    fun showSelectedItem(item: CompanyEvent) {
        // The stored dates are loaded too, so saving without picking another pass keeps them.
        etCompanyName.setText(item.name)
        etCompanyContact.setText(item.contact)
        fromDate = item.fromTime
        toDate = item.toTime

        btnSave.text = "Update Details"

        passType = item.type
        updatePassTypeButtons()
    }


}
