/*
 * Resolves intents through the app's manifest and opens the matching activity, giving the other
 * tests their open and next helpers. open asserts the resolved class before building it, and next
 * takes the intent a finishing screen started and hands it to open. The test checks that the start
 * screen's two buttons lead to FullCourt and AnimateMode.
 */
package com.cyreria.thebasic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	/** Builds the activity that the manifest resolves the intent to, as the app is joined, and lays it out. */
	static Activity open(Intent intent, Class<? extends Activity> expected) throws Exception {
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		assertNotNull("no activity for " + intent, info);
		assertEquals(expected.getName(), info.activityInfo.name);
		// The resolved package and class make the intent explicit while keeping its action and
		// extras.
		Intent explicit = new Intent(intent).setClassName(info.activityInfo.packageName, info.activityInfo.name);
		// setup takes the activity through create, start and resume and makes it visible.
		Activity activity = Robolectric.buildActivity(expected, explicit).setup().get();
		BoardTest.idle();
		return activity;
	}

	/** Returns the intent the activity started last, resolved and opened as the given screen. */
	static Activity next(Activity from, Class<? extends Activity> expected) throws Exception {
		// getNextStartedActivity removes the intent it returns, so a second call gives the one
		// after it or null.
		Intent started = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started", started);
		return open(started, expected);
	}

	@Test
	public void startScreenOpensFullCourtAndAnimation() throws Exception {
		main start = Robolectric.buildActivity(main.class).setup().get();
		// The free button finishes the start screen and starts FullCourt.
		start.free.performClick();
		assertTrue(start.isFinishing());
		FullCourt board = (FullCourt) next(start, FullCourt.class);
		assertNotNull(board.player10);
		assertNotNull(board.ball);
		assertNotNull(board.draw);
		assertEquals("Draw!", board.draw.getText().toString());

		// A new start screen, since the first one has finished.
		start = Robolectric.buildActivity(main.class).setup().get();
		start.animation.performClick();
		assertTrue(start.isFinishing());
		AnimateMode animate = (AnimateMode) next(start, AnimateMode.class);
		assertNotNull(animate.player5);
		assertNotNull(animate.ball);
		assertNotNull(animate.deleting);
		assertEquals("Save positions", animate.save.getText().toString());
	}
}
