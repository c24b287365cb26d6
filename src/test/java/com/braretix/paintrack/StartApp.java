package com.braretix.paintrack;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braretix.paintrack.activities.MainActivity;
import com.braretix.paintrack.activities.SplashScreenActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (mvn test -Dtest=StartApp): starts the app from its splash screen
 * under Robolectric and prints the texts the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		MainActivity main = SplashScreenActivityTest.runToMain();
		System.out.println("== " + main.getSupportActionBar().getTitle() + " ==");
		print(main.findViewById(R.id.container));
	}

	static void print(View view) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
