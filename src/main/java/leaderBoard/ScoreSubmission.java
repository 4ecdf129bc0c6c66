/*
 * Sends one score to SubScore.aspx as a GET request, with the name URL-encoded as UTF-8 and the
 * score and game id appended as numbers. An IOException is only printed, and the status code is
 * read but not used, so callers get no result back.
 */
package leaderBoard;

import android.content.Context;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import utility.Defaultdata;

public class ScoreSubmission
{
    Context context;
    public void submitScore(String Name,int Pid,int Score ) {
    	try 
    	{
    		HttpClient hc = new DefaultHttpClient();
    		// The name is user input, so it is encoded before going into the query string
    		String url = (Defaultdata.scoreUrl+"SubScore.aspx?name="+URLEncoder.encode(String.valueOf(Name), "UTF-8")+"&score="+Score+"&Pid="+Pid);
    		HttpGet request = new HttpGet(url);
    		HttpResponse rp = hc.execute(request);
    		rp.getStatusLine().getStatusCode();
    	} 
    	catch (IOException e)
    	{
    		System.out.println("Error in submitScore :"+e.getMessage());
           e.printStackTrace();
    	}
    }

}
