/*
 * Lets the user add, rename and delete entry type names kept through SpHelper. EntryTypeAdapter
 * lists the stored names, and a tap on a row sets selectedItem and calls showSelectedItem, which
 * fills the text field; the menu then shows Cancel and Delete. Saving or deleting changes the
 * adapter's list, writes it back with SpHelper.saveEntryType and calls clearForm, which drops the
 * selection, reloads the list and rebuilds the menu.
 */
package com.developer.digital_parking.ui.dialog

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.developer.digital_parking.R
import com.developer.digital_parking.util.SpHelper

class AddEntryTypeActivity : AppCompatActivity() {

    private lateinit var etCompanyName: EditText
    private lateinit var btnSave: Button
    private lateinit var rvList: RecyclerView
    private lateinit var adapter: EntryTypeAdapter

    /**
     * Name being edited, or null when the form adds a new name; EntryTypeAdapter sets it, and the
     * menu and row highlighting read it.
     */
    var selectedItem: String? = null

    var myFormat = "yyyy-MM-dd HH:mm"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_add_entry_type)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back)
        }

        // initViews must run first because it sets the lateinit fields, including the adapter
        // attached on the next line.
        initViews()

        rvList.adapter = adapter

        btnSave.setOnClickListener {
            saveData()
            clearForm()
        }

        findViewById<View>(R.id.btn_back).visibility = View.GONE
        findViewById<TextView>(R.id.toolbar_title).text = "Manage Entry Types"
    }

    /**
     * Changes the adapter's list in place: the selected name, if any, is removed and the typed
     * text is appended, so a renamed entry moves to the end. Example: [Car, Bike] with Car
     * selected and Truck typed is saved as [Bike, Truck].
     */
    private fun saveData() {

        val items = adapter.items
        selectedItem?.let {
            items.remove(it)
        }
        items.add(etCompanyName.text.toString())
        SpHelper.saveEntryType(this, items)
        clearForm()
    }

    private fun clearForm() {
        etCompanyName.setText("")
        adapter.refresh()
        btnSave.text = "Save Details"
        selectedItem = null
        invalidateOptionsMenu()
    }

    /**
     * Cancel and Delete are shown only while a name is selected; clearForm and row taps call
     * invalidateOptionsMenu so this runs again.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.add_company, menu)
        if (selectedItem == null) {
            menu?.findItem(R.id.cancel)?.isVisible = false
            menu?.findItem(R.id.delete)?.isVisible = false
        } else {
            menu?.findItem(R.id.cancel)?.isVisible = true
            menu?.findItem(R.id.delete)?.isVisible = true
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.delete -> {
                // The name is removed only from the positive button, and Cancel closes the dialog
                // with no change.
                val dialog = AlertDialog.Builder(this).setTitle("Confirm Delete!")
                    .setMessage("Are you sure want to delete this entry")
                    .setNegativeButton("Cancel", null)
                    .setPositiveButton("Delete") { _, _ ->
                        val items = adapter.items
                        selectedItem?.let {
                            items.remove(it)
                        }
                        SpHelper.saveEntryType(this, items)
                        clearForm()
                        adapter.refresh()
                    }.create()
                dialog.show()
            }
            R.id.cancel -> {
                clearForm()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initViews() {
        etCompanyName = findViewById(R.id.et_entry_type)
        btnSave = findViewById(R.id.btn_submit)
        rvList = findViewById(R.id.rv_list)
        adapter = EntryTypeAdapter(this)
    }

    fun showSelectedItem(item: String) {
        this.etCompanyName.setText(item)
        this.btnSave.text = "Update Details"
    }
}
