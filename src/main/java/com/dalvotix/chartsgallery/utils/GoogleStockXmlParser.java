/*
 * Reads daily stock rows from the GoogleStock.xml asset with an XML pull parser and collects them
 * into a table that a chart can plot. parse() sets the shared rowCount limit, opens the asset and
 * positions the parser on the root element; readData() then walks each StockPrice element, and
 * readTag() pulls the text of one child element. Each finished row goes through addEntry(), which
 * prepends it, so the table lists rows in the reverse of file order.
 */
package com.dalvotix.chartsgallery.utils;

import android.content.res.Resources;
import android.util.Log;
import android.util.Pair;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GoogleStockXmlParser {
	/**
	 * Non-static inner class, so each table is created by and tied to a parser instance; it keeps
	 * price and volume rows in two parallel lists sharing the same index and date.
	 */
	public class GoogleStockDataTable {
		private List<Pair<Date, Double[]>> values = new ArrayList<>();
		private List<Pair<Date, Double>> volumeValues = new ArrayList<>();

		/**
		 * Inserts at index 0 of both lists, so the first row read ends up last; with file rows A,
		 * B, C the lists read C, B, A.
		 */
		void addEntry(Date argument, double open, double high, double low, double close, double volume){
			// The price array is ordered high, low, open, close, not in the order of the
			// parameters, and callers indexing it must follow that order.
			values.add(0, new Pair<Date, Double[]>(argument, new Double[]{high, low, open, close}));
			volumeValues.add(0, new Pair(argument, volume));
		}

		public List<Pair<Date, Double[]>> getValues() {
			return values;
		}

		public List<Pair<Date, Double>> getVolume() {
			return volumeValues;
		}


	}

	/**
	 * Shared across calls and reconfigured by readData(), so one parser instance should not be
	 * used from several threads at once.
	 */
	private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
	/**
	 * Set by parse() before readData() runs, because readData() reads it as its row limit.
	 */
	private int rowCount = 0;

	public GoogleStockDataTable parse(Resources resources) throws XmlPullParserException, IOException {
		return parse(resources, 0);
	}
	/**
	 * Always reads the fixed asset name and closes the stream in finally, even when parsing
	 * throws.
	 */
	public GoogleStockDataTable parse(Resources resources, int rowCnt) throws XmlPullParserException, IOException {
		rowCount = rowCnt;
		InputStream in = null;
		try {
			in = resources.getAssets().open("GoogleStock.xml");
			XmlPullParser parser = Xml.newPullParser();
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			parser.setInput(in, null);
			// Moves past the prolog to the root start tag, so the loop in readData() stops at the
			// root's end tag.
			parser.nextTag();
			return readData(parser);
		} finally {
			if (in != null)
				in.close();
		}
	}

	private GoogleStockDataTable readData(XmlPullParser parser) throws XmlPullParserException, IOException {
		// Dates are read as midnight GMT, so the same text yields the same Date whatever the
		// device time zone is.
		format.setTimeZone(TimeZone.getTimeZone("Etc/GMT"));

		double open, high, low, close, volume;
		Date argument = null;

		GoogleStockDataTable table = new GoogleStockDataTable();

		String currentTag = "";
		int c = 0;
		// A row count of 0 means no limit
		while (parser.next() != XmlPullParser.END_TAG) {
			// With rowCount 3 the check fails for c = 0, 1 and 2, and the fourth pass breaks with
			// three rows in the table.
			if (c >= rowCount && rowCount != 0) break;
			if (parser.getEventType() != XmlPullParser.START_TAG) continue;
			currentTag = parser.getName();
			if (!currentTag.equals("StockPrice")) continue;
			// Clears values from the previous row, so a field missing from a StockPrice element
			// reads as 0.0 and a missing date as null.
			open = high = low = close = volume = 0.0;
			argument = null;
			while (parser.next() != XmlPullParser.END_TAG) {
				if (parser.getEventType() != XmlPullParser.START_TAG) continue;
				currentTag = parser.getName();

				switch (currentTag) {
					case "Date":
						try {
							// When the date text doesn't parse, the failure is only logged and the
							// row is still added with a null date.
							argument = format.parse(readTag(parser, "Date"));
						} catch (Exception e) {
							Log.d("GS_XmlPars error", "Date parsing exception", e);
						}
						break;
					case "Open":
						open = Double.parseDouble(readTag(parser, "Open"));
						break;
					case "High":
						high = Double.parseDouble(readTag(parser, "High"));
						break;
					case "Low":
						low = Double.parseDouble(readTag(parser, "Low"));
						break;
					case "Close":
						close = Double.parseDouble(readTag(parser, "Close"));
						break;
					case "Volume":
						volume = Double.parseDouble(readTag(parser, "Volume"));
						break;
				}
			}
			// Runs once the inner loop has consumed the StockPrice end tag, so each StockPrice
			// element yields exactly one row.
			table.addEntry(argument, open, high, low, close, volume);
			c++;
		}
		return table;
	}

	/**
	 * Requires the parser to sit on the named start tag and leaves it on the matching end tag. An
	 * element with no text returns an empty string.
	 */
	private String readTag(XmlPullParser parser, String name) throws IOException, XmlPullParserException {
		String result = "";
		parser.require(XmlPullParser.START_TAG, null, name);
		if (parser.next() == XmlPullParser.TEXT) {
			result = parser.getText();
			parser.nextTag();
		}
		parser.require(XmlPullParser.END_TAG, null, name);
		return result;
	}
}
