/*
 * Activity form for entering a name and submitting the static score_. onCreate loads the
 * custom_enter_name layout and shows score_. submit_name starts a background thread that runs
 * submitProcess, then finishes the activity without waiting. submitProcess cleans the name the
 * same way ScoreFetch.submitProcess does and submits it with game id 155.
 */
package leaderBoard;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import ci.tapme.R;

public class UserName extends Activity
{
	ScoreSubmission scoresubObj;
	EditText name,country;
	Button  submit;
	TextView txtView;
	/**
	 * Static and read only once in onCreate, so it must hold the score before the activity starts.
	 */
	public static int score_ = 0;
	public static boolean closeFruit = false;
	public static  String userName;
	int pid;
	@Override
    public void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_enter_name);
     closeFruit = false;
     scoresubObj = new ScoreSubmission();
        txtView = findViewById(R.id.score);
        name = findViewById(R.id.enterName);
        txtView.setText(Integer.toString(score_));
     
       
      
    }
	
	public void submit_name(View v)
	{
		threadSubmit();
		// finish runs right after the thread starts, so the request continues after the activity
		// closes.
		finish();
	}
	public void threadSubmit()
			{
	    try {
	      Thread t = new Thread(new Runnable() {
	        @Override
	        public void run() {
	          synchronized (this) {
	            submitProcess();
	          }
	        }
	      });
	      t.start();
	    } catch (Exception e) {
	      System.out.println("Tinvokeapp: Exception Found = " + e);
	    }
	  }
	
	public void submitProcess() {
		pid      = 155 ;
		// Example: "  ab cd  " is trimmed to "ab cd" and sent as "ab_cd"; an empty field is sent
		// as "NA".
		userName = name.getText().toString().trim();
			 if (userName.length() == 0) {userName = "NA";}
			 if (userName.length() > 10) {userName = userName.substring(0,10);}  
			 userName = userName.replace(" ", "_");
			 scoresubObj.submitScore(userName, pid, score_);
         
		} 
}
