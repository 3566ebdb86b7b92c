/*
 * An empty type with no fields: an instance says something only through its class.
 */
package bz.techlog.nichino.farmer.bug;

public class SettingUIResendResetEvent {
}
