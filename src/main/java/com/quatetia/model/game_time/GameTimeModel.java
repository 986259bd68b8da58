/*
 * Game time reply; its data is a list of GameTimeData.
 */
package com.quatetia.model.game_time;

import com.quatetia.model.ReplyModel;

import java.util.ArrayList;

public class GameTimeModel extends ReplyModel<ArrayList<GameTimeData>> {
}
