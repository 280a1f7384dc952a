/*
 * Drives the animation screen through Robolectric, opening a fresh one per test from its intent,
 * to check recording, playing, saving, loading and deleting a five-move play. The helpers share
 * one geometry. laidOut gives move 1 from the layout, and centre gives the fixed target of every
 * later move. record drags each piece onto those targets and presses the save button five times,
 * and play steps the resulting animations and checks their translations against the same targets.
 * loadsASavedPlayAndPlaysIt relies on two screens of the same app sharing one files directory.
 */
package com.cyreria.thebasic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/** The jobs of the animation screen, opened through its intent. */
@RunWith(RobolectricTestRunner.class)
public class AnimateModeTest {

	/**
	 * Action that the manifest must resolve to AnimateMode; MainTest.open asserts this before
	 * building the screen.
	 */
	static final String ANIMATE = "com.cyreria.thebasic.ANIMATE";

	AnimateMode screen;

	@Before
	public void openScreen() throws Exception {
		// open also idles the main looper, so the toast shown at start-up is already there when
		// recordsFiveMovesAndPlaysThem reads it.
		screen = (AnimateMode) MainTest.open(new Intent(ANIMATE), AnimateMode.class);
	}

	static View[] pieces(AnimateMode a) {
		// Index order matters: 0 to 4 are the players and 5 is the ball, which is the p < 5 split
		// in centre and the countdown in record.
		return new View[] { a.player, a.player2, a.player3, a.player4, a.player5, a.ball };
	}

	/** Centres of the pieces as laid out, which are move 1. */
	static int[][] laidOut(AnimateMode a) {
		int[][] centres = new int[6][];
		for (int p = 0; p < 6; p++) {
			View piece = pieces(a)[p];
			// Centre in layout coordinates, taken from left, top and size; this is where each
			// piece sits before any move is recorded.
			centres[p] = new int[] { piece.getLeft() + piece.getWidth() / 2, piece.getTop() + piece.getHeight() / 2 };
		}
		return centres;
	}

	/** Centre of piece p at move m of 2 to 5: each move steps right, the players on their rows, the ball on its own. */
	static int[] centre(int p, int m) {
		// Worked example: player 2 at move 3 is (60 + 55 * 2, 40 + 60 * 2) = (170, 160), and the
		// ball at move 5 is (280, 332); all pieces share one x per move, stepping 55 each time.
		return new int[] { 60 + 55 * (m - 1), p < 5 ? 40 + 60 * p : 332 };
	}

	static void drag(View layout, int[] from, int[] to) {
		BoardTest.touch(layout, MotionEvent.ACTION_DOWN, from[0], from[1]);
		BoardTest.touch(layout, MotionEvent.ACTION_MOVE, to[0], to[1]);
		BoardTest.touch(layout, MotionEvent.ACTION_UP, to[0], to[1]);
	}

	/** Records the five moves with the save button, dragging the ball first, then the players. */
	static void record(AnimateMode a) {
		int[][] move1 = laidOut(a);
		String[] labels = { "Move 1", "Move 2", "Move 3", "Last Move", "Play" };
		for (int m = 1; m <= 5; m++) {
			// The m > 1 guard skips dragging on the first pass, so move 1 is saved as the laid-out
			// positions.
			for (int p = 5; m > 1 && p >= 0; p--) {
				// Each drag starts where the piece now is: its laid-out centre before move 2,
				// otherwise its target from the previous move.
				drag(a.aLayout, m == 2 ? move1[p] : centre(p, m - 1), centre(p, m));
			}
			a.save.performClick();
			BoardTest.idle();
			// After press m the label is labels[m - 1], so the fifth press leaves it reading Play.
			assertEquals(labels[m - 1], a.save.getText().toString());
		}
	}

	/** The translation of an animation at the given time after its start. */
	static float[] shift(Animation animation, long after) {
		Transformation transformation = new Transformation();
		// getTransformation takes an absolute animation time, so the offset is added to the start
		// time; 0 gives the start of the segment and dur its end.
		animation.getTransformation(animation.getStartTime() + after, transformation);
		float[] matrix = new float[9];
		transformation.getMatrix().getValues(matrix);
		// Only the translation entries are kept, as x and y offsets from the view's current
		// position.
		return new float[] { matrix[Matrix.MTRANS_X], matrix[Matrix.MTRANS_Y] };
	}

	/**
	 * Presses Play with the pieces at move 1 and runs the four segments, frame by frame: segment k
	 * takes every piece from move k to move k + 1, and the buttons come back at the last one.
	 */
	static void play(AnimateMode a, int[][] move1) {
		// With the choreographer paused, frames advance only as the looper clock is moved, so the
		// idleFor below decides how far each segment runs.
		ShadowChoreographer.setPaused(true);
		a.save.performClick();
		// Playing locks the save button from the first segment on.
		assertFalse(a.save.isClickable());
		View[] pieces = pieces(a);
		for (int k = 1; k <= 4; k++) {
			Animation[] segment = new Animation[6];
			for (int p = 0; p < 6; p++) {
				// Read before the clock moves, since the next pass of the loop expects
				// getAnimation to hold the following segment once this one has run out.
				segment[p] = pieces[p].getAnimation();
			}
			// dur + 100 ms covers the whole segment plus a margin, so the next segment has begun
			// before the following pass reads it.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(a.dur + 100));
			for (int p = 0; p < 6; p++) {
				// Example for piece 0, k = 2: from centre(0, 2) = (115, 40) to centre(0, 3) =
				// (170, 40); only segment 1 starts from the laid-out centre.
				int[] from = k == 1 ? move1[p] : centre(p, k), to = centre(p, k + 1);
				float[] start = shift(segment[p], 0), end = shift(segment[p], a.dur);
				View piece = pieces[p];
				// The view's own position plus the translation must land exactly on the targets,
				// with tolerance 0, at both ends of the segment.
				float x = piece.getX() + piece.getWidth() / 2, y = piece.getY() + piece.getHeight() / 2;
				String where = "piece " + p + ", segment " + k;
				assertEquals(where, from[0], x + start[0], 0);
				assertEquals(where, from[1], y + start[1], 0);
				assertEquals(where, to[0], x + end[0], 0);
				assertEquals(where, to[1], y + end[1], 0);
			}
			// After segments 1 and 2 the buttons stay locked; once segment 3 has run out, while
			// the last segment plays, they are clickable again.
			assertEquals(k >= 3, a.save.isClickable());
			assertEquals(k >= 3, a.choosing.isClickable());
			assertEquals(k >= 3, a.deleting.isClickable());
		}
	}

	@Test
	public void recordsFiveMovesAndPlaysThem() {
		assertEquals("Save positions from the button and then press 'Save...' from Menu",
				ShadowToast.getTextOfLatestToast());
		// Taken before recording, because record leaves the pieces back at these centres and play
		// starts from them.
		int[][] move1 = laidOut(screen);
		record(screen);
		View[] pieces = pieces(screen);
		for (int p = 0; p < 6; p++) {
			assertEquals(move1[p][0], pieces[p].getX() + pieces[p].getWidth() / 2, 0);
			assertEquals(move1[p][1], pieces[p].getY() + pieces[p].getHeight() / 2, 0);
		}
		// Dragging has stopped.
		drag(screen.aLayout, move1[0], new int[] { 200, 200 });
		assertEquals(move1[0][0], screen.player.getX() + 20, 0);
		play(screen, move1);
	}

	/** Menu "Save..." and OK in its dialog, with the name typed in. */
	static void save(AnimateMode a, String name) {
		// The menu item must report it was handled before the dialog it opened is read.
		assertTrue(shadowOf(a).getOptionsMenu().performIdentifierAction(R.id.save_move, 0));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(name);
		// OK with the typed name writes the play to a file of that name in the files directory,
		// which savesOnlyAFullPlay reads back.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		BoardTest.idle();
	}

	/** Opens the list of the given button and picks the play of that name in it. */
	static void pick(View button, String name) {
		button.performClick();
		ShadowAlertDialog list = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		// indexOf gives -1 when the name is absent, which the next assertion reports instead of
		// clicking a wrong item.
		int index = Arrays.asList(list.getItems()).indexOf(name);
		assertTrue(name + " listed", index >= 0);
		list.clickOnItem(index);
	}

	@Test
	public void savesOnlyAFullPlay() {
		assertTrue(shadowOf(screen).getOptionsMenu().performIdentifierAction(R.id.save_move, 0));
		assertEquals("Nothing to save", ShadowToast.getTextOfLatestToast());
		screen.save.performClick();
		assertTrue(shadowOf(screen).getOptionsMenu().performIdentifierAction(R.id.save_move, 0));
		// The null check holds only because no dialog was opened earlier in this test.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("You can save only a full Play, save until 'Last Move'", ShadowToast.getTextOfLatestToast());
		// Refused saves leave the files directory empty.
		assertEquals(0, screen.getFilesDir().list().length);

		for (int move = 2; move <= 5; move++) {
			// Four more presses make five moves; with no drags each move repeats the laid-out
			// positions, which still counts as a full play.
			screen.save.performClick();
		}
		save(screen, "press");
		// The file read back with the screen's own loader must equal its x array exactly.
		float[] saved = screen.loadArray(new File(screen.getFilesDir(), "press").getPath());
		assertArrayEquals(screen.x, saved, 0);
	}

	@Test
	public void loadsASavedPlayAndPlaysIt() throws Exception {
		int[][] move1 = laidOut(screen);
		record(screen);
		save(screen, "press");

		// A second screen of the same app sees the file saved by the first, since both use the
		// app's files directory.
		AnimateMode other = (AnimateMode) MainTest.open(new Intent(ANIMATE), AnimateMode.class);
		// Moving player 0 first shows that loading puts every piece back at move 1.
		drag(other.aLayout, move1[0], new int[] { 200, 200 });
		pick(other.choosing, "press");
		assertArrayEquals(screen.x, other.x, 0);
		// Loading leaves the screen ready to play, as after five presses.
		assertEquals("Play", other.save.getText().toString());
		assertEquals(move1[0][0], other.player.getX() + 20, 0);
		// Dragging has stopped.
		drag(other.aLayout, move1[0], new int[] { 200, 200 });
		assertEquals(move1[0][0], other.player.getX() + 20, 0);
		play(other, move1);

		// A file that holds no play is refused, and the loaded play stays.
		new FileOutputStream(new File(other.getFilesDir(), "notes")).close();
		pick(other.choosing, "notes");
		assertEquals("notes is not a play", ShadowToast.getTextOfLatestToast());
		assertArrayEquals(screen.x, other.x, 0);
	}

	@Test
	public void deletesAPickedPlay() {
		for (int move = 1; move <= 5; move++) {
			// Five presses without drags give a full play, so the save dialog opens.
			screen.save.performClick();
		}
		save(screen, "press");
		pick(screen.deleting, "press");
		assertFalse(new File(screen.getFilesDir(), "press").exists());
		assertEquals("press deleted succesfully", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void menuStartsANewMoveOrTheFullCourt() throws Exception {
		assertTrue(shadowOf(screen).getOptionsMenu().performIdentifierAction(R.id.new_move, 0));
		// new_move finishes this screen and starts another AnimateMode, which next resolves and
		// opens.
		assertTrue(screen.isFinishing());
		MainTest.next(screen, AnimateMode.class);

		AnimateMode other = (AnimateMode) MainTest.open(new Intent(ANIMATE), AnimateMode.class);
		// free_tactics finishes the screen and leaves for FullCourt.
		assertTrue(shadowOf(other).getOptionsMenu().performIdentifierAction(R.id.free_tactics, 0));
		assertTrue(other.isFinishing());
		MainTest.next(other, FullCourt.class);
	}
}
