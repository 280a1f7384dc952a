package com.cyreria.thebasic;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app on its host here: Robolectric launches the launcher activity {@code main}, and
 * the screen's buttons are printed. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		// visible() also attaches the window, so the screen is laid out as shown. The output goes
		// to standard out, and nothing is asserted.
		main screen = Robolectric.buildActivity(main.class).setup().visible().get();
		System.out.println(screen.getTitle() + " started: " + screen.getClass().getName());
		for (Button button : new Button[] { screen.free, screen.animation }) {
			System.out.println("  [" + button.getText() + "]");
		}
	}
}
