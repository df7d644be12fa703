// Stand-in for the POS terminal's card reader service (a device that is not served here). The app
// only creates it (ServiceManager); it has no other members.
package com.tormerix.services;

import android.content.Context;

public class CardBinder {
    public CardBinder(Context context) {
    }
}
