package com.draneno.edarabia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public class LogoActivity  extends Activity implements View.OnTouchListener{
	 // Set the duration of the splash screen
    private final int SPLASH_DISPLAY_LENGTH = 1000;

	private Handler splashHandler;

	private Runnable splashRunnable;
    @Override
    protected void onCreate(Bundle icicle){
        super.onCreate(icicle);
        
        // Set the splash layout as the content view
        setContentView(R.layout.splash);
        getWindow().getDecorView().setOnTouchListener(this);
        // Created in onCreate, so the runnable runs on the main thread.
        splashHandler = new Handler();
        splashRunnable = new Runnable() {

			@Override
			public void run() {
			        // Finish the splash activity so the user can't go back to it
	                LogoActivity.this.finish();
	                	                
	                // Create a new intent to launch the MainActivity class
	                Intent mainIntent = new Intent(LogoActivity.this, MainActivity.class);
	                LogoActivity.this.startActivity(mainIntent);
	                // Called right after startActivity so the fade animations replace the default
	                // transition.
	                LogoActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out); 
			}
        	
        };
        // Post a Runnable with a delay of SPLASH_DISPLAY_LENGTH
        splashHandler.postDelayed(splashRunnable, SPLASH_DISPLAY_LENGTH);
    }

    @Override
    protected void onStop(){
        super.onStop();
        splashHandler.removeCallbacks(splashRunnable);
    }

    @Override
    protected void onRestart(){
        super.onRestart();
        splashHandler.postDelayed(splashRunnable, SPLASH_DISPLAY_LENGTH);
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent me){
        if (me.getAction() == MotionEvent.ACTION_DOWN){
                	// Remove the splashRunnable callback from the Handler
                	splashHandler.removeCallbacks(splashRunnable);
                	Intent mainIntent = new Intent(LogoActivity.this, MainActivity.class);
                    LogoActivity.this.startActivity(mainIntent);
                    LogoActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out); 
   			     	LogoActivity.this.finish();
    		return true;
        }
        // Every touch event is consumed, but only ACTION_DOWN starts the launch.
        return true;
    }   
}
