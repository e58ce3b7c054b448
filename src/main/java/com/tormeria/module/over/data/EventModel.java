/*
 * Carries one message between parts of the app: a MessageType tag plus at most one payload, chosen
 * by the constructor the sender calls. Each constructor sets the type and a single payload field,
 * so every other payload getter returns null, or 0 for getNum. A receiver first reads
 * getMessageType and then calls the getter that matches the payload sent with that type. There are
 * no setters, so the fields are fixed after construction.
 */
package com.tormeria.module.over.data;

import java.util.List;

public class EventModel {
    private MessageType messageType;
    /**
     * The wildcard element type lets any list be passed; receivers must cast the elements to the
     * type they expect for that message.
     */
    private List<? extends Object> list;
    private VideoPlayerBean videoPlayerBean;
    private VideoBean videoBean;
    private Comment comment;
    private SubBean subBean;
    private PlayListBean playListBean;
    private PlayListBean.PlayListItem playListItem;
    private int num;

    public EventModel(MessageType type) {
        this.messageType = type;
    }

    /**
     * Used when the payload is a plain count; the other single-payload constructors leave num at
     * 0.
     */
    public EventModel(MessageType type,int num) {
        this.messageType = type;
        this.num=num;
    }

    public EventModel(MessageType type, List<? extends Object> list) {
        this.messageType = type;
        this.list = list;
    }

    public EventModel(MessageType type, VideoPlayerBean videoPlayerBean) {
        this.messageType = type;
        this.videoPlayerBean = videoPlayerBean;
    }

    public EventModel(MessageType type, VideoBean videoBean) {
        this.messageType = type;
        this.videoBean = videoBean;
    }

    public EventModel(MessageType type, Comment comment) {
        this.messageType = type;
        this.comment = comment;
    }

    public EventModel(MessageType type, SubBean subBean) {
        this.messageType = type;
        this.subBean = subBean;
    }

    public EventModel(MessageType type, PlayListBean playListBean) {
        this.messageType = type;
        this.playListBean = playListBean;
    }

    public EventModel(MessageType type, PlayListBean.PlayListItem playListItem) {
        this.messageType = type;
        this.playListItem = playListItem;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    /**
     * Returns the same list object that was passed to the constructor, not a copy, so later
     * changes made by the sender are visible to the receiver.
     */
    public List<? extends Object> getList() {
        return list;
    }

    public VideoPlayerBean getVideoPlayerBean() {
        return videoPlayerBean;
    }

    public VideoBean getVideoBean() {
        return videoBean;
    }

    public Comment getComment() {
        return comment;
    }

    public SubBean getSubBean() {
        return subBean;
    }

    public PlayListBean getPlayListBean() {
        return playListBean;
    }

    public PlayListBean.PlayListItem getPlayListItem() {
        return playListItem;
    }

    public int getNum() {
        return num;
    }

    /**
     * Category constants come in _UPDATE and _LOADMORE pairs. The enum itself fixes no payload, so
     * which getter holds data depends only on the constructor the sender used.
     */
    public enum MessageType {
        HOT_DATA_UPDATE,
        HOT_DATA_LOADMORE,
        TREND_DATA_UPDATE,
        TREND_DATA_LOADMORE,
        DISCOVER_DATA_UPDATE,
        DISCOVER_DATA_LOADMORE,
        SPORT_DATA_UPDATE,
        SPORT_DATA_LOADMORE,
        MOVIE_DATA_UPDATE,
        MOVIE_DATA_LOADMORE,
        MUSIC_DATA_UPDATE,
        MUSIC_DATA_LOADMORE,
        GAME_DATA_UPDATE,
        GAME_DATA_LOADMORE,
        YOUTUBEPLAYER,
        VIDEODETAIL,
        COMMENT,
        DOWNLOAD_NUM,
        DOWNLOAD_VIDEO,
        PLAYVIDEO,
        WINDOW_CLOSE,
        WINDOW_EXIT,
        DOWNLOAD_DATA,
        DOWNLOAD_MUSIC_FINISH,
        DOWNLOAD_VIDEO_FINISH,
        USER_LOGIN,
        USER_LOGIN_S,
        SUBLIST_DATA,
        SUB_FRAGMENT,
        PLAYLIST_FRAGMENT,
        VIDEOLIST_FRAGMENT,
        PLAYLIST_DATA,
        VIDEOLIST_DATA,
        BACK
    }
}
