/*
 * Reply whose data is a single ForgotPWData object.
 */
package com.quatetia.model.forgotpw;

import com.quatetia.model.ReplyModel;

public class ForgotPWModel extends ReplyModel<ForgotPWData> {
}
