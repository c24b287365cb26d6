package com.braretix.paintrack.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.n0_2;

import com.braretix.paintrack.R;

import compat.ActionBarHost;

import app.ui.ManufacturerSelectionFragment;

public class ManufacturerSelectionActivity extends ActionBarHost {
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setHomeAsUpEnabled(true);
		// Reuses the licensing layout to get its container for the fragment.
		setContentView(R.layout.activity_licensing);
		// Only on first creation, so recreation does not add a second fragment.
		if(savedInstanceState == null) {
			ManufacturerSelectionFragment fragment = new ManufacturerSelectionFragment();
			final n0_2 fm = u.fragmentManager();
			final androidx.fragment.app.a_2 a = androidx.activity.result.c_2.f(fm, fm);
			a.e(R.id.container, fragment, null, 1);
			a.d(false);
		}
	}

	@Override
	public final boolean onOptionsItemSelected(final MenuItem item) {
		if(item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
