/*
 * Fetches day, week and month leaderboards into list1, list2 and list3, and submits a player's
 * score. Score_Thread runs Process1, Process2 and Process3 in order on one new thread. Each calls
 * ScoreGet.getScore, which fills XMLParser's static objScore and Arrlen, then appends name, score
 * and country per row, so each list holds flat triples. The lists are never cleared here, so a
 * second fetch appends after the old rows. submitDialog asks for a name for whichever over page is
 * active, and its button hands the name to threadSubmit, which runs submitProcess off the UI
 * thread.
 */
package leaderBoard;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import ci.tapme.GameCanvas;
import ci.tapme.R;
import ci.tapme.play;
import ci.tapme.play_2;
import ci.tapme.play_3;

import java.util.ArrayList;

import utility.Defaultdata;

public class ScoreFetch
{
	static  ScoreGet scoregetObj = new ScoreGet();
	public static Thread t;

	public static ArrayList<String> list1 = new ArrayList<String>();
	public static ArrayList<String> list2 = new ArrayList<String>();
	public static ArrayList<String> list3 = new ArrayList<String>();


	public static void Score_Thread()
	{
		try
		{
			t  = new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					synchronized (this)
					{
						Process1("day");
						Process2("week");
						Process3("month");
						System.out.println("month processed");
					}

				}
			});
			t.start();
		}
		catch (Exception e) {

		}
	}

	/**
	 * Reads XMLParser's statics right after getScore returns; the three fetches run one after
	 * another because each overwrites the same fields.
	 */
	private static void Process1(String para)
	{
		scoregetObj.getScore(para,155, Defaultdata.score_row);
		for(int x= 0;x< XMLParser.Arrlen;x++)
		{
			list1.add(XMLParser.objScore[x].GetName());
			list1.add(XMLParser.objScore[x].GetScore());
			list1.add(XMLParser.objScore[x].GetCountry());
		}
	}

	private static void Process2(String para)
	{
		scoregetObj.getScore(para,155, Defaultdata.score_row);
		for(int x= 0;x< XMLParser.Arrlen;x++)
		{
			list2.add(XMLParser.objScore[x].GetName());
			list2.add(XMLParser.objScore[x].GetScore());
			list2.add(XMLParser.objScore[x].GetCountry());
		}
	}

	private static void Process3(String para)
	{
		scoregetObj.getScore(para,155, Defaultdata.score_row);
		for(int x= 0;x< XMLParser.Arrlen;x++)
		{
			list3.add(XMLParser.objScore[x].GetName());
			list3.add(XMLParser.objScore[x].GetScore());
			list3.add(XMLParser.objScore[x].GetCountry());
		}
	}

	public static void submitDialog()
	{
		final Dialog dialog = new Dialog(GameCanvas.newContext);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.holo_green_light);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_enter_name);
		final  Button click = dialog.findViewById(R.id.submitButton);
		final EditText name = dialog.findViewById(R.id.enterName);
        final TextView score = dialog.findViewById(R.id.score);
		// Checked in order Over_page, Over_page1, play_overpage; if none is set, the score view
		// keeps its layout text.
		if(GameCanvas.Over_page  == true)
		{
			score.setText(""+play_2.p);
		}
       else if(GameCanvas.Over_page1)
        {
            score.setText(""+play_3.p);
        }
		else if(GameCanvas.play_overpage)
        {
            score.setText(""+play.p);

        }
		click.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				ScoreFetch.threadSubmit(name.getText().toString());
				dialog.dismiss();
			}
		});
		dialog.show();

	}
	public static void threadSubmit(final String name)
	{
		try
		{
			Thread t = new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					synchronized (this)
					{
						submitProcess(name);
					}
				}
			});
			t.start();
		}
		catch (Exception e)
		{
			System.out.println(" Exception Found = " + e);
		}
	}

	/**
	 * Cleans the name before sending: trim, "NA" when empty, cut to 10 chars, spaces to
	 * underscores; e.g. "abc def ghi jk" becomes "abc_def_gh".
	 */
	public static void submitProcess(String name)
	{
		// The same game id that Process1 to Process3 pass to getScore.
		int pid =155;
		String userName = name.trim();
		if (userName.length() == 0)
		{
			userName = "NA";
		}
		if (userName.length() > 10)
		{
			userName = userName.substring(0, 10);
		}
		userName = userName.replace(" ", "_");
		ScoreSubmission scoresubObj = new ScoreSubmission();
		// Uses the same flag order as submitDialog; when no flag is set, nothing is submitted.
		if( GameCanvas.Over_page  == false )
		{
			if(GameCanvas.Over_page1)
			{
				scoresubObj.submitScore(userName,pid,play_3.p);
			}
	else if(GameCanvas.play_overpage)
		{
                  scoresubObj.submitScore(userName,pid,play.p);
		}
	     }
		else
		{
			scoresubObj.submitScore(userName,pid,play_2.p);
		}

	}

}
