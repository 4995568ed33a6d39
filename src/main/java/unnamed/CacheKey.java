/*
 * Holds a name, a byte payload and a string map, and builds string ids from IdGenerator's random
 * value or from its timestamp and counter.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class CacheKey {
	public String name;
	public byte[] data;
	public Map<String,String> extras = new HashMap<>();

	public static String randomId() {
		return "lc_" + (int) IdGenerator.nextRandom();
	}

	public static String sessionKey() {
		return IdGenerator.getTimestamp() + "*" + IdGenerator.getCounter();
	}
}
