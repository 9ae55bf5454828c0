package com.torrilor.model.TournementTabV2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serves both as the Gson model for a month group and as one row in a flattened list. The isIt
 * flags say which kind of row it is; only "month", "pinned" and "other" are read from JSON.
 */
public class TournamentDatum implements Serializable {
    @SerializedName("month")
    @Expose
    private String month;
    @SerializedName("pinned")
    @Expose
    private List<Pinned> pinned = null;
    @SerializedName("other")
    @Expose
    private List<Other> other = null;
    private Boolean isItMonth = false;
    private Boolean isItPinned = false;
    private Boolean isItOther = false;
    /**
     * A row holds a single entry here, while "pinned" and "other" hold the whole month lists.
     */
    private Pinned pinnedItem;
    private Other otherItem;
    private Boolean isItShowMore = false;
    private Boolean noShowMore = false;
    /**
     * A primitive boolean, unlike the other flags, so it can never be null.
     */
    private boolean noTournaments = false;

    public TournamentDatum() {
    }

    /**
     * @return The month
     */
    public String getMonth() {
        return month;
    }

    /**
     * @return The pinned
     */
    public List<Pinned> getPinned() {
        return pinned;
    }

    /**
     * @return The other
     */
    public List<Other> getOther() {
        return other;
    }

    /**
     * @param month The month
     */
    public void setMonth(String month) {
        this.month = month;
    }

    /**
     * @param pinned The pinned
     */
    public void setPinned(List<Pinned> pinned) {
        this.pinned = pinned;
    }

    /**
     * @param other The other
     */
    public void setOther(List<Other> other) {
        this.other = other;
    }

    /**
     * @return The isItMonth
     */
    public Boolean getItMonth() {
        // The other flags start false, but a setter can store null, and unboxing this getter's
        // result would then throw.
        return isItMonth;
    }

    /**
     * @return The isItPinned
     */
    public Boolean getItPinned() {
        return isItPinned;
    }

    /**
     * @return The isItOther
     */
    public Boolean getItOther() {
        return isItOther;
    }

    /**
     * @param itMonth The isItMonth
     */
    public void setItMonth(Boolean itMonth) {
        isItMonth = itMonth;
    }

    /**
     * @param itPinned The isItPinned
     */
    public void setItPinned(Boolean itPinned) {
        isItPinned = itPinned;
    }

    /**
     * @param itOther The isItOther
     */
    public void setItOther(Boolean itOther) {
        isItOther = itOther;
    }

    /**
     * @return The pinnedItem
     */
    public Pinned getPinnedItem() {
        return pinnedItem;
    }

    /**
     * @param pinnedItem The pinnedItem
     */
    public void setPinnedItem(Pinned pinnedItem) {
        this.pinnedItem = pinnedItem;
    }

    /**
     * @return The otherItem
     */
    public Other getOtherItem() {
        return otherItem;
    }

    /**
     * @param otherItem The otherItem
     */
    public void setOtherItem(Other otherItem) {
        this.otherItem = otherItem;
    }

    /**
     * @return The isItShowMore
     */
    public Boolean getItShowMore() {
        return isItShowMore;
    }

    /**
     * @param itShowMore The isItShowMore
     */
    public void setItShowMore(Boolean itShowMore) {
        isItShowMore = itShowMore;
    }

    /**
     * @return The noShowMore
     */
    public Boolean getNoShowMore() {
        return noShowMore;
    }

    public boolean isNoTournaments() {
        return noTournaments;
    }

    public void setNoTournaments(boolean noTournaments) {
        this.noTournaments = noTournaments;
    }

    /**
     * @param noShowMore The noShowMore
     */
    public void setNoShowMore(Boolean noShowMore) {
        this.noShowMore = noShowMore;
    }

    /**
     * An int that defaults to 0 until set, so a 0 here cannot show whether it was ever assigned.
     */
    private int otherMapKey;

    /**
     * @return The otherMapKey
     */
    public int getOtherMapKey() {
        return otherMapKey;
    }

    /**
     * @param otherMapKey The otherMapKey
     */
    public void setOtherMapKey(int otherMapKey) {
        this.otherMapKey = otherMapKey;
    }

    /**
     * Boxed, so it stays null until set; unboxing it unchecked can throw.
     */
    private Integer headerId;

    /**
     * @return The headerId
     */
    public Integer getHeaderId() {
        return headerId;
    }

    /**
     * @param headerId The headerId
     */
    public void setHeaderId(Integer headerId) {
        this.headerId = headerId;
    }
}
