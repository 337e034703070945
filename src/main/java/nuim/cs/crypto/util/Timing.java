package nuim.cs.crypto.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Timing
{
    /**
     * Their product over a day, 86400000, still fits in an int.
     */
    private static final int millisPerSec = 1000;
    private static final int secsPerMin = 60;
    private static final int minPerHr = 60;
    private static final int hrPerDay = 24;
    
	public Timing() {}
	
	/**
	 * Translate a duration to human-readable format
	 * @param timeMillis duration in milliseconds
	 * @return java.lang.String days and h:m:s
	 */
	public static String getTimeFormatted(long timeMillis){
		// Example: 90061000 gives "1 days 1:1:1 h:m:s". Fields are not zero-padded, and leftover
		// milliseconds are dropped. Negative input gives negative parts.
		long days=timeMillis/(millisPerSec*secsPerMin*minPerHr*hrPerDay);
		long partDay=timeMillis%(millisPerSec*secsPerMin*minPerHr*hrPerDay);
		long hours=partDay/(millisPerSec*secsPerMin*minPerHr);
		long partHour=partDay%(millisPerSec*secsPerMin*minPerHr);
		long mins=partHour/(millisPerSec*secsPerMin);
		long partMin=partHour%(millisPerSec*secsPerMin);
		long secs=partMin/(millisPerSec);
		String time = days + " days " + hours + ":" + mins + ":" + secs + " h:m:s";
		return time;	
	}
	/**
	 * Translate from to human-readable format
	 * @param timeMillis time in milliseconds
	 * @param pattern SimpleDateFormat pattern
	 * @return java.lang.String human-readable form
	 */
	public static String getTimeFormatted(long timeMillis, String pattern){
		// Formats in the default time zone. An invalid pattern throws IllegalArgumentException.
		Date d=new Date();
		d.setTime(timeMillis);
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		return sdf.format(d);
	}
}
