/*
 * Reply whose data is a list of ResultData entries.
 */
package com.quatetia.model.result;

import com.quatetia.model.ReplyModel;

import java.util.ArrayList;

public class ResultModel extends ReplyModel<ArrayList<ResultData>> {
}
