/*
 * Records a five-step play for five players and a ball dragged around a court, replays it as
 * chained translate animations, and keeps plays as files. Touching a piece stores its number in
 * status, and the layout's touch listener then drags that piece until the finger lifts. Each press
 * of the save button copies every piece's current X and Y into the next move's slots of x, and its
 * label advances from 'Save positions' through 'Move 1' to 'Last Move' and then 'Play'. In the
 * 'Play' state a press runs four animation steps, each later one started when the player's
 * previous animation ends. The menu writes x to a file, and the choose and delete buttons read or
 * remove files in the app's files directory.
 */
package com.cyreria.thebasic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class AnimateMode extends Activity {

	public Button save, choosing, deleting;
	AbsoluteLayout aLayout;
	View abs_layout_view;
	List<String> list;
	Context context;
	TranslateAnimation anim, anim2, anim3, anim4, anim5, anim6;
	/**
	 * dur is the length in milliseconds of each animation step, so a full replay of four steps
	 * takes about 4 × 4000 = 16000 ms. status holds which piece the current drag moves: 1 to 5 for
	 * the players, 6 for the ball, 0 for none.
	 */
	int dur = 4000, status;
	// Per piece 10 slots: X of moves 1..5, then Y of moves 1..5
	// (player at 1..10, player2 at 11..20, ..., ball at 51..60)
	float[] x, backup;
	String fileName;
	ImageView player, player2, player3, player4, player5, ball;
	MyTouchListener touchlistener;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.animate);
		
		context = getApplicationContext();
		Toast toast = Toast.makeText(context,
				"Save positions from the button and then press 'Save...' from Menu", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.show();
		

		
		aLayout = (AbsoluteLayout) findViewById(R.id.absLayout);
		abs_layout_view = findViewById(R.id.absLayout);
		save = (Button) findViewById(R.id.save_button);
		choosing = (Button) findViewById(R.id.choosing);
		deleting = (Button) findViewById(R.id.delete_button);
		player = (ImageView) findViewById(R.id.imageView);
		player2 = (ImageView) findViewById(R.id.imageView2);
		player3 = (ImageView) findViewById(R.id.imageView3);
		player4 = (ImageView) findViewById(R.id.imageView4);
		player5 = (ImageView) findViewById(R.id.imageView5);
		ball = (ImageView) findViewById(R.id.ball);
		// Slots 1 to 60 hold the play, and index 0 and index 61 are unused. All slots start at 0,
		// which the menu's save check reads as not yet recorded.
		x = new float[62];
		backup = new float[x.length];
		fileName = "";

		Saveit saving = new Saveit();
		save.setOnClickListener(saving);
		// The button's label doubles as the recording state that Saveit reads, so it must start at
		// this exact text.
		save.setText("Save positions");

		Chooseit choose = new Chooseit();
		choosing.setOnClickListener(choose);

		DeleteAttack delete = new DeleteAttack();
		deleting.setOnClickListener(delete);

		
		player.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				status = 1;
				// Returning false leaves the touch unconsumed, so it reaches the layout's
				// MyTouchListener, which moves the piece chosen here; the five listeners below
				// differ only in the number they store.
				return false;
			}

		});

		player2.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				status = 2;
				return false;
			}

		});

		player3.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				status = 3;
				return false;
			}

		});

		player4.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				status = 4;
				return false;
			}

		});

		player5.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				status = 5;
				return false;
			}

		});

		ball.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				status = 6;
				return false;
			}

		});
		// Dragging works only while this listener is set; Saveit and Chooseit remove it once a
		// play is complete or loaded.
		touchlistener = new MyTouchListener();
		aLayout.setOnTouchListener(touchlistener);

	}

	/**
	 * Writes the whole array with Java serialization. On an IOException it prints the error and
	 * tells the user that the play was not saved.
	 */
	public void saveArray(String filename, float[] array) {
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(filename);
			ObjectOutputStream objectOutputStream = new ObjectOutputStream(fos);
			objectOutputStream.writeObject(array);
			objectOutputStream.flush();
			objectOutputStream.close();
		} catch (IOException e) {
			System.out.println(e);
			Toast.makeText(getApplicationContext(), "Play not saved", Toast.LENGTH_LONG).show();
		} finally {
			// Closes the file stream even when the object stream could not be built or written;
			// errors on close are ignored.
			try { if (fos != null) fos.close(); } catch (IOException e) { }
		}
	}

	/**
	 * Reads back an array written by saveArray. Any failure, such as a missing file, a file that
	 * is not a serialized object, or one holding another type (the cast's ClassCastException), is
	 * printed and becomes null, which Chooseit checks before using the result.
	 */
	public float[] loadArray(String filename) {
		float[] array;
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(filename);
			ObjectInputStream in = new ObjectInputStream(fis);
			array = (float[]) in.readObject();
			in.close();
		} catch (Exception e) {
			System.out.println(e);
			array = null;
		} finally {
			try { if (fis != null) fis.close(); } catch (IOException e) { }
		}

		return array;
	}

	/**
	 * Records the starting spot of every piece: X goes in slot 1 of its block of ten and Y in slot
	 * 6, so player2 writes x[11] and x[16]. get2Cos to get5Cos do the same for moves 2 to 5,
	 * moving both slots up by one per move.
	 */
	public void get1Cos() {

		x[1] = player.getX();
		x[6] = player.getY();
		x[11] = player2.getX();
		x[16] = player2.getY();
		x[21] = player3.getX();
		x[26] = player3.getY();
		x[31] = player4.getX();
		x[36] = player4.getY();
		x[41] = player5.getX();
		x[46] = player5.getY();
		x[51] = ball.getX();
		x[56] = ball.getY();
	}

	public void get2Cos() {
		x[2] = player.getX();
		x[7] = player.getY();
		x[12] = player2.getX();
		x[17] = player2.getY();
		x[22] = player3.getX();
		x[27] = player3.getY();
		x[32] = player4.getX();
		x[37] = player4.getY();
		x[42] = player5.getX();
		x[47] = player5.getY();
		x[52] = ball.getX();
		x[57] = ball.getY();
	}

	public void get3Cos() {
		x[3] = player.getX();
		x[8] = player.getY();
		x[13] = player2.getX();
		x[18] = player2.getY();
		x[23] = player3.getX();
		x[28] = player3.getY();
		x[33] = player4.getX();
		x[38] = player4.getY();
		x[43] = player5.getX();
		x[48] = player5.getY();
		x[53] = ball.getX();
		x[58] = ball.getY();
	}

	public void get4Cos() {
		x[4] = player.getX();
		x[9] = player.getY();
		x[14] = player2.getX();
		x[19] = player2.getY();
		x[24] = player3.getX();
		x[29] = player3.getY();
		x[34] = player4.getX();
		x[39] = player4.getY();
		x[44] = player5.getX();
		x[49] = player5.getY();
		x[54] = ball.getX();
		x[59] = ball.getY();
	}

	/**
	 * Fills the last move's slots, 5 and 10 of each block; the menu's save check tests x[5] and
	 * x[15], which only this method writes.
	 */
	public void get5Cos() {
		x[5] = player.getX();
		x[10] = player.getY();
		x[15] = player2.getX();
		x[20] = player2.getY();
		x[25] = player3.getX();
		x[30] = player3.getY();
		x[35] = player4.getX();
		x[40] = player4.getY();
		x[45] = player5.getX();
		x[50] = player5.getY();
		x[55] = ball.getX();
		x[60] = ball.getY();
	}

	/**
	 * Second step, from move 2 to move 3. TranslateAnimation offsets are measured from the view's
	 * laid-out spot, which Saveit or Chooseit reset to move 1, so each value is a move's
	 * coordinate minus the move-1 coordinate. Example: player X of 100, 180 and 250 at moves 1 to
	 * 3 gives a slide from 80 to 150.
	 */
	public void start2Anim() {

		anim = new TranslateAnimation(x[2] - x[1], x[3] - x[1], x[7] - x[6],
				x[8] - x[6]);
		anim.setDuration(dur);

		anim.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			// Only the player's animation has a listener; its end starts the next step for all six
			// pieces, which keeps them in step because each animation uses the same dur and starts
			// in the same call.
			@Override
			public void onAnimationEnd(Animation arg0) {

				start3Anim();
			}
		});

		anim2 = new TranslateAnimation(x[12] - x[11], x[13] - x[11], x[17]
				- x[16], x[18] - x[16]);
		anim2.setDuration(dur);
		player2.startAnimation(anim2);

		anim3 = new TranslateAnimation(x[22] - x[21], x[23] - x[21], x[27]
				- x[26], x[28] - x[26]);
		anim3.setDuration(dur);
		player3.startAnimation(anim3);

		anim4 = new TranslateAnimation(x[32] - x[31], x[33] - x[31], x[37]
				- x[36], x[38] - x[36]);
		anim4.setDuration(dur);
		player4.startAnimation(anim4);

		anim5 = new TranslateAnimation(x[42] - x[41], x[43] - x[41], x[47]
				- x[46], x[48] - x[46]);
		anim5.setDuration(dur);
		player5.startAnimation(anim5);

		anim6 = new TranslateAnimation(x[52] - x[51], x[53] - x[51], x[57]
				- x[56], x[58] - x[56]);
		anim6.setDuration(dur);
		ball.startAnimation(anim6);

		// The player's animation is started last, after its listener is attached.
		player.startAnimation(anim);

	}

	/**
	 * Third step, from move 3 to move 4, chained the same way to start4Anim.
	 */
	public void start3Anim() {
		anim = new TranslateAnimation(x[3] - x[1], x[4] - x[1], x[8] - x[6],
				x[9] - x[6]);
		anim.setDuration(dur);

		anim.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				start4Anim();

			}
		});

		anim2 = new TranslateAnimation(x[13] - x[11], x[14] - x[11], x[18]
				- x[16], x[19] - x[16]);
		anim2.setDuration(dur);
		player2.startAnimation(anim2);
		// fillAfter asks the piece to stay drawn at the animation's end offset after it stops.
		anim2.setFillAfter(true);

		anim3 = new TranslateAnimation(x[23] - x[21], x[24] - x[21], x[28]
				- x[26], x[29] - x[26]);
		anim3.setDuration(dur);
		player3.startAnimation(anim3);
		anim3.setFillAfter(true);

		anim4 = new TranslateAnimation(x[33] - x[31], x[34] - x[31], x[38]
				- x[36], x[39] - x[36]);
		anim4.setDuration(dur);
		player4.startAnimation(anim4);
		anim4.setFillAfter(true);

		anim5 = new TranslateAnimation(x[43] - x[41], x[44] - x[41], x[48]
				- x[46], x[49] - x[46]);
		anim5.setDuration(dur);
		player5.startAnimation(anim5);
		anim5.setFillAfter(true);

		anim6 = new TranslateAnimation(x[53] - x[51], x[54] - x[51], x[58]
				- x[56], x[59] - x[56]);
		anim6.setDuration(dur);
		ball.startAnimation(anim6);
		anim6.setFillAfter(true);

		player.startAnimation(anim);

	}

	/**
	 * Last step, from move 4 to move 5; it has no listener, so the chain stops here.
	 */
	public void start4Anim() {
		anim = new TranslateAnimation(x[4] - x[1], x[5] - x[1], x[9] - x[6],
				x[10] - x[6]);
		anim.setDuration(dur);
		player.startAnimation(anim);

		anim2 = new TranslateAnimation(x[14] - x[11], x[15] - x[11], x[19]
				- x[16], x[20] - x[16]);
		anim2.setDuration(dur);
		player2.startAnimation(anim2);

		anim3 = new TranslateAnimation(x[24] - x[21], x[25] - x[21], x[29]
				- x[26], x[30] - x[26]);
		anim3.setDuration(dur);
		player3.startAnimation(anim3);

		anim4 = new TranslateAnimation(x[34] - x[31], x[35] - x[31], x[39]
				- x[36], x[40] - x[36]);
		anim4.setDuration(dur);
		player4.startAnimation(anim4);

		anim5 = new TranslateAnimation(x[44] - x[41], x[45] - x[41], x[49]
				- x[46], x[50] - x[46]);
		anim5.setDuration(dur);
		player5.startAnimation(anim5);

		anim6 = new TranslateAnimation(x[54] - x[51], x[55] - x[51], x[59]
				- x[56], x[60] - x[56]);
		anim6.setDuration(dur);
		ball.startAnimation(anim6);

		// With fillAfter the pieces stay drawn at move 5 after the replay, while their laid-out
		// positions remain at move 1, so another Play press starts again from move 1.
		anim.setFillAfter(true);
		anim2.setFillAfter(true);
		anim3.setFillAfter(true);
		anim4.setFillAfter(true);
		anim5.setFillAfter(true);
		anim6.setFillAfter(true);
		// Buttons disabled when the replay began are turned on again only here, as the final step
		// starts.
		save.setClickable(true);
		choosing.setClickable(true);
		deleting.setClickable(true);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.animate_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.save_move:
			// A play is offered for saving only when the last-move X of the player and of player2
			// are nonzero, that is, after a full recording.
			if ((x[5] != 0) && (x[15] != 0)) {
				AlertDialog.Builder alert = new AlertDialog.Builder(this);

				alert.setTitle("Save Play");
				alert.setMessage("Name of Play");

				// Set an EditText view to get user input
				final EditText input = new EditText(this);
				alert.setView(input);

				alert.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								// The typed name becomes a file name in the app's files directory;
								// FileOutputStream truncates, so reusing a name overwrites that
								// play.
								fileName = input.getText().toString();
								File dir = getApplicationContext().getFilesDir();
								dir.mkdirs();
								File f = new File(dir, fileName);

								// The whole array is written as it stands, unused slots included.
								saveArray(f.getPath(), x);
							}
						});

				alert.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {

							}
						});

				alert.show();
			} else if ((x[1] != 0) && (x[11] != 0)) {
				Toast toast = Toast.makeText(getApplicationContext(),
						"You can save only a full Play, save until 'Last Move'",
						Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
				toast.show();
			} else {
				Toast toast = Toast.makeText(getApplicationContext(),
						"Nothing to save", Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
				toast.show();
			}
			return true;
		case R.id.new_move:
			// Starts a fresh instance of this screen through its intent action and closes this
			// one, which discards the positions recorded in x.
			startActivity(new Intent("com.cyreria.thebasic.ANIMATE"));
			finish();
			return true;
		case R.id.free_tactics:
			startActivity(new Intent("com.cyreria.thebasic.FULLCOURT"));
			finish();
			return true;
		default:
			// Unhandled items return false so that other handlers may process them.
			return false;
		}
	}

	/**
	 * Runs the record-then-play sequence by the save button's label. Each label names the move the
	 * next press records, and once the label is 'Play' every later press replays the play.
	 */
	public class Saveit implements OnClickListener {

		@Override
		public void onClick(View v) {

			if (save.getText() == "Save positions") {
				get1Cos();
				save.setText("Move 1");

			} else if (save.getText() == "Move 1") {
				get2Cos();
				save.setText("Move 2");
			} else if (save.getText() == "Move 2") {
				get3Cos();
				save.setText("Move 3");
			} else if (save.getText() == "Move 3") {
				get4Cos();
				save.setText("Last Move");

			} else if (save.getText() == "Last Move") {
				get5Cos();
				// Puts every piece back at its move-1 spot, because the replay's offsets are
				// measured from there.
				player.setX(x[1]);
				player.setY(x[6]);
				player2.setX(x[11]);
				player2.setY(x[16]);
				player3.setX(x[21]);
				player3.setY(x[26]);
				player4.setX(x[31]);
				player4.setY(x[36]);
				player5.setX(x[41]);
				player5.setY(x[46]);
				ball.setX(x[51]);
				ball.setY(x[56]);
				save.setText("Play");
				// Removing the layout listener ends dragging, so the base positions cannot shift
				// before playing.
				aLayout.setOnTouchListener(null);

			} else {
				// Buttons are disabled for the replay; start4Anim turns them back on.
				save.setClickable(false);
				choosing.setClickable(false);
				deleting.setClickable(false);

				// First step, from move 1 to move 2: offsets start at 0 because the pieces sit at
				// move 1. Example: a player at Y 400 then 320 slides by -80.
				anim = new TranslateAnimation(0, x[2] - x[1], 0, x[7] - x[6]);
				anim.setDuration(dur);
				anim.setAnimationListener(new AnimationListener() {

					@Override
					public void onAnimationStart(Animation arg0) {

					}

					@Override
					public void onAnimationRepeat(Animation arg0) {

					}

					@Override
					public void onAnimationEnd(Animation arg0) {
						start2Anim();
					}
				});
				player.startAnimation(anim);

				anim2 = new TranslateAnimation(0, x[12] - x[11], 0, x[17]
						- x[16]);
				anim2.setDuration(dur);

				player2.startAnimation(anim2);

				anim3 = new TranslateAnimation(0, x[22] - x[21], 0, x[27]
						- x[26]);
				anim3.setDuration(dur);

				player3.startAnimation(anim3);

				anim4 = new TranslateAnimation(0, x[32] - x[31], 0, x[37]
						- x[36]);
				anim4.setDuration(dur);

				player4.startAnimation(anim4);

				anim5 = new TranslateAnimation(0, x[42] - x[41], 0, x[47]
						- x[46]);
				anim5.setDuration(dur);

				player5.startAnimation(anim5);

				anim6 = new TranslateAnimation(0, x[52] - x[51], 0, x[57]
						- x[56]);
				anim6.setDuration(dur);

				ball.startAnimation(anim6);

			}

		}
	}

	/**
	 * Lists every file in the app's files directory and loads the picked one as the current play.
	 */
	public class Chooseit implements OnClickListener {
		@Override
		public void onClick(View arg0) {
			final CharSequence[] filenames = getApplicationContext()
					.getFilesDir().list();

			AlertDialog.Builder builder = new AlertDialog.Builder(
					AnimateMode.this);
			builder.setTitle("Save your move");
			builder.setItems(filenames, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					// Replaces the whole position array with the loaded one and jumps straight to
					// the "Play" state; a file that holds no play leaves both as they were.
					float[] loaded = loadArray(getFilesDir() + "/"
							+ filenames[item].toString());
					if (loaded == null) {
						Toast.makeText(getApplicationContext(), filenames[item] + " is not a play",
								Toast.LENGTH_LONG).show();
						return;
					}
					x = loaded;
					save.setText("Play");

					// The loaded pieces are placed at move 1 so that a Play press animates from
					// the right base.
					player.setX(x[1]);
					player.setY(x[6]);
					player2.setX(x[11]);
					player2.setY(x[16]);
					player3.setX(x[21]);
					player3.setY(x[26]);
					player4.setX(x[31]);
					player4.setY(x[36]);
					player5.setX(x[41]);
					player5.setY(x[46]);
					ball.setX(x[51]);
					ball.setY(x[56]);

					// Dragging stops as it does after a full recording, leaving the save button
					// ready to replay.
					aLayout.setOnTouchListener(null);

				}
			});
			AlertDialog alert = builder.create();
			alert.show();
		}
	}

	/**
	 * Lists the same files and deletes the picked one. The play held in x stays as it is, and a
	 * failed delete shows no message.
	 */
	public class DeleteAttack implements OnClickListener {

		@Override
		public void onClick(View arg0) {

			final CharSequence[] filenames = getApplicationContext()
					.getFilesDir().list();

			AlertDialog.Builder builder = new AlertDialog.Builder(
					AnimateMode.this);
			builder.setTitle("Delete Attack");
			builder.setItems(filenames, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					File dir = getFilesDir();
					File file = new File(dir, (String) filenames[item]);
					boolean deleted = file.delete();
					if (deleted) {
						Toast toast = Toast.makeText(getApplicationContext(),
								filenames[item] + " deleted succesfully",
								Toast.LENGTH_LONG);
						toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
						toast.show();
					}

				}
			});
			AlertDialog alert = builder.create();
			alert.show();

		}

	}

	/**
	 * Moves the piece chosen by status so that its centre follows the finger. Example: a touch at
	 * (300, 400) on a 60 by 60 piece sets its left and top to 270 and 370.
	 */
	public class MyTouchListener implements OnTouchListener {
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {

			if (status == 1) {
				AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
						AbsoluteLayout.LayoutParams.WRAP_CONTENT,
						AbsoluteLayout.LayoutParams.WRAP_CONTENT,
						(int) motionEvent.getX() - player.getWidth() / 2,
						(int) motionEvent.getY() - player.getHeight() / 2);
				player.setLayoutParams(lp);

			} else if (status == 2) {

				AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
						AbsoluteLayout.LayoutParams.WRAP_CONTENT,
						AbsoluteLayout.LayoutParams.WRAP_CONTENT,
						(int) motionEvent.getX() - player2.getWidth() / 2,
						(int) motionEvent.getY() - player2.getHeight() / 2);

				player2.setLayoutParams(lp);

			} else if (status == 3) {
				AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
						AbsoluteLayout.LayoutParams.WRAP_CONTENT,
						AbsoluteLayout.LayoutParams.WRAP_CONTENT,
						(int) motionEvent.getX() - player3.getWidth() / 2,
						(int) motionEvent.getY() - player3.getHeight() / 2);

				player3.setLayoutParams(lp);

			} else if (status == 4) {
				AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
						AbsoluteLayout.LayoutParams.WRAP_CONTENT,
						AbsoluteLayout.LayoutParams.WRAP_CONTENT,
						(int) motionEvent.getX() - player4.getWidth() / 2,
						(int) motionEvent.getY() - player4.getHeight() / 2);

				player4.setLayoutParams(lp);

			} else if (status == 5) {
				AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
						AbsoluteLayout.LayoutParams.WRAP_CONTENT,
						AbsoluteLayout.LayoutParams.WRAP_CONTENT,
						(int) motionEvent.getX() - player5.getWidth() / 2,
						(int) motionEvent.getY() - player5.getHeight() / 2);

				player5.setLayoutParams(lp);

			} else if (status == 6) {
				AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
						AbsoluteLayout.LayoutParams.WRAP_CONTENT,
						AbsoluteLayout.LayoutParams.WRAP_CONTENT,
						(int) motionEvent.getX() - ball.getWidth() / 2,
						(int) motionEvent.getY() - ball.getHeight() / 2);

				ball.setLayoutParams(lp);

			}
			// Clearing status when the finger lifts means later touches on the empty court move no
			// piece until a piece is touched again.
			if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

				status = 0;
			}
			// Consuming the event keeps the layout receiving the rest of the gesture's move
			// events.
			return true;
		}
	}

}
