/*
 * Tournament row data that Gson fills from JSON. Fields that have only getters come from parsing.
 * The status and the flags emptyCell, pinned, titleHeader, titleHeaderText and exploreButtonLayout
 * also have setters, so code can change them after parsing. Gson calls the no-arg constructor when
 * one exists, so its defaults remain for any key the JSON lacks.
 */
package com.torrilor.model.exploretab;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.ImagesData;
import com.torrilor.model.searchscreen.GameNameData;

public class HighlightedTmntData {

	/**
	 * Stays 0 if the JSON has no tournament_id.
	 */
	@SerializedName("tournament_id")
	private long id;

	private boolean favorite;

	private String name;

	private String title;

	private String start;

	private GameNameData game;

	@SerializedName("next_series_start")
	private String nextSeriesStart;

	private ImagesData images;

	private String status;

	private boolean emptyCell;

	private boolean pinned;

	private boolean titleHeader;

	private String titleHeaderText;

	private boolean exploreButtonLayout;

	/**
	 * Kept as a String, so no number parsing happens in this class.
	 */
	@SerializedName("prize_total")
	private String totalPrize;

	private String end;

	/**
	 * Fields not set here, namely id, name, title, start, end, game, images and totalPrize, stay 0
	 * or null until Gson fills them. With these defaults, status, titleHeaderText and
	 * nextSeriesStart read as empty strings instead of null when absent.
	 */
	public HighlightedTmntData() {
		this.favorite = false;
		this.status = "";
		this.emptyCell = false;
		this.pinned = false;
		this.titleHeader = false;
		this.titleHeaderText = "";
		this.exploreButtonLayout = false;
		this.nextSeriesStart = "";
	}

	public String getEnd() {
		return end;
	}

	public GameNameData getGame() {
		return game;
	}

	public long getId() {
		return id;
	}

	public ImagesData getImages() {
		return images;
	}

	public String getName() {
		return name;
	}

	public String getNextSeriesStart() {
		return nextSeriesStart;
	}

	public String getStart() {
		return start;
	}

	public String getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	public String getTitleHeaderText() {
		return titleHeaderText;
	}

	public String getTotalPrize() {
		return totalPrize;
	}

	public boolean isEmptyCell() {
		return emptyCell;
	}

	public boolean isExploreButtonLayout() {
		return exploreButtonLayout;
	}

	public boolean isPinned() {
		return pinned;
	}

	public boolean isTitleHeader() {
		return titleHeader;
	}

	public void setEmptyCell(boolean emptyCell) {
		this.emptyCell = emptyCell;
	}

	public void setExploreButtonLayout(boolean exploreButtonLayout) {
		this.exploreButtonLayout = exploreButtonLayout;
	}

	public void setPinned(boolean pinned) {
		this.pinned = pinned;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTitleHeader(boolean titleHeader) {
		this.titleHeader = titleHeader;
	}

	public void setTitleHeaderText(String titleHeaderText) {
		this.titleHeaderText = titleHeaderText;
	}
}
