/*
 * Wraps the three views of R.layout.activity_monthly_pass_gen, two buttons and an image, in typed
 * fields. The inflate overloads build the tree and pass its root to bind. bind finds each child by
 * id and returns a binding only when all three are present; otherwise it throws, naming the
 * missing id.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;

public final class ActivityMonthlyPassGenBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button chechstbtn;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final Button monthpbtn;

    /**
     * Private, so only bind creates instances, after its lookups; the root is stored as the
     * RelativeLayout that getRoot returns.
     */
    private ActivityMonthlyPassGenBinding(@NonNull RelativeLayout rootView, @NonNull Button chechstbtn,
                                          @NonNull ImageView imageView2, @NonNull Button monthpbtn) {
        this.rootView = rootView;
        this.chechstbtn = chechstbtn;
        this.imageView2 = imageView2;
        this.monthpbtn = monthpbtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMonthlyPassGenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMonthlyPassGenBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent serves only for layout params. The
        // addView below attaches the root when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_monthly_pass_gen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMonthlyPassGenBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Checked in the order chechstbtn, imageView2, monthpbtn; if the first and last are
            // both missing, the error names chechstbtn only.
            id = R.id.chechstbtn;
            Button chechstbtn = ViewBindings.findChildViewById(rootView, id);
            if (chechstbtn == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.monthpbtn;
            Button monthpbtn = ViewBindings.findChildViewById(rootView, id);
            if (monthpbtn == null) {
                break missingId;
            }

            // Casting the root fails with a ClassCastException if the layout's root is not a
            // RelativeLayout.
            return new ActivityMonthlyPassGenBinding((RelativeLayout) rootView, chechstbtn, imageView2,
                    monthpbtn);
        }
        // Reached only through a break; getResourceName gives a readable form of id, such as
        // com.developer.digital_parking:id/monthpbtn, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
