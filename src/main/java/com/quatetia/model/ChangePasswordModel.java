package com.quatetia.model;

/**
 * Reply of reset password, change password, betting and withdraw requests: a code and a message.
 */
public class ChangePasswordModel extends ReplyModel<Object> {
}
