/*
 * Shows a ManufacturerSelectionFragment, adding it only on first creation, and closes when the
 * home button is pressed.
 */
package com.braretix.paintrack.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braretix.paintrack.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.ManufacturerSelectionFragment;

public class ManufacturerSelectionActivity extends AppCompatActivity {
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Reuses the licensing layout, which supplies the R.id.container the fragment is added to.
		setContentView(R.layout.activity_licensing);
		// After recreation the fragment manager restores the fragment already added.
		if(savedInstanceState == null) {
			ManufacturerSelectionFragment fragment = new ManufacturerSelectionFragment();
			final FragmentManager fm = getSupportFragmentManager();
			final FragmentTransaction transaction = fm.beginTransaction();
			transaction.add(R.id.container, fragment, null);
			transaction.commit();
		}
	}

	@Override
	public final boolean onOptionsItemSelected(final MenuItem item) {
		if(item.getItemId() == android.R.id.home) {
			// After finish the item still goes to the superclass, and its result is returned.
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
