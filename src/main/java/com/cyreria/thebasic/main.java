/*
 * Start screen with two buttons, each wired in onCreate to a listener that launches another
 * activity by its intent action string and then finishes this one.
 */
package com.cyreria.thebasic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class main extends Activity {

	public Button free;
	public Button animation;
	
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		free = (Button) findViewById(R.id.free);
		animation = (Button) findViewById(R.id.animation);
		
		Free freeit = new Free();
		free.setOnClickListener(freeit);
		
		Animate animateit = new Animate();
		animation.setOnClickListener(animateit);
		
		
	}

	public class Free implements View.OnClickListener
	{

		@Override
		public void onClick(View arg0) 
		{
			// Finishing right after the launch takes this screen off the back stack, so pressing
			// back from the next screen does not come here.
			startActivity(new Intent("com.cyreria.thebasic.FULLCOURT"));
			finish();
		}
		
	}
	
	public class Animate implements View.OnClickListener
	{

		@Override
		public void onClick(View arg0) 
		{
			startActivity(new Intent("com.cyreria.thebasic.ANIMATE"));
			finish();
		}
		
	}
}
