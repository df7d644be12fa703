/*
 * Wraps the views of the login layout, R.layout.activity_login, in typed fields so screen code
 * reaches each widget without its own id lookups. Both inflate overloads build the view tree and
 * pass its root to bind, and bind can also be called on a tree inflated elsewhere. bind finds
 * every required child by id and only then calls the private constructor, so a binding is returned
 * only with every field filled. Otherwise bind throws, naming the first id it could not find.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;
import com.developer.digital_parking.util.MyEditText;

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the value getRoot returns; bind stores the same object in
     * mainLayoutRelative.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button accountDeletionLogin;

    @NonNull
    public final Button btnlogin;

    @NonNull
    public final TextView forgotPassword;

    @NonNull
    public final ImageView imageView2;

    /**
     * Not looked up by id: bind fills it with the root view itself, so this field and getRoot
     * refer to one object.
     */
    @NonNull
    public final RelativeLayout mainLayoutRelative;

    @NonNull
    public final TextView signup;

    @NonNull
    public final MyEditText txtPassword;

    @NonNull
    public final MyEditText txtUserName;

    /**
     * Private, so every instance comes from bind after all of its lookups have succeeded.
     */
    private ActivityLoginBinding(@NonNull RelativeLayout rootView,
                                 @NonNull Button accountDeletionLogin, @NonNull Button btnlogin,
                                 @NonNull TextView forgotPassword, @NonNull ImageView imageView2,
                                 @NonNull RelativeLayout mainLayoutRelative, @NonNull TextView signup,
                                 @NonNull MyEditText txtPassword, @NonNull MyEditText txtUserName) {
        this.rootView = rootView;
        this.accountDeletionLogin = accountDeletionLogin;
        this.btnlogin = btnlogin;
        this.forgotPassword = forgotPassword;
        this.imageView2 = imageView2;
        this.mainLayoutRelative = mainLayoutRelative;
        this.signup = signup;
        this.txtPassword = txtPassword;
        this.txtUserName = txtUserName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root comes back detached and without layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root, and
        // attaching is left to the next step, which is why false is passed here. When
        // attachToParent is true the parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Lookups run in this order and only the first missing view is reported; with btnlogin
            // and signup both absent, id stops at R.id.btnlogin and signup is never searched.
            id = R.id.account_deletion_login;
            Button accountDeletionLogin = ViewBindings.findChildViewById(rootView, id);
            if (accountDeletionLogin == null) {
                break missingId;
            }

            id = R.id.btnlogin;
            Button btnlogin = ViewBindings.findChildViewById(rootView, id);
            if (btnlogin == null) {
                break missingId;
            }

            id = R.id.forgotPassword;
            TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (forgotPassword == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            // The root is cast rather than searched for, so a root that is not a RelativeLayout
            // fails here with a ClassCastException instead of the missing-view error.
            RelativeLayout mainLayoutRelative = (RelativeLayout) rootView;

            id = R.id.signup;
            TextView signup = ViewBindings.findChildViewById(rootView, id);
            if (signup == null) {
                break missingId;
            }

            id = R.id.txtPassword;
            MyEditText txtPassword = ViewBindings.findChildViewById(rootView, id);
            if (txtPassword == null) {
                break missingId;
            }

            id = R.id.txtUserName;
            MyEditText txtUserName = ViewBindings.findChildViewById(rootView, id);
            if (txtUserName == null) {
                break missingId;
            }

            return new ActivityLoginBinding((RelativeLayout) rootView, accountDeletionLogin, btnlogin,
                    forgotPassword, imageView2, mainLayoutRelative, signup, txtPassword, txtUserName);
        }
        // Reached only through a break; getResourceName turns the int id into a readable name such
        // as com.developer.digital_parking:id/btnlogin for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
