/*
 * Asks PassListService for the vendor's passes when a network connection is available, otherwise
 * shows a toast. On success it lists the returned vehicle strings. Tapping a row opens
 * QRCodeActivity with that row's string under "ClickedValue".
 */
package com.developer.digital_parking.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.developer.digital_parking.R;
import com.developer.digital_parking.customprefs.Config;
import com.developer.digital_parking.model.PassListModel;
import com.developer.digital_parking.transaction.apis.PassListService;
import com.developer.digital_parking.util.NetworkConnection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShowPassList extends AppCompatActivity implements PassListService.OnPassListServiceListener{

    PassListService passListServices =null;
    /**
     * A LinkedHashMap keeps the request parameters in insertion order.
     */
    Map<String,String> map;
    ListView listView = null;
    String[] array;
    private ArrayList<String>mVehicleList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pass_list);
        map = new LinkedHashMap<>();
        passListServices = new PassListService(this);

        // The request is sent only when the connection check passes. The result arrives later
        // through onPassListServiceSuccess.
        if (NetworkConnection.checkConnection()) {

            map.put("clientId", Config.getVendorID(this));
            passListServices.passList(map);

        } else {
            if (!NetworkConnection.checkConnection()) {

                Toast.makeText(getApplicationContext(), "Check Network Connection", Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * The list and its click handler are built only here, so the list stays empty until a
     * successful response arrives.
     */
    @Override
    public void onPassListServiceSuccess(PassListModel passListModel) {


        List<String>passVehList=passListModel.getVehList();
        // The strings are kept in a field so the click handler can look up a row by the same array
        // the adapter displays.
        array = passVehList.toArray(new String[passVehList.size()]);


        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this,R.layout.listview,array);
        listView = (ListView) findViewById(R.id.mobile_list);
        listView.setAdapter(arrayAdapter);

        listView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {

                        // Position i indexes the same array that backs the adapter, so it gives
                        // exactly the text shown in the tapped row.
                        String value= array[i].toString();

                        Intent intent = new Intent(ShowPassList.this,QRCodeActivity.class);

                        // QRCodeActivity receives the tapped vehicle string under the key
                        // "ClickedValue".
                        intent.putExtra("ClickedValue",value);
                        startActivity(intent);
                   }
                }
        );

    }

    @Override
    public void onPassListServiceFailure(PassListModel passListModel) {

    }

    @Override
    public void onPassListServiceException(String s) {

    }
}
