/*
 * Holds shared values: user and driver type codes, a country id, settings for the Firebase Cloud
 * Messaging endpoint, platform and fill-style names, and key strings for event, chat, guest, story
 * and media data. Many fields are public and not final, so any code can reassign them at runtime,
 * and the new value is seen process-wide.
 */
package com.quatetia.utils;

public class Constants {
    /**
     * Type codes and the country id are strings, so compare them with equals rather than as
     * numbers.
     */
    public static final String USER_TYPE = "0";
    public static final String DRIVER_TYPE = "1";
    public static final String COUNTRY_ID = "36";

    /**
     * Mutable static flag shared across the process; it returns to false whenever the process
     * restarts, because it is not persisted.
     */
    public static boolean isResetCompleted = false;

    /**
     * Base URL ending in a slash, so relative paths can be appended to it.
     */
    public static String FCM_URL="https://fcm.googleapis.com/";
    public static String FCM_KEY="key";
    public static String FCM_KEY_VALUE="YOUR_FCM_SERVER_KEY";
    public static  String ANDROID="android";
    public static  String IOS="ios";
    public static String TAG = "TAG";

public static final String GRADIENT="gradient";
public static final String SOLID="solid";

    public static String VEEINVITE = "veeinvite";
    public static String EVENTCHATMEDIA = "eventChatMedia";
    public static String EVENT = "event";
    public static String DATA = "data";
    public static String EVENT_SOCIAL_DATA = "eventSocialData";
    public static String CHAT = "chat";
    public static String MSG_TIME_STAMP = "msgTimeStamp";
    public static String FCM_TOKEN = "fcmToken";
    public static String EVENT_GUEST_LIST = "eventGuestList";
    public static String GUESTS = "guests";
    public static String EVENT_CARD_IMAGE_ELEMENT_INFO = "eventCardImagesElementInfo";
    public static String CARD_IMAGE_URL = "cardImageUrl";
    public static String GUEST = "guest";
    public static String RSVP = "rsvp";
    public static String GUEST_PROFILE_IMAGE = "guestProfileImage";
    /**
     * Includes the leading dot, so it can be appended straight to a file name.
     */
    public static String JPG = ".jpg";

    public static String EVENT_SPECIFIC = "eventSpecific";

    public static String EVENT_STORY = "eventStory";
    public static String IMAGES = "images";
    public static String VIDEOS = "videos";
    public static String THUMB = "thumb";
}
