/*
 * Carries one game's id, title, minimum price, bid ratio and image reference as plain strings.
 * They are set either all at once through the five-argument constructor or one by one through the
 * empty constructor and the setters.
 */
package com.quatetia.model.game;

import java.io.Serializable;

public class GameData implements Serializable {

    /**
     * The fields are public as well as having accessors. Price and ratio stay text, so any
     * comparison or arithmetic must first parse them and must handle null or non-numeric values.
     */
    public String game_id, game_title, game_min_price, game_bid_ratio, game_image;

    public GameData() {
    }

    /**
     * Stores each argument as given with no checks, so null or empty strings pass through
     * unchanged.
     */
    public GameData(String game_id, String game_title, String game_min_price, String game_bid_ratio, String game_image) {
        this.game_id = game_id;
        this.game_title = game_title;
        this.game_min_price = game_min_price;
        this.game_bid_ratio = game_bid_ratio;
        this.game_image = game_image;
    }

    public String getGame_image() {
        return game_image;
    }

    public void setGame_image(String game_image) {
        this.game_image = game_image;
    }

    public String getGame_bid_ratio() {
        return game_bid_ratio;
    }

    public void setGame_bid_ratio(String game_bid_ratio) {
        this.game_bid_ratio = game_bid_ratio;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getGame_title() {
        return game_title;
    }

    public void setGame_title(String game_title) {
        this.game_title = game_title;
    }

    public String getGame_min_price() {
        return game_min_price;
    }

    public void setGame_min_price(String game_min_price) {
        this.game_min_price = game_min_price;
    }
}
