/*
 * Carries one user's profile, counters, follow relations, privacy and notification flags, and
 * certification data, and copies all of it across a Parcel. Most flags are ints where 1 means on,
 * and the boolean accessors test for exactly 1. Certification comes from two sources. An
 * auth_status of 1 or 2 gives a badge with auth_desc; otherwise the first entry of car_auth is
 * used once its status is 1. setAuthLogo and setAuthText push that choice into views.
 * writeToParcel and the Parcel constructor must keep the same field order, since values are read
 * back by position.
 */
package com.pritario.talmenex.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritario.talmenex.R;
import com.pritario.talmenex.manage.GlideManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil;

/**
 * 用户基本信息类
 */

public class UserBean implements Parcelable {

    /**
     * Named values for auth_status; the switches in setAuthLogo and setAuthText use the same
     * numbers as literals.
     */
    public static final int AUTH_BLUE = 1;
    public static final int AUTH_YELLOW = 2;

    /**
     * Non-null defaults for nickName, introduction and username; a Parcel read replaces them with
     * whatever was written, which can be null.
     */
    private String nickName = "";
    private String introduction = "";
    private String username = "";
    /**
     * Created here so the Parcel constructor has a list to read into; field initializers run
     * before the constructor body.
     */
    private List<BoundOauthBean> bound_oauth = new ArrayList<>();
    /**
     * Default of 500, kept until setCompress_size or a Parcel read changes it.
     */
    private long compress_size = 500;
    private String jAppKey;
    private String jUsername;
    private long jId;
    private String draft;
    private int user_is_follow;
    private int is_follow_user;
    private int sex;
    private long birth_date;
    private String id;
    private String phone;
    private String head_img;
    private String background_img;
    private String address;
    private String user_id;
    private String province;
    private String city;
    private String county;
    /**
     * viewType is not written to the Parcel, so a copy rebuilt from a Parcel has viewType 0.
     */
    private int viewType;
    private int birth_date_show;
    private int sequence;
    private int fans_count;
    private int follows_count;
    private int likes_count;
    private int dynamic_count;
    private int article_count;
    private int video_count;
    private int public_praise_count;
    private int focus_count;
    private int long_picture_count;
    private int my_like_count;
    private int is_read;
    private int pri_pm_range;
    private int pri_hfl_visible;
    private int pri_hl_visible;
    private int pri_pl_visible;
    private int auth_status; // 1蓝V 2黄V
    private String auth_desc;
    /**
     * Only the first entry is consulted, by the getDefaultAuth methods, isHaveCarAuthed and the
     * default branches of setAuthLogo and setAuthText.
     */
    private List<AcCarBean> car_auth = new ArrayList<>();

    private int notify_pay_focus;
    private int notify_push;
    private int notify_like;
    private int notify_comment;
    private int notify_follow;

    public int getNotify_pay_focus() {
        return notify_pay_focus;
    }

    /**
     * Stores true as 1 and false as 0, the encoding isPayFocusNotify tests.
     */
    public void setNotify_pay_focus(boolean notify_pay_focus) {
        this.notify_pay_focus = notify_pay_focus ? 1 : 0;
    }

    public boolean articleIsZero() {
        return article_count == 0;
    }

    public boolean dynamicIsZero() {
        return dynamic_count == 0;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Sums four content counters: for example 3 dynamic, 2 article, 1 praise and 4 video give 10.
     * The likes, long picture and my-like counts are not included.
     */
    public int getAllCount() {
        return dynamic_count + article_count + public_praise_count + video_count;
    }

    public int getArticle_count() {
        return article_count;
    }

    public String getAuth_desc() {
        return auth_desc;
    }

    public int getAuth_status() {
        return auth_status;
    }

    /**
     * 获取用户背景图
     *
     * @return
     */
    public String getBackground_img() {
        // An empty string is turned into null, so callers need only a null check.
        if (TextUtils.isEmpty(background_img)) {
            return null;
        }
        return background_img;
    }

    public long getBirth_date() {
        return birth_date;
    }

    public List<BoundOauthBean> getBound_oauth() {
        return bound_oauth;
    }

    /***
     * 获取im id
     */
    public String getChatId() {
        // The id with a fixed prefix, e.g. id "42" gives "dorbetra_42".
        return "dorbetra_" + id;
    }

    public List<AcCarBean> getCar_auth() {
        return car_auth;
    }

    public long getCompress_size() {
        return compress_size;
    }

    /**
     * Reads only the first certified car; a null or empty list gives "".
     */
    public String getDefaultAuthCar() {
        if (car_auth != null && !car_auth.isEmpty()) {
            return car_auth.get(0).getGoodName();
        }
        return "";
    }

    /**
     * Same first-entry rule as getDefaultAuthCar, returning the name setAuthText shows.
     */
    public String getDefaultAuthGoodsCarName() {
        if (car_auth != null && !car_auth.isEmpty()) {
            return car_auth.get(0).getGoodsCarName();
        }
        return "";
    }


    /**
     * Same first-entry rule, returning the value setAuthLogo passes to GlideManager.
     */
    public String getDefaultAuthLogo() {
        if (car_auth != null && !car_auth.isEmpty()) {
            return car_auth.get(0).getBrandLogo();
        }
        return "";
    }

    public String getDraft() {
        return draft;
    }

    public int getDynamic_count() {
        return dynamic_count;
    }

    public int getFans_count() {
        return fans_count;
    }

    public int getFocus_count() {
        return focus_count;
    }

    public int getFollows_count() {
        return follows_count;
    }

    /**
     * 获取用户头像
     *
     * @return
     */
    public String getHead_img() {
        // Unlike getBackground_img, an empty head_img is returned as "" rather than null.
        if (head_img == null) {
            return null;
        } else
            return head_img;
    }

    public String getId() {
        return id;
    }

    public String getIntroduction() {
        return introduction;
    }

    /**
     * Reads is_follow_user, the same field isFans tests; getIs_follow reads user_is_follow
     * instead.
     */
    public int getIs_fans() {
        return is_follow_user;
    }

    public int getIs_follow() {
        return user_is_follow;
    }

    public int getIs_read() {
        return is_read;
    }

    public int getLikes_count() {
        return likes_count;
    }

    public int getLong_picture_count() {
        return long_picture_count;
    }

    public int getMy_like_count() {
        return my_like_count;
    }

    public String getNickName() {
        return nickName;
    }

    public int getNotify_comment() {
        return notify_comment;
    }

    public int getNotify_follow() {
        return notify_follow;
    }

    public int getNotify_like() {
        return notify_like;
    }

    public int getNotify_push() {
        return notify_push;
    }

    /**
     * Returns the nickname of the first binding whose auth type equals type. With no list, an
     * empty list or no match, it returns the fixed prompt text rather than null.
     */
    public String getOauthName(String type) {
        if (bound_oauth == null || bound_oauth.size() == 0) {
            return "点击绑定";
        }
        for (BoundOauthBean oauthBean : bound_oauth) {
            if (oauthBean.getAuth_type().equals(type)) {
                return oauthBean.getNickname();
            }
        }
        return "点击绑定";
    }

    public String getPhone() {
        return phone;
    }

    public int getPri_hfl_visible() {
        return pri_hfl_visible;
    }

    public int getPri_hl_visible() {
        return pri_hl_visible;
    }

    public int getPri_pl_visible() {
        return pri_pl_visible;
    }

    public int getPri_pm_range() {
        return pri_pm_range;
    }

    public int getPublic_praise_count() {
        return public_praise_count;
    }

    public int getSequence() {
        return sequence;
    }

    public int getSex() {
        return sex;
    }

    public int getShowAge() {
        return birth_date_show;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public int getVideo_count() {
        return video_count;
    }

    public int getViewType() {
        return viewType;
    }

    public String getjAppKey() {
        return jAppKey;
    }

    public long getjId() {
        return jId;
    }

    public String getjUsername() {
        return jUsername;
    }

    /**
     * 当前用户是否被评论的提示
     *
     * @return
     */
    public boolean isCommentNotify() {
        return notify_comment == 1;
    }

    /**
     * 是否是对方的粉丝
     *
     * @return
     */
    public boolean isFans() {
        return is_follow_user == 1;
    }

    /**
     * 用户被关注的提示
     *
     * @return
     */
    public boolean isFansNotify() {
        return notify_follow == 1;
    }

    public boolean isFocusPhotographer() {
        // Requires auth_status 2 and one of two exact auth_desc texts.
        return auth_status == 2 && (auth_desc.equals("追焦摄影师") || auth_desc.equals("摩圈摄影师"));
    }

    /**
     * 是否关注了该用户
     *
     * @return
     */
    public boolean isFollow() {
        return user_is_follow == 1;
    }

    public boolean isHaveCarAuth() {
        return car_auth != null && !car_auth.isEmpty();
    }

    public boolean isHaveCarAuthed() {
        // Stricter than isHaveCarAuth, because the first entry must also have status 1. A list
        // whose first car has another status fails even if a later car has status 1.
        return car_auth != null && !car_auth.isEmpty() && car_auth.get(0).getStatus() == 1;
    }

    /**
     * 当前用户是否被点赞的提示
     *
     * @return
     */
    public boolean isLikeNotify() {
        return notify_like == 1;
    }

    public boolean isPayFocusNotify() {
        return notify_pay_focus == 1;
    }

    /**
     * 点赞隐私
     * @return
     */
    public boolean isPriHlVisible() {
        return pri_hl_visible == 1;
    }

    /**
     * 评论隐私开关
     */
    public boolean isPriPlVisible() {
        return pri_pl_visible == 1;
    }

    /**
     * Maps a display label to the sex code 1, 2 or 0; any other label returns false. select must
     * not be null, since a switch on a null String throws NullPointerException.
     */
    public boolean isSexSelect(String select) {
        switch (select) {
            case "男":
                return sex == 1;
            case "女":
                return sex == 2;
            case "不展示":
                return sex == 0;
        }
        return false;
    }

    public boolean mylikeIsZero() {
        return my_like_count == 0;
    }

    /**
     * Replaces the list with a new empty one rather than clearing it, so a list obtained earlier
     * from getCar_auth keeps its entries.
     */
    public void newCarAuth() {
        car_auth = new ArrayList<>();
    }

    /**
     * 通知评论
     *
     * @return
     */
    public boolean nofityComment() {
        return notify_comment == 1;
    }

    /***
     * 通知关注
     *
     * @return
     */
    public boolean nofityFollow() {
        return notify_follow == 1;
    }

    /**
     * 通知点赞
     *
     * @return
     */
    public boolean nofityLike() {
        return notify_like == 1;
    }

    /***
     * 通知推送
     * @return
     */
    public boolean nofityPush() {
        return notify_push == 1;
    }

    public boolean publicPraiseIsZero() {
        return public_praise_count == 0;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAuthLogo(ImageView... imageViews) {
        // Computed once and reused by both badge styles.
        int padding = DensityUtil.dpToPx(1.5f);
        switch (auth_status) {
            // The blue and yellow badges share the same icon and padding and differ only in the
            // background shape.
            case 1:
                for (ImageView imageView : imageViews) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setBackgroundResource(R.drawable.shape_r5_b1);
                    imageView.setImageResource(R.drawable.ic_rz_v);
                    imageView.setPadding(padding, padding, padding, padding);
                }
                break;
            case 2:
                for (ImageView imageView : imageViews) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setBackgroundResource(R.drawable.shape_r1_yellow_stroke);
                    imageView.setImageResource(R.drawable.ic_rz_v);
                    imageView.setPadding(padding, padding, padding, padding);
                }
                break;
            default:
                // With no auth_status badge, the first car's brand logo is shown if that car is
                // approved. Background and padding are reset because the same views may still
                // carry badge styling from an earlier call.
                if (isHaveCarAuthed()) {
                    for (ImageView imageView : imageViews) {
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setBackground(null);
                        imageView.setPadding(0, 0, 0, 0);
                        GlideManager.getInstance().loadBrandImageSmall(getDefaultAuthLogo(), imageView,50,50,true);
                    }
                } else {
                    // GONE hides the views and also takes them out of the layout when there is no
                    // certification.
                    for (ImageView imageView : imageViews) {
                        imageView.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    public void setAuthText(TextView... textViews) {
        // Follows the same three-way choice as setAuthLogo, so the logo and the text stay in step
        // for the same user.
        switch (auth_status) {
            case 1:
            case 2:
                for (TextView tv : textViews) {
                    tv.setVisibility(View.VISIBLE);
                    tv.setText(auth_desc);
                }
                break;
            default:
                if (isHaveCarAuthed()) {
                    for (TextView tv : textViews) {
                        tv.setVisibility(View.VISIBLE);
                        tv.setText(getDefaultAuthGoodsCarName());
                    }
                } else {
                    for (TextView tv : textViews) {
                        tv.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /**
     * 设置用户背景图
     *
     * @param background_img
     */
    public void setBackground_img(String background_img) {
        this.background_img = background_img;
    }

    public void setBirth_date(long birth_date) {
        this.birth_date = birth_date;
    }

    public void setCompress_size(long compress_size) {
        this.compress_size = compress_size;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }

    public void setFocus_count(int focus_count) {
        this.focus_count = focus_count;
    }

    /**
     * 设置自己关注当前用户的关系
     */
    public void setFollow() {
        // Toggles the relation: 1 becomes 0, and any other value, 0 or otherwise, becomes 1.
        this.user_is_follow = user_is_follow == 1 ? 0 : 1;

    }

    public void setFollows_count(int follows_count) {
        this.follows_count = follows_count;
    }

    /**
     * 设置用户头像
     *
     * @param head_img
     */
    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIs_fans(int is_fans) {
        this.is_follow_user = is_fans;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public void setLikes_count(int likes_count) {
        this.likes_count = likes_count;
    }

    public void setLong_picture_count(int long_picture_count) {
        this.long_picture_count = long_picture_count;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * The notification setters store true as 1 and false as 0; setNotify_push instead takes the
     * raw int.
     */
    public void setNotify_comment(boolean notify_comment) {
        this.notify_comment = notify_comment ? 1 : 0;
    }

    public void setNotify_follow(boolean notify_follow) {
        this.notify_follow = notify_follow ? 1 : 0;
    }

    public void setNotify_like(boolean notify_like) {
        this.notify_like = notify_like ? 1 : 0;
    }

    public void setNotify_push(int notify_push) {
        this.notify_push = notify_push;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPri_hfl_visible(int pri_hfl_visible) {
        this.pri_hfl_visible = pri_hfl_visible;
    }

    /**
     * Stores the reverse of the argument: true gives 0 and false gives 1. So isPriHlVisible
     * returns true only after setPri_hl_visible(false).
     */
    public void setPri_hl_visible(boolean pri_hl_visible) {
        this.pri_hl_visible = pri_hl_visible ? 0 : 1;
    }

    /**
     * Same reversed encoding as setPri_hl_visible, read back by isPriPlVisible.
     */
    public void setPri_pl_visible(boolean pri_pl_visible) {
        this.pri_pl_visible = pri_pl_visible ? 0 : 1;
    }

    public void setPri_pm_range(int pri_pm_range) {
        this.pri_pm_range = pri_pm_range;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setShowAge(int birth_date_show) {
        this.birth_date_show = birth_date_show;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setjAppKey(String jAppKey) {
        this.jAppKey = jAppKey;
    }

    public void setjId(long jId) {
        this.jId = jId;
    }

    public void setjUsername(String jUsername) {
        this.jUsername = jUsername;
    }

    public boolean videoIsZero() {
        return video_count == 0;
    }


    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write must match the read at the same position and type in the Parcel constructor,
        // or every later field is misread.
        dest.writeString(this.jAppKey);
        dest.writeString(this.jUsername);
        dest.writeLong(this.jId);
        dest.writeString(this.draft);
        dest.writeString(this.nickName);
        dest.writeString(this.introduction);
        dest.writeInt(this.user_is_follow);
        dest.writeInt(this.is_follow_user);
        dest.writeInt(this.sex);
        dest.writeLong(this.birth_date);
        dest.writeString(this.id);
        dest.writeString(this.phone);
        dest.writeString(this.username);
        dest.writeString(this.head_img);
        dest.writeString(this.background_img);
        dest.writeString(this.address);
        dest.writeString(this.user_id);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.county);
        dest.writeInt(this.birth_date_show);
        dest.writeLong(this.compress_size);
        dest.writeInt(this.sequence);
        dest.writeInt(this.fans_count);
        dest.writeInt(this.follows_count);
        dest.writeInt(this.likes_count);
        dest.writeInt(this.dynamic_count);
        dest.writeInt(this.article_count);
        dest.writeInt(this.video_count);
        dest.writeInt(this.public_praise_count);
        dest.writeInt(this.focus_count);
        dest.writeInt(this.long_picture_count);
        dest.writeInt(this.my_like_count);
        dest.writeInt(this.is_read);
        dest.writeInt(this.pri_pm_range);
        dest.writeInt(this.pri_hfl_visible);
        dest.writeInt(this.pri_hl_visible);
        dest.writeInt(this.pri_pl_visible);
        dest.writeInt(this.auth_status);
        dest.writeString(this.auth_desc);
        dest.writeInt(this.notify_pay_focus);
        dest.writeInt(this.notify_push);
        dest.writeInt(this.notify_like);
        dest.writeInt(this.notify_comment);
        dest.writeInt(this.notify_follow);
        // The lists go last, written in each element's Parcelable form and read back with
        // AcCarBean.CREATOR and BoundOauthBean.CREATOR.
        dest.writeTypedList(this.car_auth);
        dest.writeTypedList(this.bound_oauth);
    }

    /**
     * Keeps the field defaults, such as compress_size 500 and empty lists.
     */
    public UserBean() {
    }

    public UserBean(Parcel in) {
        this.jAppKey = in.readString();
        this.jUsername = in.readString();
        this.jId = in.readLong();
        this.draft = in.readString();
        this.nickName = in.readString();
        this.introduction = in.readString();
        this.user_is_follow = in.readInt();
        this.is_follow_user = in.readInt();
        this.sex = in.readInt();
        this.birth_date = in.readLong();
        this.id = in.readString();
        this.phone = in.readString();
        this.username = in.readString();
        this.head_img = in.readString();
        this.background_img = in.readString();
        this.address = in.readString();
        this.user_id = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.county = in.readString();
        this.birth_date_show = in.readInt();
        this.compress_size = in.readLong();
        this.sequence = in.readInt();
        this.fans_count = in.readInt();
        this.follows_count = in.readInt();
        this.likes_count = in.readInt();
        this.dynamic_count = in.readInt();
        this.article_count = in.readInt();
        this.video_count = in.readInt();
        this.public_praise_count = in.readInt();
        this.focus_count = in.readInt();
        this.long_picture_count = in.readInt();
        this.my_like_count = in.readInt();
        this.is_read = in.readInt();
        this.pri_pm_range = in.readInt();
        this.pri_hfl_visible = in.readInt();
        this.pri_hl_visible = in.readInt();
        this.pri_pl_visible = in.readInt();
        this.auth_status = in.readInt();
        this.auth_desc = in.readString();
        this.notify_pay_focus = in.readInt();
        this.notify_push = in.readInt();
        this.notify_like = in.readInt();
        this.notify_comment = in.readInt();
        this.notify_follow = in.readInt();
        // Reads into the lists made by the field initializers, which must already exist when this
        // runs.
        in.readTypedList(this.car_auth, AcCarBean.CREATOR);
        in.readTypedList(this.bound_oauth, BoundOauthBean.CREATOR);
    }

    /**
     * Required by Parcelable; Android uses it to rebuild UserBean instances and arrays from a
     * Parcel.
     */
    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel source) {
            return new UserBean(source);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };
}
