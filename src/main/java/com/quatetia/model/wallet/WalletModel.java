/*
 * Wallet reply whose data is one WalletData, not a list.
 */
package com.quatetia.model.wallet;

import com.quatetia.model.ReplyModel;

public class WalletModel extends ReplyModel<WalletData> {
}
