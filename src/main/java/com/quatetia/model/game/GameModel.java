/*
 * Games reply; its data is the list of GameData entries.
 */
package com.quatetia.model.game;

import com.quatetia.model.ReplyModel;

import java.util.ArrayList;

public class GameModel extends ReplyModel<ArrayList<GameData>> {
}
