package leaderBoard;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Reads the score server's reply, for example
 * <pre>
 * &lt;scores&gt;
 *   &lt;score name="Ann" score="42" country="unknown"/&gt;
 * &lt;/scores&gt;
 * </pre>
 * into objScore, best first as the server sends them. An empty or unreadable reply gives no rows.
 */
public class XMLParser
{
	public static Score[] objScore = new Score[0];
	public static int Arrlen = 0;

	public void ReadXML(String xml)
	{
		Score[] rows = new Score[0];
		try
		{
			NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml)))
					.getElementsByTagName("score");
			rows = new Score[list.getLength()];
			for (int x = 0; x < rows.length; x++)
			{
				Element e = (Element) list.item(x);
				rows[x] = new Score(e.getAttribute("name"), e.getAttribute("score"),
						e.getAttribute("country"));
			}
		}
		catch (Exception e)
		{
			rows = new Score[0];
		}
		objScore = rows;
		Arrlen = rows.length;
	}

	public static class Score
	{
		private final String name, score, country;

		Score(String name, String score, String country)
		{
			this.name = name;
			this.score = score;
			this.country = country;
		}

		public String GetName()
		{
			return name;
		}

		public String GetScore()
		{
			return score;
		}

		public String GetCountry()
		{
			return country;
		}
	}
}
