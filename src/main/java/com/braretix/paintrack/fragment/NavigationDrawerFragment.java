package com.braretix.paintrack.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.h4_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.a_2;
import androidx.fragment.app.n0_2;

import app.ui.AboutFragment;
import app.ui.ColorToolsFragment;
import app.ui.FeedbackFragment;
import app.ui.HelpFragment;
import app.ui.LibraryFragment;
import app.ui.NavigationDrawerCallbacks;
import app.ui.PaintSetsFragment;
import app.ui.RapidScanFragment;
import app.ui.SettingsFragment;
import app.ui.UnlockFragment;
import app.ui.WishlistFragment;

import b6.f_2;
import b6.i_2;

import c6.d_2;

import com.braretix.paintrack.R;
import com.braretix.paintrack.activities.MainActivity;
import com.google.firebase.auth.FirebaseAuth;

import util.PremiumManager;
import util.AppSettings;

import f.a1_2;
import f.s_2;

import app.parcel.f6_2;

/**
 * Main navigation drawer that swaps the content fragment, opens social links, and shows sign-in or
 * sign-out based on Firebase auth state.
 */
public class NavigationDrawerFragment extends Fragment implements View.OnClickListener, f_2 {

    public DrawerLayout drawerLayout;
    public View drawerView;
    public NavigationDrawerCallbacks callbacks;
    public RelativeLayout signOutItem, signInItem;
    public TextView loggedInText, loggedInAsText;

    public NavigationDrawerFragment() {
    }

    @Override
    public final void C(Bundle savedInstanceState) {
        J = true;

        a0();
    }

    /**
     * Keeps the host as callbacks; selectItem later casts it to MainActivity, so only that
     * activity fully works here.
     */
    @Override
    public final void E(Context context) {
        super.E(context);

        try {
            callbacks = (NavigationDrawerCallbacks) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    /**
     * Registers this fragment as an auth state listener and queues an initial notification on the
     * auth executor, then shows Library as the first screen.
     */
    @Override
    public final void F(Bundle savedInstanceState) {
        super.F(savedInstanceState);

        // Register for auth state changes
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        firebaseAuth.d.add(this);

        f6_2 task = new f6_2(7, firebaseAuth, this);
        firebaseAuth.u.execute(task);

        // Runs before any view exists, so drawerLayout is usually null and only the fragment swap
        // takes effect.
        selectItem("Library");
    }

    /**
     * Dropping callbacks on detach makes later selectItem calls skip navigation instead of
     * touching a dead activity.
     */
    @Override
    public final void K() {
        J = true;
        callbacks = null;
    }

    @Override
    public final View H(LayoutInflater inflater, ViewGroup container) {
        LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.fragment_navigation_drawer, container, false);

        ImageView facebookButton = rootView.findViewById(R.id.facebook_button);
        facebookButton.setOnClickListener(this);

        ImageView twitterButton = rootView.findViewById(R.id.twitter_button);
        twitterButton.setOnClickListener(this);


        RelativeLayout libraryItem = rootView.findViewById(R.id.library_nav_item);
        libraryItem.setOnClickListener(this);
        RelativeLayout setsItem = rootView.findViewById(R.id.sets_nav_item);
        setsItem.setOnClickListener(this);
        RelativeLayout wishItem = rootView.findViewById(R.id.wish_list_nav_item);
        wishItem.setOnClickListener(this);
        RelativeLayout toolsItem = rootView.findViewById(R.id.color_tools_nav_item);
        toolsItem.setOnClickListener(this);
        RelativeLayout scanItem = rootView.findViewById(R.id.rapid_scan_nav_item);
        scanItem.setOnClickListener(this);
        RelativeLayout unlockItem = rootView.findViewById(R.id.unlock_nav_item);
        unlockItem.setOnClickListener(this);
        RelativeLayout feedbackItem = rootView.findViewById(R.id.feedback_nav_item);
        feedbackItem.setOnClickListener(this);
        RelativeLayout settingsItem = rootView.findViewById(R.id.settings_nav_item);
        settingsItem.setOnClickListener(this);
        RelativeLayout aboutItem = rootView.findViewById(R.id.about_nav_item);
        aboutItem.setOnClickListener(this);
        RelativeLayout helpItem = rootView.findViewById(R.id.help_nav_item);
        helpItem.setOnClickListener(this);
        signInItem = rootView.findViewById(R.id.sign_in_nav_item);
        signInItem.setOnClickListener(this);
        signOutItem = rootView.findViewById(R.id.sign_out_nav_item);
        signOutItem.setOnClickListener(this);

        loggedInAsText = rootView.findViewById(R.id.loggedInAsText);
        loggedInText = rootView.findViewById(R.id.loggedInText);

        // The unlock entry is hidden for premium users. Without an activity, its visibility stays
        // as the layout sets it.
        FragmentActivity activity = s();
        if (activity != null) {
            if (PremiumManager.isPremium(activity)) {
                unlockItem.setVisibility(View.GONE);
            } else {
                unlockItem.setVisibility(View.VISIBLE);
            }
        }

        // A non-null current user means signed in. This sets only the first state; later changes
        // arrive through the auth listener.
        boolean isUserSignedIn = (FirebaseAuth.getInstance().f != null);

        if (isUserSignedIn) {
            signInItem.setVisibility(View.GONE);
            signOutItem.setVisibility(View.VISIBLE);
            loggedInAsText.setVisibility(View.VISIBLE);
            loggedInText.setVisibility(View.VISIBLE);
        } else {
            signInItem.setVisibility(View.VISIBLE);
            signOutItem.setVisibility(View.GONE);
            loggedInAsText.setVisibility(View.GONE);
            loggedInText.setVisibility(View.GONE);
        }

        return rootView;
    }

    public final boolean isDrawerOpen() {
        return drawerLayout != null && DrawerLayout.m(drawerView);
    }

    /**
     * Closes the drawer if it is attached, then replaces the main content with the fragment for
     * key and sets the matching title. Unknown keys only close the drawer.
     */
    public final void selectItem(String key) {
        if (drawerLayout != null) {
            drawerLayout.c(drawerView);
        }
        if (callbacks != null) {

            MainActivity activity = (MainActivity) callbacks;

            n0_2 fragmentManager = activity.u.p();

            switch (key) {
                case "Unlock": {
                    activity.setTitle(R.string.drawer_unlock);
                    a_2 transaction = new a_2(fragmentManager);
                    transaction.h(new UnlockFragment());
                    // Each case replaces the content container with a new fragment instance and
                    // commits; none adds to the back stack, so Back does not return to the
                    // previous screen.
                    transaction.d(false);
                    break;
                }
                case "WishList": {
                    activity.setTitle(R.string.drawer_wishlist);
                    a_2 transaction = new a_2(fragmentManager);
                    transaction.h(new WishlistFragment());
                    transaction.d(false);
                    break;
                }
                case "RapidScan": {
                    // Update the filter drawer before showing rapid scan
                    FilterDrawerFragment filterDrawerFragment = activity.filterDrawerFragment;
                    // Only checks that the filter fragment exists; its drawerLayout must already
                    // be set, or this line throws.
                    if (filterDrawerFragment != null) {
                        DrawerLayout filterDrawerLayout = filterDrawerFragment.drawerLayout;
                        View drawerView = filterDrawerFragment.drawerView;
                        // Changes the filter drawer's lock mode before rapid scan is shown.
                        filterDrawerLayout.r(drawerView, 1);
                    }
                    activity.setTitle(R.string.drawer_scan);
                    a_2 transaction = new a_2(fragmentManager);
                    transaction.h(new RapidScanFragment());
                    transaction.d(false);
                    break;
                }
                case "Library": {
                    activity.setTitle(R.string.drawer_library);
                    a_2 transaction = new a_2(fragmentManager);
                    transaction.h(new LibraryFragment());
                    transaction.d(false);
                    break;
                }
                case "Sets": {
                    activity.setTitle(R.string.drawer_sets);
                    a_2 transaction = new a_2(fragmentManager);
                    transaction.h(new PaintSetsFragment());
                    transaction.d(false);
                    break;
                }
                case "ColorTools": {
                    activity.setTitle(R.string.drawer_tools);
                    a_2 transaction = new a_2(fragmentManager);
                    transaction.h(new ColorToolsFragment());
                    transaction.d(false);
                    break;
                }
                case "Settings": {
                    activity.setTitle(R.string.drawer_settings);
                    a_2 transaction = new a_2(fragmentManager);
                    transaction.h(new SettingsFragment());
                    transaction.d(false);
                    break;
                }
                case "Feedback": {
                    activity.setTitle(R.string.drawer_feedback);
                    a_2 transaction = new a_2(fragmentManager);
                    transaction.h(new FeedbackFragment());
                    transaction.d(false);
                    break;
                }
                case "About": {
                    activity.setTitle(R.string.drawer_about);
                    a_2 transaction = new a_2(fragmentManager);
                    transaction.h(new AboutFragment());
                    transaction.d(false);
                    break;
                }
                case "Help": {
                    activity.setTitle(R.string.drawer_help);
                    a_2 transaction = new a_2(fragmentManager);
                    transaction.h(new HelpFragment());
                    transaction.d(false);
                    break;
                }
            }
        }
    }

    @Override
    public final void G(Menu menu, MenuInflater inflater) {
        if (drawerLayout != null && isDrawerOpen()) {
            // Unlike the filter drawer, this guards against a missing action bar before changing
            // its display options.
            a1_2 actionBar = ((s_2) s()).u();
            if (actionBar != null) {
                h4_2 decorToolbar = (h4_2) actionBar.u;
                // Set the show-title display option
                decorToolbar.a(decorToolbar.b & ~8 | 8);
                actionBar.W();
            }
        }
    }

    /**
     * Each view's tag routes the click. A view without a tag gives a null string, and the switch
     * throws on it.
     */
    @Override
    public final void onClick(View v) {

        String tag = (String) v.getTag();

        switch (tag) {
            case "Library":
            case "Sets":
            case "ColorTools":
            case "Feedback":
            case "Unlock":
            case "WishList":
            case "Settings":
            case "About":
            case "Help":
            case "RapidScan":
                selectItem(tag);
                break;
            case "Facebook": {

                Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.facebook.com/example.page/"));

                e0(intent);
                break;
            }
            case "Twitter": {
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://twitter.com/example_account"));

                e0(intent);
                break;
            }
            case "SignIn":
                // Both auth entries assume drawerLayout was set; a null one throws before the
                // sign-in or sign-out runs.
                drawerLayout.c(drawerView);
                // 120 is the request code for the sign-in flow started through AppSettings.
                AppSettings.startSignIn(s(), 120);
                break;
            case "SignOut": {
                drawerLayout.c(drawerView);
                i_2 user = FirebaseAuth.getInstance().f;
                if (user != null) {
                    // The email is read before signing out so the toast can still name the
                    // account. The auth listener updates the menu items.
                    String userEmail = ((d_2) user).b.e;
                    FirebaseAuth.getInstance().e();
                    Toast.makeText(s(),
                            "You've signed " + userEmail + " out of paintRack", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

}
