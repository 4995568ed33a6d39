/*
 * Six constants: session start and end, fragment, event, activity, ad start.
 */
package unnamed;

public enum SessionListener {
  SESSION_START,
  SESSION_END,
  FRAGMENT,
  EVENT,
  ACTIVITY,
  APP_AD_START,
}
