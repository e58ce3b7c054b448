/*
 * Builds typed references to the views of the special attention screen, whose layout holds a map,
 * a title bar, a user list and several image buttons. Both inflate overloads create the tree from
 * R.layout.fragment_special_attention and pass it to bind. bind resolves the thirteen child ids in
 * order before calling the private constructor. The first absent id aborts binding with an
 * exception naming it, so a returned instance has every field set.
 */
package com.tormeria.da.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.google.android.material.imageview.ShapeableImageView;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;

public final class FragmentSpecialAttentionBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final ImageView btnGps;
    @NonNull
    public final ImageView btnNavigation;
    @NonNull
    public final ImageView btnRefresh;
    @NonNull
    public final ImageView btnShare;
    /**
     * Declared as ShapeableImageView, so binding requires the view with this id to be that class
     * or a subclass, unlike the plain ImageView buttons above it.
     */
    @NonNull
    public final ShapeableImageView btnVoice;
    @NonNull
    public final CardView cvMap;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final ConstraintLayout llNoFriend;
    @NonNull
    public final LinearLayoutCompat llUsers;
    /**
     * Binding only finds this map view and calls none of its methods, so setting it up is left to
     * the code holding the binding.
     */
    @NonNull
    public final MapView mapView;
    @NonNull
    public final RecyclerView rvUsers;
    @NonNull
    public final MyTitleBar topBar;
    @NonNull
    public final TextView tvName;

    /**
     * Reachable only from bind, after each argument has passed its null check.
     */
    private FragmentSpecialAttentionBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView btnGps,
            @NonNull ImageView btnNavigation, @NonNull ImageView btnRefresh, @NonNull ImageView btnShare,
            @NonNull ShapeableImageView btnVoice, @NonNull CardView cvMap, @NonNull FrameLayout flContainer,
            @NonNull ConstraintLayout llNoFriend, @NonNull LinearLayoutCompat llUsers, @NonNull MapView mapView,
            @NonNull RecyclerView rvUsers, @NonNull MyTitleBar topBar, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.btnGps = btnGps;
        this.btnNavigation = btnNavigation;
        this.btnRefresh = btnRefresh;
        this.btnShare = btnShare;
        this.btnVoice = btnVoice;
        this.cvMap = cvMap;
        this.flContainer = flContainer;
        this.llNoFriend = llNoFriend;
        this.llUsers = llUsers;
        this.mapView = mapView;
        this.rvUsers = rvUsers;
        this.topBar = topBar;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; the caller places the returned root into a
     * hierarchy.
     */
    @NonNull
    public static FragmentSpecialAttentionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null because it is used to add the root after
     * inflation.
     */
    @NonNull
    public static FragmentSpecialAttentionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false, the inflater returns the layout's root itself while still
        // using parent, when given, to build its LayoutParams.
        View root = inflater.inflate(R.layout.fragment_special_attention, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the CoordinatorLayout at the top of this layout; the cast runs only after
     * all thirteen lookups succeed, so a wrong root type surfaces as ClassCastException, not as
     * the missing-view error.
     */
    @NonNull
    public static FragmentSpecialAttentionBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view breaks out and is reported by id below.
        int id;
        missingId: {
            id = R.id.btnGps;
            // Each lookup searches below rootView and casts to the local's type; a view with the
            // right id but another class fails with ClassCastException.
            ImageView btnGps = ViewBindings.findChildViewById(rootView, id);
            if (btnGps == null) {
                break missingId;
            }

            id = R.id.btnNavigation;
            ImageView btnNavigation = ViewBindings.findChildViewById(rootView, id);
            if (btnNavigation == null) {
                break missingId;
            }

            id = R.id.btnRefresh;
            ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
            if (btnRefresh == null) {
                break missingId;
            }

            id = R.id.btnShare;
            ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.btnVoice;
            ShapeableImageView btnVoice = ViewBindings.findChildViewById(rootView, id);
            if (btnVoice == null) {
                break missingId;
            }

            id = R.id.cvMap;
            CardView cvMap = ViewBindings.findChildViewById(rootView, id);
            if (cvMap == null) {
                break missingId;
            }

            id = R.id.flContainer;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.llNoFriend;
            ConstraintLayout llNoFriend = ViewBindings.findChildViewById(rootView, id);
            if (llNoFriend == null) {
                break missingId;
            }

            id = R.id.llUsers;
            LinearLayoutCompat llUsers = ViewBindings.findChildViewById(rootView, id);
            if (llUsers == null) {
                break missingId;
            }

            id = R.id.mapView;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.rvUsers;
            RecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
            if (rvUsers == null) {
                break missingId;
            }

            id = R.id.topBar;
            MyTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // As the last lookup, tvName is reported missing only when the twelve ids before it
            // were all found.
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new FragmentSpecialAttentionBinding((CoordinatorLayout) rootView, btnGps, btnNavigation,
                    btnRefresh, btnShare, btnVoice, cvMap, flContainer, llNoFriend, llUsers, mapView, rvUsers,
                    topBar, tvName);
        }
        // The numeric id becomes a resource name of the form package:id/btnGps when the first
        // lookup returns null, so the message names the view that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
