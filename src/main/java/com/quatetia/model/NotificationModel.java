package com.quatetia.model;

/**
 * A received notification as SessionManager stores it; nothing in the app reads its fields yet.
 */
public class NotificationModel {
}
