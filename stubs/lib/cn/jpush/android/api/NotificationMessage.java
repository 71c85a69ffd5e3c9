// Stand-in for JPush's NotificationMessage (JPush is not served by any registry): a tapped
// notification's title and text.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
}
