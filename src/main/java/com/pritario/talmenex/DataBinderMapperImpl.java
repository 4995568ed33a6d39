/*
 * Turns a layout resource id and a root view's tag into a generated ViewDataBinding, and maps tag
 * strings and binding variable ids back to resource ids and names. getDataBinder looks the
 * resource id up in layoutIndexById to get an index from 1 to 284. It picks one of six
 * createBindingGroup methods by (index - 1) / 50, and that method checks the tag text before
 * constructing the binding. getLayoutId reads LayoutIds for the reverse step, and
 * convertBrIdToString reads BrIds. The tables are static and filled once at class load, and both
 * id tables must hold the same resource ids for a tag to round-trip.
 */
package com.pritario.talmenex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorbetra.mediaplayer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ItemDistributorBinding;
import unnamed.ItemImageBinding;
import unnamed.ItemOverallImageBinding;
import unnamed.ItemPostsDynamicContentBinding;
import unnamed.ItemPostsVideoContetntBinding;
import unnamed.ItemScreenCarBinding;
import unnamed.ItemTopicListBinding;
import unnamed.LayoutFocusContentBinding;
import unnamed.LayoutVideoPlay2Binding;
import unnamed.ActivityCarCompareBinding;
import unnamed.ActivityEditDataBinding;
import unnamed.ActivityMineWalletBinding;
import unnamed.ActivityReleasePublicPraiseBinding;
import unnamed.ActivitySettingBinding;
import unnamed.ActivityWelcomeBinding;
import unnamed.FragmentDistributorBinding;
import unnamed.FragmentGoodsBinding;
import unnamed.FragmentReleaseDynamicLongBinding;
import unnamed.FragmentSharedBottomSheetBinding;
import unnamed.ItemCarDetailListBinding;
import unnamed.ItemColorShowBinding;
import unnamed.ItemDraftsBinding;
import unnamed.CircleListBindingImpl;
import unnamed.ConstraintItemBindingImpl;
import unnamed.ItemPostsEndBinding;
import unnamed.ItemPostsViewPictureBinding;
import unnamed.ItemScreenCarTopBinding;
import unnamed.ItemUserBinding;
import unnamed.LayoutInformationCarBinding;
import unnamed.CustomerServiceBinding;
import unnamed.SettingsItemsBinding;
import unnamed.ViewPagerLayoutBinding;
import unnamed.ActivityFansMessageBinding;
import unnamed.CarDetailActivityBinding;
import unnamed.FormActivityBinding;
import unnamed.ViewPagerActivityBinding;
import unnamed.CarConfigDistinctBinding;
import unnamed.FragmentDragHintBinding;
import unnamed.FragmentHintBottomSheetBinding;
import unnamed.FragmentRemoveFansBinding;
import unnamed.FragmentSheetSelectCarBinding;
import unnamed.ItemCarListBinding;
import unnamed.ItemVideoBinding;
import unnamed.ItemDynamicImageBinding;
import unnamed.ItemKeyTitleBinding;
import unnamed.ItemPictureDetailBinding;
import unnamed.ItemPostsFocusContentBinding;
import unnamed.InformationItemBinding2;
import unnamed.ItemSearchBinding;
import unnamed.ItemValueTitleBinding;
import unnamed.LayoutInformationLikeBinding;
import unnamed.VideoRecommendBinding;
import unnamed.ActivityAccountAndSecurityBinding;
import unnamed.ActivityCarListBinding;
import unnamed.ActivityFocusDetailsBinding;
import unnamed.ActivityNewGalleryBinding;
import unnamed.ActivityReleasedArticleBinding;
import unnamed.ShopCartBinding;
import unnamed.CircularProgressBinding;
import unnamed.RefreshBinding;
import unnamed.HomeBinding;
import unnamed.FragmentMagicIndicatorBinding;
import unnamed.TimeSlotPickerBinding;
import unnamed.ItemCarModeTypeBinding;
import unnamed.ItemCommentChildBinding;
import unnamed.ItemFansMessageBinding;
import unnamed.ItemLikeBinding;
import unnamed.ImageViewBinding;
import unnamed.AlphaImageViewBinding;
import unnamed.CardItemBinding;
import unnamed.ItemSearchLocationBinding;
import unnamed.ItemVideoBinding3;
import unnamed.LayoutLikeRlvBinding;
import unnamed.WindowConfigTitleBinding;
import androidx.databinding.DataBinderMapper;
import unnamed.ActivityActivityBinding;
import unnamed.ActivityCarManualBinding;
import unnamed.ActivityFocusMapModeBinding;
import unnamed.ActivityNotifySettingBinding;
import unnamed.ActivityRelsaseDynamicTypeBinding;
import unnamed.ActivityTestImageBinding;
import unnamed.ActivityAaaBinding;
import unnamed.ActivityTestBinding;
import unnamed.FragmentAgreementBottomSheetBinding;
import unnamed.FragmentFavoritesBinding;
import unnamed.FragmentHomeVideoBinding;
import unnamed.FragmentSearchCarBinding;
import unnamed.ImageView360Binding;
import unnamed.ItemCarModelBinding;
import unnamed.ItemCommentFoldBinding;
import androidx.databinding.DataBindingComponent;
import unnamed.SquareItemBinding;
import unnamed.ItemLikeMessageBinding;
import unnamed.ItemPictureSelectorCameraBinding;
import unnamed.ItemPostsFocusPhotoFooterBinding;
import unnamed.FrameTextBinding;
import unnamed.ImageBindingContent;
import unnamed.CardFrameBinding2;
import unnamed.RelativeLayoutBinding;
import unnamed.ContentLayoutBinding;
import unnamed.ActivityAgreementBinding;
import unnamed.ActivityCarOverallViewBinding;
import unnamed.ActivityFocusOrderBinding;
import unnamed.ActivityOrderBinding;
import unnamed.ActivitySearchBinding;
import unnamed.ActivityTopicDetailsBinding;
import unnamed.FingerPanBinding3;
import unnamed.PostDetailBinding;
import unnamed.DialogBinding;
import unnamed.FragmentSearchHistoryBinding;
import unnamed.ItemAcCarBinding;
import unnamed.ItemCarPictureListBinding;
import unnamed.ItemCommentMessageBinding;
import unnamed.ItemFocusListBinding;
import unnamed.ItemImageBinding3;
import unnamed.ItemAlphaImageBinding;
import unnamed.FragmentHomeBinding;
import unnamed.ItemHeaderBinding2;
import unnamed.BrandItemBindingImpl;
import unnamed.ItemRowBindingImpl;
import unnamed.ItemImageBindingImpl;
import unnamed.ItemSectionBindingImpl;
import unnamed.ActivityBalanceWithdrawalBinding;
import unnamed.ActivityCarPictureListBinding;
import unnamed.FocusMediaBinding;
import unnamed.MediaListItemBinding;
import unnamed.SearchBarBinding2;
import unnamed.RecyclerRefreshBinding;
import unnamed.SearchPageBinding;
import unnamed.WheelPickerBinding;
import unnamed.FragmentMineBinding;
import unnamed.FragmentSearchPublishBinding;
import unnamed.ItemAlbumBinding;
import unnamed.ItemCarPictureListTitleBinding;
import unnamed.ItemCommentParentBinding;
import unnamed.ItemFocusMessageBinding;
import unnamed.ItemMapModeInfomationBinding;
import unnamed.ItemPostsArticleOtherMessageBinding;
import unnamed.ItemPostsLikeBinding;
import unnamed.ItemRecommentBrandBinding;
import unnamed.TextLinearBinding2;
import unnamed.LayoutCarDetailHeadBinding;
import unnamed.LayoutPaySuccessBinding;
import unnamed.WindowPostsInformationBinding;
import unnamed.ViewPagerLayoutBinding2;
import unnamed.ActivityCarPublicPraiseBinding;
import unnamed.ActivityFocusPictureV2Binding;
import unnamed.ActivityPictureDetailBinding;
import unnamed.ActivitySearchLocationBinding;
import unnamed.ActivityUserDetailsBinding;
import unnamed.FragmentCarConfigBinding;
import unnamed.FragmentFocusDateBinding;
import unnamed.ContentListBinding;
import unnamed.ContainerBinding;
import unnamed.SquareItemBinding2;
import unnamed.ItemCarScreenBinding;
import unnamed.ItemConfigAddBinding;
import unnamed.ItemFolderBinding;
import unnamed.ItemMessageNoticeBinding;
import unnamed.ItemTextBinding;
import unnamed.TalmeNexFollowBinding;
import unnamed.ContentLayoutBinding2;
import unnamed.ItemSelectCityBinding;
import unnamed.LayoutCommentBinding;
import unnamed.LayoutPublicPraiseHeadBinding;
import unnamed.WindowPrivacyPolicyBinding;
import unnamed.TitleBarLayoutBinding;
import unnamed.RefreshListBinding;
import unnamed.MapTitleBinding;
import unnamed.ActivityPostsDetailsBinding;
import unnamed.ActivitySelectCarModelBinding;
import unnamed.ScrollContentBinding;
import unnamed.IndicatorListBinding;
import unnamed.WheelPickerBinding2;
import unnamed.FragmentOrderListBinding;
import unnamed.FragmentSearchUserBinding;
import unnamed.ItemArticleDetailsImageBinding;
import unnamed.ItemCarYearBinding;
import unnamed.ItemConfigCarBinding;
import unnamed.ItemGalleryBottomBinding;
import unnamed.ItemMineFansBinding;
import unnamed.ItemPostsArticleTitleBinding;
import unnamed.ItemPostsLongDynamicImageBinding;
import unnamed.ItemReleasedArticleImageBinding;
import unnamed.ItemSelectCoverBinding;
import unnamed.LayoutCommentRlvBinding;
import unnamed.LayoutSelectBrandTopViewBinding;
import unnamed.WindowScreenCarBinding;
import unnamed.ActivityBigPictureListBinding;
import unnamed.ActivityChatBinding;
import unnamed.ActivityFollowBinding;
import unnamed.ActivityPostsViewPictureBinding;
import unnamed.ActivitySelectCarModelTypeBinding;
import unnamed.ActivityVehicleOwnerBinding;
import unnamed.FragmentCarListBinding;
import unnamed.FragmentFocusListBinding;
import unnamed.FragmentPreviewBinding;
import unnamed.FragmentSelectCarBinding;
import unnamed.ItemArticleDetailsTextBinding;
import unnamed.ItemChatAudioBinding;
import unnamed.ItemConfigHintBinding;
import unnamed.ActivityVerifyPhoneBinding;
import unnamed.ItemHeaderBinding3;
import unnamed.ItemOrderImgBinding;
import unnamed.ItemPostsArticleUserBinding;
import unnamed.CarInfoBinding;
import unnamed.SearchBarBinding3;
import unnamed.ImageLayoutBinding;
import unnamed.ErrorLayoutBinding2;
import unnamed.LayoutShopCartTitleBinding;
import unnamed.MessageDialogBinding;
import unnamed.PhoneBindingImpl;
import unnamed.HeadItemBinding;
import unnamed.VideoPageBinding;
import unnamed.ListItemBinding;
import unnamed.ToolbarPageBinding;
import unnamed.FormBinding;
import unnamed.RecyclerItemBinding;
import unnamed.TwoRecyclerBinding;
import unnamed.SingleRecyclerBinding;
import unnamed.LinearBinding;
import unnamed.CardBinding2;
import unnamed.ItemChatImageBinding;
import unnamed.ItemConfigKeyBinding;
import unnamed.ItemHomeArticleBinding;
import unnamed.ItemOrderListBinding;
import unnamed.ItemPostsCarBinding;
import unnamed.ItemPostsPhotoTitleBinding;
import unnamed.ItemReleasedArticleTitleBinding;
import unnamed.ItemSharedBinding;
import unnamed.LayoutDeleteBinding;
import unnamed.TimeWheelBinding;
import unnamed.TitlePagerBinding;
import unnamed.RecyclerPageBinding;
import unnamed.LoginFormBinding;
import unnamed.LoadingPageBinding;
import unnamed.ActivitySelectProvinceBinding;
import unnamed.ActivityVideoDetailsBinding;
import unnamed.FragmentCarSelectBinding;
import unnamed.FragmentFollowNewsBinding;
import unnamed.FragmentRecommendBinding;
import unnamed.FragmentSelectCarModelTypeBinding;
import unnamed.ImagePreviewBinding;
import unnamed.ItemChatLocationBinding;
import unnamed.AlphaTextViewBinding;
import unnamed.ItemHomePhotoBinding;
import unnamed.ItemOtherDistributorBinding;
import unnamed.ItemPostsCommentBinding;
import unnamed.ProductInfoBinding;
import unnamed.ImageFrameBinding;
import unnamed.ShopCartItemBinding;
import unnamed.AlertDialogBinding;
import unnamed.RelativeLayoutBinding3;
import unnamed.ActivityCarCalculationBinding;
import unnamed.ActivityCreateReleaseVideoBinding;
import unnamed.ActivityMainBinding2;
import unnamed.ActivityReleaseDynamicBinding;
import unnamed.ActivitySelectTopicBinding;
import unnamed.ActivityVideoDetailsNewBinding;
import unnamed.RecyclerContentBinding;
import unnamed.RefreshListBinding2;
import unnamed.ItemLayoutBinding;
import unnamed.TimePickerBinding;
import unnamed.ItemCarBrandBinding;
import unnamed.ItemChatMoreBinding;
import unnamed.ItemConfigValueBinding;
import unnamed.ItemHomeVideoBinding;
import unnamed.ItemOverallColorBinding;
import unnamed.ItemPostsCommentTitleBinding;
import unnamed.ItemPostsReplyBinding;
import unnamed.ItemReplyBinding;
import unnamed.ItemSortScreenBinding;
import unnamed.LayoutErrorBinding;
import unnamed.LayoutUserDetailsTopBinding;
import unnamed.ActivityCarCalculationWebBinding;
import unnamed.ActivityDraftsBinding;
import unnamed.ActivityMapBinding2;
import unnamed.ActivityReleaseFocusBinding;
import unnamed.ActivitySelectVideoCoverBinding;
import unnamed.ActivityWebReportBinding;
import unnamed.SearchRecyclerBinding;
import unnamed.RecyclerViewBinding2;
import unnamed.ViewPagerBinding3;
import unnamed.TimeSlotDialogBinding;
import unnamed.ItemCarBrandRecommendBinding;
import unnamed.ItemChatTextBinding;
import unnamed.ItemConversationListBinding;

/**
 * Maps layout resource ids and view tags to their generated bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to an internal index from 1 to 284, which getDataBinder routes to a
   * switch case. SparseIntArray.get returns 0 for an absent key, and no layout is given index 0,
   * so a 0 from the lookup means the layout is not handled here. The constructor argument is only
   * an initial capacity; the array grows past 282 as the static block adds its 284 entries. The
   * field is public and the array mutable, so a put from anywhere changes which binding a layout
   * id yields.
   */
  public static final SparseIntArray layoutIndexById = new SparseIntArray(282);
  static {
    // The numeric keys are literal resource ids, so a lookup succeeds only when the id passed to
    // getDataBinder equals one of them exactly. Each value must equal the case label that builds
    // that layout's binding: here 2131492892 gives 1, and case 1 in createBindingGroup1 accepts
    // only the tag 'layout/activity_about_0'. Values rise by one per entry, while the literal keys
    // rise with gaps.
    layoutIndexById.put(2131492892, 1);
    layoutIndexById.put(2131492893, 2);
    layoutIndexById.put(2131492894, 3);
    layoutIndexById.put(2131492895, 4);
    layoutIndexById.put(2131492896, 5);
    // The key jumps from 2131492896 to 2131492898 while the index goes from 5 to 6, so 2131492897
    // has no entry. layoutIndexById.get(2131492897) returns 0, and getDataBinder returns null for
    // it without reading the view's tag.
    layoutIndexById.put(2131492898, 6);
    layoutIndexById.put(2131492899, 7);
    layoutIndexById.put(2131492900, 8);
    layoutIndexById.put(2131492901, 9);
    layoutIndexById.put(2131492902, 10);
    layoutIndexById.put(2131492903, 11);
    layoutIndexById.put(2131492904, 12);
    layoutIndexById.put(2131492905, 13);
    layoutIndexById.put(2131492906, 14);
    layoutIndexById.put(2131492907, 15);
    layoutIndexById.put(2131492908, 16);
    layoutIndexById.put(2131492909, 17);
    layoutIndexById.put(2131492910, 18);
    layoutIndexById.put(2131492911, 19);
    layoutIndexById.put(2131492912, 20);
    layoutIndexById.put(2131492913, 21);
    layoutIndexById.put(2131492914, 22);
    layoutIndexById.put(2131492915, 23);
    layoutIndexById.put(2131492916, 24);
    // 2131492917 is skipped between indexes 24 and 25, so it looks up as 0 and yields no binding
    // from this mapper.
    layoutIndexById.put(2131492918, 25);
    layoutIndexById.put(2131492919, 26);
    layoutIndexById.put(2131492920, 27);
    layoutIndexById.put(2131492921, 28);
    layoutIndexById.put(2131492922, 29);
    layoutIndexById.put(2131492923, 30);
    layoutIndexById.put(2131492924, 31);
    layoutIndexById.put(2131492925, 32);
    layoutIndexById.put(2131492926, 33);
    layoutIndexById.put(2131492927, 34);
    layoutIndexById.put(2131492928, 35);
    layoutIndexById.put(2131492929, 36);
    layoutIndexById.put(2131492930, 37);
    layoutIndexById.put(2131492931, 38);
    layoutIndexById.put(2131492932, 39);
    layoutIndexById.put(2131492933, 40);
    layoutIndexById.put(2131492934, 41);
    layoutIndexById.put(2131492935, 42);
    layoutIndexById.put(2131492936, 43);
    layoutIndexById.put(2131492937, 44);
    layoutIndexById.put(2131492938, 45);
    layoutIndexById.put(2131492939, 46);
    layoutIndexById.put(2131492940, 47);
    layoutIndexById.put(2131492941, 48);
    layoutIndexById.put(2131492942, 49);
    layoutIndexById.put(2131492943, 50);
    layoutIndexById.put(2131492944, 51);
    layoutIndexById.put(2131492945, 52);
    layoutIndexById.put(2131492946, 53);
    layoutIndexById.put(2131492947, 54);
    layoutIndexById.put(2131492948, 55);
    layoutIndexById.put(2131492949, 56);
    layoutIndexById.put(2131492950, 57);
    layoutIndexById.put(2131492951, 58);
    layoutIndexById.put(2131492952, 59);
    layoutIndexById.put(2131492953, 60);
    layoutIndexById.put(2131492954, 61);
    layoutIndexById.put(2131492955, 62);
    layoutIndexById.put(2131492956, 63);
    layoutIndexById.put(2131492957, 64);
    layoutIndexById.put(2131492958, 65);
    layoutIndexById.put(2131492959, 66);
    layoutIndexById.put(2131492960, 67);
    layoutIndexById.put(2131492961, 68);
    layoutIndexById.put(2131492962, 69);
    layoutIndexById.put(2131492963, 70);
    layoutIndexById.put(2131492964, 71);
    layoutIndexById.put(2131492965, 72);
    layoutIndexById.put(2131492966, 73);
    layoutIndexById.put(2131492967, 74);
    layoutIndexById.put(2131492968, 75);
    layoutIndexById.put(2131492969, 76);
    layoutIndexById.put(2131492970, 77);
    layoutIndexById.put(2131492971, 78);
    // Keys 2131492972 and 2131492973 have no entry; index 79 goes to 2131492974, which LayoutIds
    // pairs with the tag 'layout/car_config_distinct_0'.
    layoutIndexById.put(2131492974, 79);
    // The next key is 2131492993, so the 18 ids from 2131492975 to 2131492992 all look up as 0.
    layoutIndexById.put(2131492993, 80);
    layoutIndexById.put(2131492996, 81);
    layoutIndexById.put(2131492999, 82);
    layoutIndexById.put(2131493000, 83);
    layoutIndexById.put(2131493001, 84);
    layoutIndexById.put(2131493002, 85);
    layoutIndexById.put(2131493003, 86);
    layoutIndexById.put(2131493004, 87);
    layoutIndexById.put(2131493005, 88);
    layoutIndexById.put(2131493006, 89);
    layoutIndexById.put(2131493007, 90);
    layoutIndexById.put(2131493008, 91);
    layoutIndexById.put(2131493009, 92);
    layoutIndexById.put(2131493011, 93);
    layoutIndexById.put(2131493012, 94);
    layoutIndexById.put(2131493013, 95);
    layoutIndexById.put(2131493014, 96);
    layoutIndexById.put(2131493015, 97);
    layoutIndexById.put(2131493016, 98);
    layoutIndexById.put(2131493017, 99);
    layoutIndexById.put(2131493018, 100);
    layoutIndexById.put(2131493019, 101);
    layoutIndexById.put(2131493020, 102);
    layoutIndexById.put(2131493021, 103);
    layoutIndexById.put(2131493022, 104);
    layoutIndexById.put(2131493023, 105);
    layoutIndexById.put(2131493024, 106);
    layoutIndexById.put(2131493025, 107);
    layoutIndexById.put(2131493026, 108);
    layoutIndexById.put(2131493027, 109);
    layoutIndexById.put(2131493028, 110);
    layoutIndexById.put(2131493029, 111);
    layoutIndexById.put(2131493030, 112);
    layoutIndexById.put(2131493031, 113);
    layoutIndexById.put(2131493032, 114);
    layoutIndexById.put(2131493033, 115);
    layoutIndexById.put(2131493034, 116);
    layoutIndexById.put(2131493035, 117);
    layoutIndexById.put(2131493036, 118);
    layoutIndexById.put(2131493037, 119);
    layoutIndexById.put(2131493038, 120);
    layoutIndexById.put(2131493039, 121);
    layoutIndexById.put(2131493040, 122);
    layoutIndexById.put(2131493041, 123);
    layoutIndexById.put(2131493042, 124);
    layoutIndexById.put(2131493043, 125);
    layoutIndexById.put(2131493044, 126);
    layoutIndexById.put(2131493045, 127);
    layoutIndexById.put(2131493046, 128);
    layoutIndexById.put(2131493047, 129);
    layoutIndexById.put(2131493048, 130);
    layoutIndexById.put(2131493049, 131);
    // Index 132 takes 2131493051, leaving 2131493050 without an entry, and index 133 takes
    // 2131493053, leaving 2131493052 out as well.
    layoutIndexById.put(2131493051, 132);
    layoutIndexById.put(2131493053, 133);
    layoutIndexById.put(2131493054, 134);
    // 2131493055 is skipped between indexes 134 and 135, so getDataBinder returns null for it.
    layoutIndexById.put(2131493056, 135);
    layoutIndexById.put(2131493057, 136);
    layoutIndexById.put(2131493058, 137);
    layoutIndexById.put(2131493059, 138);
    layoutIndexById.put(2131493060, 139);
    layoutIndexById.put(2131493061, 140);
    // Indexes 140 and 141 sit on 2131493061 and 2131493064, so 2131493062 and 2131493063 look up
    // as 0.
    layoutIndexById.put(2131493064, 141);
    layoutIndexById.put(2131493065, 142);
    layoutIndexById.put(2131493066, 143);
    layoutIndexById.put(2131493067, 144);
    layoutIndexById.put(2131493068, 145);
    layoutIndexById.put(2131493069, 146);
    layoutIndexById.put(2131493070, 147);
    layoutIndexById.put(2131493071, 148);
    layoutIndexById.put(2131493072, 149);
    layoutIndexById.put(2131493073, 150);
    layoutIndexById.put(2131493074, 151);
    layoutIndexById.put(2131493075, 152);
    layoutIndexById.put(2131493076, 153);
    layoutIndexById.put(2131493077, 154);
    layoutIndexById.put(2131493078, 155);
    layoutIndexById.put(2131493079, 156);
    layoutIndexById.put(2131493080, 157);
    layoutIndexById.put(2131493081, 158);
    layoutIndexById.put(2131493082, 159);
    layoutIndexById.put(2131493083, 160);
    layoutIndexById.put(2131493084, 161);
    layoutIndexById.put(2131493085, 162);
    layoutIndexById.put(2131493086, 163);
    layoutIndexById.put(2131493087, 164);
    layoutIndexById.put(2131493088, 165);
    layoutIndexById.put(2131493089, 166);
    layoutIndexById.put(2131493090, 167);
    layoutIndexById.put(2131493091, 168);
    layoutIndexById.put(2131493092, 169);
    layoutIndexById.put(2131493093, 170);
    layoutIndexById.put(2131493094, 171);
    layoutIndexById.put(2131493095, 172);
    layoutIndexById.put(2131493096, 173);
    layoutIndexById.put(2131493097, 174);
    layoutIndexById.put(2131493098, 175);
    layoutIndexById.put(2131493099, 176);
    layoutIndexById.put(2131493100, 177);
    // 2131493101 has no entry; index 178 resumes at 2131493102.
    layoutIndexById.put(2131493102, 178);
    layoutIndexById.put(2131493103, 179);
    layoutIndexById.put(2131493104, 180);
    layoutIndexById.put(2131493105, 181);
    layoutIndexById.put(2131493106, 182);
    layoutIndexById.put(2131493107, 183);
    layoutIndexById.put(2131493108, 184);
    layoutIndexById.put(2131493109, 185);
    layoutIndexById.put(2131493110, 186);
    layoutIndexById.put(2131493111, 187);
    layoutIndexById.put(2131493112, 188);
    layoutIndexById.put(2131493113, 189);
    layoutIndexById.put(2131493114, 190);
    layoutIndexById.put(2131493115, 191);
    layoutIndexById.put(2131493116, 192);
    layoutIndexById.put(2131493117, 193);
    layoutIndexById.put(2131493118, 194);
    layoutIndexById.put(2131493119, 195);
    layoutIndexById.put(2131493120, 196);
    layoutIndexById.put(2131493121, 197);
    layoutIndexById.put(2131493122, 198);
    layoutIndexById.put(2131493123, 199);
    layoutIndexById.put(2131493124, 200);
    layoutIndexById.put(2131493125, 201);
    layoutIndexById.put(2131493126, 202);
    layoutIndexById.put(2131493127, 203);
    layoutIndexById.put(2131493128, 204);
    layoutIndexById.put(2131493129, 205);
    layoutIndexById.put(2131493130, 206);
    layoutIndexById.put(2131493131, 207);
    layoutIndexById.put(2131493132, 208);
    layoutIndexById.put(2131493133, 209);
    layoutIndexById.put(2131493134, 210);
    layoutIndexById.put(2131493135, 211);
    layoutIndexById.put(2131493136, 212);
    layoutIndexById.put(2131493137, 213);
    layoutIndexById.put(2131493138, 214);
    layoutIndexById.put(2131493139, 215);
    layoutIndexById.put(2131493140, 216);
    layoutIndexById.put(2131493141, 217);
    layoutIndexById.put(2131493142, 218);
    layoutIndexById.put(2131493143, 219);
    layoutIndexById.put(2131493144, 220);
    layoutIndexById.put(2131493145, 221);
    layoutIndexById.put(2131493146, 222);
    layoutIndexById.put(2131493147, 223);
    layoutIndexById.put(2131493148, 224);
    layoutIndexById.put(2131493149, 225);
    layoutIndexById.put(2131493150, 226);
    layoutIndexById.put(2131493151, 227);
    layoutIndexById.put(2131493152, 228);
    layoutIndexById.put(2131493153, 229);
    layoutIndexById.put(2131493154, 230);
    layoutIndexById.put(2131493155, 231);
    layoutIndexById.put(2131493156, 232);
    layoutIndexById.put(2131493157, 233);
    layoutIndexById.put(2131493158, 234);
    layoutIndexById.put(2131493159, 235);
    layoutIndexById.put(2131493160, 236);
    layoutIndexById.put(2131493161, 237);
    layoutIndexById.put(2131493162, 238);
    layoutIndexById.put(2131493163, 239);
    layoutIndexById.put(2131493164, 240);
    layoutIndexById.put(2131493165, 241);
    layoutIndexById.put(2131493166, 242);
    layoutIndexById.put(2131493167, 243);
    layoutIndexById.put(2131493168, 244);
    layoutIndexById.put(2131493169, 245);
    layoutIndexById.put(2131493170, 246);
    layoutIndexById.put(2131493171, 247);
    layoutIndexById.put(2131493172, 248);
    layoutIndexById.put(2131493173, 249);
    layoutIndexById.put(2131493174, 250);
    // After index 250 the keys jump from 2131493174 to 2131493187, so the twelve ids between them
    // look up as 0.
    layoutIndexById.put(2131493187, 251);
    layoutIndexById.put(2131493188, 252);
    layoutIndexById.put(2131493189, 253);
    // 2131493190 is skipped between indexes 253 and 254.
    layoutIndexById.put(2131493191, 254);
    layoutIndexById.put(2131493192, 255);
    layoutIndexById.put(2131493193, 256);
    layoutIndexById.put(2131493194, 257);
    layoutIndexById.put(2131493195, 258);
    // This key comes from the R class imported from com.dorbetra.mediaplayer rather than from a
    // literal. LayoutIds uses the same constant for 'layout/layout_error_0', so that tag
    // round-trips whatever value R holds. If the constant equalled another key in this block,
    // SparseIntArray.put would keep only the index written last for it.
    layoutIndexById.put(R.layout.layout_error, 259);
    // Index 260 resumes the literal keys at 2131493198; 2131493196 and 2131493197 have no literal
    // entry in this block.
    layoutIndexById.put(2131493198, 260);
    layoutIndexById.put(2131493199, 261);
    layoutIndexById.put(2131493200, 262);
    layoutIndexById.put(2131493201, 263);
    layoutIndexById.put(2131493203, 264);
    layoutIndexById.put(2131493204, 265);
    // Between indexes 264 and 266 the keys skip 2131493205 and 2131493206; later gaps at
    // 2131493209, 2131493211 to 2131493212, 2131493215 to 2131493216 and 2131493219 also look up
    // as 0.
    layoutIndexById.put(2131493207, 266);
    layoutIndexById.put(2131493208, 267);
    layoutIndexById.put(2131493210, 268);
    layoutIndexById.put(2131493213, 269);
    layoutIndexById.put(2131493214, 270);
    layoutIndexById.put(2131493217, 271);
    layoutIndexById.put(2131493218, 272);
    layoutIndexById.put(2131493220, 273);
    layoutIndexById.put(2131493221, 274);
    // Keys jump from 2131493221 to 2131493286 here, so the 64 ids between them look up as 0.
    layoutIndexById.put(2131493286, 275);
    // 2131493287 and 2131493288 have no entry between indexes 275 and 276.
    layoutIndexById.put(2131493289, 276);
    layoutIndexById.put(2131493290, 277);
    layoutIndexById.put(2131493291, 278);
    layoutIndexById.put(2131493292, 279);
    layoutIndexById.put(2131493293, 280);
    layoutIndexById.put(2131493294, 281);
    // 2131493295 with index 282 is the last literal key; the two remaining entries take their keys
    // from R constants.
    layoutIndexById.put(2131493295, 282);
    // The demo screens' layouts have no pinned ids.
    layoutIndexById.put(R.layout.activity_aaa, 283);
    // Index 284 is the highest in the table and still routes to createBindingGroup6, because (284
    // - 1) / 50 truncates to 5.
    layoutIndexById.put(R.layout.activity_test, 284);
  }

  /**
   * Builds bindings for internal indexes 1 to 50, the block getDataBinder selects when (index - 1)
   * / 50 is 0. For an index in that range it returns a new binding when the tag matches and throws
   * IllegalArgumentException when it does not. It returns null only for an index with no case
   * here, which getDataBinder's routing does not produce. The component and view go unchanged into
   * the binding constructor, and the tag is used only for the comparison and the error message.
   */
  public final ViewDataBinding createBindingGroup1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch reads the internal index rather than the resource id, so moving a layout to a new
    // resource id means changing its key in layoutIndexById and LayoutIds, not these case labels.
    switch (internalId) {
      // Reached when layoutIndexById maps 2131492892 to 1; (1 - 1) / 50 = 0 sends index 1 to this
      // method.
      case  1:
        // The literal is the receiver, so the test works for any tag object: a tag that is not a
        // String, such as an Integer, fails String.equals, as does a String differing in any
        // character. The accepted text is 'layout/' plus the layout name plus '_0'.
        if ("layout/activity_about_0".equals(tag)) {
          // Every call reaching a return constructs a new binding object; nothing is cached in
          // this class, so two calls with the same view yield two distinct bindings.
          return new SettingsItemsBinding(component, view);
        }
        // Reached when the index matched but the tag did not, for example
        // 'layout/activity_about_1'; the message names the layout and appends the received tag as
        // text.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      // No case falls through: each one ends in either a return or a throw, so the absent break
      // statements never let control reach the following case.
      case  2:
        if ("layout/activity_account_and_security_0".equals(tag)) {
          return new ActivityAccountAndSecurityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_and_security is invalid. Received: " + tag);
      case  3:
        if ("layout/activity_activity_0".equals(tag)) {
          return new ActivityActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_activity is invalid. Received: " + tag);
      case  4:
        if ("layout/activity_agreement_0".equals(tag)) {
          return new ActivityAgreementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
      case  5:
        if ("layout/activity_balance_withdrawal_0".equals(tag)) {
          return new ActivityBalanceWithdrawalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_balance_withdrawal is invalid. Received: " + tag);
      // Index 6 comes from key 2131492898, the first key after the gap at 2131492897. LayoutIds
      // maps 'layout/activity_big_gallery_0' to the same 2131492898, so getLayoutId followed by
      // getDataBinder lands back on this case.
      case  6:
        if ("layout/activity_big_gallery_0".equals(tag)) {
          return new ViewPagerLayoutBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_big_gallery is invalid. Received: " + tag);
      case  7:
        if ("layout/activity_big_picture_0".equals(tag)) {
          return new TitleBarLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_big_picture is invalid. Received: " + tag);
      case  8:
        if ("layout/activity_big_picture_list_0".equals(tag)) {
          return new ActivityBigPictureListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_big_picture_list is invalid. Received: " + tag);
      case  9:
        if ("layout/activity_bind_phone_0".equals(tag)) {
          return new PhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
      case  10:
        if ("layout/activity_car_big_picture_0".equals(tag)) {
          return new TitlePagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_big_picture is invalid. Received: " + tag);
      case  11:
        if ("layout/activity_car_calculation_0".equals(tag)) {
          return new ActivityCarCalculationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_calculation is invalid. Received: " + tag);
      case  12:
        if ("layout/activity_car_calculation_web_0".equals(tag)) {
          return new ActivityCarCalculationWebBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_calculation_web is invalid. Received: " + tag);
      case  13:
        if ("layout/activity_car_compare_0".equals(tag)) {
          return new ActivityCarCompareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_compare is invalid. Received: " + tag);
      case  14:
        if ("layout/activity_car_config_0".equals(tag)) {
          return new ViewPagerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_config is invalid. Received: " + tag);
      case  15:
        if ("layout/activity_car_list_0".equals(tag)) {
          return new ActivityCarListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_list is invalid. Received: " + tag);
      case  16:
        if ("layout/activity_car_manual_0".equals(tag)) {
          return new ActivityCarManualBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_manual is invalid. Received: " + tag);
      case  17:
        if ("layout/activity_car_overall_view_0".equals(tag)) {
          return new ActivityCarOverallViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_overall_view is invalid. Received: " + tag);
      case  18:
        if ("layout/activity_car_picture_list_0".equals(tag)) {
          return new ActivityCarPictureListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_picture_list is invalid. Received: " + tag);
      case  19:
        if ("layout/activity_car_public_praise_0".equals(tag)) {
          return new ActivityCarPublicPraiseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_public_praise is invalid. Received: " + tag);
      // Index 20 comes from 2131492912; as with every case, a mismatched tag throws here rather
      // than trying another layout's binding.
      case  20:
        if ("layout/activity_car_screen_0".equals(tag)) {
          return new RefreshListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_screen is invalid. Received: " + tag);
      case  21:
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      case  22:
        if ("layout/activity_chat_detail_0".equals(tag)) {
          return new HeadItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_detail is invalid. Received: " + tag);
      case  23:
        if ("layout/activity_comment_message_0".equals(tag)) {
          return new RecyclerPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment_message is invalid. Received: " + tag);
      case  24:
        if ("layout/activity_create_release_video_0".equals(tag)) {
          return new ActivityCreateReleaseVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_release_video is invalid. Received: " + tag);
      // Index 25 is tied to 2131492918, the key after the absent 2131492917, and to the tag
      // 'layout/activity_drafts_0' in LayoutIds.
      case  25:
        if ("layout/activity_drafts_0".equals(tag)) {
          return new ActivityDraftsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_drafts is invalid. Received: " + tag);
      case  26:
        if ("layout/activity_edit_data_0".equals(tag)) {
          return new ActivityEditDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_data is invalid. Received: " + tag);
      case  27:
        if ("layout/activity_fans_message_0".equals(tag)) {
          return new ActivityFansMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fans_message is invalid. Received: " + tag);
      case  28:
        if ("layout/activity_focus_details_0".equals(tag)) {
          return new ActivityFocusDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_focus_details is invalid. Received: " + tag);
      case  29:
        if ("layout/activity_focus_map_mode_0".equals(tag)) {
          return new ActivityFocusMapModeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_focus_map_mode is invalid. Received: " + tag);
      case  30:
        if ("layout/activity_focus_order_0".equals(tag)) {
          return new ActivityFocusOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_focus_order is invalid. Received: " + tag);
      case  31:
        if ("layout/activity_focus_picture_0".equals(tag)) {
          return new FocusMediaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_focus_picture is invalid. Received: " + tag);
      case  32:
        if ("layout/activity_focus_picture_v2_0".equals(tag)) {
          return new ActivityFocusPictureV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_focus_picture_v2 is invalid. Received: " + tag);
      case  33:
        if ("layout/activity_focus_select_location_0".equals(tag)) {
          return new MapTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_focus_select_location is invalid. Received: " + tag);
      case  34:
        if ("layout/activity_follow_0".equals(tag)) {
          return new ActivityFollowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_follow is invalid. Received: " + tag);
      case  35:
        if ("layout/activity_loading_0".equals(tag)) {
          return new VideoPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loading is invalid. Received: " + tag);
      case  36:
        if ("layout/activity_login_0".equals(tag)) {
          return new LoginFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      case  37:
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      case  38:
        if ("layout/activity_map_0".equals(tag)) {
          return new ActivityMapBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map is invalid. Received: " + tag);
      case  39:
        if ("layout/activity_mine_wallet_0".equals(tag)) {
          return new ActivityMineWalletBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_wallet is invalid. Received: " + tag);
      case  40:
        if ("layout/activity_moto_detail_0".equals(tag)) {
          return new CarDetailActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_moto_detail is invalid. Received: " + tag);
      case  41:
        if ("layout/activity_new_gallery_0".equals(tag)) {
          return new ActivityNewGalleryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_gallery is invalid. Received: " + tag);
      case  42:
        if ("layout/activity_notify_setting_0".equals(tag)) {
          return new ActivityNotifySettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notify_setting is invalid. Received: " + tag);
      case  43:
        if ("layout/activity_order_0".equals(tag)) {
          return new ActivityOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
      case  44:
        if ("layout/activity_personal_data_0".equals(tag)) {
          return new MediaListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_data is invalid. Received: " + tag);
      case  45:
        if ("layout/activity_picture_detail_0".equals(tag)) {
          return new ActivityPictureDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_picture_detail is invalid. Received: " + tag);
      case  46:
        if ("layout/activity_posts_details_0".equals(tag)) {
          return new ActivityPostsDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_posts_details is invalid. Received: " + tag);
      case  47:
        if ("layout/activity_posts_view_picture_0".equals(tag)) {
          return new ActivityPostsViewPictureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_posts_view_picture is invalid. Received: " + tag);
      case  48:
        if ("layout/activity_privacy_setting_0".equals(tag)) {
          return new ListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_setting is invalid. Received: " + tag);
      case  49:
        if ("layout/activity_release_0".equals(tag)) {
          return new LoadingPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_release is invalid. Received: " + tag);
      // (50 - 1) / 50 = 0, so 50 is the last index of this block; 51 moves to createBindingGroup2.
      case  50:
        if ("layout/activity_release_dynamic_0".equals(tag)) {
          return new ActivityReleaseDynamicBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_release_dynamic is invalid. Received: " + tag);
    }
    // Reached only if this public method is called directly with an index outside 1 to 50, such as
    // 0 or 51; that path returns null and throws nothing.
    return null;
  }

  /**
   * Handles indexes 51 to 100, which getDataBinder sends here when (index - 1) / 50 is 1. The case
   * shape is the same as in createBindingGroup1: an exact tag match constructs the binding, a
   * mismatch throws IllegalArgumentException naming the layout, and an index outside 51 to 100
   * falls out of the switch to null.
   */
  public final ViewDataBinding createBindingGroup2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch (internalId) {
      // (51 - 1) / 50 = 1, so 51 is the first index of this block; it belongs to key 2131492944
      // and the tag 'layout/activity_release_focus_0'.
      case  51:
        if ("layout/activity_release_focus_0".equals(tag)) {
          return new ActivityReleaseFocusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_release_focus is invalid. Received: " + tag);
      case  52:
        if ("layout/activity_release_public_praise_0".equals(tag)) {
          return new ActivityReleasePublicPraiseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_release_public_praise is invalid. Received: " + tag);
      case  53:
        if ("layout/activity_release_video_0".equals(tag)) {
          return new FormActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_release_video is invalid. Received: " + tag);
      case  54:
        if ("layout/activity_released_article_0".equals(tag)) {
          return new ActivityReleasedArticleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_released_article is invalid. Received: " + tag);
      case  55:
        if ("layout/activity_relsase_dynamic_type_0".equals(tag)) {
          return new ActivityRelsaseDynamicTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_relsase_dynamic_type is invalid. Received: " + tag);
      case  56:
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      case  57:
        if ("layout/activity_search_car_0".equals(tag)) {
          return new SearchBarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_car is invalid. Received: " + tag);
      case  58:
        if ("layout/activity_search_location_0".equals(tag)) {
          return new ActivitySearchLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_location is invalid. Received: " + tag);
      case  59:
        if ("layout/activity_select_car_model_0".equals(tag)) {
          return new ActivitySelectCarModelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_car_model is invalid. Received: " + tag);
      case  60:
        if ("layout/activity_select_car_model_type_0".equals(tag)) {
          return new ActivitySelectCarModelTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_car_model_type is invalid. Received: " + tag);
      case  61:
        if ("layout/activity_select_cover_0".equals(tag)) {
          return new ToolbarPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_cover is invalid. Received: " + tag);
      case  62:
        if ("layout/activity_select_province_0".equals(tag)) {
          return new ActivitySelectProvinceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_province is invalid. Received: " + tag);
      case  63:
        if ("layout/activity_select_topic_0".equals(tag)) {
          return new ActivitySelectTopicBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_topic is invalid. Received: " + tag);
      case  64:
        if ("layout/activity_select_video_cover_0".equals(tag)) {
          return new ActivitySelectVideoCoverBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_video_cover is invalid. Received: " + tag);
      case  65:
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      case  66:
        if ("layout/activity_shop_cart_0".equals(tag)) {
          return new ShopCartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_cart is invalid. Received: " + tag);
      case  67:
        if ("layout/activity_shop_cart_big_picture_0".equals(tag)) {
          return new ViewPagerActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_cart_big_picture is invalid. Received: " + tag);
      case  68:
        if ("layout/activity_test_image_0".equals(tag)) {
          return new ActivityTestImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_image is invalid. Received: " + tag);
      case  69:
        if ("layout/activity_topic_details_0".equals(tag)) {
          return new ActivityTopicDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_details is invalid. Received: " + tag);
      case  70:
        if ("layout/activity_topic_list_0".equals(tag)) {
          return new RecyclerRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_list is invalid. Received: " + tag);
      case  71:
        if ("layout/activity_user_details_0".equals(tag)) {
          return new ActivityUserDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_details is invalid. Received: " + tag);
      case  72:
        if ("layout/activity_vehicle_certification_0".equals(tag)) {
          return new ScrollContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vehicle_certification is invalid. Received: " + tag);
      case  73:
        if ("layout/activity_vehicle_owner_0".equals(tag)) {
          return new ActivityVehicleOwnerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vehicle_owner is invalid. Received: " + tag);
      case  74:
        if ("layout/activity_verify_phone_0".equals(tag)) {
          return new FormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_phone is invalid. Received: " + tag);
      case  75:
        if ("layout/activity_video_details_0".equals(tag)) {
          return new ActivityVideoDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_details is invalid. Received: " + tag);
      case  76:
        if ("layout/activity_video_details_new_0".equals(tag)) {
          return new ActivityVideoDetailsNewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_details_new is invalid. Received: " + tag);
      case  77:
        if ("layout/activity_web_report_0".equals(tag)) {
          return new ActivityWebReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_report is invalid. Received: " + tag);
      case  78:
        if ("layout/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      // Index 79 comes from 2131492974; (79 - 1) / 50 = 1 keeps it in this method, and its tag is
      // the one LayoutIds lists for that same id.
      case  79:
        if ("layout/car_config_distinct_0".equals(tag)) {
          return new CarConfigDistinctBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for car_config_distinct is invalid. Received: " + tag);
      // Index 80 is tied to key 2131492993, the first key after the run of 18 absent ids, and to
      // 'layout/dialog_download_pic_0' in LayoutIds.
      case  80:
        if ("layout/dialog_download_pic_0".equals(tag)) {
          return new CircularProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_download_pic is invalid. Received: " + tag);
      case  81:
        if ("layout/fragment_agreement_bottom_sheet_0".equals(tag)) {
          return new FragmentAgreementBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_agreement_bottom_sheet is invalid. Received: " + tag);
      case  82:
        if ("layout/fragment_car_0".equals(tag)) {
          return new SearchPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car is invalid. Received: " + tag);
      case  83:
        if ("layout/fragment_car_big_picture_0".equals(tag)) {
          return new FingerPanBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_big_picture is invalid. Received: " + tag);
      case  84:
        if ("layout/fragment_car_config_0".equals(tag)) {
          return new FragmentCarConfigBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_config is invalid. Received: " + tag);
      case  85:
        if ("layout/fragment_car_detail_list_0".equals(tag)) {
          return new IndicatorListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_detail_list is invalid. Received: " + tag);
      case  86:
        if ("layout/fragment_car_list_0".equals(tag)) {
          return new FragmentCarListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_list is invalid. Received: " + tag);
      case  87:
        if ("layout/fragment_car_picture_list_0".equals(tag)) {
          return new RecyclerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_picture_list is invalid. Received: " + tag);
      case  88:
        if ("layout/fragment_car_select_0".equals(tag)) {
          return new FragmentCarSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_select is invalid. Received: " + tag);
      case  89:
        if ("layout/fragment_color_show_0".equals(tag)) {
          return new RecyclerContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_color_show is invalid. Received: " + tag);
      case  90:
        if ("layout/fragment_conversation_list_0".equals(tag)) {
          return new SearchRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_conversation_list is invalid. Received: " + tag);
      case  91:
        if ("layout/fragment_distributor_0".equals(tag)) {
          return new FragmentDistributorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_distributor is invalid. Received: " + tag);
      case  92:
        if ("layout/fragment_drag_hint_0".equals(tag)) {
          return new FragmentDragHintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_drag_hint is invalid. Received: " + tag);
      case  93:
        if ("layout/fragment_favorite_list_0".equals(tag)) {
          return new RefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_list is invalid. Received: " + tag);
      case  94:
        if ("layout/fragment_favorites_0".equals(tag)) {
          return new FragmentFavoritesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
      case  95:
        if ("layout/fragment_focus_0".equals(tag)) {
          return new PostDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_focus is invalid. Received: " + tag);
      case  96:
        if ("layout/fragment_focus_city_0".equals(tag)) {
          return new WheelPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_focus_city is invalid. Received: " + tag);
      case  97:
        if ("layout/fragment_focus_date_0".equals(tag)) {
          return new FragmentFocusDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_focus_date is invalid. Received: " + tag);
      case  98:
        if ("layout/fragment_focus_date_bottom_sheet_0".equals(tag)) {
          return new WheelPickerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_focus_date_bottom_sheet is invalid. Received: " + tag);
      case  99:
        if ("layout/fragment_focus_list_0".equals(tag)) {
          return new FragmentFocusListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_focus_list is invalid. Received: " + tag);
      // 99 / 50 truncates to 1, so index 100 is the last one routed to this method and 101 starts
      // createBindingGroup3.
      case  100:
        if ("layout/fragment_follow_car_0".equals(tag)) {
          return new TwoRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_follow_car is invalid. Received: " + tag);
    }
    // Reached only for an index outside 51 to 100 when this method is called directly; it returns
    // null without an exception.
    return null;
  }

  /**
   * Handles indexes 101 to 150, chosen when (index - 1) / 50 is 2. Each case compares the root
   * view's tag with one exact string, builds that case's binding on a match, and otherwise throws
   * IllegalArgumentException; any other index leaves the switch and returns null.
   */
  public final ViewDataBinding createBindingGroup3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch (internalId) {
      // (101 - 1) / 50 = 2 selects this method for index 101, the first of its block, reached from
      // key 2131493019.
      case  101:
        if ("layout/fragment_follow_news_0".equals(tag)) {
          return new FragmentFollowNewsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_follow_news is invalid. Received: " + tag);
      case  102:
        if ("layout/fragment_follow_user_0".equals(tag)) {
          return new RefreshListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_follow_user is invalid. Received: " + tag);
      case  103:
        if ("layout/fragment_gallery_0".equals(tag)) {
          return new RecyclerViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
      case  104:
        if ("layout/fragment_goods_0".equals(tag)) {
          return new FragmentGoodsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goods is invalid. Received: " + tag);
      case  105:
        if ("layout/fragment_hint_bottom_sheet_0".equals(tag)) {
          return new FragmentHintBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hint_bottom_sheet is invalid. Received: " + tag);
      case  106:
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      case  107:
        if ("layout/fragment_home_video_0".equals(tag)) {
          return new FragmentHomeVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_video is invalid. Received: " + tag);
      case  108:
        if ("layout/fragment_map_layer_0".equals(tag)) {
          return new DialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map_layer is invalid. Received: " + tag);
      case  109:
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      case  110:
        if ("layout/fragment_mine_picture_0".equals(tag)) {
          return new ContentListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_picture is invalid. Received: " + tag);
      case  111:
        if ("layout/fragment_order_list_0".equals(tag)) {
          return new FragmentOrderListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
      case  112:
        if ("layout/fragment_preview_0".equals(tag)) {
          return new FragmentPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preview is invalid. Received: " + tag);
      case  113:
        if ("layout/fragment_real_take_photo_0".equals(tag)) {
          return new SingleRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_real_take_photo is invalid. Received: " + tag);
      case  114:
        if ("layout/fragment_recommend_0".equals(tag)) {
          return new FragmentRecommendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
      case  115:
        if ("layout/fragment_release_bottom_sheet_0".equals(tag)) {
          return new ItemLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_release_bottom_sheet is invalid. Received: " + tag);
      case  116:
        if ("layout/fragment_release_dynamic_0".equals(tag)) {
          return new ViewPagerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_release_dynamic is invalid. Received: " + tag);
      case  117:
        if ("layout/fragment_release_dynamic_long_0".equals(tag)) {
          return new FragmentReleaseDynamicLongBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_release_dynamic_long is invalid. Received: " + tag);
      case  118:
        if ("layout/fragment_remove_fans_0".equals(tag)) {
          return new FragmentRemoveFansBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_remove_fans is invalid. Received: " + tag);
      case  119:
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentMagicIndicatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      case  120:
        if ("layout/fragment_search_car_0".equals(tag)) {
          return new FragmentSearchCarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_car is invalid. Received: " + tag);
      case  121:
        if ("layout/fragment_search_history_0".equals(tag)) {
          return new FragmentSearchHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_history is invalid. Received: " + tag);
      case  122:
        if ("layout/fragment_search_publish_0".equals(tag)) {
          return new FragmentSearchPublishBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_publish is invalid. Received: " + tag);
      case  123:
        if ("layout/fragment_search_result_0".equals(tag)) {
          return new ContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
      case  124:
        if ("layout/fragment_search_user_0".equals(tag)) {
          return new FragmentSearchUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_user is invalid. Received: " + tag);
      case  125:
        if ("layout/fragment_select_car_0".equals(tag)) {
          return new FragmentSelectCarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_car is invalid. Received: " + tag);
      case  126:
        if ("layout/fragment_select_car_bottom_sheet_0".equals(tag)) {
          return new LinearBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_car_bottom_sheet is invalid. Received: " + tag);
      case  127:
        if ("layout/fragment_select_car_model_type_0".equals(tag)) {
          return new FragmentSelectCarModelTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_car_model_type is invalid. Received: " + tag);
      case  128:
        if ("layout/fragment_select_time_0".equals(tag)) {
          return new TimePickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_time is invalid. Received: " + tag);
      case  129:
        if ("layout/fragment_select_time_slot_0".equals(tag)) {
          return new TimeSlotDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_time_slot is invalid. Received: " + tag);
      case  130:
        if ("layout/fragment_shared_bottom_sheet_0".equals(tag)) {
          return new FragmentSharedBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shared_bottom_sheet is invalid. Received: " + tag);
      case  131:
        if ("layout/fragment_sheet_select_car_0".equals(tag)) {
          return new FragmentSheetSelectCarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sheet_select_car is invalid. Received: " + tag);
      // Index 132 belongs to key 2131493051, which follows the absent 2131493050. The tag must
      // equal 'layout/fragment_time_slof_bottom_sheet_0' character for character, and LayoutIds
      // holds the identical string.
      case  132:
        if ("layout/fragment_time_slof_bottom_sheet_0".equals(tag)) {
          return new TimeSlotPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_time_slof_bottom_sheet is invalid. Received: " + tag);
      // Index 133 sits on 2131493053, one past the absent 2131493052; 132 / 50 = 2 keeps it in
      // this block.
      case  133:
        if ("layout/imageview_360_0".equals(tag)) {
          return new ImageView360Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for imageview_360 is invalid. Received: " + tag);
      case  134:
        if ("layout/item_ac_car_0".equals(tag)) {
          return new ItemAcCarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ac_car is invalid. Received: " + tag);
      case  135:
        if ("layout/item_album_0".equals(tag)) {
          return new ItemAlbumBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_album is invalid. Received: " + tag);
      case  136:
        if ("layout/item_album_camera_0".equals(tag)) {
          return new SquareItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_album_camera is invalid. Received: " + tag);
      case  137:
        if ("layout/item_article_details_image_0".equals(tag)) {
          return new ItemArticleDetailsImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_details_image is invalid. Received: " + tag);
      case  138:
        if ("layout/item_article_details_text_0".equals(tag)) {
          return new ItemArticleDetailsTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_details_text is invalid. Received: " + tag);
      case  139:
        if ("layout/item_auth_car_user_0".equals(tag)) {
          return new CardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_auth_car_user is invalid. Received: " + tag);
      case  140:
        if ("layout/item_big_picture_0".equals(tag)) {
          return new ImagePreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_big_picture is invalid. Received: " + tag);
      case  141:
        if ("layout/item_car_brand_0".equals(tag)) {
          return new ItemCarBrandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_car_brand is invalid. Received: " + tag);
      case  142:
        if ("layout/item_car_brand_recommend_0".equals(tag)) {
          return new ItemCarBrandRecommendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_car_brand_recommend is invalid. Received: " + tag);
      case  143:
        if ("layout/item_car_detail_list_0".equals(tag)) {
          return new ItemCarDetailListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_car_detail_list is invalid. Received: " + tag);
      case  144:
        if ("layout/item_car_list_0".equals(tag)) {
          return new ItemCarListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_car_list is invalid. Received: " + tag);
      case  145:
        if ("layout/item_car_mode_type_0".equals(tag)) {
          return new ItemCarModeTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_car_mode_type is invalid. Received: " + tag);
      case  146:
        if ("layout/item_car_model_0".equals(tag)) {
          return new ItemCarModelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_car_model is invalid. Received: " + tag);
      case  147:
        if ("layout/item_car_picture_list_0".equals(tag)) {
          return new ItemCarPictureListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_car_picture_list is invalid. Received: " + tag);
      case  148:
        if ("layout/item_car_picture_list_title_0".equals(tag)) {
          return new ItemCarPictureListTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_car_picture_list_title is invalid. Received: " + tag);
      case  149:
        if ("layout/item_car_screen_0".equals(tag)) {
          return new ItemCarScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_car_screen is invalid. Received: " + tag);
      // 149 / 50 truncates to 2, so 150 is the last index handled here and 151 moves to
      // createBindingGroup4.
      case  150:
        if ("layout/item_car_year_0".equals(tag)) {
          return new ItemCarYearBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_car_year is invalid. Received: " + tag);
    }
    // Only an index outside 101 to 150 reaches this null.
    return null;
  }

  /**
   * Handles indexes 151 to 200, chosen when (index - 1) / 50 is 3. The same rule holds as in the
   * other groups: exact tag text builds the binding, anything else for a listed index throws, and
   * an unlisted index returns null.
   */
  public final ViewDataBinding createBindingGroup4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch (internalId) {
      // (151 - 1) / 50 = 3, so index 151, from key 2131493074, is the first case of this block.
      case  151:
        if ("layout/item_chat_audio_0".equals(tag)) {
          return new ItemChatAudioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_audio is invalid. Received: " + tag);
      case  152:
        if ("layout/item_chat_image_0".equals(tag)) {
          return new ItemChatImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_image is invalid. Received: " + tag);
      case  153:
        if ("layout/item_chat_location_0".equals(tag)) {
          return new ItemChatLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_location is invalid. Received: " + tag);
      case  154:
        if ("layout/item_chat_more_0".equals(tag)) {
          return new ItemChatMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_more is invalid. Received: " + tag);
      case  155:
        if ("layout/item_chat_text_0".equals(tag)) {
          return new ItemChatTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_text is invalid. Received: " + tag);
      case  156:
        if ("layout/item_color_show_0".equals(tag)) {
          return new ItemColorShowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_color_show is invalid. Received: " + tag);
      case  157:
        if ("layout/item_comment_0".equals(tag)) {
          return new ItemVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
      case  158:
        if ("layout/item_comment_child_0".equals(tag)) {
          return new ItemCommentChildBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_child is invalid. Received: " + tag);
      case  159:
        if ("layout/item_comment_fold_0".equals(tag)) {
          return new ItemCommentFoldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_fold is invalid. Received: " + tag);
      case  160:
        if ("layout/item_comment_message_0".equals(tag)) {
          return new ItemCommentMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_message is invalid. Received: " + tag);
      case  161:
        if ("layout/item_comment_parent_0".equals(tag)) {
          return new ItemCommentParentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_parent is invalid. Received: " + tag);
      case  162:
        if ("layout/item_config_add_0".equals(tag)) {
          return new ItemConfigAddBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_config_add is invalid. Received: " + tag);
      case  163:
        if ("layout/item_config_car_0".equals(tag)) {
          return new ItemConfigCarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_config_car is invalid. Received: " + tag);
      case  164:
        if ("layout/item_config_hint_0".equals(tag)) {
          return new ItemConfigHintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_config_hint is invalid. Received: " + tag);
      case  165:
        if ("layout/item_config_key_0".equals(tag)) {
          return new ItemConfigKeyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_config_key is invalid. Received: " + tag);
      case  166:
        if ("layout/item_config_title_0".equals(tag)) {
          return new AlphaTextViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_config_title is invalid. Received: " + tag);
      case  167:
        if ("layout/item_config_value_0".equals(tag)) {
          return new ItemConfigValueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_config_value is invalid. Received: " + tag);
      case  168:
        if ("layout/item_conversation_list_0".equals(tag)) {
          return new ItemConversationListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_conversation_list is invalid. Received: " + tag);
      case  169:
        if ("layout/item_distributor_0".equals(tag)) {
          return new ItemDistributorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_distributor is invalid. Received: " + tag);
      case  170:
        if ("layout/item_drafts_0".equals(tag)) {
          return new ItemDraftsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drafts is invalid. Received: " + tag);
      case  171:
        if ("layout/item_dynamic_image_0".equals(tag)) {
          return new ItemDynamicImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_image is invalid. Received: " + tag);
      case  172:
        if ("layout/item_fans_message_0".equals(tag)) {
          return new ItemFansMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fans_message is invalid. Received: " + tag);
      case  173:
        if ("layout/item_focus_0".equals(tag)) {
          return new SquareItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_focus is invalid. Received: " + tag);
      case  174:
        if ("layout/item_focus_list_0".equals(tag)) {
          return new ItemFocusListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_focus_list is invalid. Received: " + tag);
      case  175:
        if ("layout/item_focus_message_0".equals(tag)) {
          return new ItemFocusMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_focus_message is invalid. Received: " + tag);
      case  176:
        if ("layout/item_folder_0".equals(tag)) {
          return new ItemFolderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_folder is invalid. Received: " + tag);
      case  177:
        if ("layout/item_gallery_bottom_0".equals(tag)) {
          return new ItemGalleryBottomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gallery_bottom is invalid. Received: " + tag);
      // Index 178 is tied to 2131493102, the key after the absent 2131493101, and to
      // 'layout/item_header_0' in LayoutIds.
      case  178:
        if ("layout/item_header_0".equals(tag)) {
          return new ItemHeaderBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
      case  179:
        if ("layout/item_home_article_0".equals(tag)) {
          return new ItemHomeArticleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_article is invalid. Received: " + tag);
      case  180:
        if ("layout/item_home_photo_0".equals(tag)) {
          return new ItemHomePhotoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_photo is invalid. Received: " + tag);
      case  181:
        if ("layout/item_home_video_0".equals(tag)) {
          return new ItemHomeVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_video is invalid. Received: " + tag);
      case  182:
        if ("layout/item_image_0".equals(tag)) {
          return new ItemImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
      case  183:
        if ("layout/item_information_0".equals(tag)) {
          return new CircleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_information is invalid. Received: " + tag);
      case  184:
        if ("layout/item_key_title_0".equals(tag)) {
          return new ItemKeyTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_key_title is invalid. Received: " + tag);
      case  185:
        if ("layout/item_like_0".equals(tag)) {
          return new ItemLikeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_like is invalid. Received: " + tag);
      case  186:
        if ("layout/item_like_message_0".equals(tag)) {
          return new ItemLikeMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_like_message is invalid. Received: " + tag);
      case  187:
        if ("layout/item_map_head_0".equals(tag)) {
          return new ItemImageBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_map_head is invalid. Received: " + tag);
      case  188:
        if ("layout/item_map_mode_infomation_0".equals(tag)) {
          return new ItemMapModeInfomationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_map_mode_infomation is invalid. Received: " + tag);
      case  189:
        if ("layout/item_message_notice_0".equals(tag)) {
          return new ItemMessageNoticeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_notice is invalid. Received: " + tag);
      case  190:
        if ("layout/item_mine_fans_0".equals(tag)) {
          return new ItemMineFansBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_fans is invalid. Received: " + tag);
      case  191:
        if ("layout/item_order_img_0".equals(tag)) {
          return new ItemOrderImgBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_img is invalid. Received: " + tag);
      case  192:
        if ("layout/item_order_list_0".equals(tag)) {
          return new ItemOrderListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_list is invalid. Received: " + tag);
      case  193:
        if ("layout/item_other_distributor_0".equals(tag)) {
          return new ItemOtherDistributorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_other_distributor is invalid. Received: " + tag);
      case  194:
        if ("layout/item_overall_color_0".equals(tag)) {
          return new ItemOverallColorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_overall_color is invalid. Received: " + tag);
      case  195:
        if ("layout/item_overall_image_0".equals(tag)) {
          return new ItemOverallImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_overall_image is invalid. Received: " + tag);
      case  196:
        if ("layout/item_picture_0".equals(tag)) {
          return new ConstraintItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_picture is invalid. Received: " + tag);
      case  197:
        if ("layout/item_picture_detail_0".equals(tag)) {
          return new ItemPictureDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_picture_detail is invalid. Received: " + tag);
      case  198:
        if ("layout/item_picture_focus_0".equals(tag)) {
          return new ImageViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_picture_focus is invalid. Received: " + tag);
      case  199:
        if ("layout/item_picture_selector_camera_0".equals(tag)) {
          return new ItemPictureSelectorCameraBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_picture_selector_camera is invalid. Received: " + tag);
      // 199 / 50 = 3, so index 200 is the last one routed here; 201 goes to createBindingGroup5.
      case  200:
        if ("layout/item_posts_article_image_0".equals(tag)) {
          return new ItemAlphaImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_posts_article_image is invalid. Received: " + tag);
    }
    // Reached only for an index outside 151 to 200.
    return null;
  }

  /**
   * Handles indexes 201 to 250, chosen when (index - 1) / 50 is 4. A matching tag builds a new
   * binding, a wrong tag for a listed index throws IllegalArgumentException, and an index outside
   * the block returns null.
   */
  public final ViewDataBinding createBindingGroup5(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch (internalId) {
      // 200 / 50 = 4 routes index 201, from key 2131493125, to this method as its first case.
      case  201:
        if ("layout/item_posts_article_other_message_0".equals(tag)) {
          return new ItemPostsArticleOtherMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_posts_article_other_message is invalid. Received: " + tag);
      case  202:
        if ("layout/item_posts_article_text_0".equals(tag)) {
          return new ItemTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_posts_article_text is invalid. Received: " + tag);
      case  203:
        if ("layout/item_posts_article_title_0".equals(tag)) {
          return new ItemPostsArticleTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_posts_article_title is invalid. Received: " + tag);
      case  204:
        if ("layout/item_posts_article_user_0".equals(tag)) {
          return new ItemPostsArticleUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_posts_article_user is invalid. Received: " + tag);
      case  205:
        if ("layout/item_posts_car_0".equals(tag)) {
          return new ItemPostsCarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_posts_car is invalid. Received: " + tag);
      case  206:
        if ("layout/item_posts_comment_0".equals(tag)) {
          return new ItemPostsCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_posts_comment is invalid. Received: " + tag);
      case  207:
        if ("layout/item_posts_comment_title_0".equals(tag)) {
          return new ItemPostsCommentTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_posts_comment_title is invalid. Received: " + tag);
      case  208:
        if ("layout/item_posts_dynamic_content_0".equals(tag)) {
          return new ItemPostsDynamicContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_posts_dynamic_content is invalid. Received: " + tag);
      case  209:
        if ("layout/item_posts_end_0".equals(tag)) {
          return new ItemPostsEndBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_posts_end is invalid. Received: " + tag);
      case  210:
        if ("layout/item_posts_focus_content_0".equals(tag)) {
          return new ItemPostsFocusContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_posts_focus_content is invalid. Received: " + tag);
      case  211:
        if ("layout/item_posts_focus_photo_0".equals(tag)) {
          return new AlphaImageViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_posts_focus_photo is invalid. Received: " + tag);
      case  212:
        if ("layout/item_posts_focus_photo_footer_0".equals(tag)) {
          return new ItemPostsFocusPhotoFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_posts_focus_photo_footer is invalid. Received: " + tag);
      case  213:
        if ("layout/item_posts_focus_photo_head_0".equals(tag)) {
          return new FragmentHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_posts_focus_photo_head is invalid. Received: " + tag);
      case  214:
        if ("layout/item_posts_like_0".equals(tag)) {
          return new ItemPostsLikeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_posts_like is invalid. Received: " + tag);
      case  215:
        if ("layout/item_posts_long_dynamic_content_0".equals(tag)) {
          return new TalmeNexFollowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_posts_long_dynamic_content is invalid. Received: " + tag);
      case  216:
        if ("layout/item_posts_long_dynamic_image_0".equals(tag)) {
          return new ItemPostsLongDynamicImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_posts_long_dynamic_image is invalid. Received: " + tag);
      case  217:
        if ("layout/item_posts_more_reply_0".equals(tag)) {
          return new CarInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_posts_more_reply is invalid. Received: " + tag);
      case  218:
        if ("layout/item_posts_photo_title_0".equals(tag)) {
          return new ItemPostsPhotoTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_posts_photo_title is invalid. Received: " + tag);
      case  219:
        if ("layout/item_posts_public_praise_0".equals(tag)) {
          return new ProductInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_posts_public_praise is invalid. Received: " + tag);
      case  220:
        if ("layout/item_posts_reply_0".equals(tag)) {
          return new ItemPostsReplyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_posts_reply is invalid. Received: " + tag);
      case  221:
        // The tag must equal 'layout/item_posts_video_contetnt_0' exactly as written, which is
        // also the key LayoutIds holds for 2131493145.
        if ("layout/item_posts_video_contetnt_0".equals(tag)) {
          return new ItemPostsVideoContetntBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_posts_video_contetnt is invalid. Received: " + tag);
      case  222:
        if ("layout/item_posts_view_picture_0".equals(tag)) {
          return new ItemPostsViewPictureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_posts_view_picture is invalid. Received: " + tag);
      case  223:
        if ("layout/item_public_praise_0".equals(tag)) {
          return new InformationItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_public_praise is invalid. Received: " + tag);
      case  224:
        if ("layout/item_real_take_photo_0".equals(tag)) {
          return new CardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_real_take_photo is invalid. Received: " + tag);
      case  225:
        if ("layout/item_recommend_footer_0".equals(tag)) {
          return new FrameTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_footer is invalid. Received: " + tag);
      case  226:
        if ("layout/item_recommend_good_0".equals(tag)) {
          return new ItemHeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_good is invalid. Received: " + tag);
      case  227:
        if ("layout/item_recomment_brand_0".equals(tag)) {
          return new ItemRecommentBrandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recomment_brand is invalid. Received: " + tag);
      case  228:
        if ("layout/item_release_0".equals(tag)) {
          return new ContentLayoutBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_release is invalid. Received: " + tag);
      case  229:
        if ("layout/item_released_article_image_0".equals(tag)) {
          return new ItemReleasedArticleImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_released_article_image is invalid. Received: " + tag);
      case  230:
        if ("layout/item_released_article_text_0".equals(tag)) {
          return new SearchBarBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_released_article_text is invalid. Received: " + tag);
      case  231:
        if ("layout/item_released_article_title_0".equals(tag)) {
          return new ItemReleasedArticleTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_released_article_title is invalid. Received: " + tag);
      case  232:
        if ("layout/item_released_image_0".equals(tag)) {
          return new ImageFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_released_image is invalid. Received: " + tag);
      case  233:
        if ("layout/item_reply_0".equals(tag)) {
          return new ItemReplyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reply is invalid. Received: " + tag);
      case  234:
        if ("layout/item_screen_car_0".equals(tag)) {
          return new ItemScreenCarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_screen_car is invalid. Received: " + tag);
      case  235:
        if ("layout/item_screen_car_top_0".equals(tag)) {
          return new ItemScreenCarTopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_screen_car_top is invalid. Received: " + tag);
      case  236:
        if ("layout/item_search_0".equals(tag)) {
          return new ItemSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
      case  237:
        if ("layout/item_search_location_0".equals(tag)) {
          return new ItemSearchLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_location is invalid. Received: " + tag);
      case  238:
        if ("layout/item_select_car_bottom_sheet_0".equals(tag)) {
          return new ImageBindingContent(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_car_bottom_sheet is invalid. Received: " + tag);
      case  239:
        if ("layout/item_select_car_brand_0".equals(tag)) {
          return new BrandItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_car_brand is invalid. Received: " + tag);
      case  240:
        if ("layout/item_select_car_sheet_0".equals(tag)) {
          return new TextLinearBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_car_sheet is invalid. Received: " + tag);
      case  241:
        if ("layout/item_select_city_0".equals(tag)) {
          return new ItemSelectCityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_city is invalid. Received: " + tag);
      case  242:
        if ("layout/item_select_cover_0".equals(tag)) {
          return new ItemSelectCoverBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_cover is invalid. Received: " + tag);
      case  243:
        if ("layout/item_select_image_0".equals(tag)) {
          return new ImageLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_image is invalid. Received: " + tag);
      case  244:
        if ("layout/item_shared_0".equals(tag)) {
          return new ItemSharedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shared is invalid. Received: " + tag);
      case  245:
        if ("layout/item_shop_cart_0".equals(tag)) {
          return new ShopCartItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shop_cart is invalid. Received: " + tag);
      case  246:
        if ("layout/item_sort_screen_0".equals(tag)) {
          return new ItemSortScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sort_screen is invalid. Received: " + tag);
      case  247:
        if ("layout/item_topic_list_0".equals(tag)) {
          return new ItemTopicListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_list is invalid. Received: " + tag);
      case  248:
        if ("layout/item_user_0".equals(tag)) {
          return new ItemUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tag);
      case  249:
        if ("layout/item_value_title_0".equals(tag)) {
          return new ItemValueTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_value_title is invalid. Received: " + tag);
      // 249 / 50 = 4, so index 250, from key 2131493174, is the last case of this block.
      case  250:
        if ("layout/item_video_0".equals(tag)) {
          return new ItemVideoBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
    }
    // Reached only for an index outside 201 to 250.
    return null;
  }

  /**
   * Handles indexes 251 to 284, chosen when (index - 1) / 50 is 5. Its block could hold up to 300,
   * but the table ends at 284. Cases 259, 283 and 284 are the ones whose layout ids in
   * layoutIndexById come from R constants rather than literals; the tag check works the same way
   * for them.
   */
  public final ViewDataBinding createBindingGroup6(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch (internalId) {
      // (251 - 1) / 50 = 5; index 251 comes from key 2131493187, the first key after the twelve
      // absent ids.
      case  251:
        if ("layout/layout_car_config_head_0".equals(tag)) {
          return new ItemRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_car_config_head is invalid. Received: " + tag);
      case  252:
        if ("layout/layout_car_config_head_add_0".equals(tag)) {
          return new CardFrameBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_car_config_head_add is invalid. Received: " + tag);
      case  253:
        if ("layout/layout_car_detail_head_0".equals(tag)) {
          return new LayoutCarDetailHeadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_car_detail_head is invalid. Received: " + tag);
      case  254:
        if ("layout/layout_comment_0".equals(tag)) {
          return new LayoutCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_comment is invalid. Received: " + tag);
      case  255:
        if ("layout/layout_comment_rlv_0".equals(tag)) {
          return new LayoutCommentRlvBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_comment_rlv is invalid. Received: " + tag);
      case  256:
        if ("layout/layout_comment_title_0".equals(tag)) {
          return new ErrorLayoutBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_comment_title is invalid. Received: " + tag);
      case  257:
        if ("layout/layout_delete_0".equals(tag)) {
          return new LayoutDeleteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_delete is invalid. Received: " + tag);
      case  258:
        if ("layout/layout_dialog_0".equals(tag)) {
          return new AlertDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog is invalid. Received: " + tag);
      // Index 259 is the one whose key is R.layout.layout_error, so this case is reached for
      // whatever value that constant holds.
      case  259:
        if ("layout/layout_error_0".equals(tag)) {
          return new LayoutErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_error is invalid. Received: " + tag);
      case  260:
        if ("layout/layout_focus_content_0".equals(tag)) {
          return new LayoutFocusContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_focus_content is invalid. Received: " + tag);
      case  261:
        if ("layout/layout_information_car_0".equals(tag)) {
          return new LayoutInformationCarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_information_car is invalid. Received: " + tag);
      case  262:
        if ("layout/layout_information_like_0".equals(tag)) {
          return new LayoutInformationLikeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_information_like is invalid. Received: " + tag);
      case  263:
        if ("layout/layout_like_rlv_0".equals(tag)) {
          return new LayoutLikeRlvBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_like_rlv is invalid. Received: " + tag);
      case  264:
        if ("layout/layout_map_focus_0".equals(tag)) {
          return new RelativeLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_map_focus is invalid. Received: " + tag);
      case  265:
        if ("layout/layout_map_mine_0".equals(tag)) {
          return new ItemImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_map_mine is invalid. Received: " + tag);
      case  266:
        if ("layout/layout_pay_success_0".equals(tag)) {
          return new LayoutPaySuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pay_success is invalid. Received: " + tag);
      case  267:
        if ("layout/layout_public_praise_head_0".equals(tag)) {
          return new LayoutPublicPraiseHeadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_public_praise_head is invalid. Received: " + tag);
      case  268:
        if ("layout/layout_select_brand_top_view_0".equals(tag)) {
          return new LayoutSelectBrandTopViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_brand_top_view is invalid. Received: " + tag);
      case  269:
        if ("layout/layout_shop_cart_title_0".equals(tag)) {
          return new LayoutShopCartTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shop_cart_title is invalid. Received: " + tag);
      case  270:
        if ("layout/layout_time_slot_picker_0".equals(tag)) {
          return new TimeWheelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_time_slot_picker is invalid. Received: " + tag);
      case  271:
        if ("layout/layout_topic_details_top_0".equals(tag)) {
          return new RelativeLayoutBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_topic_details_top is invalid. Received: " + tag);
      case  272:
        if ("layout/layout_user_details_top_0".equals(tag)) {
          return new LayoutUserDetailsTopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_details_top is invalid. Received: " + tag);
      case  273:
        if ("layout/layout_video_play_0".equals(tag)) {
          return new CustomerServiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_play is invalid. Received: " + tag);
      case  274:
        if ("layout/layout_video_play2_0".equals(tag)) {
          return new LayoutVideoPlay2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_play2 is invalid. Received: " + tag);
      case  275:
        if ("layout/video_recommend_0".equals(tag)) {
          return new VideoRecommendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_recommend is invalid. Received: " + tag);
      case  276:
        if ("layout/window_config_title_0".equals(tag)) {
          return new WindowConfigTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for window_config_title is invalid. Received: " + tag);
      case  277:
        if ("layout/window_contact_us_0".equals(tag)) {
          return new ContentLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for window_contact_us is invalid. Received: " + tag);
      case  278:
        if ("layout/window_new_version_0".equals(tag)) {
          return new ItemSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_new_version is invalid. Received: " + tag);
      case  279:
        if ("layout/window_posts_information_0".equals(tag)) {
          return new WindowPostsInformationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for window_posts_information is invalid. Received: " + tag);
      case  280:
        if ("layout/window_privacy_policy_0".equals(tag)) {
          return new WindowPrivacyPolicyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for window_privacy_policy is invalid. Received: " + tag);
      case  281:
        if ("layout/window_screen_car_0".equals(tag)) {
          return new WindowScreenCarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for window_screen_car is invalid. Received: " + tag);
      case  282:
        if ("layout/window_shared_0".equals(tag)) {
          return new MessageDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for window_shared is invalid. Received: " + tag);
      // Index 283 is keyed by R.layout.activity_aaa; 282 / 50 = 5 routes it here.
      case  283:
        if ("layout/activity_aaa_0".equals(tag)) {
          return new ActivityAaaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_aaa is invalid. Received: " + tag);
      // Index 284 is keyed by R.layout.activity_test and is the last case in the whole mapper.
      case  284:
        if ("layout/activity_test_0".equals(tag)) {
          return new ActivityTestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
    }
    // Indexes 285 to 300 would also route here, since (300 - 1) / 50 = 5, and would end on this
    // null; the table holds no index above 284.
    return null;
  }

  /**
   * Resolves a layout resource id to a binding in three steps: look up the internal index, require
   * a tag on the root view, then hand the index and tag to the createBindingGroup method for its
   * block of 50. It returns null for a layout id this mapper does not know and throws when the id
   * is known but the view has no tag or the wrong one. Example: layout id 2131492944 gives index
   * 51, (51 - 1) / 50 = 1 selects createBindingGroup2, which builds the binding if the tag is
   * 'layout/activity_release_focus_0'.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for an unknown id, so any id outside the table, 0 included,
    // produces 0 here.
    int localizedLayoutId = layoutIndexById.get(layoutId);
    // The tag is read only after this test, so an untagged view with an unknown layout id gets
    // null rather than an exception.
    if(localizedLayoutId > 0) {
      // Only the root view's own tag is read; the group methods compare it against the expected
      // 'layout/..._0' string.
      final Object tag = view.getTag();
      if(tag == null) {
        // Without this check a null tag would still reach a case and be rejected there, but with
        // an IllegalArgumentException ending 'Received: null'; here an untagged view fails before
        // any group method runs.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits indexes into blocks of 50: 1 to 50 give 0, 51 to 100 give 1, up to
      // 251 to 300 giving 5. For example 50 gives 49 / 50 = 0, 51 gives 50 / 50 = 1 and 284 gives
      // 283 / 50 = 5. Subtracting one keeps each block's last index, such as 50, in the same group
      // as its first.
      final int groupId = (localizedLayoutId - 1) / 50;
      // The split keeps each switch to at most 50 cases; the tests run in order and at most one of
      // them can match a given groupId.
      if (groupId == 0) {
          return createBindingGroup1(component, view, localizedLayoutId, tag);
      }
      if (groupId == 1) {
          return createBindingGroup2(component, view, localizedLayoutId, tag);
      }
      if (groupId == 2) {
          return createBindingGroup3(component, view, localizedLayoutId, tag);
      }
      if (groupId == 3) {
          return createBindingGroup4(component, view, localizedLayoutId, tag);
      }
      if (groupId == 4) {
          return createBindingGroup5(component, view, localizedLayoutId, tag);
      }
      // groupId 5 is the highest any table entry produces, since the largest index is 284.
      if (groupId == 5) {
          return createBindingGroup6(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when the lookup gave 0, or when a groupId above 5 came from an index over 300, which
    // the table does not hold.
    return null;
  }

  /**
   * Overload of the library's entry point that receives several root views for one layout id. It
   * returns null for a null or empty array, looks the id up in the same table as the single-view
   * overload, and throws if the first view has no tag. No path in it constructs a binding, so
   * every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Testing for null and zero length before reading views[0] keeps a null array from raising
    // NullPointerException and an empty one from raising ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table and the same 0-means-unknown rule as the single-view overload.
    int localizedLayoutId = layoutIndexById.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on views[1] and later are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // An untagged first view with a known layout id throws, the same rule as for a single root
        // view.
        throw new RuntimeException("view must have a tag");
      }
      // Once a tag is present the method returns null without comparing the tag text, so a known
      // layout id with any tag object ends here.
      return null;
    }
    // Unknown layout ids, which look up as 0, return null without any tag check.
    return null;
  }

  /**
   * Maps a tag string such as 'layout/activity_about_0' back to its resource id, here 2131492892,
   * which getDataBinder then turns into index 1. A tag that LayoutIds does not hold, including one
   * with a different suffix like '_1', gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, but none is stored, so this early return gives the same 0 the
    // lookup would without running it.
    if (tag == null) {
      return 0;
    }
    // The map is keyed by the full tag text, 'layout/' prefix and '_0' suffix included, so a bare
    // layout name such as 'activity_about' finds nothing.
    Integer tmpVal = LayoutIds.idsByLayoutName.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so absence is turned into 0, the
    // same value SparseIntArray returns for an unknown key in getDataBinder.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Lists further mappers for the data binding library to consult alongside this one, so layouts
   * belonging to those packages can also be bound. Each call builds fresh instances, and the list
   * always has exactly three entries in the order they are added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds below, so the list does not resize while filling.
    ArrayList<DataBinderMapper> result = new ArrayList<>(3);
    // Mapper from the androidx data binding base adapters package, written fully qualified because
    // it shares the simple name DataBinderMapperImpl with this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Fully qualified for the same reason: the unqualified name DataBinderMapperImpl inside this
    // class refers to this class itself.
    result.add(new com.dorbetra.mediaplayer.DataBinderMapperImpl());
    // The third dependency, again fully qualified; it ends up last in the returned list.
    result.add(new com.pritario.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the name for a binding variable id from BrIds, for example 14 gives 'viewModel' and 0
   * gives '_all'. SparseArray.get returns null for an id with no entry, so any id outside 0 to 14
   * yields null rather than an exception.
   */
  @Override
  public String convertBrIdToString(int id) {
    String tmpVal = BrIds.namesById.get(id);
    // The value is returned as found, so a caller receives null for an unknown id and must handle
    // it.
    return tmpVal;
  }

  /**
   * Static table from binding variable id to variable name, read by convertBrIdToString. Ids run
   * from 0 to 14 without gaps, and the names are stored in alphabetical order with '_all' first.
   */
  public static class BrIds {
    /**
     * Capacity 15 equals the 15 entries put below.
     */
    public static final SparseArray<String> namesById = new SparseArray<String>(15);
    static {
      // Id 0 holds '_all', the name the data binding library uses for the id that stands for every
      // property at once.
      namesById.put(0, "_all");
      namesById.put(1, "allSelect");
      namesById.put(2, "bean");
      namesById.put(3, "edit");
      namesById.put(4, "favorite");
      namesById.put(5, "favorites");
      namesById.put(6, "favoritesCount");
      namesById.put(7, "like");
      // The name is stored with its underscore as 'like_count', so a caller comparing names must
      // use that exact text.
      namesById.put(8, "like_count");
      namesById.put(9, "mineFragment");
      namesById.put(10, "model");
      namesById.put(11, "moneyText");
      namesById.put(12, "select");
      namesById.put(13, "selectCount");
      // Id 14 is the highest; convertBrIdToString(15) finds no entry and returns null.
      namesById.put(14, "viewModel");
    }
  }

  /**
   * Maps each full tag string to the resource id that getDataBinder looks up, and getLayoutId is
   * its reader. A tag and its id must agree with layoutIndexById and the switch cases, or
   * getLayoutId would hand back an id that builds a different binding or throws. Example:
   * 'layout/item_video_0' gives 2131493174, layoutIndexById gives 250, (250 - 1) / 50 = 4 selects
   * createBindingGroup5, and case 250 expects that same tag.
   */
  public static class LayoutIds {
    /**
     * Capacity 282 is only a starting size; the HashMap resizes as needed while the 284 puts run,
     * so lookups are unaffected.
     */
    public static final HashMap<String, Integer> idsByLayoutName = new HashMap<String, Integer>(282);
    static {
      // Each tag carries the 'layout/' prefix and '_0' suffix, the same strings the
      // createBindingGroup cases compare against.
      idsByLayoutName.put("layout/activity_about_0", 2131492892);
      idsByLayoutName.put("layout/activity_account_and_security_0", 2131492893);
      idsByLayoutName.put("layout/activity_activity_0", 2131492894);
      idsByLayoutName.put("layout/activity_agreement_0", 2131492895);
      idsByLayoutName.put("layout/activity_balance_withdrawal_0", 2131492896);
      // 'layout/activity_big_gallery_0' gives 2131492898, which layoutIndexById maps to 6, and
      // case 6 in createBindingGroup1 expects this same tag, so the round trip closes.
      idsByLayoutName.put("layout/activity_big_gallery_0", 2131492898);
      idsByLayoutName.put("layout/activity_big_picture_0", 2131492899);
      idsByLayoutName.put("layout/activity_big_picture_list_0", 2131492900);
      idsByLayoutName.put("layout/activity_bind_phone_0", 2131492901);
      idsByLayoutName.put("layout/activity_car_big_picture_0", 2131492902);
      idsByLayoutName.put("layout/activity_car_calculation_0", 2131492903);
      idsByLayoutName.put("layout/activity_car_calculation_web_0", 2131492904);
      idsByLayoutName.put("layout/activity_car_compare_0", 2131492905);
      idsByLayoutName.put("layout/activity_car_config_0", 2131492906);
      idsByLayoutName.put("layout/activity_car_list_0", 2131492907);
      idsByLayoutName.put("layout/activity_car_manual_0", 2131492908);
      idsByLayoutName.put("layout/activity_car_overall_view_0", 2131492909);
      idsByLayoutName.put("layout/activity_car_picture_list_0", 2131492910);
      idsByLayoutName.put("layout/activity_car_public_praise_0", 2131492911);
      idsByLayoutName.put("layout/activity_car_screen_0", 2131492912);
      idsByLayoutName.put("layout/activity_chat_0", 2131492913);
      idsByLayoutName.put("layout/activity_chat_detail_0", 2131492914);
      idsByLayoutName.put("layout/activity_comment_message_0", 2131492915);
      idsByLayoutName.put("layout/activity_create_release_video_0", 2131492916);
      idsByLayoutName.put("layout/activity_drafts_0", 2131492918);
      idsByLayoutName.put("layout/activity_edit_data_0", 2131492919);
      idsByLayoutName.put("layout/activity_fans_message_0", 2131492920);
      idsByLayoutName.put("layout/activity_focus_details_0", 2131492921);
      idsByLayoutName.put("layout/activity_focus_map_mode_0", 2131492922);
      idsByLayoutName.put("layout/activity_focus_order_0", 2131492923);
      idsByLayoutName.put("layout/activity_focus_picture_0", 2131492924);
      idsByLayoutName.put("layout/activity_focus_picture_v2_0", 2131492925);
      idsByLayoutName.put("layout/activity_focus_select_location_0", 2131492926);
      idsByLayoutName.put("layout/activity_follow_0", 2131492927);
      idsByLayoutName.put("layout/activity_loading_0", 2131492928);
      idsByLayoutName.put("layout/activity_login_0", 2131492929);
      idsByLayoutName.put("layout/activity_main_0", 2131492930);
      idsByLayoutName.put("layout/activity_map_0", 2131492931);
      idsByLayoutName.put("layout/activity_mine_wallet_0", 2131492932);
      idsByLayoutName.put("layout/activity_moto_detail_0", 2131492933);
      idsByLayoutName.put("layout/activity_new_gallery_0", 2131492934);
      idsByLayoutName.put("layout/activity_notify_setting_0", 2131492935);
      idsByLayoutName.put("layout/activity_order_0", 2131492936);
      idsByLayoutName.put("layout/activity_personal_data_0", 2131492937);
      idsByLayoutName.put("layout/activity_picture_detail_0", 2131492938);
      idsByLayoutName.put("layout/activity_posts_details_0", 2131492939);
      idsByLayoutName.put("layout/activity_posts_view_picture_0", 2131492940);
      idsByLayoutName.put("layout/activity_privacy_setting_0", 2131492941);
      idsByLayoutName.put("layout/activity_release_0", 2131492942);
      idsByLayoutName.put("layout/activity_release_dynamic_0", 2131492943);
      idsByLayoutName.put("layout/activity_release_focus_0", 2131492944);
      idsByLayoutName.put("layout/activity_release_public_praise_0", 2131492945);
      idsByLayoutName.put("layout/activity_release_video_0", 2131492946);
      idsByLayoutName.put("layout/activity_released_article_0", 2131492947);
      idsByLayoutName.put("layout/activity_relsase_dynamic_type_0", 2131492948);
      idsByLayoutName.put("layout/activity_search_0", 2131492949);
      idsByLayoutName.put("layout/activity_search_car_0", 2131492950);
      idsByLayoutName.put("layout/activity_search_location_0", 2131492951);
      idsByLayoutName.put("layout/activity_select_car_model_0", 2131492952);
      idsByLayoutName.put("layout/activity_select_car_model_type_0", 2131492953);
      idsByLayoutName.put("layout/activity_select_cover_0", 2131492954);
      idsByLayoutName.put("layout/activity_select_province_0", 2131492955);
      idsByLayoutName.put("layout/activity_select_topic_0", 2131492956);
      idsByLayoutName.put("layout/activity_select_video_cover_0", 2131492957);
      idsByLayoutName.put("layout/activity_setting_0", 2131492958);
      idsByLayoutName.put("layout/activity_shop_cart_0", 2131492959);
      idsByLayoutName.put("layout/activity_shop_cart_big_picture_0", 2131492960);
      idsByLayoutName.put("layout/activity_test_image_0", 2131492961);
      idsByLayoutName.put("layout/activity_topic_details_0", 2131492962);
      idsByLayoutName.put("layout/activity_topic_list_0", 2131492963);
      idsByLayoutName.put("layout/activity_user_details_0", 2131492964);
      idsByLayoutName.put("layout/activity_vehicle_certification_0", 2131492965);
      idsByLayoutName.put("layout/activity_vehicle_owner_0", 2131492966);
      idsByLayoutName.put("layout/activity_verify_phone_0", 2131492967);
      idsByLayoutName.put("layout/activity_video_details_0", 2131492968);
      idsByLayoutName.put("layout/activity_video_details_new_0", 2131492969);
      idsByLayoutName.put("layout/activity_web_report_0", 2131492970);
      idsByLayoutName.put("layout/activity_welcome_0", 2131492971);
      // 'layout/car_config_distinct_0' gives 2131492974, which maps to index 79; (79 - 1) / 50 = 1
      // routes it to createBindingGroup2.
      idsByLayoutName.put("layout/car_config_distinct_0", 2131492974);
      idsByLayoutName.put("layout/dialog_download_pic_0", 2131492993);
      idsByLayoutName.put("layout/fragment_agreement_bottom_sheet_0", 2131492996);
      idsByLayoutName.put("layout/fragment_car_0", 2131492999);
      idsByLayoutName.put("layout/fragment_car_big_picture_0", 2131493000);
      idsByLayoutName.put("layout/fragment_car_config_0", 2131493001);
      idsByLayoutName.put("layout/fragment_car_detail_list_0", 2131493002);
      idsByLayoutName.put("layout/fragment_car_list_0", 2131493003);
      idsByLayoutName.put("layout/fragment_car_picture_list_0", 2131493004);
      idsByLayoutName.put("layout/fragment_car_select_0", 2131493005);
      idsByLayoutName.put("layout/fragment_color_show_0", 2131493006);
      idsByLayoutName.put("layout/fragment_conversation_list_0", 2131493007);
      idsByLayoutName.put("layout/fragment_distributor_0", 2131493008);
      idsByLayoutName.put("layout/fragment_drag_hint_0", 2131493009);
      idsByLayoutName.put("layout/fragment_favorite_list_0", 2131493011);
      idsByLayoutName.put("layout/fragment_favorites_0", 2131493012);
      idsByLayoutName.put("layout/fragment_focus_0", 2131493013);
      idsByLayoutName.put("layout/fragment_focus_city_0", 2131493014);
      idsByLayoutName.put("layout/fragment_focus_date_0", 2131493015);
      idsByLayoutName.put("layout/fragment_focus_date_bottom_sheet_0", 2131493016);
      idsByLayoutName.put("layout/fragment_focus_list_0", 2131493017);
      idsByLayoutName.put("layout/fragment_follow_car_0", 2131493018);
      idsByLayoutName.put("layout/fragment_follow_news_0", 2131493019);
      idsByLayoutName.put("layout/fragment_follow_user_0", 2131493020);
      idsByLayoutName.put("layout/fragment_gallery_0", 2131493021);
      idsByLayoutName.put("layout/fragment_goods_0", 2131493022);
      idsByLayoutName.put("layout/fragment_hint_bottom_sheet_0", 2131493023);
      idsByLayoutName.put("layout/fragment_home_0", 2131493024);
      idsByLayoutName.put("layout/fragment_home_video_0", 2131493025);
      idsByLayoutName.put("layout/fragment_map_layer_0", 2131493026);
      idsByLayoutName.put("layout/fragment_mine_0", 2131493027);
      idsByLayoutName.put("layout/fragment_mine_picture_0", 2131493028);
      idsByLayoutName.put("layout/fragment_order_list_0", 2131493029);
      idsByLayoutName.put("layout/fragment_preview_0", 2131493030);
      idsByLayoutName.put("layout/fragment_real_take_photo_0", 2131493031);
      idsByLayoutName.put("layout/fragment_recommend_0", 2131493032);
      idsByLayoutName.put("layout/fragment_release_bottom_sheet_0", 2131493033);
      idsByLayoutName.put("layout/fragment_release_dynamic_0", 2131493034);
      idsByLayoutName.put("layout/fragment_release_dynamic_long_0", 2131493035);
      idsByLayoutName.put("layout/fragment_remove_fans_0", 2131493036);
      idsByLayoutName.put("layout/fragment_search_0", 2131493037);
      idsByLayoutName.put("layout/fragment_search_car_0", 2131493038);
      idsByLayoutName.put("layout/fragment_search_history_0", 2131493039);
      idsByLayoutName.put("layout/fragment_search_publish_0", 2131493040);
      idsByLayoutName.put("layout/fragment_search_result_0", 2131493041);
      idsByLayoutName.put("layout/fragment_search_user_0", 2131493042);
      idsByLayoutName.put("layout/fragment_select_car_0", 2131493043);
      idsByLayoutName.put("layout/fragment_select_car_bottom_sheet_0", 2131493044);
      idsByLayoutName.put("layout/fragment_select_car_model_type_0", 2131493045);
      idsByLayoutName.put("layout/fragment_select_time_0", 2131493046);
      idsByLayoutName.put("layout/fragment_select_time_slot_0", 2131493047);
      idsByLayoutName.put("layout/fragment_shared_bottom_sheet_0", 2131493048);
      idsByLayoutName.put("layout/fragment_sheet_select_car_0", 2131493049);
      // 'layout/fragment_time_slof_bottom_sheet_0' gives 2131493051, index 132, and 131 / 50 = 2
      // routes it to createBindingGroup3.
      idsByLayoutName.put("layout/fragment_time_slof_bottom_sheet_0", 2131493051);
      idsByLayoutName.put("layout/imageview_360_0", 2131493053);
      idsByLayoutName.put("layout/item_ac_car_0", 2131493054);
      idsByLayoutName.put("layout/item_album_0", 2131493056);
      idsByLayoutName.put("layout/item_album_camera_0", 2131493057);
      idsByLayoutName.put("layout/item_article_details_image_0", 2131493058);
      idsByLayoutName.put("layout/item_article_details_text_0", 2131493059);
      idsByLayoutName.put("layout/item_auth_car_user_0", 2131493060);
      idsByLayoutName.put("layout/item_big_picture_0", 2131493061);
      idsByLayoutName.put("layout/item_car_brand_0", 2131493064);
      idsByLayoutName.put("layout/item_car_brand_recommend_0", 2131493065);
      idsByLayoutName.put("layout/item_car_detail_list_0", 2131493066);
      idsByLayoutName.put("layout/item_car_list_0", 2131493067);
      idsByLayoutName.put("layout/item_car_mode_type_0", 2131493068);
      idsByLayoutName.put("layout/item_car_model_0", 2131493069);
      idsByLayoutName.put("layout/item_car_picture_list_0", 2131493070);
      idsByLayoutName.put("layout/item_car_picture_list_title_0", 2131493071);
      idsByLayoutName.put("layout/item_car_screen_0", 2131493072);
      idsByLayoutName.put("layout/item_car_year_0", 2131493073);
      idsByLayoutName.put("layout/item_chat_audio_0", 2131493074);
      idsByLayoutName.put("layout/item_chat_image_0", 2131493075);
      idsByLayoutName.put("layout/item_chat_location_0", 2131493076);
      idsByLayoutName.put("layout/item_chat_more_0", 2131493077);
      idsByLayoutName.put("layout/item_chat_text_0", 2131493078);
      idsByLayoutName.put("layout/item_color_show_0", 2131493079);
      idsByLayoutName.put("layout/item_comment_0", 2131493080);
      idsByLayoutName.put("layout/item_comment_child_0", 2131493081);
      idsByLayoutName.put("layout/item_comment_fold_0", 2131493082);
      idsByLayoutName.put("layout/item_comment_message_0", 2131493083);
      idsByLayoutName.put("layout/item_comment_parent_0", 2131493084);
      idsByLayoutName.put("layout/item_config_add_0", 2131493085);
      idsByLayoutName.put("layout/item_config_car_0", 2131493086);
      idsByLayoutName.put("layout/item_config_hint_0", 2131493087);
      idsByLayoutName.put("layout/item_config_key_0", 2131493088);
      idsByLayoutName.put("layout/item_config_title_0", 2131493089);
      idsByLayoutName.put("layout/item_config_value_0", 2131493090);
      idsByLayoutName.put("layout/item_conversation_list_0", 2131493091);
      idsByLayoutName.put("layout/item_distributor_0", 2131493092);
      idsByLayoutName.put("layout/item_drafts_0", 2131493093);
      idsByLayoutName.put("layout/item_dynamic_image_0", 2131493094);
      idsByLayoutName.put("layout/item_fans_message_0", 2131493095);
      idsByLayoutName.put("layout/item_focus_0", 2131493096);
      idsByLayoutName.put("layout/item_focus_list_0", 2131493097);
      idsByLayoutName.put("layout/item_focus_message_0", 2131493098);
      idsByLayoutName.put("layout/item_folder_0", 2131493099);
      idsByLayoutName.put("layout/item_gallery_bottom_0", 2131493100);
      idsByLayoutName.put("layout/item_header_0", 2131493102);
      idsByLayoutName.put("layout/item_home_article_0", 2131493103);
      idsByLayoutName.put("layout/item_home_photo_0", 2131493104);
      idsByLayoutName.put("layout/item_home_video_0", 2131493105);
      idsByLayoutName.put("layout/item_image_0", 2131493106);
      idsByLayoutName.put("layout/item_information_0", 2131493107);
      idsByLayoutName.put("layout/item_key_title_0", 2131493108);
      idsByLayoutName.put("layout/item_like_0", 2131493109);
      idsByLayoutName.put("layout/item_like_message_0", 2131493110);
      idsByLayoutName.put("layout/item_map_head_0", 2131493111);
      idsByLayoutName.put("layout/item_map_mode_infomation_0", 2131493112);
      idsByLayoutName.put("layout/item_message_notice_0", 2131493113);
      idsByLayoutName.put("layout/item_mine_fans_0", 2131493114);
      idsByLayoutName.put("layout/item_order_img_0", 2131493115);
      idsByLayoutName.put("layout/item_order_list_0", 2131493116);
      idsByLayoutName.put("layout/item_other_distributor_0", 2131493117);
      idsByLayoutName.put("layout/item_overall_color_0", 2131493118);
      idsByLayoutName.put("layout/item_overall_image_0", 2131493119);
      idsByLayoutName.put("layout/item_picture_0", 2131493120);
      idsByLayoutName.put("layout/item_picture_detail_0", 2131493121);
      idsByLayoutName.put("layout/item_picture_focus_0", 2131493122);
      idsByLayoutName.put("layout/item_picture_selector_camera_0", 2131493123);
      idsByLayoutName.put("layout/item_posts_article_image_0", 2131493124);
      idsByLayoutName.put("layout/item_posts_article_other_message_0", 2131493125);
      idsByLayoutName.put("layout/item_posts_article_text_0", 2131493126);
      idsByLayoutName.put("layout/item_posts_article_title_0", 2131493127);
      idsByLayoutName.put("layout/item_posts_article_user_0", 2131493128);
      idsByLayoutName.put("layout/item_posts_car_0", 2131493129);
      idsByLayoutName.put("layout/item_posts_comment_0", 2131493130);
      idsByLayoutName.put("layout/item_posts_comment_title_0", 2131493131);
      idsByLayoutName.put("layout/item_posts_dynamic_content_0", 2131493132);
      idsByLayoutName.put("layout/item_posts_end_0", 2131493133);
      idsByLayoutName.put("layout/item_posts_focus_content_0", 2131493134);
      idsByLayoutName.put("layout/item_posts_focus_photo_0", 2131493135);
      idsByLayoutName.put("layout/item_posts_focus_photo_footer_0", 2131493136);
      idsByLayoutName.put("layout/item_posts_focus_photo_head_0", 2131493137);
      idsByLayoutName.put("layout/item_posts_like_0", 2131493138);
      idsByLayoutName.put("layout/item_posts_long_dynamic_content_0", 2131493139);
      idsByLayoutName.put("layout/item_posts_long_dynamic_image_0", 2131493140);
      idsByLayoutName.put("layout/item_posts_more_reply_0", 2131493141);
      idsByLayoutName.put("layout/item_posts_photo_title_0", 2131493142);
      idsByLayoutName.put("layout/item_posts_public_praise_0", 2131493143);
      idsByLayoutName.put("layout/item_posts_reply_0", 2131493144);
      idsByLayoutName.put("layout/item_posts_video_contetnt_0", 2131493145);
      idsByLayoutName.put("layout/item_posts_view_picture_0", 2131493146);
      idsByLayoutName.put("layout/item_public_praise_0", 2131493147);
      idsByLayoutName.put("layout/item_real_take_photo_0", 2131493148);
      idsByLayoutName.put("layout/item_recommend_footer_0", 2131493149);
      idsByLayoutName.put("layout/item_recommend_good_0", 2131493150);
      idsByLayoutName.put("layout/item_recomment_brand_0", 2131493151);
      idsByLayoutName.put("layout/item_release_0", 2131493152);
      idsByLayoutName.put("layout/item_released_article_image_0", 2131493153);
      idsByLayoutName.put("layout/item_released_article_text_0", 2131493154);
      idsByLayoutName.put("layout/item_released_article_title_0", 2131493155);
      idsByLayoutName.put("layout/item_released_image_0", 2131493156);
      idsByLayoutName.put("layout/item_reply_0", 2131493157);
      idsByLayoutName.put("layout/item_screen_car_0", 2131493158);
      idsByLayoutName.put("layout/item_screen_car_top_0", 2131493159);
      idsByLayoutName.put("layout/item_search_0", 2131493160);
      idsByLayoutName.put("layout/item_search_location_0", 2131493161);
      idsByLayoutName.put("layout/item_select_car_bottom_sheet_0", 2131493162);
      idsByLayoutName.put("layout/item_select_car_brand_0", 2131493163);
      idsByLayoutName.put("layout/item_select_car_sheet_0", 2131493164);
      idsByLayoutName.put("layout/item_select_city_0", 2131493165);
      idsByLayoutName.put("layout/item_select_cover_0", 2131493166);
      idsByLayoutName.put("layout/item_select_image_0", 2131493167);
      idsByLayoutName.put("layout/item_shared_0", 2131493168);
      idsByLayoutName.put("layout/item_shop_cart_0", 2131493169);
      idsByLayoutName.put("layout/item_sort_screen_0", 2131493170);
      idsByLayoutName.put("layout/item_topic_list_0", 2131493171);
      idsByLayoutName.put("layout/item_user_0", 2131493172);
      idsByLayoutName.put("layout/item_value_title_0", 2131493173);
      idsByLayoutName.put("layout/item_video_0", 2131493174);
      // 'layout/layout_car_config_head_0' gives 2131493187, index 251, and 250 / 50 = 5 routes it
      // to createBindingGroup6.
      idsByLayoutName.put("layout/layout_car_config_head_0", 2131493187);
      idsByLayoutName.put("layout/layout_car_config_head_add_0", 2131493188);
      idsByLayoutName.put("layout/layout_car_detail_head_0", 2131493189);
      idsByLayoutName.put("layout/layout_comment_0", 2131493191);
      idsByLayoutName.put("layout/layout_comment_rlv_0", 2131493192);
      idsByLayoutName.put("layout/layout_comment_title_0", 2131493193);
      idsByLayoutName.put("layout/layout_delete_0", 2131493194);
      idsByLayoutName.put("layout/layout_dialog_0", 2131493195);
      // Uses the same R constant as layoutIndexById, so this tag leads to index 259 and (259 - 1)
      // / 50 = 5 sends it to createBindingGroup6.
      idsByLayoutName.put("layout/layout_error_0", R.layout.layout_error);
      idsByLayoutName.put("layout/layout_focus_content_0", 2131493198);
      idsByLayoutName.put("layout/layout_information_car_0", 2131493199);
      idsByLayoutName.put("layout/layout_information_like_0", 2131493200);
      idsByLayoutName.put("layout/layout_like_rlv_0", 2131493201);
      idsByLayoutName.put("layout/layout_map_focus_0", 2131493203);
      idsByLayoutName.put("layout/layout_map_mine_0", 2131493204);
      idsByLayoutName.put("layout/layout_pay_success_0", 2131493207);
      idsByLayoutName.put("layout/layout_public_praise_head_0", 2131493208);
      idsByLayoutName.put("layout/layout_select_brand_top_view_0", 2131493210);
      idsByLayoutName.put("layout/layout_shop_cart_title_0", 2131493213);
      idsByLayoutName.put("layout/layout_time_slot_picker_0", 2131493214);
      idsByLayoutName.put("layout/layout_topic_details_top_0", 2131493217);
      idsByLayoutName.put("layout/layout_user_details_top_0", 2131493218);
      idsByLayoutName.put("layout/layout_video_play_0", 2131493220);
      idsByLayoutName.put("layout/layout_video_play2_0", 2131493221);
      idsByLayoutName.put("layout/video_recommend_0", 2131493286);
      idsByLayoutName.put("layout/window_config_title_0", 2131493289);
      idsByLayoutName.put("layout/window_contact_us_0", 2131493290);
      idsByLayoutName.put("layout/window_new_version_0", 2131493291);
      idsByLayoutName.put("layout/window_posts_information_0", 2131493292);
      idsByLayoutName.put("layout/window_privacy_policy_0", 2131493293);
      idsByLayoutName.put("layout/window_screen_car_0", 2131493294);
      // The last of the 282 pinned entries; the count must match layoutIndexById.
      idsByLayoutName.put("layout/window_shared_0", 2131493295);
      // R.layout.activity_aaa is the key layoutIndexById maps to 283, so this tag reaches case 283
      // in createBindingGroup6.
      idsByLayoutName.put("layout/activity_aaa_0", R.layout.activity_aaa);
      // R.layout.activity_test maps to 284 in layoutIndexById, the last case; this entry and the
      // one above bring the map to 284 entries.
      idsByLayoutName.put("layout/activity_test_0", R.layout.activity_test);
    }
  }
}
