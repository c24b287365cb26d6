/*
 * Runs the app's navigation drawer: it swaps the main content fragment, opens two social pages and
 * handles sign-in and sign-out through FirebaseAuth. Each clickable view sends onClick a String
 * tag. Section tags go to selectItem, which closes the drawer, sets the activity title and
 * replaces the fragment in R.id.container of the host MainActivity. onAttach stores the host as
 * NavigationDrawerCallbacks and onCreate then opens the Library section, so attachment must come
 * first. The sign-in views are shown or hidden in onCreateView from the current user, and then
 * kept up to date by onAuthStateChanged, which is registered in onCreate.
 */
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

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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

import com.google.firebase.auth.FirebaseUser;

import androidx.appcompat.app.ActionBar;

import com.braretix.paintrack.R;
import com.braretix.paintrack.activities.MainActivity;
import com.google.firebase.auth.FirebaseAuth;

import util.PremiumManager;
import settings.AppSettings;

import androidx.appcompat.app.AppCompatActivity;

public class NavigationDrawerFragment extends Fragment implements View.OnClickListener, FirebaseAuth.AuthStateListener {

    /**
     * Set by the host activity; selectItem and isDrawerOpen check drawerLayout for null before
     * using it.
     */
    public DrawerLayout drawerLayout;
    public View drawerView;
    /**
     * Assigned in onAttach and cleared in onDetach; selectItem does nothing while it is null.
     */
    public NavigationDrawerCallbacks callbacks;
    /**
     * signInItem also tells onAuthStateChanged whether the views exist yet.
     */
    public RelativeLayout signOutItem, signInItem;
    public TextView loggedInText, loggedInAsText;

    public NavigationDrawerFragment() {
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without this, the framework would not call onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The host must implement NavigationDrawerCallbacks; otherwise attachment fails with a
            // ClassCastException carrying a clearer message.
            callbacks = (NavigationDrawerCallbacks) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Register for auth state changes
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        // From here on, every sign-in or sign-out on the shared FirebaseAuth instance calls
        // onAuthStateChanged.
        firebaseAuth.addAuthStateListener(this);

        // callbacks is already set because onAttach runs before onCreate, so the Library fragment
        // is put in the container on every creation of this fragment.
        selectItem("Library");
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Clearing the reference makes selectItem do nothing while detached, instead of touching
        // the old activity.
        callbacks = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.fragment_navigation_drawer, container, false);

        // Every clickable view uses this fragment as its listener. onClick tells them apart only
        // by their String tag, so layout tags must match the case labels exactly.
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

        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The unlock entry is hidden for premium users and shown to everyone else.
            if (PremiumManager.isPremium(activity)) {
                unlockItem.setVisibility(View.GONE);
            } else {
                unlockItem.setVisibility(View.VISIBLE);
            }
        }

        // Sets the starting visibility from the current user. The email text itself is filled only
        // in onAuthStateChanged.
        boolean isUserSignedIn = (FirebaseAuth.getInstance().getCurrentUser() != null);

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
        return drawerLayout != null && drawerLayout.isDrawerOpen(drawerView);
    }

    /**
     * For example, selectItem("Sets") closes the drawer, sets the title to drawer_sets and
     * replaces the container with a PaintSetsFragment. A key with no matching case still closes
     * the drawer but changes nothing else.
     */
    public final void selectItem(String key) {
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(drawerView);
        }
        if (callbacks != null) {

            // The host must be MainActivity, not just a NavigationDrawerCallbacks, because the
            // switch needs its fragment manager and its filterDrawer field.
            MainActivity activity = (MainActivity) callbacks;

            FragmentManager fragmentManager = activity.getSupportFragmentManager();

            switch (key) {
                case "Unlock": {
                    activity.setTitle(R.string.drawer_unlock);
                    // Each replace discards the current content fragment. Nothing is added to the
                    // back stack, so Back does not return to the previous section.
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.container, new UnlockFragment());
                    transaction.commit();
                    break;
                }
                case "WishList": {
                    activity.setTitle(R.string.drawer_wishlist);
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.container, new WishlistFragment());
                    transaction.commit();
                    break;
                }
                case "RapidScan": {
                    // Update the filter drawer before showing rapid scan
                    FilterDrawerFragment filterDrawerFragment = activity.filterDrawer;
                    if (filterDrawerFragment != null) {
                        DrawerLayout filterDrawerLayout = filterDrawerFragment.drawerLayout;
                        View drawerView = filterDrawerFragment.drawerView;
                        filterDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawerView);
                    }
                    activity.setTitle(R.string.drawer_scan);
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.container, new RapidScanFragment());
                    transaction.commit();
                    break;
                }
                case "Library": {
                    activity.setTitle(R.string.drawer_library);
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.container, new LibraryFragment());
                    transaction.commit();
                    break;
                }
                case "Sets": {
                    activity.setTitle(R.string.drawer_sets);
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.container, new PaintSetsFragment());
                    transaction.commit();
                    break;
                }
                case "ColorTools": {
                    activity.setTitle(R.string.drawer_tools);
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.container, new ColorToolsFragment());
                    transaction.commit();
                    break;
                }
                case "Settings": {
                    activity.setTitle(R.string.drawer_settings);
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.container, new SettingsFragment());
                    transaction.commit();
                    break;
                }
                case "Feedback": {
                    activity.setTitle(R.string.drawer_feedback);
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.container, new FeedbackFragment());
                    transaction.commit();
                    break;
                }
                case "About": {
                    activity.setTitle(R.string.drawer_about);
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.container, new AboutFragment());
                    transaction.commit();
                    break;
                }
                case "Help": {
                    activity.setTitle(R.string.drawer_help);
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.container, new HelpFragment());
                    transaction.commit();
                    break;
                }
            }
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // While the drawer is open, the action bar shows its title in standard navigation mode.
        if (drawerLayout != null && isDrawerOpen()) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                // Set the show-title display option
                actionBar.setDisplayShowTitleEnabled(true);
                actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
            }
        }
    }

    @Override
    public final void onClick(View v) {

        // Every clickable view set up in onCreateView needs a String tag, because the switch below
        // dispatches on it.
        String tag = (String) v.getTag();

        switch (tag) {
            // These tags are the same strings selectItem switches on, so they are passed straight
            // through.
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

                // ACTION_VIEW with a web address hands the page to whatever activity the system
                // resolves, usually a browser.
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.facebook.com/example.page/"));

                startActivity(intent);
                break;
            }
            case "Twitter": {
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://twitter.com/example_account"));

                startActivity(intent);
                break;
            }
            case "SignIn":
                // The drawer is closed first so it is not left open behind the sign-in screen.
                drawerLayout.closeDrawer(drawerView);
                AppSettings.launchSignIn(getActivity(), 120);
                break;
            case "SignOut": {
                drawerLayout.closeDrawer(drawerView);
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                if (user != null) {
                    // The email is read before signOut, since after it the current user is gone.
                    // The sign-out also makes the auth listener switch the drawer back to the
                    // signed-out views.
                    String userEmail = user.getEmail();
                    FirebaseAuth.getInstance().signOut();
                    Toast.makeText(getActivity(),
                            "You've signed " + userEmail + " out of paintRack", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    /**
     * Auth state listener: shows sign-in or sign-out, and the signed-in account, as the state
     * changes. Before the views exist there is nothing to update.
     */
    @Override
    public final void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        if (signInItem == null) {
            return;
        }
        FirebaseUser user = firebaseAuth.getCurrentUser();
        if (user != null) {
            signInItem.setVisibility(View.GONE);
            signOutItem.setVisibility(View.VISIBLE);
            loggedInAsText.setVisibility(View.VISIBLE);
            loggedInText.setVisibility(View.VISIBLE);
            // This is the only place the signed-in email is written into the drawer.
            loggedInText.setText(user.getEmail());
        } else {
            signInItem.setVisibility(View.VISIBLE);
            signOutItem.setVisibility(View.GONE);
            loggedInAsText.setVisibility(View.GONE);
            loggedInText.setVisibility(View.GONE);
        }
    }
}
