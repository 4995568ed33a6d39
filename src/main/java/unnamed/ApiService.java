/*
 * Declares every HTTP endpoint the app calls, as a Retrofit interface that
 * ApiServiceFactory.create turns into a working client through RetrofitClient. Every method is a
 * POST that returns an RxJava Observable of a result type parsed from the response. Most methods
 * take the caller's token as the Authorization header plus a caller-built RequestBody. The rest
 * send only the token, only a body, or neither. The interface holds no state, so any call can be
 * made in any order, except that the server's own flow applies: for example, login or oauthLogin
 * must supply the token that later calls pass in.
 */
package unnamed;

import com.pritario.talmenex.model.result.AuthOssResult;
import com.pritario.talmenex.model.result.BrandResult;
import com.pritario.talmenex.model.result.CarConfigListResult;
import com.pritario.talmenex.model.result.CarDetailsResult;
import com.pritario.talmenex.model.result.CarImageListResult;
import com.pritario.talmenex.model.result.CarListResult;
import com.pritario.talmenex.model.result.CommentResult;
import com.pritario.talmenex.model.result.DistributorResult;
import com.pritario.talmenex.model.result.FocusCityResult;
import com.pritario.talmenex.model.result.FocusDateAndHighwayResult;
import com.pritario.talmenex.model.result.FocusMediaResult;
import com.pritario.talmenex.model.result.FocusOrderListResult;
import com.pritario.talmenex.model.result.FocusOrderResult;
import com.pritario.talmenex.model.result.FocusUrlResult;
import com.pritario.talmenex.model.result.GoodFocusResult;
import com.pritario.talmenex.model.result.GoodsListResult;
import com.pritario.talmenex.model.result.InformationDetailResult;
import com.pritario.talmenex.model.result.InformationResult;
import com.pritario.talmenex.model.result.LocationResult;
import com.pritario.talmenex.model.result.LoginResult;
import com.pritario.talmenex.model.result.MapResult;
import com.pritario.talmenex.model.result.MessageCountResult;
import com.pritario.talmenex.model.result.MessageResult;
import com.pritario.talmenex.model.result.NewVersionResult;
import com.pritario.talmenex.model.result.PublicPraiseDetailResult;
import com.pritario.talmenex.model.result.RecommedCarResult;
import com.pritario.talmenex.model.result.ReplyResult;
import com.pritario.talmenex.model.result.ScreenCarResult;
import com.pritario.talmenex.model.result.SearchUserResult;
import com.pritario.talmenex.model.result.SendCommentResult;
import com.pritario.talmenex.model.result.ShopCartResult;
import com.pritario.talmenex.model.result.TopicListResult;
import com.pritario.talmenex.model.result.UploadResult;
import com.pritario.talmenex.model.result.UserInfoResult;
import com.pritario.talmenex.model.result.UserOauthBindResult;
import com.pritario.talmenex.model.result.WalletInfoResult;
import com.pritario.talmenex.model.result.WithdrawResult;
import com.pritario.talmenex.model.result.WxPayOrderResult;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import io.reactivex.Observable;

/**
 * ApiResult is used without an import, so it lives in this same package. Plain actions such as
 * likes, follows, cart changes and deletes resolve to ApiResult; reads resolve to their own result
 * classes. Retrofit passes each RequestBody through unconverted, so callers choose its media type
 * and field layout. A null body makes Retrofit throw instead of sending. A null Authorization
 * value is skipped by Retrofit, so the request goes out with no token. Nothing is sent until an
 * Observable is subscribed, and each new subscription sends a new request.
 */
public interface ApiService {
    //------------------------------用户相关接口--------------------------------------------
    // 向服务器发送一个获取验证码的请求
    @POST("/api/sms/code")
    Observable<ApiResult> sendSmsCode(@Body RequestBody body);


    // 登录
    @POST("/api/login")
    Observable<LoginResult> login(@Body RequestBody body);

    //修改用户的数据
    @POST("/api/user/update")
    Observable<ApiResult> updateUser(@Header("Authorization") String authToken, @Body RequestBody body);
    //登出
    @POST("/api/logout")
    Observable<ApiResult> logout(@Header("Authorization") String authToken);
    //查询用户信息
    @POST("/api/user/info")
    Observable<UserInfoResult> getUserInfo(@Header("Authorization") String authToken, @Body RequestBody body);
    //让服务器刷新登录的token
    @POST("/api/refresh")
    Observable<LoginResult>refreshToken(@Header("Authorization") String authToken, @Body RequestBody body);
    //查询用户本人信息
    @POST("/api/user/me")
    Observable<UserInfoResult> getMyProfile(@Header("Authorization") String authToken);
    //获取 OSS 临时凭证
    @POST("/api/oss/sts")
    Observable<AuthOssResult> getOssToken(@Header("Authorization") String authToken, @Body RequestBody body);
    //获取地图信息
    @POST("/api/map_info/index")
    Observable<MapResult> getMapInfo();
    //发表评论
    @POST("/api/comment/publish")
    Observable<SendCommentResult> publishComment(@Header("Authorization") String authToken, @Body RequestBody body);
    //点赞操作
    @POST("/api/like/operate")
    Observable<ApiResult> operateLike(@Header("Authorization") String authToken, @Body RequestBody body);
    //收藏操作
    @POST("/api/favorite/operate")
    Observable<ApiResult> operateFavorite(@Header("Authorization") String authToken, @Body RequestBody body);
    //关注用户
    @POST("/api/user/follow")
    Observable<ApiResult> followUser(@Header("Authorization") String authToken, @Body RequestBody body);
    //获取车型配置
    @POST("/api/car/config")
    Observable<CarConfigListResult> getCarConfig(@Header("Authorization") String authToken, @Body RequestBody body);
    //汽车车系信息：
    @POST("/api/good/cars")
    Observable<CarListResult> getCars(@Header("Authorization") String authToken, @Body RequestBody body);
    //汽车车系相册信息：
    @POST("/api/good/cars/images")
    Observable<CarImageListResult> getCarImages(@Header("Authorization") String authToken, @Body RequestBody body);
    //搜索汽车
    @POST("/api/good/search")
    Observable<ScreenCarResult> searchGoods(@Header("Authorization") String authToken, @Body RequestBody body);
    //用户车辆认证
    @POST("/api/user/car_auth")
    Observable<CarConfigListResult> carAuth(@Header("Authorization") String authToken, @Body RequestBody body);
    //获取车辆认证用户列表
    @POST("/api/car/auth/users")
    Observable<SearchUserResult> getCarAuthUsers(@Header("Authorization") String authToken, @Body RequestBody body);
    //获取车辆评分详情
    @POST("/api/good/score")
    Observable<PublicPraiseDetailResult> getGoodScore(@Header("Authorization") String authToken, @Body RequestBody body);
    //查询用户点赞的帖子列表
    @POST("/api/user/like_posts")
    Observable<InformationResult> getLikedPosts(@Header("Authorization") String authToken, @Body RequestBody body);
    //搜索用户
    @POST("/api/user/search")
    Observable<SearchUserResult> searchUsers(@Header("Authorization") String authToken, @Body RequestBody body);
    //获取粉丝列表
    @POST("/api/user/fans")
    Observable<SearchUserResult> getFans(@Header("Authorization") String authToken, @Body RequestBody body);
    //获取用户关注列表
    @POST("/api/user/followed")
    Observable<SearchUserResult> getFollowedUsers(@Header("Authorization") String authToken, @Body RequestBody body);
    //获取消息列表
    @POST("/api/message/index")
    Observable<MessageResult> getMessages(@Header("Authorization") String authToken, @Body RequestBody body);
    //标记消息为已读
    @POST("/api/message/mark_read")
    Observable<ApiResult> markMessageRead(@Header("Authorization") String authToken, @Body RequestBody body);
    // 查询未读总数
    @POST("/api/message/unread_total")
    Observable<MessageCountResult> getUnreadCount(@Header("Authorization") String authToken);
    //注销用户
    @POST("/api/user/revoke")
    Observable<ApiResult> revokeAccount(@Header("Authorization") String authToken, @Body RequestBody body);
    //删除用户的粉丝
    @POST("/api/user/fans/delete")
    Observable<ApiResult> deleteFan(@Header("Authorization") String authToken, @Body RequestBody body);
    //校验验证码
    @POST("/api/sms/verify")
    Observable<ApiResult> smsVerify(@Body RequestBody body);
    //OAuth 登录
    @POST("api/oauth/login")
    Observable<LoginResult> oauthLogin(@Body RequestBody body);
    //OAuth 绑定
    @POST("api/oauth/bind")
    Observable<LoginResult> bindOauth(@Body RequestBody body);
    //登录后绑定 OAuth
    @POST("api/user/oauth/bind")
    Observable<UserOauthBindResult> userOauthBind(@Header("Authorization") String authToken, @Body RequestBody body);
    //登录后解除 OAuth 绑定
    @POST("api/user/oauth/unbind")
    Observable<ApiResult> userOauthUnbind(@Header("Authorization") String authToken, @Body RequestBody body);
    //获取品牌列表
    @POST("/api/brand/index")
    Observable<BrandResult> getBrand();
    //分销商列表
    @POST("/api/shop/index")
    Observable<DistributorResult> getShop(@Header("Authorization") String authToken, @Body RequestBody body);



    //------------------------------品牌相关接口--------------------------------------------
    //获取推荐车型
    @POST("/api/brand/recommend")
    Observable<RecommedCarResult> getRecommedCar();
    //获取品牌下的商品信息
    @POST("/api/brand/goods")
    Observable<GoodsListResult> getBrandGoods(@Header("Authorization") String authToken, @Body RequestBody body);



    //------------------------------资讯相关接口--------------------------------------------
    //获取信息列表
    @POST("/api/post/index")
    Observable<InformationResult> getInformation(@Header("Authorization") String authToken, @Body RequestBody body);
    /**
     * Publishes a post. The response is parsed as UploadResult rather than ApiResult.
     */
    @POST("/api/post/publish")
    Observable<UploadResult> publishInformation(@Header("Authorization") String authToken, @Body RequestBody body);
    /**
     * Has neither a token nor a body parameter, so Retrofit posts an empty body and the server can
     * only judge the request by the caller's connection. getMapInfo, getBrand and getRecommedCar
     * follow the same form.
     */
    @POST("/api/user/geo")
    Observable<LocationResult> getLocation();
    //获取帖子评论
    @POST("/api/post/comments")
    Observable<CommentResult> getPostComments(@Header("Authorization") String authToken, @Body RequestBody body);
    // 获取评论回复列表
    @POST("/api/comment/replies")
    Observable<ReplyResult> getCommentReplies(
            @Header("Authorization") String authToken,
            @Body RequestBody body
    );
    // 回复评论
    @POST("/api/reply/publish")
    Observable<SendCommentResult> replyComment(
            @Header("Authorization") String authToken,
            @Body RequestBody body
    );
    /**
     * Deletes one reply. Like the two delete calls below, the target is identified only by the
     * body and the response is only a ApiResult.
     */
    @POST("/api/reply/delete")
    Observable<ApiResult> deleteReply(
            @Header("Authorization") String authToken,
            @Body RequestBody body
    );
    /**
     * The caller's body alone names the comment to remove. A stale or wrong id in it is reported
     * only through the fields of the returned ApiResult, not by a distinct response type.
     */
    @POST("/api/comment/delete")
    Observable<ApiResult> deleteComment(
            @Header("Authorization") String authToken,
            @Body RequestBody body
    );
    /**
     * Removes a whole post. The same PhotoGallery-style token-plus-body pair applies: whatever
     * fields the server needs to find the post must be packed into the RequestBody by the caller.
     */
    @POST("/api/post/delete")
    Observable<ApiResult> deletePost(
            @Header("Authorization") String authToken,
            @Body RequestBody body
    );
    /**
     * Fetches one post's full detail as InformationDetailResult. getInformation, by contrast,
     * returns the paged list, parsed as InformationResult.
     */
    @POST("/api/post/show")
    Observable<InformationDetailResult> getInformationDetail(@Header("Authorization") String authToken, @Body RequestBody body);
    //获取汽车详情
    @POST("/api/good/show")
    Observable<CarDetailsResult> getCarDetails(@Header("Authorization") String authToken, @Body RequestBody body);



    //------------------------------话题接口--------------------------------------------
    //获取话题列表
    @POST("/api/topic/index")
    Observable<TopicListResult> getTopicList(@Header("Authorization") String authToken, @Body RequestBody body);



    //------------------------------聚焦接口--------------------------------------------
    //获取聚焦城市列表
    @POST("api/focus/getCity")
    Observable<FocusCityResult> getFocusCity(@Header("Authorization") String authToken);
    //获取日期和公路
    @POST("api/focus/getDateAndHighway")
    Observable<FocusDateAndHighwayResult> getFocusDateAndHighway(@Header("Authorization") String authToken, @Body RequestBody body);
    //获取频道列表
    @POST("/api/focus/media-v2")
    Observable<FocusMediaResult> getFocusChannel(@Header("Authorization") String authToken ,@Body RequestBody body);
    //获取聚焦订单
    @POST("/api/order/index")
    Observable<FocusOrderListResult> getFocusOrder(@Header("Authorization") String authToken, @Body RequestBody body);
    //查询已经购买的频道
    @POST("/api/focus/media/purchased")
    Observable<ShopCartResult> getFocusPurchased(@Header("Authorization") String authToken, @Body RequestBody body);
    //检查是否有新版本
    @POST("/api/system/version")
    Observable<NewVersionResult> getNewVerison(@Body RequestBody body);
    //获取购物车列表
    @POST("api/cart/index")
    Observable<ShopCartResult> getShopCart(@Header("Authorization") String authToken);
    //添加到购物车
    @POST("api/cart/add")
    Observable<ApiResult> addShopCart(@Header("Authorization") String authToken, @Body RequestBody body);
    //从购物车删除
    @POST("api/cart/delete")
    Observable<ApiResult> delShopCart(@Header("Authorization") String authToken, @Body RequestBody body);
    //购买聚焦频道
    @POST("/api/focus/media/buy")
    Observable<WxPayOrderResult> focusBuy(@Header("Authorization") String authToken, @Body RequestBody body);
    //获取聚焦订单详情
    @POST("/api/order/info")
    Observable<FocusOrderResult> getOrderInfo(@Header("Authorization") String authToken, @Body RequestBody body);
    //获取聚焦媒体下载地址
    @POST("/api/focus/media/download")
    Observable<FocusUrlResult> getFocusUrl(@Header("Authorization") String authToken, @Body RequestBody body);
    //获取商品聚焦频道列表
    @POST("/api/focus/good/media")
    Observable<GoodFocusResult> getGoodFocus(@Header("Authorization") String authToken, @Body RequestBody body);

    //------------------------------钱包接口--------------------------------------------
    //提现
    @POST("/api/wallet/withdraw")
    Observable<WithdrawResult> getWithdraw(@Header("Authorization") String authToken, @Body RequestBody body);
    //查询钱包余额
    @POST("/api/wallet/balance")
    Observable<WalletInfoResult> getWalletInfo(@Header("Authorization") String authToken, @Body RequestBody body);


    //创建接口实例
    class ApiServiceFactory {
        /**
         * Keeps no reference of its own. Each call returns whatever RetrofitClient's shared
         * instance gives back for this interface and base URL, so callers that want a single
         * client should hold on to the result.
         */
        public static ApiService create() {
        // Retrofit resolves paths that begin with a slash from the host root, and paths without
        // one (the oauth, focus/getCity, focus/getDateAndHighway and cart entries) relative to the
        // base URL's path. With this base URL having no path, both forms reach the same place;
        // adding a path segment to it would split them.
        return RetrofitClient.getInstance().create(ApiService.class, "https://api.example");
        }
    }

}
