/*
 * Gson model of a single match series that is also Parcelable, so it can be passed through Android
 * Parcels. Gson fills every annotated field from JSON. The Parcel constructor and writeToParcel
 * carry only bestof, id, title, start, the five Boolean flags, highlight and totalViewerCount. The
 * nested objects game, rosters, streams, tournament, chat, comments, notification, startDateLabel
 * and end are not written, so a Series rebuilt from a Parcel has them null. The write and read
 * sequences must keep the same field order and encoding.
 */
package com.torrilor.model.HomeTabV2.Live;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrilor.model.Chat;

import java.util.List;

public class Series implements Parcelable {

    @SerializedName("bestof")
    @Expose
    private Integer bestof;
    @SerializedName("chat")
    @Expose
    private Chat chat;
    @SerializedName("comments")
    @Expose
    private Comments comments;
    @SerializedName("complete")
    @Expose
    private Boolean complete;
    /**
     * Typed as Object, so Gson produces a generic value; it is not written to the Parcel.
     */
    @SerializedName("end")
    @Expose
    private Object end;
    @SerializedName("forfeited")
    @Expose
    private Boolean forfeited;
    @SerializedName("game")
    @Expose
    private Game game;
    @SerializedName("highlight")
    @Expose
    private String highlight;
    @SerializedName("hide_scores")
    @Expose
    private Boolean hideScores;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("is_live")
    @Expose
    private Boolean isLive;
    @SerializedName("notification")
    @Expose
    private Notification notification;
    @SerializedName("rosters")
    @Expose
    private List<Roster> rosters = null;
    @SerializedName("start")
    @Expose
    private String start;
    @SerializedName("start_date_label")
    @Expose
    private StartDateLabel startDateLabel;
    @SerializedName("streams")
    @Expose
    private List<Streams> streams = null;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Uses tournamentstab.Tournament, not the Tournament class in this package.
     */
    @SerializedName("tournament")
    @Expose
    private com.torrilor.model.tournamentstab.Tournament tournament;
    /**
     * The leading underscore avoids the Java keyword default, while the JSON key stays "default".
     */
    @SerializedName("default")
    @Expose
    private Boolean _default;
    @SerializedName("total_viewer_count")
    @Expose
    private Integer totalViewerCount;

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later read.
     */
    protected Series(Parcel in) {
        // Presence byte: 0 means null, and any other value means an int follows.
        if (in.readByte() == 0) {
            bestof = null;
        } else {
            bestof = in.readInt();
        }
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        title = in.readString();
        start = in.readString();
        // Tri-state byte: 0 becomes null, 1 becomes true and anything else becomes false;
        // writeToParcel writes 2 for false, so a byte of 2 yields complete = false.
        byte tmpComplete = in.readByte();
        complete = tmpComplete == 0 ? null : tmpComplete == 1;
        byte tmpForfeited = in.readByte();
        forfeited = tmpForfeited == 0 ? null : tmpForfeited == 1;
        byte tmpIsLive = in.readByte();
        isLive = tmpIsLive == 0 ? null : tmpIsLive == 1;
        byte tmpHideScores = in.readByte();
        hideScores = tmpHideScores == 0 ? null : tmpHideScores == 1;
        highlight = in.readString();
        byte tmpDefault = in.readByte();
        _default = tmpDefault == 0 ? null : tmpDefault == 1;
        if (in.readByte() == 0) {
            totalViewerCount = null;
        } else {
            totalViewerCount = in.readInt();
        }
    }

    /**
     * Android calls createFromParcel to rebuild a Series from the bytes that writeToParcel
     * produced.
     */
    public static final Creator<Series> CREATOR = new Creator<Series>() {
        @Override
        public Series createFromParcel(Parcel in) {
            return new Series(in);
        }

        @Override
        public Series[] newArray(int size) {
            return new Series[size];
        }
    };

    public Integer getBestof() {
        return bestof;
    }

    public Chat getChat() {
        return chat;
    }

    public Comments getComments() {
        return comments;
    }

    public Boolean getComplete() {
        return complete;
    }

    public Object getEnd() {
        return end;
    }

    public Boolean getForfeited() {
        return forfeited;
    }

    public Game getGame() {
        return game;
    }

    public Boolean getHideScores() {
        return hideScores;
    }

    public String getHighlight() {
        return highlight;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getLive() {
        return isLive;
    }

    public Notification getNotification() {
        return notification;
    }

    public List<Roster> getRosters() {
        return rosters;
    }

    public String getStart() {
        return start;
    }

    public StartDateLabel getStartDateLabel() {
        return startDateLabel;
    }

    public List<Streams> getStreams() {
        return streams;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTotalViewerCount() {
        return totalViewerCount;
    }

    public com.torrilor.model.tournamentstab.Tournament getTournament() {
        return tournament;
    }

    public Boolean get_default() {
        return _default;
    }

    /**
     * This is the only setter in the class, so hideScores is the only field callers can change
     * after parsing.
     */
    public void setHideScores(Boolean hideScores) {
        this.hideScores = hideScores;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A nullable Integer is written as a presence byte followed by the value: bestof 3 writes
        // 1 then 3, while null writes only 0.
        if (bestof == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bestof);
        }
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(title);
        dest.writeString(start);
        // A Boolean is encoded as 0 for null, 1 for true and 2 for false, matching the decoding in
        // the constructor.
        dest.writeByte((byte) (complete == null ? 0 : complete ? 1 : 2));
        dest.writeByte((byte) (forfeited == null ? 0 : forfeited ? 1 : 2));
        dest.writeByte((byte) (isLive == null ? 0 : isLive ? 1 : 2));
        dest.writeByte((byte) (hideScores == null ? 0 : hideScores ? 1 : 2));
        // highlight sits between hideScores and _default, the same position the constructor reads
        // it from.
        dest.writeString(highlight);
        dest.writeByte((byte) (_default == null ? 0 : _default ? 1 : 2));
        if (totalViewerCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalViewerCount);
        }
    }
}
