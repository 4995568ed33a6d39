/*
 * Carries one content item of a feed, such as a post, article, video or review, with its author,
 * car, images, location and engagement counters. Being Parcelable, it is flattened by
 * writeToParcel and rebuilt by the Parcel constructor, and these two must handle the same fields
 * in the same order. Being a BaseObservable, its like and favorite toggles flip a 0/1 flag, adjust
 * the matching counter and raise property-change notifications so bound views refresh. Display
 * getters derive labels, short share text, place names and an average score from the raw fields.
 */
package com.pritario.talmenex.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dorbetra.mediaplayer.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;
import androidx.databinding.BaseObservable;

public class InformationBean extends BaseObservable implements Parcelable {

    /**
     * Item type codes: the first eight run consecutively from 0, so TYPE_ACTIVITY is 7. The codes
     * from TYPE_LIKE onward are fixed at 15 to 21, so 8 to 14 are not used here.
     */
    public static final int TYPE_DYNAMIC = 0;
    public static final int TYPE_ARTICLE = TYPE_DYNAMIC + 1;
    public static final int TYPE_VIDEO = TYPE_ARTICLE + 1;
    public static final int TYPE_PUBLIC_PRAISE = TYPE_VIDEO + 1;
    public static final int TYPE_QUESTION = TYPE_PUBLIC_PRAISE + 1;
    public static final int TYPE_LONG_DYNAMIC = TYPE_QUESTION + 1;
    public static final int TYPE_FOCUS = TYPE_LONG_DYNAMIC + 1;
    public static final int TYPE_ACTIVITY = TYPE_FOCUS + 1;
    public static final int TYPE_LIKE = 15;
    public static final int TYPE_FOLLOW = 16;
    public static final int TYPE_FANS = 17;
    public static final int TYPE_ALL = 18;
    public static final int TYPE_CAR = 19;
    public static final int TYPE_USER = 20;
    public static final int TYPE_SEARCH_USER = 21;

    public static final String IMAGE_SIGN = "/8moquan8";

    /**
     * Upload states for locally created items. status starts at STATUS_DETAULT (3). Like progress
     * and isLocal, it is not written to the parcel, so a rebuilt copy reverts to 3, 0 and false.
     */
    public static final int STATUS_UPLOAD_FAILED = 4;
    public static final int STATUS_DETAULT = 3;
    public static final int STATUS_UPLOAD_SUCCESS = 2;
    public static final int STATUS_UPLOAD = 1;
    private int status = STATUS_DETAULT;
    private int progress;

    private boolean isLocal;

    private long id;//资讯id
    private long user_id;//用户id
    private String title = "";//标题
    private String content;//内容
    private String time;//发布时间
    private int browseNumber;//浏览数
    private int like;//点赞数
    /**
     * Starts as an empty list, but setImagePath or a parcel holding a null list can leave it null.
     * The video getters read its first element as the video.
     */
    private List<ImageBean> images = new ArrayList<>();
    private List<TopicBean> topics;
    private String thumbnails_img;//视频封面
    private String maxPrice;
    private String minPrice;
    private String goodLogo;
    private String created_at;//发表时间
    private String ip_place;//地点
    private String address;
    private int news_type = 0;//资讯类型
    private int favorites_count;//收藏数
    private int likes_count;//点赞数
    private int user_is_favorite;//当前用户是否有收藏 0：无 1：有
    private int is_like;//当前用户是否有为文章点赞 0：无 1：有
    private int comments_count;//评论数
    private int checkLike = 0;
    private int listPosition;
    private int from;//from 0普通资讯，1车系资讯
    private float show;
    private float power;
    private float operate;
    private float comfort;
    private float config; //配置
    private int authen_status;//1为蓝v认证 2为黄v认证 0为未认证
    private int user_is_follow;
    private int replies_count; //回复总数
    private CarDetailBean car;//点评时需要的车型数据
    private FocusExtraBean extra; //聚焦长动态额外内容
    private ArticleMoreMessageBean articleMoreMessageBean; //资讯多出来的信息，方便详情页用
    private long pv;//视频浏览量
    private String video_img_logo; //视频缩略图
    private UserBean author; //视频点赞，用户信息
    private CarListBean good;//车信息
    private ImageBean cover_image;//取第一张图
    private double longitude;//经度
    private double latitude;//纬度

    public InformationBean() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Any field added or moved must
     * change in both methods together, or every later value is read from the wrong position.
     * articleMoreMessageBean is not read and is rebuilt lazily on first request.
     */
    public InformationBean(Parcel in) {
        id = in.readLong();

        user_id = in.readLong();
        title = in.readString();
        content = in.readString();
        time = in.readString();
        browseNumber = in.readInt();
        like = in.readInt();
        images = in.createTypedArrayList(ImageBean.CREATOR);
        topics = in.createTypedArrayList(TopicBean.CREATOR);
        thumbnails_img = in.readString();
        maxPrice = in.readString();
        minPrice = in.readString();
        goodLogo = in.readString();
        created_at = in.readString();
        ip_place = in.readString();
        news_type = in.readInt();
        favorites_count = in.readInt();
        user_is_favorite = in.readInt();
        is_like = in.readInt();
        likes_count = in.readInt();
        listPosition = in.readInt();
        from = in.readInt();
        show = in.readFloat();
        power = in.readFloat();
        operate = in.readFloat();
        config = in.readFloat();
        comfort = in.readFloat();

        checkLike = in.readInt();
        pv = in.readLong();
        authen_status = in.readInt();
        user_is_follow = in.readInt();
        comments_count = in.readInt();
        replies_count = in.readInt();
        video_img_logo = in.readString();
        address = in.readString();

        author = in.readParcelable(UserBean.class.getClassLoader());
        car = in.readParcelable(CarDetailBean.class.getClassLoader());
        good = in.readParcelable(CarListBean.class.getClassLoader());
        cover_image = in.readParcelable(ImageBean.class.getClassLoader());
        longitude=in.readDouble();
        latitude=in.readDouble();
        extra = in.readParcelable(FocusExtraBean.class.getClassLoader());
    }

    /**
     * Lets Android rebuild single instances, and arrays of them, from a parcel through the
     * constructor above.
     */
    public static final Creator<InformationBean> CREATOR = new Creator<InformationBean>() {
        @Override
        public InformationBean createFromParcel(Parcel in) {
            return new InformationBean(in);
        }

        @Override
        public InformationBean[] newArray(int size) {
            return new InformationBean[size];
        }
    };

    public int getNews_type() {
        return news_type;
    }

    public void setNews_type(int news_type) {
        this.news_type = news_type;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    /**
     * Only authen_status 1 counts; a status of 2 returns false here, as does 0.
     */
    public boolean isAuthen() {
        return authen_status == 1;
    }

    public long getId() {
        return id;
    }

    public long getUser_id() {
        return user_id;
    }

    public int getAuthen_status() {
        return authen_status;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * Falls back to content when the title is null or empty.
     */
    public String getSharedText() {
        return TextUtils.isEmpty(title) ? content : title;
    }

    /**
     * Falls back to content only when title is null. An empty title gives an empty result, since
     * getShortText turns empty input into "".
     */
    public String getShortSharedText() {
        return getShortText(title == null ? content : title);
    }

    /**
     * Keeps at most the first ten characters, trimmed, and appends an ellipsis when it cut
     * anything. A 14-character text abcdefghijklmn becomes abcdefghij..., while " hi " becomes
     * "hi". Null or empty input yields an empty string.
     */
    public String getShortText(String text) {
        if (TextUtils.isEmpty(text)) return "";
        if (text.length() <= 10) {
            text = text.trim();
        } else {
            text = text.substring(0, 10).trim() + "...";
        }
        return text;
    }

    public String getTime() {
        return time;
    }

    public int getBrowseNumber() {
        return browseNumber;
    }

    public void setBrowseNumber(int browseNumber) {
        this.browseNumber = browseNumber;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    /**
     * Returns the held list itself, so changes made by the caller alter this item.
     */
    public List<ImageBean> getImagePath() {
        return images;
    }

    public List<TopicBean> getTopics() {
        return topics;
    }

    /**
     * Requires images to be non-null and non-empty. The first image entry holds the video path,
     * and the width and height getters below read it too.
     */
    public String getVideoPath() {
        return images.get(0).getPath();
    }

    public String getVideoCover() {
        return thumbnails_img;
    }

    public String getVideo_img_logo() {
        return video_img_logo;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getGoodLogo() {
        return goodLogo;
    }

    /**
     * Turns the place into a byline suffix. Empty or null gives "". A trailing 市 or 省 is dropped,
     * so ABC市 becomes " · ABC", and any other value is prefixed unchanged. Because endsWith was
     * checked first, lastIndexOf finds that final character, so exactly one character is cut.
     */
    public String getIpPlace() {
        String ip = "";
        if (TextUtils.isEmpty(ip_place)) return ip;
        if(ip_place.endsWith("市")){
            ip = " · "+ip_place.substring(0, ip_place.lastIndexOf("市"));
        }else if(ip_place.endsWith("省")){
            ip = " · "+ip_place.substring(0, ip_place.lastIndexOf("省"));
        }else {
            ip = " · " + ip_place;
        }



        return ip;
    }

    /**
     * Maps news_type 1, 2 and 3 to their labels. 0 and any other value, such as 7, fall to the
     * default label 动态.
     */
    public String getNewsType() {
        String newsType = "";
        switch (news_type) {
            case 0:
            default:
                newsType = "动态";
                break;
            case 1:
                newsType = "文章";
                break;
            case 2:
                newsType = "视频";
                break;
            case 3:
                newsType = "口碑";
                break;

        }

        return newsType;
    }

    public int getListPosition() {
        return listPosition;
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    public int getIs_follow() {
        return user_is_follow;
    }

    public void setUser_is_follow(int user_is_follow) {
        this.user_is_follow = user_is_follow;
    }

    public boolean isFollow() {
        return user_is_follow == 1;
    }

    /**
     * Flips the follow flag between 0 and 1 without raising a change notification. Any value other
     * than 1 becomes 1.
     */
    public void setFollow() {
        user_is_follow = user_is_follow == 1 ? 0 : 1;
    }

    public int getComments_count() {
        return comments_count;
    }

    /**
     * Adds the argument to the current count rather than replacing it, so passing 3 and then 2
     * raises it by 5. setComment_num assigns the count outright.
     */
    public void setComments_count(int comments_count) {
        this.comments_count += comments_count;
    }

    public void setComment_num(int comment_num) {
        this.comments_count = comment_num;
    }

    /**
     * Counts top-level comments and replies together, e.g. 4 comments and 6 replies give 10.
     */
    public int getComment_num() {
        return comments_count + replies_count;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public boolean isLike() {
        return is_like == 1;
    }

    /**
     * The flag must be flipped before setLikeCount runs, because that method picks +1 or -1 from
     * the new state. With 5 likes and is_like 0, one call sets is_like to 1 and the count to 6; a
     * second call returns both to 0 and 5.
     */
    public void setLike() {
        is_like = is_like == 1 ? 0 : 1;

        notifyPropertyChanged(7);
        setLikeCount();
    }


    public int getLikeCount() {
        return likes_count;
    }

    /**
     * Shows the label 点赞 instead of a number when the count is zero or negative.
     */
    public String getLike_count() {
        return likes_count <= 0 ? "点赞" : likes_count + "";
    }


    public void setLikes_count(int likes_count) {
        this.likes_count = likes_count;
    }

    /**
     * Moves likes_count one step toward the current flag. It copies the result into the detail
     * bean only if that bean was already created. Calling it without first flipping is_like shifts
     * the count again in the same direction.
     */
    public void setLikeCount() {
        int count = isLike() ? 1 : -1;
        likes_count += count;
        if (articleMoreMessageBean != null) {
            articleMoreMessageBean.setLikes_count(likes_count);
        }

        notifyPropertyChanged(8);
    }

    public int getIs_favorites() {
        return user_is_favorite;
    }

    /**
     * Shows the label 收藏 in place of a zero or negative count.
     */
    public String getFavoritesCount() {
        return favorites_count <= 0 ? "收藏" : favorites_count + "";
    }

    public boolean isFavorites() {
        return user_is_favorite == 1;
    }

    /**
     * Toggles the favorite flag, notifies, then adds or removes one favorite to match, and
     * notifies again. Starting from 0 and 10, one call yields 1 and 11.
     */
    public void setFavorites() {
        user_is_favorite = user_is_favorite == 1 ? 0 : 1;

        notifyPropertyChanged(5);
        if (user_is_favorite == 1) {
            favorites_count++;
        } else {
            favorites_count--;
        }
        notifyPropertyChanged(6);
    }

    public boolean userIsFavorite() {
        return user_is_favorite == 1;
    }

    /**
     * Plain mean of the five sub-scores, e.g. 4, 5, 3, 4 and 4 sum to 20 and give 4.0.
     */
    public float getAverageScore() {
        return (show + power + operate + config + comfort) / 5f;
    }

    public float getShow() {
        return show;
    }

    public void setShow(float show) {
        this.show = show;
    }

    public float getPower() {
        return power;
    }

    public void setPower(float power) {
        this.power = power;
    }

    public float getOperate() {
        return operate;
    }

    public void setOperate(float operate) {
        this.operate = operate;
    }

    public float getComfort() {
        return comfort;
    }

    public void setComfort(float comfort) {
        this.comfort = comfort;
    }

    public float getConfig() {
        return config;
    }

    public void setConfig(float config) {
        this.config = config;
    }

    public ImageBean getCover_image() {
        return cover_image;
    }

    public boolean isCheckLike() {
        return checkLike == 1;
    }

    public int getCheckLike() {
        return checkLike;
    }

    public void setCheckLike(int checkLike) {
        this.checkLike = checkLike;
    }

    public CarDetailBean getCar() {
        return car;
    }

    public void setCar(CarDetailBean car) {
        this.car = car;
    }

    public int getVideo_width() {
        return images.get(0).getWidth();
    }

    public int getVideo_height() {
        return images.get(0).getHeight();
    }

    public UserBean getAuthor() {
        return author;
    }

    public CarListBean getCarInfo() {
        return good;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setImagePath(List<ImageBean> images) {
        this.images = images;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public void setGoodLogo(String goodLogo) {
        this.goodLogo = goodLogo;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    /**
     * Both pv getters format the same view count through helpers in other classes; getPvStr adds
     * the suffix 人浏览.
     */
    public String getPv() {
        return CommonUtil.convertNum(pv);
    }

    public String getPvStr() {
        return CommonUtils.formatWanCount(pv) + "人浏览";
    }

    public void setPv(long pv) {
        this.pv = pv;
    }

    public void setVideoCover(String thumbnails_img) {
        this.thumbnails_img = thumbnails_img;
    }


    public void setCover_image(ImageBean cover_image) {
        this.cover_image = cover_image;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public FocusExtraBean getExtra() {
        return extra;
    }

    public void setExtra(FocusExtraBean extra) {
        this.extra = extra;
    }

    public void setAuthen_status(int authen_status) {
        this.authen_status = authen_status;
    }

    public void setVideo_img_logo(String video_img_logo) {
        this.video_img_logo = video_img_logo;
    }

    public void setAuthor(UserBean author) {
        this.author = author;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Builds the detail bean once from the address, time, like count and topics present at the
     * first call, and returns the same instance afterwards. Later like toggles keep its count in
     * step through setLikeCount, but its other values stay as first captured.
     */
    public ArticleMoreMessageBean getArticleMoreMessageBean() {
        //如果为空，就new
        if (articleMoreMessageBean == null)
            articleMoreMessageBean = new ArticleMoreMessageBean(address,
                    created_at, likes_count, topics);
        return articleMoreMessageBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them. status, progress, isLocal and
     * the detail bean are left out.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);

        dest.writeLong(user_id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(time);
        dest.writeInt(browseNumber);
        dest.writeInt(like);
        dest.writeTypedList(images);
        dest.writeTypedList(topics);
        dest.writeString(thumbnails_img);
        dest.writeString(maxPrice);
        dest.writeString(minPrice);
        dest.writeString(goodLogo);
        dest.writeString(created_at);
        dest.writeString(ip_place);
        dest.writeInt(news_type);
        dest.writeInt(favorites_count);
        dest.writeInt(user_is_favorite);
        dest.writeInt(is_like);
        dest.writeInt(likes_count);
        dest.writeInt(listPosition);
        dest.writeInt(from);
        dest.writeFloat(show);
        dest.writeFloat(power);
        dest.writeFloat(operate);
        dest.writeFloat(config);
        dest.writeFloat(comfort);

        dest.writeInt(checkLike);
        dest.writeLong(pv);
        dest.writeInt(authen_status);
        dest.writeInt(user_is_follow);
        dest.writeInt(comments_count);
        dest.writeInt(replies_count);
        dest.writeString(video_img_logo);
        dest.writeString(address);

        // Nested objects go through writeParcelable, which also records their class, so a null one
        // reads back as null.
        dest.writeParcelable(author, flags);
        dest.writeParcelable(car, flags);
        dest.writeParcelable(good, flags);
        dest.writeParcelable(cover_image, flags);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeParcelable(extra, flags);
    }
}
