/*
 * Has no fields and only a no-argument constructor, so its instances carry no data.
 */
package com.quatetia.model.resulthistory;

public class ResultHistoryData {

    public ResultHistoryData() {
    }
}
