/*
 * Wraps the user page header and exposes its thirty-eight views as typed final fields, so the page
 * can set text, images and listeners without lookups. The public constructor lets mapBindings walk
 * the inflated tree once into a 38-slot array, with the root in slot 0 and each id from
 * sViewsWithIds in its slot, and the private constructor then casts slot by slot. Each field holds
 * whichever view carries the id mapped to its slot. The layout's view types must therefore match
 * the casts, and an id missing from the layout leaves its field null.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.LoadingImageView;
import com.pritario.talmenex.R;

/**
 * Binding for layout_user_details_top, the header of the user page (MessageFragment): background,
 * avatar, name, follow button, introduction, tags, counts, wallet and certified cars. It declares
 * no variables.
 */
public class LayoutUserDetailsTopBinding extends PlainLayoutBinding {

    /**
     * Shared id-to-slot table filled once by the static block; slots 1 to 37 line up with the
     * fields in declaration order.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_background, 1);
        sViewsWithIds.put(R.id.portrait, 2);
        sViewsWithIds.put(R.id.tv_username, 3);
        // Slot 4 (tvFollow) fills btnFollow, and slot 6 (tw_start_chat) fills ivFollowIcon, which
        // is cast to AlphaImageView, so that id must sit on an AlphaImageView in the layout.
        sViewsWithIds.put(R.id.tvFollow, 4);
        sViewsWithIds.put(R.id.follow_loading, 5);
        sViewsWithIds.put(R.id.tw_start_chat, 6);
        sViewsWithIds.put(R.id.icon_follow_loading, 7);
        sViewsWithIds.put(R.id.auth_layout, 8);
        sViewsWithIds.put(R.id.iv_auth_icon, 9);
        sViewsWithIds.put(R.id.tv_auth_desc, 10);
        sViewsWithIds.put(R.id.tv_introduction, 11);
        sViewsWithIds.put(R.id.age_layout, 12);
        sViewsWithIds.put(R.id.iv_age_sex, 13);
        sViewsWithIds.put(R.id.tv_age, 14);
        sViewsWithIds.put(R.id.sex_layout, 15);
        sViewsWithIds.put(R.id.iv_sex, 16);
        sViewsWithIds.put(R.id.tv_sex, 17);
        sViewsWithIds.put(R.id.tv_constellation, 18);
        sViewsWithIds.put(R.id.tv_address, 19);
        sViewsWithIds.put(R.id.edit_info_hint, 20);
        sViewsWithIds.put(R.id.stats_layout, 21);
        // Slots 22, 24 and 26 fill likesLayout, fansLayout and followsLayout in that order, so the
        // ids tw_like_num, tvFollowNum and tvFansNum must sit on LinearLayouts; the count texts
        // inside them are slots 23, 25 and 27.
        sViewsWithIds.put(R.id.tw_like_num, 22);
        sViewsWithIds.put(R.id.tv_likes_count, 23);
        sViewsWithIds.put(R.id.tvFollowNum, 24);
        sViewsWithIds.put(R.id.tv_fans_count, 25);
        sViewsWithIds.put(R.id.tvFansNum, 26);
        sViewsWithIds.put(R.id.tv_follows_count, 27);
        sViewsWithIds.put(R.id.self_layout, 28);
        sViewsWithIds.put(R.id.bind_car_tv, 29);
        // Slot 30 (tw_walet) fills walletLayout and is cast to LinearLayout.
        sViewsWithIds.put(R.id.tw_walet, 30);
        sViewsWithIds.put(R.id.iv_wallet_icon, 31);
        sViewsWithIds.put(R.id.tv_wallet_title, 32);
        sViewsWithIds.put(R.id.tv_wallet_desc, 33);
        sViewsWithIds.put(R.id.car_auth_layout, 34);
        sViewsWithIds.put(R.id.car_count_layout, 35);
        sViewsWithIds.put(R.id.tv_car_auth_count, 36);
        sViewsWithIds.put(R.id.rv_car_auth, 37);
    }

    public final LinearLayout rootLayout;
    public final AppCompatImageView ivBackground;
    public final AppCompatImageView ivAvatar;
    public final AppCompatTextView tvUsername;
    public final AppCompatTextView btnFollow;
    /**
     * Slots 5 and 7 are both cast to the LoadingImageView from the base weight package, so both
     * ids must use that class in the layout.
     */
    public final LoadingImageView followLoading;
    public final AlphaImageView ivFollowIcon;
    public final LoadingImageView iconFollowLoading;
    public final LinearLayout authLayout;
    public final AppCompatImageView ivAuthIcon;
    public final AppCompatTextView tvAuthDesc;
    public final AppCompatTextView tvIntroduction;
    public final LinearLayout ageLayout;
    public final AppCompatImageView ivAgeSex;
    public final AppCompatTextView tvAge;
    public final LinearLayout sexLayout;
    public final AppCompatImageView ivSex;
    public final AppCompatTextView tvSex;
    public final AppCompatTextView tvConstellation;
    public final AppCompatTextView tvAddress;
    public final AppCompatTextView editInfoHint;
    public final LinearLayout statsLayout;
    public final LinearLayout likesLayout;
    public final AppCompatTextView tvLikesCount;
    public final LinearLayout fansLayout;
    public final AppCompatTextView tvFansCount;
    public final LinearLayout followsLayout;
    public final AppCompatTextView tvFollowsCount;
    public final LinearLayout selfLayout;
    public final AppCompatTextView tvBindCar;
    public final LinearLayout walletLayout;
    public final AppCompatImageView ivWalletIcon;
    public final AppCompatTextView tvWalletTitle;
    public final AppCompatTextView tvWalletDesc;
    public final LinearLayout carAuthLayout;
    public final LinearLayout carCountLayout;
    public final AppCompatTextView tvCarAuthCount;
    public final RecyclerView rvCarAuth;

    public LayoutUserDetailsTopBinding(DataBindingComponent bindingComponent, View root) {
        // 38 is slot 0 plus the 37 mapped ids; raise it together with the table and the casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, null, sViewsWithIds));
    }

    /**
     * Runs after mapBindings has filled the array; super must come first, then each final field
     * takes exactly one cast from its slot.
     */
    private LayoutUserDetailsTopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
        this.ivBackground = (AppCompatImageView) bindings[1];
        this.ivAvatar = (AppCompatImageView) bindings[2];
        this.tvUsername = (AppCompatTextView) bindings[3];
        this.btnFollow = (AppCompatTextView) bindings[4];
        this.followLoading = (LoadingImageView) bindings[5];
        this.ivFollowIcon = (AlphaImageView) bindings[6];
        this.iconFollowLoading = (LoadingImageView) bindings[7];
        this.authLayout = (LinearLayout) bindings[8];
        this.ivAuthIcon = (AppCompatImageView) bindings[9];
        this.tvAuthDesc = (AppCompatTextView) bindings[10];
        this.tvIntroduction = (AppCompatTextView) bindings[11];
        this.ageLayout = (LinearLayout) bindings[12];
        this.ivAgeSex = (AppCompatImageView) bindings[13];
        this.tvAge = (AppCompatTextView) bindings[14];
        this.sexLayout = (LinearLayout) bindings[15];
        this.ivSex = (AppCompatImageView) bindings[16];
        this.tvSex = (AppCompatTextView) bindings[17];
        this.tvConstellation = (AppCompatTextView) bindings[18];
        this.tvAddress = (AppCompatTextView) bindings[19];
        this.editInfoHint = (AppCompatTextView) bindings[20];
        this.statsLayout = (LinearLayout) bindings[21];
        this.likesLayout = (LinearLayout) bindings[22];
        this.tvLikesCount = (AppCompatTextView) bindings[23];
        this.fansLayout = (LinearLayout) bindings[24];
        this.tvFansCount = (AppCompatTextView) bindings[25];
        this.followsLayout = (LinearLayout) bindings[26];
        this.tvFollowsCount = (AppCompatTextView) bindings[27];
        this.selfLayout = (LinearLayout) bindings[28];
        this.tvBindCar = (AppCompatTextView) bindings[29];
        this.walletLayout = (LinearLayout) bindings[30];
        this.ivWalletIcon = (AppCompatImageView) bindings[31];
        this.tvWalletTitle = (AppCompatTextView) bindings[32];
        this.tvWalletDesc = (AppCompatTextView) bindings[33];
        this.carAuthLayout = (LinearLayout) bindings[34];
        this.carCountLayout = (LinearLayout) bindings[35];
        this.tvCarAuthCount = (AppCompatTextView) bindings[36];
        this.rvCarAuth = (RecyclerView) bindings[37];
    }
}
