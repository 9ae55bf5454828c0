/*
 * Describes one series between rosters as listed in a GroupedSeries. It also links to the stream,
 * comments, notifications, favorite competitors and br data. Annotated fields bind to the
 * snake_case or hyphenated keys they name, and under Gson's default naming the others bind by
 * field name. Setters let callers overwrite parsed values afterwards, such as br data, favorites,
 * highlight, hidden score and postponement.
 */
package com.torrilor.model.tournamentstab;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.BRData;
import com.torrilor.model.FavoriteCompetitor;
import com.torrilor.model.matchestabv2.MatchesCommentsData;
import com.torrilor.model.teamdetail.NotificationStatus;

import java.util.ArrayList;
import java.util.HashMap;

public class Series {
	/**
	 * This field has no annotation, so under default naming it reads the key bestOf rather than a
	 * snake_case form.
	 */
	private int bestOf;
	@SerializedName("br_data")
	private BRData brData;
	private MatchesCommentsData comments;
	private Competitor competitors;
	private boolean complete;
	private boolean streamed;
	private String end;
	@SerializedName("favorite_competitors")
	private FavoriteCompetitor favoriteCompetitor;
	/**
	 * The values are boxed, so both a missing key and a key stored with null give null from get,
	 * and unboxing needs a check first.
	 */
	private HashMap<String, Boolean> forfeit;
	private String highlight;
	private int id;
	@SerializedName("is_live")
	private boolean isLive;
	/**
	 * The key contains hyphens, which no Java identifier can hold, so the annotation is required
	 * to bind it.
	 */
	@SerializedName("play-by-play")
	private boolean isPBPAvailable;
	/**
	 * This flag defaults to false when the JSON omits it, because Gson keeps field initializers
	 * when it builds the object through the implicit no-argument constructor.
	 */
	private boolean isHideScore = false;
	private boolean postponed = false;
	@SerializedName("reveal_results")
	private boolean revealResults = false;
	private NotificationStatus notifications;
	private ArrayList<Roster> rosters;
	private String start;
	private MatchStream stream;
	private int substage_id;
	private int tier;
	private String title;
	private int videos_count;

	public int getBestOf() {
		return bestOf;
	}

	public BRData getBrData() {
		return brData;
	}

	public MatchesCommentsData getComments() {
		return comments;
	}

	public Competitor getCompetitors() {
		return competitors;
	}

	public String getEnd() {
		return end;
	}

	public FavoriteCompetitor getFavoriteCompetitor() {
		return favoriteCompetitor;
	}

	public HashMap<String, Boolean> getForfeit() {
		return forfeit;
	}

	public String getHighlight() {
		return highlight;
	}

	public int getId() {
		return id;
	}

	public NotificationStatus getNotifications() {
		return notifications;
	}

	public ArrayList<Roster> getRosters() {
		return rosters;
	}

	public String getStart() {
		return start;
	}

	public MatchStream getStream() {
		return stream;
	}

	public int getSubstage_id() {
		return substage_id;
	}

	public int getTier() {
		return tier;
	}

	public String getTitle() {
		return title;
	}

	public int getVideos_count() {
		return videos_count;
	}

	public boolean isComplete() {
		return complete;
	}

	public boolean isHideScore() {
		return isHideScore;
	}

	public boolean isLive() {
		return isLive;
	}

	public boolean isPBPAvailable() {
		return isPBPAvailable;
	}

	public boolean isPostponed() {
		return postponed;
	}

	public boolean isRevealResults() {
		return revealResults;
	}

	public boolean isStreamed() {
		return streamed;
	}

	public void setBrData(BRData brData) {
		this.brData = brData;
	}

	public void setFavoriteCompetitor(FavoriteCompetitor favoriteCompetitor) {
		this.favoriteCompetitor = favoriteCompetitor;
	}

	public void setHideScore(boolean isHideScore) {
		this.isHideScore = isHideScore;
	}

	public void setHighlight(String highlight) {
		this.highlight = highlight;
	}

	public void setPostponed(boolean postponed) {
		this.postponed = postponed;
	}
}
