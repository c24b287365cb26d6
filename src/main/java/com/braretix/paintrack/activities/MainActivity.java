/*
 * Hosts the main content container with a navigation drawer and a filter drawer sharing one
 * DrawerLayout. onCreate links both drawer fragments to that layout, locks the filter drawer
 * closed and sets up a FilterDrawerToggle. onActivityResult only sets flags for result codes 99
 * and 100, and 100 also stores the picked paint. The next onResume turns a set flag into a
 * fragment replacement. Other request codes go to settings fragments or finish a Google sign-in
 * with Firebase. Back closes an open filter drawer, lets the system handle back while the
 * navigation drawer is open, and otherwise opens the navigation drawer.
 */
package com.braretix.paintrack.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import com.braretix.paintrack.R;
import com.braretix.paintrack.fragment.FilterDrawerFragment;
import com.braretix.paintrack.fragment.NavigationDrawerFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.GoogleAuthProvider;

import credentials.TokenPair;

import java.util.List;

import listeners.ColorSelectionListener;

import app.ui.ActionCallbacks;
import app.ui.ColorToolsFragment;
import app.ui.GoogleSignInListener;
import app.ui.NavigationDrawerCallbacks;
import app.ui.SettingsFragment;
import app.ui.UnlockFragment;

import settings.AppSettings;

import handlers.FilterDrawerToggle;

public class MainActivity extends AppCompatActivity implements NavigationDrawerCallbacks, ActionCallbacks {
	public CharSequence currentTitle, defaultTitle;
	/**
	 * paintSelected and unlockRequested are set in onActivityResult and cleared by onResume when
	 * it acts on them. Nothing here sets searchOpen; onOptionsItemSelected only reads it.
	 */
	public boolean paintSelected, unlockRequested, searchOpen;
	public String searchText;
	public NavigationDrawerFragment navigationDrawer;
	public FilterDrawerFragment filterDrawer;
	public DrawerLayout drawerLayout;
	public FilterDrawerToggle drawerToggle;

	@SuppressWarnings("deprecation")
	@Override
	public final void onActivityResult(final int requestCode, final int resultCode, Intent data) {
		// Result code 99 asks for the unlock screen; onResume then swaps in UnlockFragment.
		if(resultCode == 99) {
			unlockRequested = true;
		}
		else if(resultCode == 100) {
			// The id is stored only when present, and the colour only when non-empty. So a
			// PaintColor saved earlier stays in the preferences when a new result has none.
			paintSelected = true;
			// -1 is the default for an absent extra and means "no id".
			long paintId = data.getLongExtra("PaintID", -1);
			if(paintId != -1) {
				// getPreferences returns this activity's own preference file, named after its
				// class.
				SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putLong("PaintID", paintId);
				String paintColor = data.getStringExtra("PaintColor");
				if(paintColor != null && !paintColor.equals("")) {
					editor.putString("PaintColor", paintColor);
				}
				// apply updates the in-memory values at once and writes to disk in the background.
				editor.apply();
			}
		}
		else if(requestCode == 33) {
			// Result codes are checked first, so a request-33 result that returns code 99 or 100
			// never gets here. The container must hold a SettingsFragment at this point, or the
			// cast throws.
			SettingsFragment settingsFragment = (SettingsFragment) getSupportFragmentManager().findFragmentById(R.id.container);
			settingsFragment.onActivityResult(requestCode, resultCode, data);
		}
		else if(requestCode == 120) {
			// The Google account's ID token becomes a Firebase credential, and
			// GoogleSignInListener handles the sign-in outcome. If getResult throws ApiException,
			// a short toast is shown instead.
			Task<GoogleSignInAccount> task = AppSettings.accountFromIntent(data);
			try {
				GoogleSignInAccount account = task.getResult(ApiException.class);
				AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
				FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(this, new GoogleSignInListener(this, 1));
			}
			catch(ApiException e) {
				Toast.makeText(this, "Google sign-in failed.", Toast.LENGTH_SHORT).show();
			}
		}
		else if(requestCode == 104 || requestCode == 105 || requestCode == 106) {
			// Requests 104 to 106 go to every attached SettingsFragment, not just the one in the
			// container.
			List < Fragment > fragments = getSupportFragmentManager().getFragments();
			for(int i = 0; i < fragments.size(); i++) {
				Fragment fragment = fragments.get(i);
				if(fragment instanceof SettingsFragment) {
					fragment.onActivityResult(requestCode, resultCode, data);
				}
			}
		}
		// The superclass also gets every result, after whichever branch ran.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public final void onBackPressed() {
		if(filterDrawer.isDrawerOpen()) {
			filterDrawer.drawerLayout.closeDrawer(filterDrawer.drawerView);
		}
		else if(navigationDrawer.isDrawerOpen() || filterDrawer.isDrawerOpen()) {
			// The filter drawer is known to be closed here, so only the navigation drawer decides
			// this branch.
			super.onBackPressed();
		}
		else {
			navigationDrawer.drawerLayout.openDrawer(navigationDrawer.drawerView);
		}
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		navigationDrawer = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
		filterDrawer = (FilterDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.filter_drawer);

		defaultTitle = currentTitle = getTitle();
		searchText = "";

		// Set up the drawer.
		drawerLayout = findViewById(R.id.drawer_layout);

		final ActionBar actionBar = getSupportActionBar();
		if(actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
		// Both drawer fragments get their own drawer view and the shared DrawerLayout. Every open,
		// close and isDrawerOpen use in this class goes through these fields.
		navigationDrawer.drawerView = navigationDrawer.requireActivity().findViewById(R.id.navigation_drawer);
		navigationDrawer.drawerLayout = drawerLayout;
		filterDrawer.drawerView = filterDrawer.requireActivity().findViewById(R.id.filter_drawer);
		filterDrawer.drawerLayout = drawerLayout;
		// Lock the filter drawer closed (lock mode 1).
		filterDrawer.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, filterDrawer.drawerView);

		drawerToggle = new FilterDrawerToggle(this, this, drawerLayout, 0);
		// Posting delays syncState until the current creation work has finished, so the indicator
		// matches the drawer state at that point.
		drawerLayout.post(drawerToggle::syncState);
		// The toggle must be registered as a listener to hear the drawers open and close.
		drawerLayout.addDrawerListener(drawerToggle);
	}

	@Override
	public final boolean onCreateOptionsMenu(final Menu menu) {
		// With the navigation drawer closed nothing is inflated and true is returned. With it
		// open, the superclass decides.
		if(!navigationDrawer.isDrawerOpen()) {
			// Show the title while the navigation drawer is closed.
			final ActionBar actionBar = getSupportActionBar();
			if(actionBar != null) {
				actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
				// Turns the title display option on, keeping the other display bits.
				actionBar.setDisplayShowTitleEnabled(true);
			}
			return true;
		}
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Asks each attached fragment that is a ColorSelectionListener to refresh. Only fragments from
	 * the activity's own manager are checked, not child fragments.
	 */
	@Override
	public final void onHide() {
		List < Fragment > fragments = getSupportFragmentManager().getFragments();
		for(int i = 0; i < fragments.size(); i++) {
			Fragment f = fragments.get(i);
			if(f instanceof ColorSelectionListener) {
				((ColorSelectionListener) f).refresh();
			}
		}
	}

	@Override
	public final void onShow() {
		// Opens the filter drawer only if it isn't open already.
		if(!filterDrawer.isDrawerOpen()) {
			filterDrawer.drawerLayout.openDrawer(filterDrawer.drawerView);
		}
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// While search is open, any item first closes both drawers, then the superclass result is
		// returned.
		if(searchOpen) {
			drawerLayout.closeDrawers();
			return super.onOptionsItemSelected(item);
		}
		else {
			// Home goes to the toggle only while its drawer indicator is shown. The toggle's
			// return value is ignored, and true is returned.
			if(item != null && item.getItemId() == android.R.id.home && drawerToggle.isDrawerIndicatorEnabled()) {
				drawerToggle.onOptionsItemSelected(item);
			}
			else if(!super.onOptionsItemSelected(item)) {
				// Only when neither the toggle nor the superclass handled the item.
				return false;
			}
			return true;
		}
	}
	@Override
	public final boolean onPreparePanel(int id, View v, Menu menu) {
		// Items are hidden while either drawer is open. The superclass result is ignored, so the
		// panel is always shown.
		if(navigationDrawer.isDrawerOpen() || filterDrawer.isDrawerOpen()) {
			// If a drawer is open, hide all action items
			for(int i = 0; i < menu.size(); i++) {
				menu.getItem(i).setVisible(false);
			}
		}
		super.onPreparePanel(id, v, menu);
		return true;
	}

	@Override
	public final void onResume() {
		// An unlock request wins over a selection; only one of the two replacements runs per resume.
		if(unlockRequested) {
			// Clearing the flag first means a later resume doesn't replace the fragment again.
			unlockRequested = false;
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction transaction = fm.beginTransaction();
			UnlockFragment newFragment = new UnlockFragment();
			// replace swaps out whatever fragment the container holds. commit schedules the change
			// instead of running it right away.
			transaction.replace(R.id.container, newFragment);
			transaction.commit();
		}
		else if(paintSelected) {
			paintSelected = false;
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction transaction = fm.beginTransaction();
			ColorToolsFragment newFragment = new ColorToolsFragment();
			transaction.replace(R.id.container, newFragment);
			transaction.commit();
		}
		super.onResume();
	}

	@Override
	public final void setTitle(CharSequence title) {
		// The title goes to the support action bar and is kept in currentTitle. The superclass
		// setTitle isn't called.
		currentTitle = title;
		final ActionBar actionBar = getSupportActionBar();
		if(actionBar != null) {
			actionBar.setTitle(currentTitle);
		}
	}
}
