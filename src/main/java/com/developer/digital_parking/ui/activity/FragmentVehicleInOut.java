/*
 * Builds a two-tab screen. It fills a ViewPagerAdapter with a vehicle-in page and a vehicle-out
 * page, each with a title, then links the TabLayout to the ViewPager so that tabs and swiping stay
 * in step.
 */
package com.developer.digital_parking.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.developer.digital_parking.R;
import com.developer.digital_parking.ui.adapter.ViewPagerAdapter;
import com.developer.digital_parking.ui.fragment.FragmentVehicleIn;
import com.google.android.material.tabs.TabLayout;

public class FragmentVehicleInOut extends Fragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment_vehicle_in_out, container, false);

        tabLayout = (TabLayout)view.findViewById(R.id.tablayout_id);
        viewPager = (ViewPager)view.findViewById(R.id.viewpger);

        // The child fragment manager is used because the pages live inside this fragment, not
        // directly inside the activity.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // Tab order follows the order of the addFragment calls, and each tab shows the title
        // string given here.
        adapter.addFragment(new FragmentVehicleIn(),"Vihicle In ");
        adapter.addFragment(new FragmentVehicleOut(),"Vehicle Out");

        viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so it has to come
        // after setAdapter.
        tabLayout.setupWithViewPager(viewPager);


        return view;
    }


}
