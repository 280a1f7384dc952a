/*
 * Hosts a full-court board where ten player icons and a ball can be dragged around, with strokes
 * sketched over the court. A touch on any piece records which one it is in the shared status
 * field. The court layout's MyTouchListener then moves that piece under the finger until the
 * finger lifts. The Draw button toggles a MyView overlay on the layout; ending a session captures
 * the layout into a bitmap and sets it as the layout background, so sketches stay beneath the
 * pieces. Menu items hide either group of players, open other screens by intent action, or restart
 * this one.
 */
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
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageView;

/**
 * The inner listener classes read and write this activity's fields directly, and the fields hold
 * the views looked up in onCreate.
 */
public class FullCourt extends Activity {
	
	ImageView player, player2, player3, player4, player5 , player6, player7, player8, player9, ball;
	public AbsoluteLayout.LayoutParams params, params2, params3, params4, params5, params6,params7, params8, params9, params10;
	View drawing_view, abs_layout_view;
	AbsoluteLayout drawLayout;
	MyTouchListener touchlistener;
	AbsoluteLayout aLayout;
	
	public Bitmap screenshot;
	ImageView player10 = null;
	/**
	 * Tracks which piece is being dragged: 0 means none, 1 to 10 are the players in field order,
	 * and 11 is the ball. Each piece's own listener sets it, and it is cleared when the finger
	 * lifts.
	 */
	int status = 0;
	int times = 0;


	public Button reset, erase , draw;
	//erase is the button that erases the drawings
	int les;
	Activity av = this; 	//needed in the EraseAll class
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullcourt);
        
         
        abs_layout_view = findViewById(R.id.absLayout);
        
        aLayout = (AbsoluteLayout) findViewById(R.id.absLayout);
        
        ball = (ImageView) findViewById(R.id.ball);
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
        
         
        reset = (Button) findViewById(R.id.reset_button);
        erase = (Button) findViewById(R.id.erase_button);
        draw = (Button) findViewById(R.id.start_drawing_button);
        
        // Returning false leaves the touch unconsumed, so it can reach the court layout's
        // MyTouchListener, which does the actual move. The listeners below differ only in the code
        // they store.
        player.setOnTouchListener(new OnTouchListener() {
			
		@Override
			public boolean onTouch(View v, MotionEvent event) {
				status = 1;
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

        player6.setOnTouchListener(new OnTouchListener() {
			
		@Override
			public boolean onTouch(View v, MotionEvent event) {
				status = 6;
				return false;
			}
		});
        
        player7.setOnTouchListener(new OnTouchListener() {
			
		@Override
			public boolean onTouch(View v, MotionEvent event) {
				status = 7;
				return false;
			}
		});
 
        player8.setOnTouchListener(new OnTouchListener() {
			
		@Override
			public boolean onTouch(View v, MotionEvent event) {
				status = 8;
				return false;
			}
		});

        player9.setOnTouchListener(new OnTouchListener() {
			
		@Override
			public boolean onTouch(View v, MotionEvent event) {
				status = 9;
				return false;
			}
		});
 
        player10.setOnTouchListener(new OnTouchListener() {
			
		@Override
			public boolean onTouch(View v, MotionEvent event) {
				status = 10;
				return false;
			}
		});
        // The ball gets code 11, which is the last case MyTouchListener checks.
        ball.setOnTouchListener(new OnTouchListener() {
			
		@Override
			public boolean onTouch(View v, MotionEvent event) {
				status = 11;
				return false;
			}
		});

       // This listener is installed on the layout and moves something only while status names a
       // piece.
       touchlistener = new MyTouchListener();            //updates movement
       aLayout.setOnTouchListener(touchlistener);
       ResetPositions reseting = new ResetPositions(); 	 //returns players at start   
       reset.setOnClickListener(reseting);
       		   
       Draw drawornot = new Draw();       //class that invokes draw command
       draw.setOnClickListener(drawornot);
       draw.setText("Draw!");
       
       EraseAll erasing = new EraseAll();    //this is the class that erases all sketches
       erase.setOnClickListener(erasing);   
       
       // One overlay instance is reused across draw sessions until EraseAll replaces it.
       drawing_view = new MyView(FullCourt.this);
        
       // **** DRAWING SEQUENCE ****
       // when we hit the draw button on the fullcourt the button changes to stop and draws on the view
       // at the same time, when u hit the stop button, the drawn canvas is set as the background of the initial view on fullcourt
	   // so to speak the drawing is done on a seperate view
      
}

   
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		
		// Identify menu from XML resource and load it
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.fullcourt_menu, menu);
		return true;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Unhandled ids return false so the framework can process them.
		boolean returnVal = true;
		switch (item.getItemId()) {
		case R.id.offense_out:
			makeOffInv();
			// Hiding the item keeps the same group from being hidden twice. Draw restores this
			// hidden state after its capture, so only starting the activity afresh, by restart or
			// reset, shows the group again.
			item.setVisible(false);
			break;
		case R.id.defense_out:
			makeDefInv();
			item.setVisible(false);
			break;
		case R.id.change_to_half_court:
			// Each navigation case launches its screen by intent action string and finishes this
			// activity, so piece positions and sketches are not kept.
			startActivity(new Intent("com.cyreria.thebasic.HALFCOURT"));
			finish();
			break;
		case R.id.restart:
			startActivity(new Intent("com.cyreria.thebasic.FULLCOURT"));
			finish();
			break;
		case R.id.saved_tactics:
			startActivity(new Intent("com.cyreria.thebasic.ANIMATE"));
			finish();
			break; 
	
		default:
			returnVal = false;
		}
		return returnVal;
	}
	public class MyTouchListener implements OnTouchListener {

		/**
		 * Centres the selected piece on the touch point by placing its top-left corner at the
		 * touch point minus half the view's size. For example, a 60x60 icon touched at (200, 300)
		 * is placed at (170, 270). With status 0 no branch runs and nothing moves.
		 */
		public boolean onTouch(View view, MotionEvent event) {

			if (status == 1){
					
				AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, (int) event.getX()
						- (player.getWidth() / 2), (int) event.getY() - (player.getHeight() / 2));
				player.setLayoutParams(lp);
				
			}
			else if (status == 2) {
				AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,(int) event.getX()
						- (player2.getWidth() / 2), (int) event.getY() - (player2.getHeight() / 2));
				player2.setLayoutParams(lp);			
			} 
			else if (status == 3) {
				AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,(int) event.getX()
							- (player3.getWidth() / 2), (int) event.getY() - (player3.getHeight() / 2));
				player3.setLayoutParams(lp);
					
			} 
			else if (status == 4) {
				AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,(int) event.getX()
							- (player4.getWidth() / 2), (int) event.getY() - (player4.getHeight() / 2));
				player4.setLayoutParams(lp);
					
			} 
			else if (status == 5) {
					
				AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,(int) event.getX()
							- (player5.getWidth() / 2), (int) event.getY() - (player5.getHeight() / 2));
				player5.setLayoutParams(lp);
					
			} 						
			else if (status == 6) {
						
					AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,(int) event.getX()
								- (player6.getWidth() / 2), (int) event.getY() - (player6.getHeight() / 2));
					player6.setLayoutParams(lp);
						
			} 					
			else if (status == 7) {
						
					AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,(int) event.getX()
								- (player7.getWidth() / 2), (int) event.getY() - (player7.getHeight() / 2));
					player7.setLayoutParams(lp);
						
			}
					
			else if (status == 8) {
						
					AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,(int) event.getX()
							- (player8.getWidth() / 2), (int) event.getY() - (player8.getHeight() / 2));
					player8.setLayoutParams(lp);
						
			}
					
			else if (status == 9) {
						
					AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,(int) event.getX()
							- (player9.getWidth() / 2), (int) event.getY() - (player9.getHeight() / 2));
					player9.setLayoutParams(lp);
						
			}
					
			else if (status == 10) {
						
					AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,(int) event.getX()
							- (player10.getWidth() / 2), (int) event.getY() - (player10.getHeight() / 2));
					player10.setLayoutParams(lp);
						
			}
					
					
			else if (status == 11) {
				AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,(int) event.getX()
								- (ball.getWidth() / 2), (int) event.getY() - (ball.getHeight() / 2));
				ball.setLayoutParams(lp);
			}
					
					
			// Clearing status on finger up ends the drag, so a later touch on empty court moves
			// nothing.
			if (event.getAction() == MotionEvent.ACTION_UP) {
					status = 0;
			}
			// Consuming every event keeps the rest of the gesture coming to the layout after the
			// down event.
			return true;
		}
	}

		
  public class ResetPositions implements OnClickListener{

	@Override
	public void onClick(View v) {
		// Resetting relaunches this screen, which rebuilds every view from the fullcourt layout
		// resource.
		ResetMe();
		Unlock();
	}
	private void Unlock() {
		  	aLayout.setOnTouchListener( touchlistener ); 
		 
	}
	private void ResetMe() {
	 	startActivity(new Intent("com.cyreria.thebasic.FULLCOURT"));
		finish();

	
	}
}
  public class Draw implements OnClickListener {

	@Override
	public void onClick(View v) {
		// The button's label holds the mode: the "Draw!" branch starts a session and the other
		// branch ends it.
		if (draw.getText() == "Draw!") {
		
		draw.setText("Stop!");
		// The overlay is added as the last child, so it is drawn over the pieces and gets touches
		// before them.
		aLayout.addView(drawing_view);    //adds drawing view on absoluteLayout
		}
		
		else {		
		draw.setText("Draw!");
		// Players and ball are hidden before capturing so the screenshot holds only the court and
		// the sketch; otherwise they would be baked into the new background and show twice when
		// made visible again. A side hidden from the menu stays hidden afterwards.
		boolean offenseOut = player.getVisibility() != View.VISIBLE, defenseOut = player6.getVisibility() != View.VISIBLE;
		makeplayerInv();
		screenshot = screenShot(abs_layout_view);    //converts the screen to bitmap
		Drawable background = new BitmapDrawable( getResources(), screenshot );  // the screenshot is converted to 'draw'-able image
		makeplayerVis();
		if (offenseOut) makeOffInv();
		if (defenseOut) makeDefInv();
		// The captured bitmap holds the current background plus the overlay's strokes, so each
		// session's sketch adds to those from earlier sessions.
		aLayout.setBackgroundDrawable(background);
		// Removing the overlay returns touches to the pieces and the court. Its bitmap keeps its
		// strokes, so the next session starts from them.
		aLayout.removeView(drawing_view);			}
	}
}
  public class EraseAll implements OnClickListener {
	@Override
	public void onClick(View v) {
		// Removes the overlay in case a session is open, then swaps in a fresh MyView, which
		// discards the stored strokes.
		aLayout.removeView(drawing_view);
		// av is used because "this" inside the listener refers to EraseAll, not to the activity.
		drawing_view = new MyView(av); 		 
		draw.setText("Draw!");
		// Restoring the court drawable drops every sketch baked into the background by earlier
		// Draw captures.
		aLayout.setBackgroundResource(R.drawable.full_court);
	}

}  

  /**
   * Hides all eleven pieces. INVISIBLE keeps their layout space, so their positions survive until
   * makeplayerVis shows them again.
   */
  public void makeplayerInv(){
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
  public void makeplayerVis(){
	  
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
/**
 * Hides the second group, player6 to player10; makeOffInv hides the first five.
 */
public void makeDefInv(){

	
	   player6.setVisibility(View.INVISIBLE);
	   player7.setVisibility(View.INVISIBLE);
	   player8.setVisibility(View.INVISIBLE);
	   player9.setVisibility(View.INVISIBLE);
	   player10.setVisibility(View.INVISIBLE);


}
public void makeOffInv(){

	   player.setVisibility(View.INVISIBLE);
	   player2.setVisibility(View.INVISIBLE);
	   player3.setVisibility(View.INVISIBLE);
	   player4.setVisibility(View.INVISIBLE);
	   player5.setVisibility(View.INVISIBLE);
	
}
/**
 * Renders the view and its children into a new bitmap of the same size. The view must already be
 * laid out, since a zero width or height makes createBitmap throw IllegalArgumentException.
 */
public Bitmap screenShot(View view) {
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    view.draw(canvas);
    return bitmap;
}
  
  
  /**
   * A finger-painting overlay: finished strokes are drawn into mBitmap, and the stroke in progress
   * is held in mPath and drawn over it on each frame.
   */
  public class MyView extends View{
	  private static final float MINP = 0.25f;
	    private static final float MAXP = 0.75f;
	
		private Bitmap  mBitmap;
	    private Canvas  mCanvas;
	    private Path    mPath = new Path();
	    private Paint   mBitmapPaint = new Paint(Paint.DITHER_FLAG);
	    private Paint   mPaint = new Paint();

		public MyView(Context c) {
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
		    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		        super.onSizeChanged(w, h, oldw, oldh);
		        // The backing bitmap is sized to the view and recreated on every size change,
		        // which discards any strokes drawn before it.
		        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		        mCanvas = new Canvas(mBitmap);
		    }

		    @Override
		    protected void onDraw(Canvas canvas) {
		        // Draws the committed strokes first, then the current path on top.
		        canvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);
		        canvas.drawPath(mPath, mPaint);
		        invalidate();
		    } 
	    
		    private static final float TOUCH_TOLERANCE = 4;
	    
		    private float mX, mY;

		    /**
		     * A new stroke clears the path and records the anchor point that touch_move measures
		     * from.
		     */
		    private void touch_start(float x, float y) {
		        mPath.reset();
		        mPath.moveTo(x, y);
		        mX = x;
		        mY = y;
		    }
		    private void touch_move(float x, float y) {
		        float dx = Math.abs(x - mX);
		        float dy = Math.abs(y - mY);
		        // Moves under 4 pixels on both axes are ignored. For example, from an anchor of
		        // (10, 10), a move to (12, 16) has dy of 6, so a curve is added with control point
		        // (10, 10) ending at the midpoint (11, 13), and (12, 16) becomes the new anchor.
		        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
		            mPath.quadTo(mX, mY, (x + mX)/2, (y + mY)/2);
		            mX = x;
		            mY = y;
		        }
		    }	
		    
		    private void touch_up() {
		        // Commits the stroke into the backing bitmap so it outlives the reset done by the
		        // next touch_start.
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
		        // Returning true keeps the move and up events coming to this view.
		        return true;
		    }
}
}
