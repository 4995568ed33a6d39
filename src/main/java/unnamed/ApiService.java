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

public interface ApiService {
    //------------------------------用户相关接口--------------------------------------------
    // 向服务器发送一个获取验证码的请求
    @POST("/api/sms/code")
    me2<CommonResult> sendSmsCode(@Body RequestBody body);


    // 登录
    @POST("/api/login")
    me2<LoginResult> login(@Body RequestBody body);

    //修改用户的数据
    @POST("/api/user/update")
    me2<CommonResult> updateUser(@Header("Authorization") String authToken, @Body RequestBody body);
    //登出
    @POST("/api/logout")
    me2<CommonResult> logout(@Header("Authorization") String authToken);
    //查询用户信息
    @POST("/api/user/info")
    me2<UserInfoResult> getUserInfo(@Header("Authorization") String authToken, @Body RequestBody body);
    //让服务器刷新登录的token
    @POST("/api/refresh")
    me2<LoginResult>refreshToken(@Header("Authorization") String authToken, @Body RequestBody body);
    //查询用户本人信息
    @POST("/api/user/me")
    me2<UserInfoResult> getMyProfile(@Header("Authorization") String authToken);
    //获取 OSS 临时凭证
    @POST("/api/oss/sts")
    me2<AuthOssResult> getOssToken(@Header("Authorization") String authToken, @Body RequestBody body);
    //获取地图信息
    @POST("/api/map_info/index")
    me2<MapResult> getMapInfo();
    //发表评论
    @POST("/api/comment/publish")
    me2<SendCommentResult> publishComment(@Header("Authorization") String authToken, @Body RequestBody body);
    //点赞操作
    @POST("/api/like/operate")
    me2<CommonResult> operateLike(@Header("Authorization") String authToken, @Body RequestBody body);
    //收藏操作
    @POST("/api/favorite/operate")
    me2<CommonResult> operateFavorite(@Header("Authorization") String authToken, @Body RequestBody body);
    //关注用户
    @POST("/api/user/follow")
    me2<CommonResult> followUser(@Header("Authorization") String authToken, @Body RequestBody body);
    //获取车型配置
    @POST("/api/car/config")
    me2<CarConfigListResult> getCarConfig(@Header("Authorization") String authToken, @Body RequestBody body);
    //汽车车系信息：
    @POST("/api/good/cars")
    me2<CarListResult> getCars(@Header("Authorization") String authToken, @Body RequestBody body);
    //汽车车系相册信息：
    @POST("/api/good/cars/images")
    me2<CarImageListResult> getCarImages(@Header("Authorization") String authToken, @Body RequestBody body);
    //搜索汽车
    @POST("/api/good/search")
    me2<ScreenCarResult> searchGoods(@Header("Authorization") String authToken, @Body RequestBody body);
    //用户车辆认证
    @POST("/api/user/car_auth")
    me2<CarConfigListResult> carAuth(@Header("Authorization") String authToken, @Body RequestBody body);
    //获取车辆认证用户列表
    @POST("/api/car/auth/users")
    me2<SearchUserResult> getCarAuthUsers(@Header("Authorization") String authToken, @Body RequestBody body);
    //获取车辆评分详情
    @POST("/api/good/score")
    me2<PublicPraiseDetailResult> getGoodScore(@Header("Authorization") String authToken, @Body RequestBody body);
    //查询用户点赞的帖子列表
    @POST("/api/user/like_posts")
    me2<InformationResult> getLikedPosts(@Header("Authorization") String authToken, @Body RequestBody body);
    //搜索用户
    @POST("/api/user/search")
    me2<SearchUserResult> searchUsers(@Header("Authorization") String authToken, @Body RequestBody body);
    //获取粉丝列表
    @POST("/api/user/fans")
    me2<SearchUserResult> getFans(@Header("Authorization") String authToken, @Body RequestBody body);
    //获取用户关注列表
    @POST("/api/user/followed")
    me2<SearchUserResult> getFollowedUsers(@Header("Authorization") String authToken, @Body RequestBody body);
    //获取消息列表
    @POST("/api/message/index")
    me2<MessageResult> getMessages(@Header("Authorization") String authToken, @Body RequestBody body);
    //标记消息为已读
    @POST("/api/message/mark_read")
    me2<CommonResult> markMessageRead(@Header("Authorization") String authToken, @Body RequestBody body);
    // 查询未读总数
    @POST("/api/message/unread_total")
    me2<MessageCountResult> getUnreadCount(@Header("Authorization") String authToken);
    //注销用户
    @POST("/api/user/revoke")
    me2<CommonResult> revokeAccount(@Header("Authorization") String authToken, @Body RequestBody body);
    //删除用户的粉丝
    @POST("/api/user/fans/delete")
    me2<CommonResult> deleteFan(@Header("Authorization") String authToken, @Body RequestBody body);
    //校验验证码
    @POST("/api/sms/verify")
    me2<CommonResult> smsVerify(@Body RequestBody body);
    //OAuth 登录
    @POST("api/oauth/login")
    me2<LoginResult> oauthLogin(@Body RequestBody body);
    //OAuth 绑定
    @POST("api/oauth/bind")
    me2<LoginResult> bindOauth(@Body RequestBody body);
    //登录后绑定 OAuth
    @POST("api/user/oauth/bind")
    me2<UserOauthBindResult> userOauthBind(@Header("Authorization") String authToken, @Body RequestBody body);
    //登录后解除 OAuth 绑定
    @POST("api/user/oauth/unbind")
    me2<CommonResult> userOauthUnbind(@Header("Authorization") String authToken, @Body RequestBody body);
    //获取品牌列表
    @POST("/api/brand/index")
    me2<BrandResult> getBrand();
    //分销商列表
    @POST("/api/shop/index")
    me2<DistributorResult> getShop(@Header("Authorization") String authToken, @Body RequestBody body);



    //------------------------------品牌相关接口--------------------------------------------
    //获取推荐车型
    @POST("/api/brand/recommend")
    me2<RecommedCarResult> getRecommedCar();
    //获取品牌下的商品信息
    @POST("/api/brand/goods")
    me2<GoodsListResult> getBrandGoods(@Header("Authorization") String authToken, @Body RequestBody body);



    //------------------------------资讯相关接口--------------------------------------------
    //获取信息列表
    @POST("/api/post/index")
    me2<InformationResult> getInformation(@Header("Authorization") String authToken, @Body RequestBody body);
    /**
     * Publishes a post. The response is parsed as UploadResult rather than CommonResult.
     */
    @POST("/api/post/publish")
    me2<UploadResult> publishInformation(@Header("Authorization") String authToken, @Body RequestBody body);
    /**
     * Takes neither a token nor a body, so it can be called before login.
     */
    @POST("/api/user/geo")
    me2<LocationResult> getLocation();
    //获取帖子评论
    @POST("/api/post/comments")
    me2<CommentResult> getPostComments(@Header("Authorization") String authToken, @Body RequestBody body);
    // 获取评论回复列表
    @POST("/api/comment/replies")
    me2<ReplyResult> getCommentReplies(
            @Header("Authorization") String authToken,
            @Body RequestBody body
    );
    // 回复评论
    @POST("/api/reply/publish")
    me2<SendCommentResult> replyComment(
            @Header("Authorization") String authToken,
            @Body RequestBody body
    );
    /**
     * Deletes one reply. Like the two delete calls below, the target is identified only by the
     * body and the response is only a CommonResult.
     */
    @POST("/api/reply/delete")
    me2<CommonResult> deleteReply(
            @Header("Authorization") String authToken,
            @Body RequestBody body
    );
    /**
     * Deletes one comment.
     */
    @POST("/api/comment/delete")
    me2<CommonResult> deleteComment(
            @Header("Authorization") String authToken,
            @Body RequestBody body
    );
    /**
     * Deletes one post.
     */
    @POST("/api/post/delete")
    me2<CommonResult> deletePost(
            @Header("Authorization") String authToken,
            @Body RequestBody body
    );
    /**
     * Fetches a single post as InformationDetailResult. The list view above uses InformationResult
     * instead.
     */
    @POST("/api/post/show")
    me2<InformationDetailResult> getInformationDetail(@Header("Authorization") String authToken, @Body RequestBody body);
    //获取汽车详情
    @POST("/api/good/show")
    me2<CarDetailsResult> getCarDetails(@Header("Authorization") String authToken, @Body RequestBody body);



    //------------------------------话题接口--------------------------------------------
    //获取话题列表
    @POST("/api/topic/index")
    me2<TopicListResult> getTopicList(@Header("Authorization") String authToken, @Body RequestBody body);



    //------------------------------聚焦接口--------------------------------------------
    //获取聚焦城市列表
    @POST("api/focus/getCity")
    me2<FocusCityResult> getFocusCity(@Header("Authorization") String authToken);
    //获取日期和公路
    @POST("api/focus/getDateAndHighway")
    me2<FocusDateAndHighwayResult> getFocusDateAndHighway(@Header("Authorization") String authToken, @Body RequestBody body);
    //获取频道列表
    @POST("/api/focus/media-v2")
    me2<FocusMediaResult> getFocusChannel(@Header("Authorization") String authToken ,@Body RequestBody body);
    //获取聚焦订单
    @POST("/api/order/index")
    me2<FocusOrderListResult> getFocusOrder(@Header("Authorization") String authToken, @Body RequestBody body);
    //查询已经购买的频道
    @POST("/api/focus/media/purchased")
    me2<ShopCartResult> getFocusPurchased(@Header("Authorization") String authToken, @Body RequestBody body);
    //检查是否有新版本
    @POST("/api/system/version")
    me2<NewVersionResult> getNewVerison(@Body RequestBody body);
    //获取购物车列表
    @POST("api/cart/index")
    me2<ShopCartResult> getShopCart(@Header("Authorization") String authToken);
    //添加到购物车
    @POST("api/cart/add")
    me2<CommonResult> addShopCart(@Header("Authorization") String authToken, @Body RequestBody body);
    //从购物车删除
    @POST("api/cart/delete")
    me2<CommonResult> delShopCart(@Header("Authorization") String authToken, @Body RequestBody body);
    //购买聚焦频道
    @POST("/api/focus/media/buy")
    me2<WxPayOrderResult> focusBuy(@Header("Authorization") String authToken, @Body RequestBody body);
    //获取聚焦订单详情
    @POST("/api/order/info")
    me2<FocusOrderResult> getOrderInfo(@Header("Authorization") String authToken, @Body RequestBody body);
    //获取聚焦媒体下载地址
    @POST("/api/focus/media/download")
    me2<FocusUrlResult> getFocusUrl(@Header("Authorization") String authToken, @Body RequestBody body);
    //获取商品聚焦频道列表
    @POST("/api/focus/good/media")
    me2<GoodFocusResult> getGoodFocus(@Header("Authorization") String authToken, @Body RequestBody body);

    //------------------------------钱包接口--------------------------------------------
    //提现
    @POST("/api/wallet/withdraw")
    me2<WithdrawResult> getWithdraw(@Header("Authorization") String authToken, @Body RequestBody body);
    //查询钱包余额
    @POST("/api/wallet/balance")
    me2<WalletInfoResult> getWalletInfo(@Header("Authorization") String authToken, @Body RequestBody body);


    //创建接口实例
    class ApiServiceFactory {
        /**
         * Each call asks RetrofitClient for an instance bound to this base URL. Most paths start
         * with "/" and resolve from the host root. A few do not, such as "api/oauth/login",
         * "api/focus/getCity" and "api/cart/index", and those resolve against the base URL's own
         * path. The two forms reach the same place only while the base URL has no path segment.
         */
        public static ApiService create() {
        // Changing the base URL here moves every endpoint in this interface at once.
        return RetrofitClient.getInstance().create(ApiService.class, "https://api.example");
        }
    }

}
