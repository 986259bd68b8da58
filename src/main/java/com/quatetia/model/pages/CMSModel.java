/*
 * Reply whose data is a list of CMSPagesModel entries.
 */
package com.quatetia.model.pages;

import com.quatetia.model.ReplyModel;

import java.util.ArrayList;

public class CMSModel extends ReplyModel<ArrayList<CMSPagesModel>> {
}
