/*
 * Shows a user profile screen: either the signed-in user's own page or another user's page,
 * decided once in parseArguments by comparing the "id" argument with the current user. initView
 * runs parseArguments, toolbar padding, listener binding and initData in that order, because the
 * last two branch on isSelf. For another user it then fetches user info, and onUserInfoResult
 * fills the header through bindUserInfo and builds the tabs through setupViewPager. Following is
 * optimistic: the follow flag on the fetched data changes before the request, and onFollowResult
 * undoes it on failure or adjusts the fan count on success. App bar scrolling drives toolbar
 * alpha, status bar mode and which back and icon variants show, while EventBus events refresh the
 * header, car list and tabs.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.MainActivity;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.AcCarBean;
import com.pritario.talmenex.model.UserBean;
import com.pritario.talmenex.model.result.UserInfoResult;
import com.pritario.talmenex.utils.DateUtils;
import com.pritario.talmenex.utils.HeadViewUtils;
import com.pritario.talmenex.view.gallery.BigPictureActivity;
import com.pritario.talmenex.view.message.chat.ChatActivity;
import com.pritario.talmenex.view.mine.follow.FollowActivity;
import com.pritario.talmenex.view.mine.setting.SettingActivity;
import com.pritario.talmenex.view.mine.user.EditPersonalDataActivity;
import com.pritario.talmenex.view.mine.user.LoginActivity;
import com.pritario.talmenex.view.mine.wallet.MineWalletActivity;
import com.pritario.talmenex.view.order.FocusOrderActivity;
import com.pritario.talmenex.view.released.SelectCarBrandActivity;
import com.pritario.talmenex.weight.AppbarZoomBehavior;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the click listener for most header and toolbar views and as the tab click listener
 * handed to the navigator in setupViewPager.
 */
public class MessageFragment extends BaseFragment<MessageViewModel, FragmentMessageBinding>
        implements View.OnClickListener, TabIndicatorAdapter.OnTabItemClickListener {

    /**
     * Id of the profile shown: the "id" argument, or the current user's id when there are no
     * arguments or after a type 3 event on own profile.
     */
    public String userId;
    /**
     * Avatar and name from the arguments, shown before another user's info arrives; on own profile
     * initData takes them from the current user instead.
     */
    public String headImg;
    public String username;
    /**
     * Set only by onUserInfoResult, which runs only for other users; bindUserInfo,
     * canViewFullProfile and updateFollowButton check isSelf before reading it.
     */
    public UserInfoResult userInfoResult;
    /**
     * Profile being displayed; on another user's page it is the same object as
     * userInfoResult.getData(), so a follow flag change made through one is seen through the
     * other.
     */
    public UserBean userBean;
    /**
     * True only while the app bar offset is zero; set by onOffsetChanged and read when a tab is
     * selected.
     */
    public boolean expanded = true;
    public boolean fromChat;
    public boolean isSelf;
    /**
     * Tab waiting to be selected once the pager exists; -1 means none is waiting.
     */
    public int pendingTab = -1;
    public boolean fromFocusOrder, fromMain;
    /**
     * Collapse fraction from 0 (expanded) to 1 (scrolled 200dp or more), kept so updateStatusBar
     * can reapply the matching status bar mode.
     */
    public float offsetRatio = 0f;
    /**
     * Time of the last follow tap, used by updateFollowButton to time the end of the loading
     * state.
     */
    public long lastActionTime;

    /**
     * Packs the arguments that parseArguments reads: "path" for the avatar, "title" for the name,
     * "id" for the user, and "from" for the class name of the opening screen, which is compared
     * against the chat, main and focus order screens.
     */
    public static MessageFragment newInstance(
            String profileUrl,
            String displayName,
            String userId,
            String sourcePage) {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putString("path", profileUrl);
        args.putString("title", displayName);
        args.putString("id", userId);
        args.putString("from", sourcePage);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        // Pairs with the unregister call in onDestroy, so events of type 3, 8, 18 and 66 reach
        // onEvent while the fragment is alive.
        EventBus.getDefault().register(this);
        // Must run first: bindListeners and initData both branch on isSelf and on the source flags
        // set here.
        parseArguments();
        applyStatusBarPadding();
        bindListeners();
        initData();

        // initData already filled own profile from the current user, so no fetch is needed.
        if (isSelf) {
            return;
        }

        // For another user, the header and tabs are built only when this result arrives; until
        // then userBean stays null, and the follow and avatar taps return early.
        viewModel.fetchUserInfo(userId)
                .observe(this, this::onUserInfoResult);
    }


    @Override
    public void onClick(View view) {
        // Views bound to this listener in bindListeners arrive here; ids not listed below do
        // nothing.
        switch (view.getId()) {

            case R.id.ivLeft:
            case R.id.left:
                getActivity().onBackPressed();
                break;

            // Opens the list with code 17 (16 in the next case) only when canViewFullProfile
            // allows it; otherwise a toast explains that the user's privacy setting hides the
            // list.
            case R.id.tvFollowNum:
                if (canViewFullProfile()) {
                    FollowActivity.start(getActivity(), userId, username, 17);
                } else {
                    ToastDialog toast = ToastDialog.create();
                    toast.setMessage("由于该用户隐私设置，粉丝列表不可见");
                    toast.show();
                }
                break;

            case R.id.tvFansNum:
                if (canViewFullProfile()) {
                    FollowActivity.start(getActivity(), userId, username, 16);
                } else {
                    ToastDialog toast = ToastDialog.create();
                    toast.setMessage("由于该用户隐私设置，关注列表不可见");
                    toast.show();
                }
                break;

            // Own profile opens car brand selection with code 6. Coming from a chat, it goes back.
            // A signed-out viewer is sent to login. Otherwise nothing happens.
            case R.id.bind_car_tv:
                if (isSelf) {
                    SelectCarBrandActivity.launch(getActivity(), 6);
                    return;
                }
                if (fromChat) {
                    getActivity().onBackPressed();
                    break;
                }
                if (UserManager.getInstance().isTokenEmpty()) {
                    LoginActivity.start(ActivityStackManager.getInstance().peekActivity());
                    return;
                }
                break;

            case R.id.tw_start_chat:
                startPrivateChat();
                break;

            case R.id.tvStartChat:
                if (((BaseActivity) getActivity()).getTrimmedText(mBinding.header.btnFollow).equals("关注"))
                    toggleFollow(false);
                else
                    toggleFollow(false);
                break;

            case R.id.tw_like_num:

                // No toast when the count reads "0"; otherwise the toast shows the total likes
                // gathered on posts and comments.
                if (mBinding.header.tvLikesCount.getText().toString().trim().equals("0")) return;

                ToastDialog toast = ToastDialog.create();
                toast.setMessage("资讯和评论共获得" + mBinding.header.tvLikesCount.getText().toString().trim() + "赞! ");
                toast.show();
                break;

            case R.id.tvFollow:

                // There is nothing to follow until the user info has loaded.
                if (userBean == null) {
                    return;
                }

                if (UserManager.getInstance().isTokenEmpty()) {
                    LoginActivity.start(ActivityStackManager.getInstance().peekActivity());
                    return;
                }

                // An existing follow goes through toggleFollow. A new follow repeats the same
                // steps inline, differing only in the background colour shown while loading.
                if (userInfoResult.getData().isFollow()) {
                    toggleFollow(true);
                } else {

                    lastActionTime = System.currentTimeMillis();

                    mBinding.header.followLoading.setVisibility(View.VISIBLE);
                    mBinding.header.followLoading.startLoading();

                    mBinding.header.btnFollow.setClickable(false);
                    mBinding.header.btnFollow.setText("");
                    mBinding.header.btnFollow.setBackgroundColor(Color.parseColor("#F6F6F6"));

                    mBinding.followView.showLoading();

                    // The flag changes before the request so getIs_follow sends the new state;
                    // onFollowResult calls setFollow again to undo it if the request fails.
                    userInfoResult.getData().setFollow();
                    NoticeManager.getInstance().setFollowStatus(String.valueOf(userBean.getUser_id()),
                            userInfoResult.getData().getIs_follow())
                            .observe(this, this::onFollowResult);
                }
                break;

            case R.id.tw_walet:
                MineWalletActivity.start(getActivity());
                break;

            case R.id.portrait:

                // Own profile reads the avatar from the current user rather than from userBean,
                // and isSelf is passed on to the picture viewer.
                if (userBean == null) {
                    return;
                }

                UserBean user = isSelf ?
                        UserManager.getInstance().getUser() :
                        userBean;

                BigPictureActivity.start(
                        getActivity(),
                        user.getHead_img(),
                        "个人头像", isSelf);
                break;
        }
    }

    /**
     * Fills the parts of the header known before any fetch. Own profile copies avatar and name
     * from the current user, labels the follow button as edit profile, swaps the follow icon for
     * settings, and binds the header and tabs at once. Another user's page shows only the name and
     * avatar from the arguments and waits for onUserInfoResult.
     */
    public final void initData() {
        if (isSelf) {

            userBean = UserManager.getInstance().getUser();
            headImg = userBean.getHead_img();
            username = userBean.getUsername();

            mBinding.header.btnFollow.setText("编辑资料");
            mBinding.header.tvBindCar.setText("车辆认证");
            mBinding.header.tvIntroduction.setHint("赶快填写简介，让更多人了解你~");
            mBinding.tvTitle.setText(username);

            mBinding.header.walletLayout.setVisibility(View.VISIBLE);

            // Photographers get a wallet entry and other users an order history entry, each with
            // its own icon, title and description.
            if (userBean.isFocusPhotographer()) {
                mBinding.header.ivWalletIcon.setImageResource(R.drawable.icon_mine_myfocusorder);
                mBinding.header.tvWalletTitle.setText("我的钱包");
                mBinding.header.tvWalletDesc.setText("钱包｜订单");
            } else {
                mBinding.header.ivWalletIcon.setImageResource(R.drawable.icon_mine_order);
                mBinding.header.tvWalletTitle.setText("我的订单");
                mBinding.header.tvWalletDesc.setText("查看订单历史");
            }

            // When opened as a main screen tab, the light back button is hidden; onOffsetChanged
            // leaves the back buttons untouched in this case.
            if (fromMain) {
                mBinding.backLight.setVisibility(View.GONE);
            }

            mBinding.header.ivFollowIcon.setImageResource(R.drawable.ic_setting1);
            mBinding.header.ivFollowIcon.setOnClickListener(this::onSettingClick);

            bindUserInfo();
            setupViewPager();
            mBinding.header.btnFollow.setVisibility(View.VISIBLE);
            mBinding.header.selfLayout.setVisibility(View.VISIBLE);

            if (UserManager.getInstance().hasCarAuth()) {
                updateCarAuthList(
                        UserManager.getInstance().getUser().getCar_auth()
                );
            }

        } else {

            mBinding.header.selfLayout.setVisibility(View.GONE);
            mBinding.header.walletLayout.setVisibility(View.GONE);

            mBinding.header.followLoading.setColor(
                    getResources().getColor(R.color.title));

            mBinding.backLight.setVisibility(View.VISIBLE);

            mBinding.header.tvBindCar.setText("已关注");

            mBinding.header.tvIntroduction.setHint("此摩友还没有填写简介哦～");

            // Another user's toolbar uses the separate other-user title layout instead of tvTitle.
            mBinding.tvOtherTitle.setText(username);
            mBinding.tvTitle.setVisibility(View.GONE);
            mBinding.otherTitleLayout.setVisibility(View.VISIBLE);
            mBinding.header.tvUsername.setText(username);

            mBinding.followView.setFollowMsg("已关注");

            // Here the follow icon goes through onClick, while own profile routes it to settings.
            mBinding.header.ivFollowIcon.setOnClickListener(this);
        }

        // Runs in both cases. For another user, headImg comes from the arguments until
        // bindUserInfo loads userBean's avatar into the same view.
        GlideManager.getInstance().loadTypedImage(
                headImg,
                GlideManager.ImageType.THUMB,
                mBinding.header.ivAvatar);

    }


    @Override
    public void onDestroy() {

        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // Only types 3, 18, 66 and 8 are handled; other types are ignored.
        switch (event.type) {

            // Type 3 reloads the profile. Another user is fetched again; own profile rereads the
            // current user and, when event.data is true, rebuilds the tabs.
            case 3: {

                if (!isSelf) {
                    viewModel.fetchUserInfo(userId)
                            .observe(this, this::onUserInfoResult);
                    return;
                }

                userBean =
                        UserManager.getInstance().getUser();

                userId = userBean.getUser_id();

                // On own profile, event.data must be a non-null Boolean, since it is cast and
                // unboxed.
                boolean authChanged =
                        (Boolean) event.data;

                if (authChanged) {

                    // expandAppBar switches the status bar to light mode, so dark mode is set
                    // after it to take effect.
                    expandAppBar();
                    StatusBarUtils.setDarkMode(getActivity());

                    // The indicator returns to the first tab before the old pages are cleared and
                    // new ones are created for the current user's id and visibility setting.
                    mBinding.indicator.getNavigator()
                            .onPageSelected(0);

                    viewModel.getPagerAdapter(getChildFragmentManager())
                            .clearFragments(mBinding.viewPager);

                    viewModel.resetFragments(
                            userBean.getUser_id(),
                            userBean.getPri_hl_visible());

                    // The adapter is set again so the pager picks up the recreated pages.
                    mBinding.viewPager.setAdapter(
                            viewModel.getPagerAdapter(
                                    getChildFragmentManager()));

                    if (UserManager.getInstance().hasCarAuth()) {

                        updateCarAuthList(
                                UserManager.getInstance()
                                        .getUser()
                                        .getCar_auth());

                    } else {

                        // Hiding the list makes the next updateCarAuthList call set up the layout
                        // manager and adapter afresh.
                        mBinding.header.carAuthLayout
                                .setVisibility(View.GONE);
                    }
                }

                bindUserInfo();

                AppBarLayout.Behavior behavior =
                        (AppBarLayout.Behavior)
                                ((CoordinatorLayout.LayoutParams)
                                        mBinding.appBarLayout.getLayoutParams())
                                        .getBehavior();

                if (behavior instanceof AppbarZoomBehavior) {

                    // Measuring after 100 ms lets the zoom behaviour see the header laid out with
                    // its new content.
                    mBinding.appBarLayout.postDelayed(
                            ((AppbarZoomBehavior) behavior)::measureViews,
                            100);
                }

                break;
            }

            // Type 18 refreshes the car list from the current user, even on another user's page.
            case 18: {

                updateCarAuthList(
                        UserManager.getInstance()
                                .getUser()
                                .getCar_auth());

                break;
            }

            // Type 66 reloads a notice list page on own profile. Its index is 2 for photographers
            // and 1 otherwise, the same shift setupViewPager uses for fromFocusOrder.
            case 66: {

                if (!isSelf) {
                    return;
                }

                BaseFragment fragment =
                        viewModel
                                .getFragments()
                                .get(userBean.isFocusPhotographer() ? 2 : 1);

                // Returns without reloading when that index holds another fragment type.
                if (!(fragment instanceof NoticeListFragment)) {
                    return;
                }

                ((NoticeListFragment) fragment).reload();

                break;
            }

            // Type 8 copies the three counters from NoticeManager into the header, on own profile
            // only.
            case 8: {

                if (!isSelf) {
                    return;
                }

                mBinding.header.tvLikesCount.setText(
                        NoticeManager.getInstance()
                                .getLikesCountText());

                mBinding.header.tvFansCount.setText(
                        NoticeManager.getInstance()
                                .getFansCountText());

                mBinding.header.tvFollowsCount.setText(
                        NoticeManager.getInstance()
                                .getFollowsCountText());

                break;
            }
        }
    }

    /**
     * Copies userBean into every header view. It needs userBean set and, for another user,
     * userInfoResult for the counters. The follow button is forced to its final state without the
     * one-second hold.
     */
    public final void bindUserInfo() {

        // With an empty name, the other-user title keeps the name that initData took from the
        // arguments.
        if (!TextUtils.isEmpty(userBean.getUsername())) {

            mBinding.tvTitle.setText(userBean.getUsername());
            mBinding.header.tvUsername.setText(userBean.getUsername());
            mBinding.tvOtherTitle.setText(userBean.getUsername());

        } else {

            mBinding.tvTitle.setText(userBean.getUsername());
            mBinding.header.tvUsername.setText(userBean.getUsername());
        }

        updateFollowButton(true);

        updateAuthStatus();

        mBinding.header.tvIntroduction.setText(
                TextUtils.isEmpty(userBean.getIntroduction()) ?
                        "" : userBean.getIntroduction());

        // Age and constellation show on own profile whenever a birth date is set, and for anyone
        // whose showAge is 1. For example, another user with showAge 0 hides both even when a
        // birth date exists.
        if ((isSelf && userBean.getBirth_date() != 0)
                || userBean.getShowAge() == 1) {

            mBinding.header.ageLayout.setVisibility(View.VISIBLE);
            mBinding.header.tvConstellation.setVisibility(View.VISIBLE);

            mBinding.header.tvConstellation.setText(
                    DateUtils.getConstellation(
                            userBean.getBirth_date()));

            mBinding.header.tvAge.setText(
                    MessageFormat.format(
                            "{0}岁",
                            DateUtils.getAgeFromBirthTime(
                                    userBean.getBirth_date())));

        } else {

            mBinding.header.ageLayout.setVisibility(View.GONE);
            mBinding.header.tvConstellation.setVisibility(View.GONE);
        }

        // The sex icon sits inside the age tag when it is shown, otherwise in its own tag
        switch (userBean.getSex()) {

            // Sex 1 uses the male icon and 2 the female one; any other value hides only the sex
            // icon or tag that the age visibility selects.
            case 1:

                if (mBinding.header.ageLayout.getVisibility() == View.VISIBLE) {

                    mBinding.header.sexLayout.setVisibility(View.GONE);
                    mBinding.header.ivAgeSex.setVisibility(View.VISIBLE);
                    mBinding.header.ivAgeSex.setImageResource(R.drawable.male);

                } else {

                    mBinding.header.sexLayout.setVisibility(View.VISIBLE);
                    mBinding.header.tvSex.setText("男");

                    mBinding.header.ivSex.setVisibility(View.VISIBLE);
                    mBinding.header.ivSex.setImageResource(R.drawable.male);
                }

                break;

            case 2:

                if (mBinding.header.ageLayout.getVisibility() == View.VISIBLE) {

                    mBinding.header.sexLayout.setVisibility(View.GONE);
                    mBinding.header.ivAgeSex.setVisibility(View.VISIBLE);
                    mBinding.header.ivAgeSex.setImageResource(R.drawable.female);

                } else {

                    mBinding.header.sexLayout.setVisibility(View.VISIBLE);
                    mBinding.header.tvSex.setText("女");

                    mBinding.header.ivSex.setVisibility(View.VISIBLE);
                    mBinding.header.ivSex.setImageResource(R.drawable.female);
                }

                break;

            default:

                if (mBinding.header.ageLayout.getVisibility() == View.VISIBLE) {
                    mBinding.header.ivAgeSex.setVisibility(View.GONE);
                } else {
                    mBinding.header.sexLayout.setVisibility(View.GONE);
                }
        }

        GlideManager.getInstance().loadTypedImage(
                userBean.getHead_img(),
                GlideManager.ImageType.THUMB,
                mBinding.header.ivAvatar);

        userBean.setAuthText(mBinding.tvAuth);

        HeadViewUtils.setHead(
                userBean,
                mBinding.headView,
                GlideManager.ImageType.THUMB);

        // Without a background image, any earlier image is cleared and the plain title colour
        // shows instead.
        if (TextUtils.isEmpty(userBean.getBackground_img())) {

            mBinding.header.ivBackground.setImageDrawable(null);
            mBinding.header.ivBackground.setBackgroundResource(R.color.title);

        } else {

            GlideManager.getInstance().loadUserBackground(
                    userBean.getBackground_img(),
                    mBinding.header.ivBackground);
        }

        if (TextUtils.isEmpty(userBean.getAddress())) {
            mBinding.header.tvAddress.setVisibility(View.GONE);
        } else {
            mBinding.header.tvAddress.setVisibility(View.VISIBLE);
            mBinding.header.tvAddress.setText(userBean.getAddress());
        }

        // Invite the user to complete the profile while any detail is missing
        if (isSelf
                && (mBinding.header.tvAddress.getVisibility() != View.VISIBLE
                || mBinding.header.ageLayout.getVisibility() != View.VISIBLE
                || mBinding.header.ivAgeSex.getVisibility() != View.VISIBLE
                || mBinding.header.tvConstellation.getVisibility() != View.VISIBLE)) {

            mBinding.header.editInfoHint.setVisibility(View.VISIBLE);

        } else {

            mBinding.header.editInfoHint.setVisibility(View.GONE);
        }

        // Own counters come from NoticeManager, which type 8 events also update; another user's
        // come from the fetched result.
        mBinding.header.tvLikesCount.setText(
                isSelf
                        ? NoticeManager.getInstance().getLikesCountText()
                        : "" + userInfoResult.getData().getLikes_count());

        mBinding.header.tvFansCount.setText(
                isSelf
                        ? NoticeManager.getInstance().getFansCountText()
                        : "" + userInfoResult.getData().getFans_count());

        mBinding.header.tvFollowsCount.setText(
                isSelf
                        ? NoticeManager.getInstance().getFollowsCountText()
                        : "" + userInfoResult.getData().getFollows_count());

        mBinding.header.statsLayout.setVisibility(View.VISIBLE);

        AppBarLayout.Behavior behavior =
                (AppBarLayout.Behavior)
                        ((CoordinatorLayout.LayoutParams)
                                mBinding.appBarLayout.getLayoutParams())
                                .getBehavior();

        if (behavior instanceof AppbarZoomBehavior) {

            mBinding.appBarLayout.postDelayed(
                    ((AppbarZoomBehavior) behavior)::measureViews,
                    100);
        }
    }

    /**
     * Extends the toolbar under the status bar: its height grows by the status bar height, and the
     * same amount becomes top padding. For example, a 56px toolbar with a 24px status bar becomes
     * 80px, with its content starting 24px down. Each call adds the height again, so initView
     * calls it once.
     */
    public final void applyStatusBarPadding() {

        int height =
                StatusBarUtils.getStatusBarHeight(getContext());

        FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams)
                        mBinding.toolbar.getLayoutParams();

        params.height += height;

        mBinding.toolbar.setLayoutParams(params);

        mBinding.toolbar.setPadding(0, height, 0, 0);
    }

    /**
     * On own profile, the sex, age, address, hint, button and constellation views open the profile
     * editor, while another user's button goes to onClick. The offset listener feeds
     * onOffsetChanged in both cases.
     */
    public final void bindListeners() {

        if (isSelf) {

            mBinding.header.sexLayout
                    .setOnClickListener(this::onEditProfileClick);

            mBinding.header.ageLayout
                    .setOnClickListener(this::onEditProfileClick);

            mBinding.header.tvAddress
                    .setOnClickListener(this::onEditProfileClick);

            mBinding.header.editInfoHint
                    .setOnClickListener(this::onEditProfileClick);

            mBinding.header.btnFollow
                    .setOnClickListener(this::onEditProfileClick);

            mBinding.header.tvConstellation
                    .setOnClickListener(this::onEditProfileClick);

            mBinding.header.walletLayout.setOnClickListener(this);

        } else {

            mBinding.header.btnFollow.setOnClickListener(this);
        }

        mBinding.followView.setOnClickListener(this);

        mBinding.header.fansLayout.setOnClickListener(this);

        mBinding.header.followsLayout.setOnClickListener(this);

        mBinding.backDark.setOnClickListener(this);

        mBinding.backLight.setOnClickListener(this);

        mBinding.header.tvBindCar.setOnClickListener(this);

        mBinding.header.ivAvatar.setOnClickListener(this);

        mBinding.header.likesLayout.setOnClickListener(this);

        mBinding.appBarLayout.addOnOffsetChangedListener(
                this::onOffsetChanged);
    }

    /**
     * Builds the tab pages for userBean's id and visibility setting, links the indicator and
     * pager, then applies the start tab. It runs after userBean is set: from initData on own
     * profile and from onUserInfoResult for others.
     */
    public final void setupViewPager() {

        viewModel.initFragments(
                userBean.getUser_id(),
                userBean.getPri_hl_visible());

        mBinding.viewPager.setAdapter(
                viewModel.getPagerAdapter(getChildFragmentManager()));

        mBinding.indicator.setNavigator(
                viewModel.createNavigator(
                        getContext(),
                        this,
                        userBean.getPri_hl_visible()));

        IndicatorBinder.bindIndicator(
                mBinding.indicator,
                mBinding.viewPager);

        // Forwards pager scroll callbacks to the indicator. Selecting a tab the view model marks
        // re-expands the app bar, unless it is already fully expanded.
        mBinding.viewPager.addOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageScrollStateChanged(int state) {

                        mBinding.indicator.dispatchPageScrollStateChanged(state);
                    }

                    @Override
                    public void onPageScrolled(
                            int position,
                            float positionOffset,
                            int positionOffsetPixels) {

                        mBinding.indicator.dispatchPageScrolled(
                                position,
                                positionOffset,
                                positionOffsetPixels);
                    }

                    @Override
                    public void onPageSelected(int position) {

                        boolean showToolbar =
                                viewModel.shouldExpandAppBar(position);

                        if (showToolbar && !expanded) {

                            mBinding.appBarLayout
                                    .setExpanded(true, true);

                            StatusBarUtils.setDarkMode(getActivity());
                        }
                    }
                });

        // When opened from focus orders, the pager jumps without animation to index 2 for
        // photographers and 1 otherwise.
        if (fromFocusOrder) {

            mBinding.viewPager.setCurrentItem(
                    userBean.isFocusPhotographer() ? 2 : 1,
                    false);
        }

        // A tab requested through selectTab before the pager existed is applied now.
        if (pendingTab == -1) {
            return;
        }

        selectTab(pendingTab);
    }

    public final void onEditProfileClick(View view) {
        EditPersonalDataActivity.start(getActivity());
    }

    private void onSettingClick(View view) {
        SettingActivity.start(getActivity());
    }

    /**
     * On failure only a toast shows, and earlier state stays. On success the result becomes both
     * userInfoResult and userBean, and the header and tabs are built. The car list gets only
     * entries with status 1: three cars with statuses 1, 0, 1 give a list of two.
     */
    public final void onUserInfoResult(UserInfoResult result) {
        if (!result.isSuccess()) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage(result.getMessage());
            toast.show();
            return;
        }

        userInfoResult = result;
        userBean = result.getData();

        bindUserInfo();
        setupViewPager();

        if (result.getData().isHaveCarAuthed()) {

            List<AcCarBean> authList = new ArrayList<>();

            for (AcCarBean bean : result.getData().getCar_auth()) {
                if (bean.getStatus() == 1) {
                    authList.add(bean);
                }
            }

            updateCarAuthList(authList);
        }
    }

    /**
     * On failure the flag change is undone, and the toast names the failed action from the
     * restored flag: still following means an unfollow failed. On success the fan count moves by
     * one toward the new flag, so 10 fans become 11 after a follow and 9 after an unfollow. In
     * both cases scheduleFollowState ends the loading state.
     */
    public final void onFollowResult(ApiResult result) {

        if (!result.isSuccess()) {

            userInfoResult.getData().setFollow();

            ToastDialog toast = ToastDialog.create();
            toast.setMessage(
                    userInfoResult.getData().isFollow()
                            ? "取消关注失败"
                            : "关注失败");
            toast.show();

        } else {

            userBean.setFans_count(
                    userBean.getFans_count()
                            + (userBean.isFollow() ? 1 : -1)
            );

            mBinding.header.tvFansCount.setText(
                    String.valueOf(userBean.getFans_count())
            );
        }

        scheduleFollowState();
    }

    /**
     * Refreshes tab pages for a change at a given position, mapping it to page indexes that shift
     * by one for photographers. For example, position 1 for a photographer refreshes pages 2 and
     * 0. Every page touched must be a TabFragment because of the casts.
     */
    public void refreshTabItem(int position) {
        if (viewModel == null
                || viewModel.getFragments() == null) {
            return;
        }

        switch (position) {
            case 0:
            case 3:
                ((TabFragment)
                        viewModel.getFragments().get(0)).refresh();
                break;

            case 1:
                ((TabFragment)
                        viewModel.getFragments().get(
                                UserManager.getInstance()
                                        .getUser()
                                        .isFocusPhotographer()
                                        ? 2
                                        : 1))
                        .refresh();

                ((TabFragment)
                        viewModel.getFragments().get(0)).refresh();
                break;

            case 2:
                ((TabFragment)
                        viewModel.getFragments().get(
                                UserManager.getInstance()
                                        .getUser()
                                        .isFocusPhotographer()
                                        ? 3
                                        : 2))
                        .refresh();

                ((TabFragment)
                        viewModel.getFragments().get(0)).refresh();
                break;

            // Position 15 refreshes page 3 and position 6 refreshes pages 1 and 0, with no
            // photographer shift.
            case 15:
                ((TabFragment)
                        viewModel.getFragments().get(3)).refresh();
                break;

            case 6:
                ((TabFragment)
                        viewModel.getFragments().get(1)).refresh();

                ((TabFragment)
                        viewModel.getFragments().get(0)).refresh();
                break;
        }
    }

    /**
     * Called by the navigator built in setupViewPager when a tab title is tapped; switches pages
     * with the default animation.
     */
    @Override
    public void onTabItemClick(int position) {
        mBinding.viewPager.setCurrentItem(position);
    }


    /**
     * Event 3 sets dark mode right after this call, overriding the light mode set here.
     */
    public void expandAppBar() {
        mBinding.appBarLayout.setExpanded(true, true);
        StatusBarUtils.setLightMode(getActivity());
    }

    // Keeps the follow loading state visible for at least one second unless forced
    public final void updateFollowButton(boolean force) {
        // Own profile has no follow state and no userInfoResult, so nothing is applied.
        if (isSelf) return;
        long now = System.currentTimeMillis(), delta = now - lastActionTime;
        lastActionTime = delta;
        // For example, a reply 300 ms after the tap gives a delta of 300 and a delay of 700 ms, so
        // loading lasts one second in total. A forced call, or a reply after 1200 ms, applies at
        // once.
        long delay = !force && delta < 1000 ? 1000 - delta : 0;

        if (delay == 0) applyFollowState();
        else
            mBinding.followView.postDelayed(this::applyFollowState, delay);
    }

    /**
     * Unforced variant, used when a follow request finishes.
     */
    public final void scheduleFollowState() {
        updateFollowButton(false);
    }

    /**
     * Sets the button, icon and follow view from userInfoResult's flag. In either branch it stops
     * both loading indicators and re-enables the button and icon.
     */
    public final void applyFollowState() {
        mBinding.header.btnFollow.setClickable(true);
        mBinding.header.ivFollowIcon.setClickable(true);

        if (userInfoResult.getData().isFollow()) {
            mBinding.header.followLoading.stopLoading();
            mBinding.header.followLoading.setVisibility(View.GONE);
            mBinding.header.iconFollowLoading.stopLoading();
            mBinding.header.iconFollowLoading.setVisibility(View.GONE);

            mBinding.header.btnFollow.setText("已关注");
            mBinding.header.ivFollowIcon.setImageResource(R.drawable.follow_check);
            mBinding.header.btnFollow.setBackgroundColor(Color.parseColor("#f3f3f4"));
            mBinding.header.btnFollow.setTextColor(Color.parseColor("#161822"));

            mBinding.followView.setShowImg(false);
            mBinding.followView.setFollow(true);
        } else {
            mBinding.header.followLoading.stopLoading();
            mBinding.header.followLoading.setVisibility(View.GONE);
            mBinding.header.iconFollowLoading.stopLoading();
            mBinding.header.iconFollowLoading.setVisibility(View.GONE);

            mBinding.header.ivFollowIcon.setImageResource(R.drawable.follow_plus);
            mBinding.header.btnFollow.setText("关注");
            mBinding.header.btnFollow.setBackgroundResource(R.drawable.button_bg);
            mBinding.header.btnFollow.setTextColor(Color.WHITE);

            mBinding.followView.setShowImg(true);
            mBinding.followView.setFollow(false);
        }
        mBinding.header.btnFollow.setVisibility(View.VISIBLE);
    }

    /**
     * The first call, while the list is hidden, shows it and sets a horizontal layout manager and
     * the adapter; later calls push the list into the view model's adapter and redraw. The count
     * row is made visible, with the list size, only when the list has at least one entry.
     */
    public final void updateCarAuthList(List<AcCarBean> list) {
        if (mBinding.header.carAuthLayout.getVisibility() == View.GONE) {
            mBinding.header.carAuthLayout.setVisibility(View.VISIBLE);
            mBinding.header.rvCarAuth.setLayoutManager(
                    new LinearLayoutManager(
                            getContext(),
                            LinearLayoutManager.HORIZONTAL,
                            false));
            mBinding.header.rvCarAuth.setAdapter(viewModel.getCarAuthAdapter(list));
        } else {
            viewModel.getCarAuthAdapter(list).setData(list);
            viewModel.getCarAuthAdapter(
                    list).notifyDataSetChanged();
        }
        if (list != null && list.size() >= 1) {
            mBinding.header.carCountLayout.setVisibility(View.VISIBLE);
            mBinding.header.tvCarAuthCount.setText(MessageFormat.format("{0}", list.size()));
        }
    }

    /**
     * Returns null until userBean is set, that is, before another user's info arrives.
     */
    public String getUserId() {
        if (userBean == null) return null;
        return userBean.getUser_id();
    }

    public final void handleBack() {
        // Opened from a chat, going back returns to that chat. Otherwise a signed-out viewer is
        // sent to login, and a signed-in one opens the chat with this user.
        if (fromChat) getActivity().onBackPressed();
        else if (UserManager.getInstance().isTokenEmpty())
            LoginActivity.start(ActivityStackManager.getInstance().peekActivity());
        else ChatActivity.start(getActivity(), userBean);
    }

    /**
     * Shared follow and unfollow path. It needs loaded info and a signed-in viewer, records the
     * tap time for updateFollowButton, shows loading, changes the flag before sending it, and lets
     * onFollowResult finish.
     */
    public final void toggleFollow(boolean exempt) {
        if (userBean == null) return;
        if (UserManager.getInstance().isTokenEmpty()) {
            LoginActivity.start(
                    ActivityStackManager.getInstance().peekActivity());
            return;
        }
        lastActionTime = System.currentTimeMillis();
        mBinding.header.followLoading.setVisibility(View.VISIBLE);
        mBinding.header.followLoading.startLoading();
        mBinding.header.btnFollow.setClickable(false);
        mBinding.header.btnFollow.setText("");
        mBinding.header.btnFollow.setBackgroundColor(Color.parseColor("#f3f3f4"));
        mBinding.followView.showLoading();
        userInfoResult.getData().setFollow();
        NoticeManager.getInstance().setFollowStatus(
                String.valueOf(userBean.getUser_id()),
                userInfoResult.getData().getIs_follow()).observe(this, this::onFollowResult);
    }

    /**
     * Checks the owner's private message range: 2 admits only viewers who follow them, 3 also
     * needs isFans, and any other value goes straight to handleBack.
     */
    public final void startPrivateChat() {
        switch (userBean.getPri_pm_range()) {
            case 2: {
                if (userInfoResult.getData().isFollow()) {
                    handleBack();
                } else {
                    ToastDialog toast = ToastDialog.create();
                    toast.setMessage("由于对方设置，粉丝才可以私信");
                    toast.show();
                }
                break;
            }
            case 3: {
                if (userInfoResult.getData().isFollow()
                        && userInfoResult.getData().isFans()) {
                    handleBack();
                } else {
                    ToastDialog toast = ToastDialog.create();
                    toast.setMessage("由于对方设置，互相关注的人才可以私信");
                    toast.show();
                }
                break;
            }
            default: {
                handleBack();
            }
        }
    }


    /**
     * Auth status 1 and 2 show different badge icons with the auth description. Any other status
     * falls back to the default car brand logo at 12 by 12 with the car name when the user has a
     * verified car; otherwise the row is hidden.
     */
    public final void updateAuthStatus() {
        switch (userBean.getAuth_status()) {
            case 1:
                mBinding.header.authLayout.setVisibility(View.VISIBLE);
                mBinding.header.ivAuthIcon.setImageResource(
                        R.drawable.gerenzhuyetubiao);
                mBinding.header.tvAuthDesc.setText(
                        userBean.getAuth_desc());
                break;

            case 2:
                mBinding.header.authLayout.setVisibility(View.VISIBLE);
                mBinding.header.ivAuthIcon.setImageResource(
                        R.drawable.xiaoxirenzheng);
                mBinding.header.tvAuthDesc.setText(
                        userBean.getAuth_desc());
                break;

            default:
                if (userBean.isHaveCarAuthed()) {
                    mBinding.header.authLayout.setVisibility(View.VISIBLE);
                    mBinding.header.ivAuthIcon.setBackground(null);
                    mBinding.header.ivAuthIcon.setPadding(0, 0, 0, 0);
                    GlideManager.getInstance()
                            .loadBrandImage(
                                    userBean.getDefaultAuthLogo(),
                                    mBinding.header.ivAuthIcon, 12, 12, true);
                    mBinding.header.tvAuthDesc.setText(
                            userBean.getDefaultAuthGoodsCarName());
                } else {
                    mBinding.header.authLayout.setVisibility(View.GONE);
                }

                break;
        }
    }

    /**
     * Own profile always passes. For another user, setting 1 shows the lists to everyone, setting
     * 2 only on a mutual follow, and any other value hides them.
     */
    public final boolean canViewFullProfile() {
        if (isSelf) return true;
        if (userBean.getPri_hfl_visible() == 1) return true;
        else
            return userBean.getPri_hfl_visible() == 2
                    && userInfoResult.getData().isFollow()
                    && userInfoResult.getData().isFans();
    }

    /**
     * Stores the request first so setupViewPager can apply it if the view is not ready. When the
     * view is ready, it collapses the app bar at once, sets the light status bar, jumps to the tab
     * and clears the request.
     */
    public void selectTab(int position) {
        pendingTab = position;
        if (mBinding == null || mBinding.viewPager == null) {
            return;
        }
        mBinding.appBarLayout.setExpanded(false, false);
        StatusBarUtils.setLightMode(getActivity());
        mBinding.viewPager.setCurrentItem(position, false);
        pendingTab = -1;
    }

    /**
     * Called on every app bar offset change. Since the absolute value is used, the sign of
     * verticalOffset does not matter.
     */
    private void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int maxOffset = DensityUtil.dp2px(200);
        expanded = verticalOffset == 0;

        // 0 when fully expanded, 1 once scrolled by the maximum offset
        offsetRatio = 1.0f * Math.min(Math.abs(verticalOffset), maxOffset) / maxOffset;
        // Below half collapse the status bar goes dark and the light back and toolbar icons show;
        // from half up the dark variants show instead. Own profile opened from main keeps its
        // buttons unchanged. For example, if 200dp were 600px, an offset of -450 would give 0.75
        // and the dark variants.
        if (offsetRatio < 0.5) {
            StatusBarUtils.setDarkMode(getActivity());
            if (isSelf) {
                if (!fromMain) {
                    mBinding.backLight.setVisibility(View.VISIBLE);
                    mBinding.backDark.setVisibility(View.GONE);

                    mBinding.toolbarIconLight.setVisibility(View.VISIBLE);
                    mBinding.toolbarIconDark.setVisibility(View.GONE);
                }
            } else {
                mBinding.backLight.setVisibility(View.VISIBLE);
                mBinding.backDark.setVisibility(View.GONE);

                mBinding.toolbarIconLight.setVisibility(View.VISIBLE);
                mBinding.toolbarIconDark.setVisibility(View.GONE);
            }
        } else {
            StatusBarUtils.setLightMode(getActivity());
            if (isSelf) {
                if (!fromMain) {
                    mBinding.backLight.setVisibility(View.GONE);
                    mBinding.backDark.setVisibility(View.VISIBLE);

                    mBinding.toolbarIconLight.setVisibility(View.GONE);
                    mBinding.toolbarIconDark.setVisibility(View.VISIBLE);
                }
            } else {
                mBinding.backLight.setVisibility(View.GONE);
                mBinding.backDark.setVisibility(View.VISIBLE);

                mBinding.toolbarIconLight.setVisibility(View.GONE);
                mBinding.toolbarIconDark.setVisibility(View.VISIBLE);
            }
        }

        // The toolbar becomes white with offsetRatio passed to CommonUtils as the alpha, so it
        // fades in as the bar collapses.
        mBinding.toolbar.setBackgroundColor(CommonUtils.applyColorAlpha(
                Color.parseColor("#FFFFFF"), offsetRatio));

        if (isSelf) {
            mBinding.tvTitle.setTextColor(
                    CommonUtils.applyColorAlpha(
                            Color.parseColor("#333333"),
                            offsetRatio));

            // Titles appear only at full collapse, that is, at 200dp of offset or more.
            mBinding.tvTitle.setVisibility(
                    offsetRatio == 1.0f ? View.VISIBLE : View.GONE);
        } else {
            mBinding.otherTitleLayout.setVisibility(offsetRatio == 1.0f ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Reapplies the status bar mode for the last known offset, using the same 0.5 threshold as
     * onOffsetChanged.
     */
    public void updateStatusBar() {
        if (offsetRatio < 0.5) StatusBarUtils.setDarkMode(getActivity());
        else StatusBarUtils.setLightMode(getActivity());
    }

    /**
     * No arguments means own profile opened from the main screen. Otherwise, a signed-in viewer
     * whose id matches "id" gets own profile, with only the focus order flag read; anyone else
     * sees another user, with avatar, name and the three source flags taken from the arguments.
     * "from" must be present, and "id" too when signed in, since equals is called on them.
     */
    public final void parseArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            userId = UserManager.getInstance().getUser().getUser_id();
            isSelf = true;
            fromMain = true;
            viewModel.setSelf(true);
            return;
        }

        userId = bundle.getString("id");

        // A signed-out viewer is never treated as the owner.
        if (UserManager.getInstance().getUser() == null) {
            isSelf = false;
        } else if (userId.equals(UserManager.getInstance().getUser().getUser_id())) {
            isSelf = true;
            fromFocusOrder = bundle.getString("from").equals(FocusOrderActivity.class.getName());
            viewModel.setSelf(true);
            return;
        }
        viewModel.setSelf(isSelf);

        headImg = bundle.getString("path");
        username = bundle.getString("title");
        String from = bundle.getString("from");
        fromChat = from.equals(ChatActivity.class.getName());
        fromMain = from.equals(MainActivity.class.getName());
        fromFocusOrder = from.equals(FocusOrderActivity.class.getName());

        Logger.d(fromFocusOrder + "    -----   from = " + from);
    }
}
