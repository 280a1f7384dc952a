/*
 * Runs each board test twice through the parameter rows, once on FullCourt and once on HalfCourt.
 * Each row gives the intent action, the screen, its court drawable, the menu item that switches
 * boards and the screen that item opens. openBoard opens the screen through MainTest.open before
 * every test and keeps its layout and draw button. touch and idle are also used by
 * AnimateModeTest. Native graphics mode lets the sketch tests read real pixels from rendered views
 * and captured backgrounds.
 */
package com.cyreria.thebasic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.Button;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.annotation.GraphicsMode;

/** The jobs of the two boards, each run on FullCourt and on HalfCourt as their intents open them. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(ParameterizedRobolectricTestRunner.class)
public class BoardTest {

	/**
	 * Ten players then the ball: indices 0 to 4 are the side offense_out hides, 5 to 9 the side
	 * defense_out hides, and 10 the ball.
	 */
	static final int[] PIECES = { R.id.imageView, R.id.imageView2, R.id.imageView3, R.id.imageView4,
			R.id.imageView5, R.id.imageView6, R.id.imageView7, R.id.imageView8, R.id.imageView9,
			R.id.imageView10, R.id.ball };

	/**
	 * The {1} pattern names each run after its board class.
	 */
	@Parameters(name = "{1}")
	public static List<Object[]> boards() {
		// Each row's order must match the constructor's parameters.
		return Arrays.asList(
				new Object[] { "com.cyreria.thebasic.FULLCOURT", FullCourt.class, R.drawable.full_court,
						R.id.change_to_half_court, HalfCourt.class },
				new Object[] { "com.cyreria.thebasic.HALFCOURT", HalfCourt.class, R.drawable.half_court,
						R.id.change_to_full_court, FullCourt.class });
	}

	final String action;
	final Class<? extends Activity> board;
	final int court, switchItem;
	final Class<? extends Activity> other;
	Activity activity;
	AbsoluteLayout court_layout;
	Button draw;

	public BoardTest(String action, Class<? extends Activity> board, int court, int switchItem,
			Class<? extends Activity> other) {
		this.action = action;
		this.board = board;
		this.court = court;
		this.switchItem = switchItem;
		this.other = other;
	}

	@Before
	public void openBoard() throws Exception {
		activity = MainTest.open(new Intent(action), board);
		court_layout = activity.findViewById(R.id.absLayout);
		draw = activity.findViewById(R.id.start_drawing_button);
	}

	static void idle() {
		// Runs every task queued on the main looper, so layout and posted work finish before the
		// next assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** One touch event on the view, at the view's own coordinates, then a layout pass. */
	static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now, with no meta keys.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		// recycle hands the event back to the pool once dispatched.
		event.recycle();
		idle();
	}

	static Bitmap render(View view) {
		// The bitmap takes the view's current size, so the view must already be laid out.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	View piece(int index) {
		return activity.findViewById(PIECES[index]);
	}

	int courtColour() {
		// The court image's top-left pixel stands for bare court in the pixel checks.
		return BitmapFactory.decodeResource(activity.getResources(), court).getPixel(0, 0);
	}

	View overlay() {
		// The sketch overlay is added as the layout's last child, after the eleven pieces.
		return court_layout.getChildAt(court_layout.getChildCount() - 1);
	}

	/** One stroke along y = 340 from x = 20 to x = 230 (the path ends halfway to the last point). */
	void stroke() {
		// Idles first so the overlay is laid out before touches reach it.
		idle();
		touch(court_layout, MotionEvent.ACTION_DOWN, 20, 340);
		touch(court_layout, MotionEvent.ACTION_MOVE, 160, 340);
		touch(court_layout, MotionEvent.ACTION_MOVE, 300, 340);
		touch(court_layout, MotionEvent.ACTION_UP, 300, 340);
	}

	@Test
	public void dragMovesTheTouchedPieceUntilTheFingerLifts() {
		View player = piece(2), ball = piece(10);
		// Down 20 px inside player 2; after the move to (150, 200) its left and top are 130 and
		// 180, the finger minus 20 on each axis.
		touch(court_layout, MotionEvent.ACTION_DOWN, player.getLeft() + 20, player.getTop() + 20);
		touch(court_layout, MotionEvent.ACTION_MOVE, 150, 200);
		assertEquals(130, player.getLeft());
		assertEquals(180, player.getTop());
		// The piece keeps following while the finger stays down; the lift at (160, 250) leaves it
		// at (140, 230).
		touch(court_layout, MotionEvent.ACTION_MOVE, 160, 250);
		touch(court_layout, MotionEvent.ACTION_UP, 160, 250);
		assertEquals(140, player.getLeft());
		assertEquals(230, player.getTop());

		// The ball is grabbed 12 px inside and lands at (100 - 12, 320 - 12) = (88, 308).
		touch(court_layout, MotionEvent.ACTION_DOWN, ball.getLeft() + 12, ball.getTop() + 12);
		touch(court_layout, MotionEvent.ACTION_MOVE, 100, 320);
		touch(court_layout, MotionEvent.ACTION_UP, 100, 320);
		assertEquals(88, ball.getLeft());
		assertEquals(308, ball.getTop());

		// After the lift, a drag that starts on empty court moves nothing.
		touch(court_layout, MotionEvent.ACTION_DOWN, 290, 340);
		touch(court_layout, MotionEvent.ACTION_MOVE, 20, 20);
		touch(court_layout, MotionEvent.ACTION_UP, 20, 20);
		// Neither piece moved after that drag.
		assertEquals(140, player.getLeft());
		assertEquals(88, ball.getLeft());
	}

	@Test
	public void sketchBecomesTheCourtAndEveryPieceShowsAgain() {
		// Draw starts sketching: the label turns to Stop! and one overlay view joins the eleven
		// pieces.
		draw.performClick();
		assertEquals("Stop!", draw.getText().toString());
		assertEquals(PIECES.length + 1, court_layout.getChildCount());
		View overlay = overlay();
		stroke();
		// Pixel (100, 340) lies on the drawn part of the stroke, between x = 20 and x = 160.
		assertEquals(Color.BLACK, render(overlay).getPixel(100, 340));

		// Stop ends sketching: the overlay leaves the layout, and the capture of court and stroke
		// becomes the layout background.
		draw.performClick();
		assertEquals("Draw!", draw.getText().toString());
		assertNull(overlay.getParent());
		for (int i = 0; i < PIECES.length; i++) {
			assertEquals("piece " + i, View.VISIBLE, piece(i).getVisibility());
		}
		Bitmap background = ((BitmapDrawable) court_layout.getBackground()).getBitmap();
		assertEquals(Color.BLACK, background.getPixel(100, 340));
		// The pieces were hidden for the capture, so the court shows where player 1 stands.
		assertEquals(courtColour(), background.getPixel(piece(0).getLeft() + 20, piece(0).getTop() + 20));
	}

	@Test
	public void eraseRemovesTheOverlayAndPutsTheCourtBack() {
		// Draw, stroke and Stop put the stroke into the background; the second Draw opens a new
		// overlay, which overlay() then returns.
		draw.performClick();
		stroke();
		draw.performClick();
		draw.performClick();
		View overlay = overlay();
		activity.findViewById(R.id.erase_button).performClick();
		idle();
		// Erase removes the open overlay, resets the label and also clears the stroke from the
		// background, leaving court colour at (100, 340).
		assertNull(overlay.getParent());
		assertEquals("Draw!", draw.getText().toString());
		assertEquals(courtColour(), render(court_layout).getPixel(100, 340));
		draw.performClick();
		// The next Draw builds a new overlay, not the erased one.
		assertNotSame(overlay, overlay());
	}

	@Test
	public void resetStartsTheSameBoardAfresh() throws Exception {
		activity.findViewById(R.id.reset_button).performClick();
		// Reset finishes the screen and starts the same board class again.
		assertTrue(activity.isFinishing());
		MainTest.next(activity, board);
	}

	@Test
	public void menuHidesEachSideAndOpensTheOtherScreens() throws Exception {
		Menu options = shadowOf(activity).getOptionsMenu();
		assertTrue(options.performIdentifierAction(R.id.offense_out, 0));
		// A used hide item removes itself from the menu.
		assertFalse(options.findItem(R.id.offense_out).isVisible());
		// A sketch keeps the hidden side hidden.
		draw.performClick();
		draw.performClick();
		for (int i = 0; i < PIECES.length; i++) {
			// Players 0 to 4 stay invisible; the other side and the ball show.
			assertEquals("piece " + i, i < 5 ? View.INVISIBLE : View.VISIBLE, piece(i).getVisibility());
		}
		assertTrue(options.performIdentifierAction(R.id.defense_out, 0));
		assertFalse(options.findItem(R.id.defense_out).isVisible());
		for (int i = 0; i < PIECES.length; i++) {
			// After both items only the ball, index 10, stays visible.
			assertEquals("piece " + i, i < 10 ? View.INVISIBLE : View.VISIBLE, piece(i).getVisibility());
		}

		// Items and targets pair by index: switch to the other board, restart this board, and
		// saved_tactics opening AnimateMode.
		int[] items = { switchItem, R.id.restart, R.id.saved_tactics };
		List<Class<? extends Activity>> targets = Arrays.asList(other, board, AnimateMode.class);
		for (int i = 0; i < items.length; i++) {
			// A fresh screen per item, since each item finishes the screen it is used on.
			Activity fresh = MainTest.open(new Intent(action), board);
			assertTrue(shadowOf(fresh).getOptionsMenu().performIdentifierAction(items[i], 0));
			assertTrue(fresh.isFinishing());
			MainTest.next(fresh, targets.get(i));
		}
	}
}
