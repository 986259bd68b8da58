/*
 * Reply whose data is a list of WithdrawHistoryData entries.
 */
package com.quatetia.model.withdraw_history;

import com.quatetia.model.ReplyModel;

import java.util.ArrayList;

public class WithdrawHistoryModel extends ReplyModel<ArrayList<WithdrawHistoryData>> {
}
