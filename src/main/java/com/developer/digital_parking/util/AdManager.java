/*
 * Hides the given ad view rather than loading an ad; a null view is ignored.
 */
package com.developer.digital_parking.util;

import android.view.View;

import com.google.android.gms.ads.AdView;

public class AdManager {
    public static void loadAdd(AdView mAdView){
        if(mAdView != null)
            mAdView.setVisibility(View.GONE);
    }
}
