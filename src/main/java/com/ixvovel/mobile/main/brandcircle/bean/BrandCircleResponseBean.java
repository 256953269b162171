/*
 * Serializable record of one brand-circle post as the screens use it: ids and type, author
 * identity and int badges, brand and series, title pictures and text, counters, attachments, an
 * accounts list, a second account under the action prefix, and comment or reply snapshots. Every
 * field has a plain getter and setter with no checks, so screens can edit it in place; the video
 * screen flips ispraise and likes this way before the server answers. Two nested types hold an
 * attachment's file type and URL, and a comment snapshot that can nest a reply of its own type.
 */
package com.ixvovel.mobile.main.brandcircle.bean;

import java.io.Serializable;
import java.util.List;

public class BrandCircleResponseBean implements Serializable {
    /**
     * _id and brandarticle_id are separate ids; the video screen uses neither and takes its post
     * id from the Intent instead.
     */
    private String _id;
    private String brandarticle_id;
    /**
     * The only int type flag; no constant in this class names its values.
     */
    private int type;
    private String account_id;
    private String nickname;
    /**
     * The video screen passes remarksname and nickname together to ContentUtils.setNikeName to
     * pick the shown name.
     */
    private String remarksname;
    /**
     * Stored as a path: the video screen puts a fixed media host in front before loading it, so a
     * full URL stored here would end up with two hosts joined together.
     */
    private String portrait_url;
    /**
     * isbroker, isexpert, isauth and isfollow are ints rather than booleans, so each reads 0 when
     * never set.
     */
    private int isbroker;
    private int isexpert;
    private int isauth;
    private int isfollow;
    private String brand_id;
    private String series;
    private String name;
    private String englishname;
    private String logo;
    private String title;
    private String title_pic;
    /**
     * title_pic1 is a second title picture kept beside title_pic, with no link between the two.
     */
    private String title_pic1;
    private String content;
    /**
     * create_time is a raw string with no parsing here.
     */
    private String create_time;
    /**
     * position is a string, and this class holds no longitude or latitude.
     */
    private String position;
    /**
     * ishide is a string, while the other is-prefixed flags are ints.
     */
    private String ishide;
    private int read;
    /**
     * likes is the count the video screen shows and moves by one on each toggle; insidelikes and
     * qutlikes are separate counts that nothing here keeps in step with it.
     */
    private int likes;
    private int insidelikes;
    private int qutlikes;
    /**
     * The video screen treats only 1 as liked; any other value shows as not liked, and the next
     * tap sets it to 1.
     */
    private int ispraise;
    /**
     * The video screen shows this in the comment button label and passes it to the comment dialog
     * as the starting count.
     */
    private int comments;
    private int friendcomment;
    private int shares;
    /**
     * A list of the nested Attachment type below, not BrandCircleAddRequestBean.Attachment, so the
     * two cannot be swapped; null until set.
     */
    private List<Attachment> attachment;
    private List<AccountsBean> accounts;
    /**
     * The action-prefixed fields hold a second account, kept apart from the author fields above.
     */
    private String actionaccount_id;
    private String actionnickname;
    private String actionremarksname;
    private String actionportrait_url;
    /**
     * commentData and commentdata differ only by case and are two distinct fields with distinct
     * getters, so a value set on one is not seen through the other.
     */
    private CommentData commentData;
    private CommentData commentdata;
    /**
     * replydata uses the same CommentData shape as the two comment snapshots.
     */
    private CommentData replydata;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getBrandarticle_id() {
        return brandarticle_id;
    }

    public void setBrandarticle_id(String brandarticle_id) {
        this.brandarticle_id = brandarticle_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRemarksname() {
        return remarksname;
    }

    public void setRemarksname(String remarksname) {
        this.remarksname = remarksname;
    }

    public String getPortrait_url() {
        return portrait_url;
    }

    public void setPortrait_url(String portrait_url) {
        this.portrait_url = portrait_url;
    }

    public int getIsbroker() {
        return isbroker;
    }

    public void setIsbroker(int isbroker) {
        this.isbroker = isbroker;
    }

    public int getIsexpert() {
        return isexpert;
    }

    public void setIsexpert(int isexpert) {
        this.isexpert = isexpert;
    }

    public int getIsauth() {
        return isauth;
    }

    public void setIsauth(int isauth) {
        this.isauth = isauth;
    }

    public int getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(int isfollow) {
        this.isfollow = isfollow;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnglishname() {
        return englishname;
    }

    public void setEnglishname(String englishname) {
        this.englishname = englishname;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle_pic() {
        return title_pic;
    }

    public void setTitle_pic(String title_pic) {
        this.title_pic = title_pic;
    }

    public String getTitle_pic1() {
        return title_pic1;
    }

    public void setTitle_pic1(String title_pic1) {
        this.title_pic1 = title_pic1;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getIshide() {
        return ishide;
    }

    public void setIshide(String ishide) {
        this.ishide = ishide;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public int getLikes() {
        return likes;
    }

    /**
     * Stores any int without a range check.
     */
    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getInsidelikes() {
        return insidelikes;
    }

    public void setInsidelikes(int insidelikes) {
        this.insidelikes = insidelikes;
    }

    public int getQutlikes() {
        return qutlikes;
    }

    public void setQutlikes(int qutlikes) {
        this.qutlikes = qutlikes;
    }

    public int getIspraise() {
        return ispraise;
    }

    /**
     * Stores any int; only 1 is treated as liked by the video screen.
     */
    public void setIspraise(int ispraise) {
        this.ispraise = ispraise;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getFriendcomment() {
        return friendcomment;
    }

    public void setFriendcomment(int friendcomment) {
        this.friendcomment = friendcomment;
    }

    public int getShares() {
        return shares;
    }

    public void setShares(int shares) {
        this.shares = shares;
    }

    public List<Attachment> getAttachment() {
        return attachment;
    }

    public void setAttachment(List<Attachment> attachment) {
        this.attachment = attachment;
    }

    public List<AccountsBean> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<AccountsBean> accounts) {
        this.accounts = accounts;
    }

    public String getActionaccount_id() {
        return actionaccount_id;
    }

    public void setActionaccount_id(String actionaccount_id) {
        this.actionaccount_id = actionaccount_id;
    }

    public String getActionnickname() {
        return actionnickname;
    }

    public void setActionnickname(String actionnickname) {
        this.actionnickname = actionnickname;
    }

    public String getActionremarksname() {
        return actionremarksname;
    }

    public void setActionremarksname(String actionremarksname) {
        this.actionremarksname = actionremarksname;
    }

    public String getActionportrait_url() {
        return actionportrait_url;
    }

    public void setActionportrait_url(String actionportrait_url) {
        this.actionportrait_url = actionportrait_url;
    }

    public CommentData getCommentData() {
        return commentData;
    }

    public void setCommentData(CommentData commentData) {
        this.commentData = commentData;
    }

    public CommentData getCommentdata() {
        return commentdata;
    }

    public void setCommentdata(CommentData commentdata) {
        this.commentdata = commentdata;
    }

    public CommentData getReplydata() {
        return replydata;
    }

    public void setReplydata(CommentData replydata) {
        this.replydata = replydata;
    }

    /**
     * Plain file type and URL pair with only the implicit constructor, filled through its setters.
     */
    public static class Attachment implements Serializable {
        private String file_type;
        private String file_url;

        public String getFile_type() {
            return file_type;
        }

        public void setFile_type(String file_type) {
            this.file_type = file_type;
        }

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }
    }

    /**
     * Snapshot of one comment or reply; its reply field is another CommentData, so replies can
     * chain to any depth, and code walking the chain must stop at a null reply.
     */
    public static class CommentData implements Serializable {
        private String nickname;
        /**
         * The name field here is actionremarksname, matching the outer action field, not
         * remarksname.
         */
        private String actionremarksname;
        private String portrait_url;
        private String comment_time;
        private String comment_content;
        private List<AccountsBean> accounts;
        /**
         * A walk along reply ends only at null, so a chain that setReply loops back onto itself
         * would never end.
         */
        private CommentData reply;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getActionremarksname() {
            return actionremarksname;
        }

        public void setActionremarksname(String actionremarksname) {
            this.actionremarksname = actionremarksname;
        }

        public String getPortrait_url() {
            return portrait_url;
        }

        public void setPortrait_url(String portrait_url) {
            this.portrait_url = portrait_url;
        }

        public String getComment_time() {
            return comment_time;
        }

        public void setComment_time(String comment_time) {
            this.comment_time = comment_time;
        }

        public String getComment_content() {
            return comment_content;
        }

        public void setComment_content(String comment_content) {
            this.comment_content = comment_content;
        }

        public List<AccountsBean> getAccounts() {
            return accounts;
        }

        public void setAccounts(List<AccountsBean> accounts) {
            this.accounts = accounts;
        }

        public CommentData getReply() {
            return reply;
        }

        public void setReply(CommentData reply) {
            this.reply = reply;
        }
    }
}
