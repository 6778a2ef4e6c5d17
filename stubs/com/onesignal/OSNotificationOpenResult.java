// Stand-in for the OneSignal push SDK (com.onesignal), 3.x API shape.
package com.onesignal;

/**
 * What the push service hands to the opened handler when the user opens a notification. The app
 * reads nothing from it.
 */
public class OSNotificationOpenResult {
}
