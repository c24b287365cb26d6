package app.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment under the short names the app's screens are written against: each real callback hands on
 * to its short name (E onAttach, F onCreate, H onCreateView, C onActivityCreated, I onDestroy, K onDetach, N onPause,
 * Q onResume, R onSaveInstanceState, G/O/M the options menu, P permissions, D activity results),
 * whose own body is the real callback; s(), t(), z(), e0(), Z() and a0() are the real helpers.
 */
public abstract class LegacyFragment extends Fragment {

	/**
	 * Fragment's called-through flag under its short name: a short-name callback that sets it in place
	 * of calling its super gets the real super call from the bridge (Q onResume, N onPause, K onDetach,
	 * C onActivityCreated, I onDestroy).
	 */
	public boolean J;

	@Override
	public void onAttach(Context context) {
		E(context);
	}

	public void E(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onDetach() {
		J = false;
		K();
		if (J) {
			super.onDetach();
		}
	}

	public void K() {
		super.onDetach();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		F(savedInstanceState);
	}

	public void F(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return H(inflater, container);
	}

	public View H(LayoutInflater inflater, ViewGroup container) {
		return super.onCreateView(inflater, container, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		J = false;
		C(savedInstanceState);
		if (J) {
			super.onActivityCreated(savedInstanceState);
		}
	}

	public void C(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		J = false;
		I();
		if (J) {
			super.onDestroy();
		}
	}

	public void I() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		J = false;
		N();
		if (J) {
			super.onPause();
		}
	}

	public void N() {
		super.onPause();
	}

	@Override
	public void onResume() {
		J = false;
		Q();
		if (J) {
			super.onResume();
		}
	}

	public void Q() {
		super.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		R(outState);
	}

	public void R(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		G(menu, inflater);
	}

	public void G(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		O(menu);
	}

	public void O(Menu menu) {
		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return M(item);
	}

	public boolean M(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		P(requestCode, permissions, grantResults);
	}

	public void P(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		D(requestCode, resultCode, data);
	}

	public void D(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	public FragmentActivity s() {
		return getActivity();
	}

	public FragmentManager t() {
		return getChildFragmentManager();
	}

	public boolean z() {
		return isAdded();
	}

	public void e0(Intent intent) {
		startActivity(intent);
	}

	public void Z(Bundle args) {
		setArguments(args);
	}

	public void a0() {
		setHasOptionsMenu(true);
	}
}
