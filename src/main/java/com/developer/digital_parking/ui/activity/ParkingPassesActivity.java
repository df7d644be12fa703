/*
 * Shows the parking's monthly passes as cards built in code, but only after StaffPermissions
 * grants "monthly_pass". The filter buttons, the search field and the paging buttons each update
 * filter, search or page and then call load. load sends one ParkingRecords request of kind
 * "passes" and rebuilds the rows from the returned "records". Each card links to QRCodeActivity to
 * view the pass and to MonthlyPassActivity to renew it, passing the vehicle number in both cases.
 */
package com.developer.digital_parking.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.developer.digital_parking.R;
import com.developer.digital_parking.ui.ParkingRecords;
import com.developer.digital_parking.ui.ParkingUi;
import com.developer.digital_parking.util.StaffPermissions;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParkingPassesActivity extends AppCompatActivity {
   /**
    * One client is shared by every load call and is cancelled in onDestroy.
    */
   private final ParkingRecords client = new ParkingRecords();
   private LinearLayout rows;
   private EditText search;
   private Button previous, next;
   private TextView status;
   /**
    * The default matches the "Active" label, so that radio button starts checked.
    */
   private String filter = "Active";
   /**
    * The page number is zero-based; the status line shows page + 1.
    */
   private int page;

   @Override
   public void onCreate(Bundle saved) {
      super.onCreate(saved);
      // Returning before any view is built leaves rows null, which the check in onResume relies
      // on.
      if (!StaffPermissions.require(this, "monthly_pass")) { finish(); return; }
      LinearLayout root = ParkingUi.page(this, "Monthly passes",
              "Manage vehicle passes for " + ParkingUi.parking() + ".");
      search = new EditText(this);
      search.setSingleLine();
      search.setTextSize(14);
      search.setHint("Search vehicle number");
      search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
      root.addView(search);
      // A new search resets to the first page before loading.
      search.setOnEditorActionListener((v,a,e)->{page=0;load();return true;});
      RadioGroup group=new RadioGroup(this);
      group.setOrientation(RadioGroup.HORIZONTAL);
      root.addView(group);
      for(String label:new String[]{"Active","Expiring","Expired","All"}){
         RadioButton button=new RadioButton(this);
         button.setId(View.generateViewId());
         button.setText(label);
         button.setTextSize(12);
         button.setTextColor(Color.BLACK);
         button.setButtonDrawable(null);
         button.setBackgroundResource(R.drawable.vp_choice);
         button.setGravity(Gravity.CENTER);
         button.setMinHeight(ParkingUi.dp(this,48));
         // A width of 0 with weight 1 gives the four filter buttons equal widths.
         group.addView(button,new RadioGroup.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT,1));
         button.setChecked(label.equals(filter));
         button.setOnClickListener(v->{filter=label;page=0;load();});
      }
      status=ParkingUi.text(this,"Loading passes…",13,false);
      root.addView(status);
      rows=ParkingUi.column(this);
      root.addView(rows);
      ParkingUi.button(this,root,"+  Add monthly pass",false,()->startActivity(new Intent(this,MonthlyPassActivity.class)));
      // The page > 0 check guards the click even if the button were enabled, so page never goes
      // below zero.
      previous=ParkingUi.button(this,root,"Previous 20",true,()->{if(page>0){page--;load();}});
      // This button is enabled only when the last reply's "more" flag was true.
      next=ParkingUi.button(this,root,"Next 20",true,()->{page++;load();});
      ParkingUi.button(this,root,"Refresh",true,this::load);
   }

   /**
    * The first load happens here, not in onCreate. The rows null check skips it when onCreate
    * returned early.
    */
   @Override protected void onResume(){super.onResume(); if(rows!=null)load();}

   private void load(){
      // Old cards are removed and Next is disabled before the request, so stale rows and paging
      // cannot be used while loading.
      status.setText("Loading…");rows.removeAllViews();next.setEnabled(false);previous.setEnabled(page>0);
      // With the filter "Expired", an empty search and page 2, the request is
      // {"kind":"passes","filter":"Expired","search":"","page":2}. The catch covers
      // JSONObject.put's checked exception as well as failures in client.load.
      try{client.load(new JSONObject().put("kind","passes").put("filter",filter).put("search",search.getText().toString()).put("page",page),new ParkingRecords.Result(){
         public void loaded(JSONObject o){
            // A reply with total 45 on page 0 under "Active" shows "Active (45) · Page 1".
            status.setText(filter+" ("+o.optInt("total")+") · Page "+(page+1));next.setEnabled(o.optBoolean("more"));
            JSONArray array=o.optJSONArray("records");
            // A missing "records" array stops the loop at once and leaves the list empty.
            for(int i=0;array!=null&&i<array.length();i++){final JSONObject v=array.optJSONObject(i);LinearLayout box=ParkingUi.card(ParkingPassesActivity.this,rows,false);box.addView(ParkingUi.text(ParkingPassesActivity.this,v.optString("vehicle_number")+"    "+v.optString("vehicle_type"),16,true));box.addView(ParkingUi.text(ParkingPassesActivity.this,v.optString("pass_type")+" monthly pass\nValid till "+v.optString("end_date"),14,false));
               ParkingUi.button(ParkingPassesActivity.this,box,"View pass",true,()->startActivity(new Intent(ParkingPassesActivity.this,QRCodeActivity.class).putExtra("ClickedValue",v.optString("vehicle_number"))));
               ParkingUi.button(ParkingPassesActivity.this,box,"Renew",false,()->startActivity(new Intent(ParkingPassesActivity.this,MonthlyPassActivity.class).putExtra("renew_vehicle",v.optString("vehicle_number"))));}
         }
         public void failed(String message){status.setText(message);}
      });}catch(Exception e){status.setText("Could not load passes.");}
   }
   /**
    * Pending requests are cancelled before the activity is torn down.
    */
   @Override protected void onDestroy(){client.cancel();super.onDestroy();}
}
