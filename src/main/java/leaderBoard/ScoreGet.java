/*
 * Downloads one leaderboard as XML and hands it to XMLParser. getScore builds a getscore.aspx
 * query from Defaultdata.scoreUrl with the game id, today's date as yyyy-MM-dd, the period and the
 * row count. It sends a GET with AppUserAgent as the User-Agent header. The body goes to ReadXML
 * on status 200; on any other status or an exception, ReadXML gets an empty string instead.
 */
package leaderBoard;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import utility.Defaultdata;

public class ScoreGet
{

	XMLParser xmlparserObj = new XMLParser();

	Calendar cal = Calendar.getInstance();
	SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);
	/**
	 * Set when the object is built; getScore reformats it on every call, so a long-lived instance
	 * still sends the current day.
	 */
	String DATE = sdf.format(cal.getTime());
	/**
	 * Static and null at start; it is sent as-is in the header.
	 */
	public static String AppUserAgent = null;

	public static final String DATE_FORMAT_NOW = "yyyy-MM-dd";

	public void getScore(String type, int pidGame, String record_count)
	{
		String Xmlstring = null;
		DATE = sdf.format(Calendar.getInstance().getTime());

		String url = null;

		// For "week" with id 155 the query reads
		// getscore.aspx?Pid=155&Date=<today>&sort=week&totalRec=<record_count>.
		if(type.equals("day"))
			url=(Defaultdata.scoreUrl+"getscore.aspx?Pid="+pidGame+"&Date="+DATE+"&sort=day"+"&totalRec="+record_count);
		if(type.equals("week"))
		{
			System.out.println("week called");
			url=(Defaultdata.scoreUrl+"getscore.aspx?Pid="+pidGame+"&Date="+DATE+"&sort=week"+"&totalRec="+record_count);
		}
		if(type.equals("month"))
			url=(Defaultdata.scoreUrl+"getscore.aspx?Pid="+pidGame+"&Date="+DATE+"&sort=month"+"&totalRec="+record_count);
		if(type.equals("year"))
			url=(Defaultdata.scoreUrl+"getscore.aspx?Pid="+pidGame+"&Date="+DATE+"&sort=year"+"&totalRec="+record_count);

		try
		{
			HttpClient hc;
			hc = new DefaultHttpClient();
			HttpGet request = new HttpGet(url);
			request.setHeader("User-Agent", AppUserAgent);
			HttpResponse rp;
			rp = hc.execute(request);

			if (rp.getStatusLine().getStatusCode() == 200)
			{
				Xmlstring= EntityUtils.toString(rp.getEntity());
				xmlparserObj.ReadXML(Xmlstring);
			}
			else
			{
				Xmlstring = "";
				xmlparserObj.ReadXML(Xmlstring);
			}
		}
		catch (Exception e)
		{
			Xmlstring = "";
			xmlparserObj.ReadXML(Xmlstring);e.printStackTrace();
		}

	}
}
