/*
 * Holds a session's name and start, end and duration times, and stores start and end in the
 * "session" shared preferences under "starttime" and "endtime". The constructor taking a Context
 * and a start time writes that start with the end set to DEFAULT_TIME, marking a session still
 * open. isSessionOver later reads "endtime" back to decide whether the session has ended.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionTimer{
	
	public static String PREFS_NAME = "session"; 
	public static long DEFAULT_TIME = 1000;
	public String sessionName;
	public long startTime;
	public long endTime;
	public long duration;
	
	public SessionListener listener;
	
	public SessionTimer(Context ctx){

		startTime = readTime(ctx, "starttime");
		endTime = readTime(ctx, "endtime");
		// Stored values give the duration, e.g. start 1000 and end 61000 give 60000; with nothing
		// stored both read 0.
		duration = endTime - startTime;
	}
	
	public static long readTime(Context ctx, String key) {
		SharedPreferences settings = ctx.getSharedPreferences(PREFS_NAME, 0);

		 return settings.getLong(key, 0);
	}
	
	/**是否session结束**/
	public static boolean isSessionOver(Context ctx, long backgroundTime) {
		long endtime = readTime(ctx, "endtime");
		
		// An end above DEFAULT_TIME is a real end: over once backgroundTime passes it by more than
		// SessionSettings.sessionTimeout. Exactly DEFAULT_TIME means still open (false); anything
		// below, including 0 when nothing is stored, counts as over.
		if(endtime > DEFAULT_TIME)
			return (backgroundTime - endtime > SessionSettings.sessionTimeout);
		else
			return (endtime == DEFAULT_TIME) ? false : true;
	}
	
	public static void saveTimes(Context ctx, String sn, Long start, Long end) {
		
		SharedPreferences settings = ctx.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = settings.edit();
		
		
		// A start of 0 leaves the stored start untouched so only the end is updated; start and end
		// are unboxed, so neither may be null.
		if(start != 0)editor.putLong("starttime", start);
		
		
		editor.putLong("endtime", end);

		editor.commit();
	}
	
	public SessionTimer(){ 
	}

	public SessionTimer(String sessionName){ 
		this.sessionName = sessionName;
		this.startTime = System.currentTimeMillis();
	}

	public SessionTimer(Context ctx, long starttime){ 
		startTime = starttime;
		endTime = DEFAULT_TIME;
		saveTimes(ctx, null, startTime, endTime);
	}

	public SessionTimer(String sessionName, long startTime){ 
		this.sessionName = sessionName;
		this.startTime = startTime;
	}

	public long getDuration() {
		return duration;
	}

	public long getEndTime() {
		return endTime;
	}

	public String getName() {
		return sessionName;
	}

	public long getStartTime() {
		return startTime;
	}

	public SessionListener getListener() {
		return listener;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void setListener(SessionListener listener) {
		this.listener = listener;
	}

	public void setStartTimeText(long startTime) {
		this.startTime = startTime;
	}
	
	
}
