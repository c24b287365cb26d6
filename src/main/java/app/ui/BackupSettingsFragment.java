package app.ui;

import androidx.fragment.app.Fragment;

import android.view.View;


/**
 * The settings screen under the name its backup, sign-in and reset listeners use: SettingsFragment
 * is that screen and extends this, so the listeners reach the one screen under either name.
 */
public abstract class BackupSettingsFragment extends Fragment {

	public static final int requestCode = SettingsFragment.REQUEST_CODE;

	/**
	 * 1 once nothing waits on a sign-in: set by failures, dismissals and started imports, so a
	 * later sign-in starts no sync.
	 */
	public int state;

	public abstract void showMessage(String message);

	public abstract void onLinkClick(View view);

	public abstract void startSync();
}
