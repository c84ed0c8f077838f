// Stand-in for Baidu Push's notification builder (push service): holds the settings the app
// gives it.
package com.baidu.android.pushservice;

public class CustomPushNotificationBuilder {
    private final int layoutId;
    private int statusbarIcon;
    private int layoutDrawable;
    private String notificationTitle;

    /**
     * Only the layout id is kept here, while Baidu Push's builder puts the icon, title and text
     * into the views with those ids.
     */
    public CustomPushNotificationBuilder(int layoutId, int iconId, int titleId, int textId) {
        this.layoutId = layoutId;
    }

    public int getStatusbarIcon() {
        return statusbarIcon;
    }

    public void setStatusbarIcon(int statusbarIcon) {
        this.statusbarIcon = statusbarIcon;
    }

    public int getLayoutDrawable() {
        return layoutDrawable;
    }

    public void setLayoutDrawable(int layoutDrawable) {
        this.layoutDrawable = layoutDrawable;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public void setNotificationSound(String sound) {
    }

    public void setNotificationFlags(int flags) {
    }

    public void setNotificationDefaults(int defaults) {
    }
}
