/*
 * Describes a tournament: its dates, city, country, prize, game, images and substage, plus many
 * display flags. Only some fields carry SerializedName. The unannotated flags start false and
 * headerText starts null, and all of them have setters, so callers can set them after loading.
 * Because the class implements Serializable, every non-null nested object, including popularOther,
 * must be Serializable as well, or writing it throws.
 */
package com.torrilor.model.tournamentstab;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.MatchesGameData;
import com.torrilor.model.bracketsscreen.TournamentSubstageData;
import com.torrilor.model.matchdetailscreen.PrizePoolData;
import com.torrilor.model.matchdetailscreen.TournamentCountryData;
import com.torrilor.model.matchdetailscreen.TournamentImageData;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing fields stops earlier serialized copies from being read back.
 */
public class TournamentResults implements Serializable {
	/**
	 * Like the later unannotated flags, header and pinned start false and change through their
	 * setters, though under default naming a JSON key with the same name would also set them.
	 */
	private boolean header = false;
	private boolean pinned = false;
	private String city;
	private TournamentCountryData country;
	private String description;
	private String end;
	private boolean favorite;
	private MatchesGameData game;
	private String headerText;
	/**
	 * The annotation names the same key as the field. The values of id and tmntId come from
	 * separate keys, id and tournament_id, so the two can differ.
	 */
	@SerializedName("id")
	private int id;
	private TournamentImageData images;
	private PrizePoolData prizepool;
	@SerializedName("short_description")
	private String shortDescription;
	@SerializedName("short_title")
	private String shortTitle;
	private String start;
	private TournamentSubstageData substage;
	private String title;
	@SerializedName("tournament_id")
	private int tmntId;
	/**
	 * This field starts as an empty string rather than null, so a missing key still yields a
	 * non-null value. The same holds for status and nextSeriesStart.
	 */
	@SerializedName("prize_total")
	private String totalPrize = "";
	/**
	 * This field holds another object of the same type, which Gson walks recursively when writing
	 * JSON, so a chain that leads back to this object would overflow the stack.
	 */
	private TournamentResults popularOther;
	/**
	 * This field has no setter, so only parsing or reflection changes it from its initial value.
	 */
	private String status = "";
	private boolean allEventsHeader = false;
	private boolean emptyCell = false;
	@SerializedName("next_series_start")
	private String nextSeriesStart = "";

	@SerializedName("upl_enabled")
	private boolean uplEnabled = false;
	private boolean headerTxtBigEvents = false;
	/**
	 * The value is parsed from is_live, but setLive can overwrite it after loading.
	 */
	@SerializedName("is_live")
	private boolean isLive = false;
	private boolean noMatches = false;
	private boolean isHeadPopular = false;
	private boolean isHeadOther = false;
	private boolean cantFindResult = false;
	private boolean isPopular = false;
	private boolean isSelected = false;
	/**
	 * The key default is a Java keyword, so a field cannot carry that name and needs the
	 * annotation to bind to isDefault.
	 */
	@SerializedName("default")
	private boolean isDefault = false;

	public String getCity() {
		return city;
	}

	public TournamentCountryData getCountry() {
		return country;
	}

	public String getDescription() {
		return description;
	}

	public String getEnd() {
		return end;
	}

	public MatchesGameData getGame() {
		return game;
	}

	public String getHeaderText() {
		return headerText;
	}

	public int getId() {
		return id;
	}

	public TournamentImageData getImages() {
		return images;
	}

	public String getNextSeriesStart() {
		return nextSeriesStart;
	}

	public TournamentResults getPopularOther() {
		return popularOther;
	}

	public PrizePoolData getPrizepool() {
		return prizepool;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public String getShortTitle() {
		return shortTitle;
	}

	public String getStart() {
		return start;
	}

	public String getStatus() {
		return status;
	}

	public TournamentSubstageData getSubstage() {
		return substage;
	}

	public String getTitle() {
		return title;
	}

	public int getTmntId() {
		return tmntId;
	}

	public String getTotalPrize() {
		return totalPrize;
	}

	public boolean isAllEventsHeader() {
		return allEventsHeader;
	}

	public boolean isCantFindResult() {
		return cantFindResult;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public boolean isEmptyCell() {
		return emptyCell;
	}

	public boolean isFavorite() {
		return favorite;
	}

	public boolean isHeadOther() {
		return isHeadOther;
	}

	public boolean isHeadPopular() {
		return isHeadPopular;
	}

	public boolean isHeader() {
		return header;
	}

	public boolean isHeaderTxtBigEvents() {
		return headerTxtBigEvents;
	}

	public boolean isLive() {
		return isLive;
	}

	public boolean isNoMatches() {
		return noMatches;
	}

	public boolean isPinned() {
		return pinned;
	}

	public boolean isPopular() {
		return isPopular;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public boolean isUplEnabled() {
		return uplEnabled;
	}

	public void setAllEventsHeader(boolean allEventsHeader) {
		this.allEventsHeader = allEventsHeader;
	}

	public void setCantFindResult(boolean cantFindResult) {
		this.cantFindResult = cantFindResult;
	}

	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	public void setEmptyCell(boolean emptyCell) {
		this.emptyCell = emptyCell;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}

	public void setHeadOther(boolean isHeadOther) {
		this.isHeadOther = isHeadOther;
	}

	public void setHeadPopular(boolean isHeadPopular) {
		this.isHeadPopular = isHeadPopular;
	}

	public void setHeader(boolean header) {
		this.header = header;
	}

	public void setHeaderText(String headerText) {
		this.headerText = headerText;
	}

	public void setHeaderTxtBigEvents(boolean headerTxtBigEvents) {
		this.headerTxtBigEvents = headerTxtBigEvents;
	}

	public void setLive(boolean isLive) {
		this.isLive = isLive;
	}

	public void setNoMatches(boolean noMatches) {
		this.noMatches = noMatches;
	}

	public void setPinned(boolean pinned) {
		this.pinned = pinned;
	}

	public void setPopular(boolean isPopular) {
		this.isPopular = isPopular;
	}

	/**
	 * The setter stores the reference as given, without copying, so later changes to that object
	 * show through here.
	 */
	public void setPopularOther(TournamentResults popularOther) {
		this.popularOther = popularOther;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	/**
	 * The setter replaces the parsed substage object, and passing null clears it.
	 */
	public void setSubstage(TournamentSubstageData substage) {
		this.substage = substage;
	}

	public void setUplEnabled(boolean uplEnabled) {
		this.uplEnabled = uplEnabled;
	}
}
