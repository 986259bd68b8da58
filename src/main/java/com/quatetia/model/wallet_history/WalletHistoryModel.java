/*
 * Reply whose data is a single WalletHistoryData object, not a list.
 */
package com.quatetia.model.wallet_history;

import com.quatetia.model.ReplyModel;

public class WalletHistoryModel extends ReplyModel<WalletHistoryData> {
}
