package com.cyreria.thebasic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageView;

/**
 * Tactics board on a half court: ten player images and a ball that are dragged by finger, plus a
 * drawing overlay whose strokes are baked into the layout background.
 */
public class HalfCourt extends Activity {
	
	AbsoluteLayout aLayout;
	View abs_layout_view;
	AbsoluteLayout drawLayout;
	View drawing_view;
	// declarations for the AbsoluteLayout.LayoutParams 
    public AbsoluteLayout.LayoutParams params;
    public AbsoluteLayout.LayoutParams params2;
    public AbsoluteLayout.LayoutParams params3;
    public AbsoluteLayout.LayoutParams params4;
    public AbsoluteLayout.LayoutParams params5;
    public AbsoluteLayout.LayoutParams params6;
    public AbsoluteLayout.LayoutParams params7;
    public AbsoluteLayout.LayoutParams params8;
    public AbsoluteLayout.LayoutParams params9;
    public AbsoluteLayout.LayoutParams params10;
    
    public Bitmap screenshot;
    
    MyTouchListener touchlistener;

	
	ImageView player;
	ImageView player2;
	ImageView player3;
	ImageView player4;
	ImageView player5;
	ImageView player6;
	ImageView player7;
	ImageView player8;
	ImageView player9;
	ImageView player10 = null;
	ImageView ball;
	
	/**
	 * Which item the layout drag moves: 1 to 10 are the player images in order, 11 is the ball, 0
	 * is none.
	 */
	int status = 0;
	
	public Button save;
	public Button reset;
	public Button erase;
	public Button draw;
	
	int times = 0;
	
	Activity av = this;
	
	public MenuItem item2;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.halfcourt);

		// define the Layout of the activity
		abs_layout_view = findViewById(R.id.absLayout);
		aLayout = (AbsoluteLayout) findViewById(R.id.absLayout);

		// define each player as an Image View, so that i can implement functions for each one of them
		player = (ImageView) findViewById(R.id.imageView);
		player2 = (ImageView) findViewById(R.id.imageView2);
		player3 = (ImageView) findViewById(R.id.imageView3);
		player4 = (ImageView) findViewById(R.id.imageView4);
		player5 = (ImageView) findViewById(R.id.imageView5);
		
		player6 = (ImageView) findViewById(R.id.imageView6);
		player7 = (ImageView) findViewById(R.id.imageView7);
		player8 = (ImageView) findViewById(R.id.imageView8);
		player9 = (ImageView) findViewById(R.id.imageView9);
		player10 = (ImageView) findViewById(R.id.imageView10);

		// the basketball for the players
		ball = (ImageView) findViewById(R.id.ball);

		// initialize the buttons
		save = (Button) findViewById(R.id.save_button);
		reset = (Button) findViewById(R.id.reset_button);
		erase = (Button) findViewById(R.id.erase_button);
		draw = (Button) findViewById(R.id.start_drawing_button);

		// uknow that player is the object that the OnTouch swipe is going to be performed on.
		ball.setOnTouchListener(new View.OnTouchListener() {
			// on touch listener to see if the user has touched the basketball
			public boolean onTouch(View v, MotionEvent event) {
				// status set
					status = 11;
				// Returning false leaves the touch unconsumed, so the same gesture reaches the
				// layout listener, which moves whatever item the status number now names.
				return false;
			}
		});

		// uknow that player is the object that the OnTouch swipe is going to be
		// performed on.
		player.setOnTouchListener(new View.OnTouchListener() {
			// on touch listener to see if the user has touched player 1
			public boolean onTouch(View v, MotionEvent event) {
				// status set
				status=1;
				return false;
			}
		});
		
		player2.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				// status set
				status=2;
				return false;
			}
		});
		
		player3.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				// status set
				status=3;
				return false;
			}
		});
		
		player4.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				// status set
				status=4;
				return false;
			}
		});
		
		player5.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				// status set
				status=5;
				return false;
			}
		});
		
		player6.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				// status set
				status=6;
				return false;
			}
		});
		
		player7.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				// status set
				status=7;
				return false;
			}
		});
		
		player8.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				// status set
				status=8;
				return false;
			}
		});
		
		player9.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				// status set
				status=9;
				return false;
			}
		});
		
		player10.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				// status set
				status=10;
				return false;
			}
		});
		

		// uknow that aLayout is the entire screen, and the whole screen is the object that the
		// OnTouch swipe is going to be performed on.
		touchlistener = new MyTouchListener();
		aLayout.setOnTouchListener(touchlistener);
		
		Draw drawornot = new Draw();
		draw.setOnClickListener(drawornot);
		draw.setText("Draw!");
		
		ResetPositions reseting = new ResetPositions();
		reset.setOnClickListener(reseting);
		
		EraseAll erasing = new EraseAll();
		erase.setOnClickListener(erasing);
		
		// initialize the my view, so that it doesnt come null pointer exception when trying to add it onto the layout.
		drawing_view = new MyView(this);

}
	// method to take a screen shot of the given view
	public Bitmap screenShot(View view) 
	{
		// first create a Bitmap based on the width and height of the view
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		view.draw(canvas);
		return bitmap;
	}
	
	// The options menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater mi = getMenuInflater();
		mi.inflate(R.menu.half_court_menu, menu);
		return true;
	}

	// what to do when menu status changes
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case R.id.defense_out:
			// Hiding the menu item keeps the choice from being picked again until the activity is
			// started anew.
			makeDefInv();
			item.setVisible(false);
			return true;
		case R.id.offense_out:
			makeOffInv();
			item.setVisible(false);
			return true;
		case R.id.change_to_full_court:
			// need to Change the layout to the full court layout. After, finish the current activity
			startActivity(new Intent("com.cyreria.thebasic.FULLCOURT"));
			finish();
			return true;
		case R.id.restart:
			// need to erase the entire layout and bring the half court to normal
			startActivity(new Intent("com.cyreria.thebasic.HALFCOURT"));
			finish();
			return true;
		case R.id.saved_tactics:
			// need to move to the other activity that will allow animation
			startActivity(new Intent("com.cyreria.thebasic.ANIMATE"));
			finish();
			return true;
		}	
		return false;
	}
	
	// make the defensive players invisible if need be
	public void makeDefInv() 
	{
		player6.setVisibility(View.INVISIBLE);
		player7.setVisibility(View.INVISIBLE);
		player8.setVisibility(View.INVISIBLE);
		player9.setVisibility(View.INVISIBLE);
		player10.setVisibility(View.INVISIBLE);
	}
	// make the offensive players invisible if need be
	public void makeOffInv()
	{
		player.setVisibility(View.INVISIBLE);
		player2.setVisibility(View.INVISIBLE);
		player3.setVisibility(View.INVISIBLE);
		player4.setVisibility(View.INVISIBLE);
		player5.setVisibility(View.INVISIBLE);
	}

	// method to make all the players and the ball invisible
	public void makeplayerInv() {
		player.setVisibility(View.INVISIBLE);
		player2.setVisibility(View.INVISIBLE);
		player3.setVisibility(View.INVISIBLE);
		player4.setVisibility(View.INVISIBLE);
		player5.setVisibility(View.INVISIBLE);
		
		player6.setVisibility(View.INVISIBLE);
		player7.setVisibility(View.INVISIBLE);
		player8.setVisibility(View.INVISIBLE);
		player9.setVisibility(View.INVISIBLE);
		player10.setVisibility(View.INVISIBLE);
		ball.setVisibility(View.INVISIBLE);

	}
	public void makeplayerVis() {
		player.setVisibility(View.VISIBLE);
		player2.setVisibility(View.VISIBLE);
		player3.setVisibility(View.VISIBLE);
		player4.setVisibility(View.VISIBLE);
		player5.setVisibility(View.VISIBLE);
		
		player6.setVisibility(View.VISIBLE);
		player7.setVisibility(View.VISIBLE);
		player8.setVisibility(View.VISIBLE);
		player9.setVisibility(View.VISIBLE);
		player10.setVisibility(View.VISIBLE);
		
		ball.setVisibility(View.VISIBLE);
	}
	
	// reset position
		public class ResetPositions implements View.OnClickListener {
			public void onClick(View v) {
			ResetMe();
			ksekleidwse();
			
			}

			private void ksekleidwse() 
			{
				// Runs right after finish(), so it only touches the instance that is closing.
				aLayout.setOnTouchListener(touchlistener);
			}

			private void ResetMe()
			{
				// Moves are undone by recreating the activity rather than by storing the starting
				// positions.
				startActivity(new Intent("com.cyreria.thebasic.HALFCOURT"));
				finish();	
				
			}
	}

	// inner class with the intent of moving the player
	// this class changes the layout of the player according to motion of the finger(swipe)
	public class MyTouchListener implements View.OnTouchListener {
		
		public boolean onTouch(View v, MotionEvent event) 
		{
		// depending on what the player is touched, make the necessary layout
		// params changes for it
			if (status == 1) 
			{
					// Subtracting half the size centres the image on the finger, e.g. a touch at
					// (200, 300) with an 80x80 image puts its corner at (160, 260).
					AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, (int) event.getX() - player.getWidth() / 2, (int) event.getY() - player.getHeight() / 2);
				player.setLayoutParams(lp);
			}
			else if (status == 2) 
			{
					AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, (int) event.getX() - player2.getWidth() / 2, (int) event.getY() - player2.getHeight() / 2);
				player2.setLayoutParams(lp);
			}
			else if (status == 3) 
			{
					AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, (int) event.getX() - player3.getWidth() / 2, (int) event.getY() - player3.getHeight() / 2);
				player3.setLayoutParams(lp);
			}
			else if (status == 4) 
			{
					AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, (int) event.getX() - player4.getWidth() / 2, (int) event.getY() - player4.getHeight() / 2);
				player4.setLayoutParams(lp);
			}
			else if (status == 5) 
			{
					AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, (int) event.getX() - player5.getWidth() / 2, (int) event.getY() - player5.getHeight() / 2);
				player5.setLayoutParams(lp);
			}
			else if (status == 6) 
			{
					AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, (int) event.getX() - player6.getWidth() / 2, (int) event.getY() - player6.getHeight() / 2);
				player6.setLayoutParams(lp);
			}
			else if (status == 7) 
			{
					AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, (int) event.getX() - player7.getWidth() / 2, (int) event.getY() - player7.getHeight() / 2);
				player7.setLayoutParams(lp);
			}
			else if (status == 8) 
			{
					AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, (int) event.getX() - player8.getWidth() / 2, (int) event.getY() - player8.getHeight() / 2);
				player8.setLayoutParams(lp);
			}
			else if (status == 9) 
			{
					AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, (int) event.getX() - player9.getWidth() / 2, (int) event.getY() - player9.getHeight() / 2);
				player9.setLayoutParams(lp);
			}
			else if (status == 10) 
			{
					AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, (int) event.getX() - player10.getWidth() / 2, (int) event.getY() - player10.getHeight() / 2);
				player10.setLayoutParams(lp);
			}
			else if (status == 11) 
			{
					AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, (int) event.getX() - ball.getWidth() / 2, (int) event.getY() - ball.getHeight() / 2);
				ball.setLayoutParams(lp);
			}

			
		// Only the lift clears the selection; until then every move event keeps dragging the same
		// item.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			status = 0;
		}
		// Returning true consumes the gesture so later move and up events keep arriving here.
		return true;
		}
	}
	
	// Draw or not
	 public class Draw implements View.OnClickListener {
		
		public void onClick(View v) 
		{
				if ("Draw!".equals(draw.getText().toString())) 
				{
					draw.setText("Stop!");
					// The overlay sits on top of the players, so while it is attached it takes the
					// touches and lines are drawn instead of items being moved.
					aLayout.addView(drawing_view);
				}
				else 
				{
					draw.setText("Draw!");
					// All items are hidden before the capture so only the court and the lines end
					// up in the new background image. A side hidden from the menu stays hidden afterwards.
					boolean offenseOut = player.getVisibility() != View.VISIBLE, defenseOut = player6.getVisibility() != View.VISIBLE;
					makeplayerInv();
					screenshot = screenShot(abs_layout_view);
					Drawable screen = new BitmapDrawable(getResources(), screenshot);
					makeplayerVis();
					if (offenseOut) makeOffInv();
					if (defenseOut) makeDefInv();
					// The capture becomes the background, so lines stay visible after the overlay
					// is removed and build up over later drawing rounds.
					aLayout.setBackgroundDrawable(screen);
					aLayout.removeView(drawing_view);
					
				}
			}
		}
	
	public class EraseAll implements View.OnClickListener 
	{
		public void onClick(View v) 
		{
			aLayout.removeView(drawing_view);
			// A fresh overlay starts with no strokes, and the original court image replaces any
			// baked-in lines.
			drawing_view = new MyView(av);
			draw.setText("Draw!");
			aLayout.setBackgroundResource(R.drawable.half_court);
		}
	}
	 
	// this class follows the point on the screen where the finger is being dragged, 
	// to be able to draw on the layout
	public class MyView extends View {

			private static final float MINP = 0.25f;
			private static final float MAXP = 0.75f;

			private Bitmap  mBitmap;
			private Canvas  mCanvas;
			private Path    mPath = new Path();
			private Paint   mBitmapPaint = new Paint(Paint.DITHER_FLAG);
			private Paint mPaint = new Paint();
		    
		    public MyView(Context c)
		    {
		        super(c);
		        mPaint.setAntiAlias(true);
			      mPaint.setDither(true);
			      mPaint.setColor(Color.BLACK);
			      mPaint.setStyle(Paint.Style.STROKE);
			      mPaint.setStrokeJoin(Paint.Join.ROUND);
			      mPaint.setStrokeCap(Paint.Cap.ROUND);
			      mPaint.setStrokeWidth(3);
		    }

		    @Override 
		    protected void onSizeChanged(int w, int h, int oldw, int oldh) 
		    {
		  	  super.onSizeChanged(w, h, oldw, oldh);
		  	  // The stroke bitmap is sized to the view, so it is made here once the size is known;
		  	  // onDraw needs it to exist.
		  	  mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		  	  mCanvas = new Canvas(mBitmap);
		    }
		    
		    @Override
		    protected void onDraw(Canvas canvas)
		    {
		    	canvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);
		        canvas.drawPath(mPath, mPaint);
		        // Invalidating inside onDraw asks for the next frame at once, so the view redraws
		        // continuously.
		        invalidate();
		    }
		    
		    private float mX, mY;
		    private static final float TOUCH_TOLERANCE = 4;

		    private void touch_start(float x, float y) {
		        // Each stroke starts a new path; earlier strokes live only in the bitmap.
		        mPath.reset();
		        mPath.moveTo(x, y);
		        mX = x;
		        mY = y;
		    }
		    private void touch_move(float x, float y) {
		        float dx = Math.abs(x - mX);
		        float dy = Math.abs(y - mY);
		        // Moves shorter than 4 pixels on both axes are skipped, so the curve is not built
		        // from jitter.
		        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
		            // The curve ends at the midpoint of the last two points, e.g. from (10, 10) to
		            // (20, 14) it ends at (15, 12), which keeps the joins smooth.
		            mPath.quadTo(mX, mY, (x + mX)/2, (y + mY)/2);
		            mX = x;
		            mY = y;
		        }
		    }
		    private void touch_up() {
		        // The finished stroke is copied into the bitmap so it stays after the path is
		        // reset for the next stroke.
		        mCanvas.drawPath(mPath, mPaint);
		    }
		    
		    @Override
		    public boolean onTouchEvent(MotionEvent event) {
		        float x = event.getX();
		        float y = event.getY();
		     
		        switch (event.getAction()) {
		        	case MotionEvent.ACTION_DOWN:
		                touch_start(x, y);
		                invalidate();
		                break;
		            case MotionEvent.ACTION_MOVE:
		                touch_move(x, y);
		                invalidate();
		                break;
		            case MotionEvent.ACTION_UP:
		                touch_up();
		                invalidate();
		                break;
		        }
		        return true;
		    }
	}
}
