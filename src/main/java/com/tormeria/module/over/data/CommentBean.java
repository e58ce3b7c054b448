/*
 * Holds one comment thread that Moshi parses from JSON. The "snippet" object carries the video id
 * and a top-level comment, whose own nested "snippet" has the author name, profile image URL,
 * display text, like count and publish time. The optional "replies" object lists reply comments
 * with the same five fields. Each @Json name maps a JSON key onto a differently named field, so
 * the Java names need not match the JSON. Readers reach the top comment through getCommentSnippet,
 * getTopLevelComment and getSnippet, and the replies through getReplyBean, getReplyComments and
 * getReplySnippet; any level is null when its key is absent.
 */
package com.tormeria.module.over.data;

import com.squareup.moshi.Json;

import java.util.List;

public class CommentBean {
    /**
     * The key "snippet" is reused at three nesting levels, and each level binds it to a different
     * class, so the nesting of these classes must mirror the JSON exactly.
     */
    @Json(name = "snippet")
    CommentSnippet commentSnippet;
    /**
     * Stays null when the JSON has no "replies" key, so callers must check it before reading reply
     * comments.
     */
    @Json(name = "replies")
    ReplyBean replyBean;

    public CommentSnippet getCommentSnippet() {
        return commentSnippet;
    }

    public void setCommentSnippet(CommentSnippet commentSnippet) {
        this.commentSnippet = commentSnippet;
    }

    public ReplyBean getReplyBean() {
        return replyBean;
    }

    public void setReplyBean(ReplyBean replyBean) {
        this.replyBean = replyBean;
    }

    /**
     * Wraps the reply list; the key "comments" inside "replies" becomes replyComments.
     */
    public static class ReplyBean {
        @Json(name = "comments")
        List<ReplyComment> replyComments;

        public List<ReplyComment> getReplyComments() {
            return replyComments;
        }

        public void setReplyComments(List<ReplyComment> replyComments) {
            this.replyComments = replyComments;
        }

        /**
         * ReplyComment and ReplySnippet have package access, so code outside this package can
         * receive them through the public getters but cannot name their types.
         */
        static class ReplyComment {
            @Json(name = "snippet")
            ReplySnippet replySnippet;

            public ReplySnippet getReplySnippet() {
                return replySnippet;
            }

            public void setReplySnippet(ReplySnippet replySnippet) {
                this.replySnippet = replySnippet;
            }

            static class ReplySnippet {
                /**
                 * Reads the same five JSON keys as the top-level Snippet below, mapped to
                 * reply-prefixed field names.
                 */
                @Json(name = "authorDisplayName")
                String replyName;
                @Json(name = "authorProfileImageUrl")
                String replyHeaderIcon;
                @Json(name = "textDisplay")
                String replyText;
                @Json(name = "likeCount")
                int reply_like_count;
                @Json(name = "publishedAt")
                String replyTime;


                public String getReplyName() {
                    return replyName;
                }

                public void setReplyName(String replyName) {
                    this.replyName = replyName;
                }

                public String getReplyHeaderIcon() {
                    return replyHeaderIcon;
                }

                public void setReplyHeaderIcon(String replyHeaderIcon) {
                    this.replyHeaderIcon = replyHeaderIcon;
                }

                public String getReplyText() {
                    return replyText;
                }

                public void setReplyText(String replyText) {
                    this.replyText = replyText;
                }

                public int getReply_like_count() {
                    return reply_like_count;
                }

                public void setReply_like_count(int reply_like_count) {
                    this.reply_like_count = reply_like_count;
                }

                /**
                 * Unlike getCommentTime on the top-level snippet, this returns publishedAt
                 * unchanged, with no character removed.
                 */
                public String getReplyTime() {
                    return replyTime;
                }

                public void setReplyTime(String replyTime) {
                    this.replyTime = replyTime;
                }
            }
        }
    }


    public static class CommentSnippet {
        /**
         * Id of the video this thread belongs to, read from "videoId".
         */
        @Json(name = "videoId")
        String videoId;
        @Json(name = "topLevelComment")
        TopLevelComment topLevelComment;

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public TopLevelComment getTopLevelComment() {
            return topLevelComment;
        }

        public void setTopLevelComment(TopLevelComment topLevelComment) {
            this.topLevelComment = topLevelComment;
        }

        public static class TopLevelComment {
            @Json(name = "snippet")
            Snippet snippet;

            public Snippet getSnippet() {
                return snippet;
            }

            public void setSnippet(Snippet snippet) {
                this.snippet = snippet;
            }

            /**
             * Author and content fields of the top-level comment, keyed exactly like ReplySnippet.
             */
            public static class Snippet {
                @Json(name = "authorDisplayName")
                String commentName;
                @Json(name = "authorProfileImageUrl")
                String commentHeaderIcon;
                @Json(name = "textDisplay")
                String commentText;
                @Json(name = "likeCount")
                int comment_like_count;
                @Json(name = "publishedAt")
                String commentTime;


                public String getCommentName() {
                    return commentName;
                }

                public void setCommentName(String commentName) {
                    this.commentName = commentName;
                }

                public String getCommentHeaderIcon() {
                    return commentHeaderIcon;
                }

                public void setCommentHeaderIcon(String commentHeaderIcon) {
                    this.commentHeaderIcon = commentHeaderIcon;
                }

                public String getCommentText() {
                    return commentText;
                }

                public void setCommentText(String commentText) {
                    this.commentText = commentText;
                }

                public int getComment_like_count() {
                    return comment_like_count;
                }

                public void setComment_like_count(int comment_like_count) {
                    this.comment_like_count = comment_like_count;
                }

                /**
                 * Returns the stored time with its last character removed, so a value ending in
                 * "Z" comes back without the "Z", while the field keeps the full text. A null
                 * value throws NullPointerException. An empty value throws
                 * StringIndexOutOfBoundsException, because substring(0, -1) is invalid.
                 */
                public String getCommentTime() {
                    return commentTime.substring(0, commentTime.length() - 1);
                }

                public void setCommentTime(String commentTime) {
                    this.commentTime = commentTime;
                }
            }
        }


    }


}
