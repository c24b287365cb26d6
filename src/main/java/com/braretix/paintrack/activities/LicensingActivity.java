/*
 * Shows the text of the bundled licenses.txt asset. The activity adds a LicenseFragment only on
 * first creation. The fragment reads the asset line by line in its onCreate, keeps the text, sets
 * it into a TextView when its view is built, and tints the action bar on resume. The home button
 * finishes the activity.
 */
package com.braretix.paintrack.activities;

import androidx.fragment.app.Fragment;

import android.content.res.AssetManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;


import com.braretix.paintrack.R;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class LicensingActivity extends AppCompatActivity {
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		setContentView(R.layout.activity_licensing);
		// After recreation the fragment manager restores the fragment already added, so adding it
		// again would stack a second copy.
		if(savedInstanceState == null) {
			LicenseFragment fragment = new LicenseFragment();
			final FragmentManager fm = getSupportFragmentManager();
			final FragmentTransaction transaction = fm.beginTransaction();
			transaction.add(R.id.container, fragment, null);
			transaction.commit();
		}
	}

	@Override
	public final boolean onOptionsItemSelected(final MenuItem item) {
		if(item.getItemId() == android.R.id.home) {
			// finish() runs, and the item still goes to the superclass, whose result is returned.
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	public static class LicenseFragment extends Fragment {
		/**
		 * Stays empty if reading fails, so the view then shows nothing.
		 */
		public String licenseText = "";

		public LicenseFragment() {}

		@Override
		public final void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			InputStreamReader inputStreamReader;
			BufferedReader bufferedReader;
			StringBuilder stringBuilder = new StringBuilder();
			String receiveString;
			AssetManager assetManager = getActivity().getAssets();
			try {
				InputStream inputStream = assetManager.open("licenses.txt");
				inputStreamReader = new InputStreamReader(inputStream);
				bufferedReader = new BufferedReader(inputStreamReader);
				// readLine strips line endings, so a '\n' is put back after each line; any text
				// read ends with a newline.
				while((receiveString = bufferedReader.readLine()) != null) {
					stringBuilder.append(receiveString).append('\n');
				}
				bufferedReader.close();
				licenseText = stringBuilder.toString();
			}
			catch(IOException e) {
				// On an IOException the assignment is skipped: text read before the failure is
				// dropped, licenseText stays as it was, and the trace is only printed.
				e.printStackTrace();
			}
		}

		@Override
		public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			// onCreate runs before onCreateView, so licenseText is already filled in by the time
			// it is set here.
			View rootView = inflater.inflate(R.layout.fragment_licensing, container, false);
			((TextView) rootView.findViewById(R.id.licenseText)).setText(licenseText);
			return rootView;
		}

		@Override
		public final void onResume() {
			// The cast means this fragment must be hosted by LicensingActivity.
			super.onResume();
			((LicensingActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.toolColor_else)));
		}
	}
}
