/*
 * Declares the app's backend HTTP calls for Retrofit, which turns each abstract method into a
 * request and hands back an RxJava 2 Observable that, as with the standard RxJava call adapter,
 * sends the request only when subscribed. Callers get an implementation from Builder.getService
 * and build arguments themselves: query strings, form-field maps, or multipart parts. Most methods
 * wrap the decoded body in BaseModel with a bean type. The converter that decodes it is set up on
 * the Retrofit instance ApiRetrofit supplies. downloadFile and GetCode return the raw
 * ResponseBody. Paths beginning with "/" resolve from the host root, while paths without it
 * resolve against the base URL's own path. @Query arguments passed as null are left out of the
 * URL, so optional filters such as word or uid can be skipped this way. Paging values are plain
 * strings.
 */
package com.milarix.zhongbiaohuanjing.config;

import com.milarix.mymvp.api.ApiRetrofit;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.zhongbiaohuanjing.bean.AccretionListResponse;
import com.milarix.zhongbiaohuanjing.bean.AddMaintenanceResponse;
import com.milarix.zhongbiaohuanjing.bean.AddRepairResponse;
import com.milarix.zhongbiaohuanjing.bean.ApplyJoinResponse;
import com.milarix.zhongbiaohuanjing.bean.ApplyRechargeResponse;
import com.milarix.zhongbiaohuanjing.bean.CancelCollectionResponse;
import com.milarix.zhongbiaohuanjing.bean.CancelGzResponse;
import com.milarix.zhongbiaohuanjing.bean.CancelOrderResponse;
import com.milarix.zhongbiaohuanjing.bean.CancelResponse;
import com.milarix.zhongbiaohuanjing.bean.CancelServiceOrderResponse;
import com.milarix.zhongbiaohuanjing.bean.ClczsmResponse;
import com.milarix.zhongbiaohuanjing.bean.CollectionResponse;
import com.milarix.zhongbiaohuanjing.bean.CommentGGoodsOrderResponse;
import com.milarix.zhongbiaohuanjing.bean.CommentListResponse;
import com.milarix.zhongbiaohuanjing.bean.CreateGoodsOrderResponse;
import com.milarix.zhongbiaohuanjing.bean.DelCarResponse;
import com.milarix.zhongbiaohuanjing.bean.DoCommentResponse;
import com.milarix.zhongbiaohuanjing.bean.DyamicDetailResponse;
import com.milarix.zhongbiaohuanjing.bean.DynamicListResponse;
import com.milarix.zhongbiaohuanjing.bean.EditMyInfoResponse;
import com.milarix.zhongbiaohuanjing.bean.FwzCommentResponse;
import com.milarix.zhongbiaohuanjing.bean.FwzDetailCommentResponse;
import com.milarix.zhongbiaohuanjing.bean.FwzDetailResponse;
import com.milarix.zhongbiaohuanjing.bean.FwzListResponse;
import com.milarix.zhongbiaohuanjing.bean.GoodsClassResponse;
import com.milarix.zhongbiaohuanjing.bean.GoodsDetailResponse;
import com.milarix.zhongbiaohuanjing.bean.GoodsListResponse;
import com.milarix.zhongbiaohuanjing.bean.GoodsOrderDetailResponse;
import com.milarix.zhongbiaohuanjing.bean.GzResponse;
import com.milarix.zhongbiaohuanjing.bean.HelpDateilResponse;
import com.milarix.zhongbiaohuanjing.bean.HelpListResponse;
import com.milarix.zhongbiaohuanjing.bean.HomeIndexResponse;
import com.milarix.zhongbiaohuanjing.bean.JoinXyResponse;
import com.milarix.zhongbiaohuanjing.bean.JrfwResponse;
import com.milarix.zhongbiaohuanjing.bean.LoginResponse;
import com.milarix.zhongbiaohuanjing.bean.MaintenceClassResponse;
import com.milarix.zhongbiaohuanjing.bean.MyCarListResponse;
import com.milarix.zhongbiaohuanjing.bean.MyCarSearchResponse;
import com.milarix.zhongbiaohuanjing.bean.MyCollectionResponse;
import com.milarix.zhongbiaohuanjing.bean.MyFollowResponse;
import com.milarix.zhongbiaohuanjing.bean.MyGoodsOrderResponse;
import com.milarix.zhongbiaohuanjing.bean.MyInfoResponse;
import com.milarix.zhongbiaohuanjing.bean.MyServiceOrderDetailResponse;
import com.milarix.zhongbiaohuanjing.bean.MyServiceOrderListResponse;
import com.milarix.zhongbiaohuanjing.bean.MyServiceStationResponse;
import com.milarix.zhongbiaohuanjing.bean.MySyListResponse;
import com.milarix.zhongbiaohuanjing.bean.MyVipResponse;
import com.milarix.zhongbiaohuanjing.bean.OutLoginResponse;
import com.milarix.zhongbiaohuanjing.bean.PayTypeResponse;
import com.milarix.zhongbiaohuanjing.bean.PostClassResponse;
import com.milarix.zhongbiaohuanjing.bean.PostDetailResponse;
import com.milarix.zhongbiaohuanjing.bean.PostListResponse;
import com.milarix.zhongbiaohuanjing.bean.PostSaveResponse;
import com.milarix.zhongbiaohuanjing.bean.PreferredListResponse;
import com.milarix.zhongbiaohuanjing.bean.ReceiveGoodsOrderResponse;
import com.milarix.zhongbiaohuanjing.bean.RechargeListResponse;
import com.milarix.zhongbiaohuanjing.bean.RegisterResponse;
import com.milarix.zhongbiaohuanjing.bean.RepairClassResponse;
import com.milarix.zhongbiaohuanjing.bean.ResetpwdResponse;
import com.milarix.zhongbiaohuanjing.bean.ScreenResponse;
import com.milarix.zhongbiaohuanjing.bean.TcznResponse;
import com.milarix.zhongbiaohuanjing.bean.TsListResponse;
import com.milarix.zhongbiaohuanjing.bean.TxResponse;
import com.milarix.zhongbiaohuanjing.bean.UpImageResponse;
import com.milarix.zhongbiaohuanjing.bean.UpImagesResponse;
import com.milarix.zhongbiaohuanjing.bean.UpVideoResponse;
import com.milarix.zhongbiaohuanjing.bean.UserInfoResponse;
import com.milarix.zhongbiaohuanjing.bean.VideoDetailResponse;
import com.milarix.zhongbiaohuanjing.bean.VideoListResponse;
import com.milarix.zhongbiaohuanjing.bean.VideoSaveResponse;
import com.milarix.zhongbiaohuanjing.bean.YszcResponse;
import com.milarix.zhongbiaohuanjing.bean.ZanResponse;
import com.milarix.zhongbiaohuanjing.bean.ZyhListResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiServer {

    /**
     * Nested classes in an interface are implicitly public and static, so callers can reach this
     * factory as ApiServer.Builder without any instance of ApiServer.
     */
    class Builder {
        /**
         * Entry point for every call declared here; callers should go through it rather than
         * building their own Retrofit, so that all calls share the base URL, client and converters
         * configured in ApiRetrofit.
         */
        public static ApiServer getService() {
            // Asks the ApiRetrofit singleton for an ApiServer implementation bound to its
            // configured Retrofit. Whether repeated calls return the same proxy is decided inside
            // ApiRetrofit, not here.
            return ApiRetrofit.getInstance().getService(ApiServer.class);
        }
    }

    /**
     * 下载文件
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String fileUrl);



    @Multipart
    @POST("api/Company/register")
    Observable<BaseModel<Object>> upLoadImg(
            @Part MultipartBody.Part file);


    /**
     * Retrofit adds each element of the list as its own part, in list order, and each element
     * needs its own form-data name since the annotation gives none. An empty list leaves the
     * multipart body with no parts, and OkHttp refuses to build such a body, so the call fails
     * before anything is sent. Like the call above, the path is relative to the base URL's path.
     */
    @Multipart
    @POST("api/user_info/update_headimg")
    Observable<BaseModel<Object>> upHeadImg(@Part() List<MultipartBody.Part> files );


    /**
     * Every map key becomes a part name, and its RequestBody is sent as that part's content. Plain
     * text values must therefore be wrapped by the caller, for example
     * RequestBody.create(MediaType.parse("text/plain"), value). A null map value makes Retrofit
     * throw when the request is built. Map parts are written first and the file parts after them,
     * following parameter order, so a server that reads fields before files receives them in that
     * order.
     */
    @Multipart
    @POST("api/Express/add")
    Observable<BaseModel<Object>> expressAdd(@PartMap Map<String, RequestBody> params,
                                              @Part() List<MultipartBody.Part> files );

    /**
     * Each map entry is URL-encoded into the body as key=value, joined with "&". For example,
     * {"page":"1"} is sent as page=1. A null value in the map makes Retrofit reject the request,
     * so optional fields should be left out rather than set to null. An empty map sends an empty
     * form body. The leading slash drops any path part of the base URL.
     */
    @FormUrlEncoded
    @POST("/api/public/banners")
    Observable<BaseModel<Object>> getCeShi(@FieldMap HashMap<String, String> params);


    @FormUrlEncoded
    @POST("api/Activity/get_activities?")
    Observable<BaseModel<HashMap<String,String>>> getMain3(@FieldMap HashMap<String, String> params);

    /**
     * Retrofit keeps the trailing slash in the path exactly as written, so the request URL ends in
     * "/api/table_list/". The data is untyped Object, so callers read the decoded structure
     * themselves.
     */
    @FormUrlEncoded
    @POST("/api/table_list/")
    Observable<BaseModel<Object>> getTableList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("/restrictions/")
    Observable<BaseModel<Object>> getRestrictions(@FieldMap HashMap<String, String> params);


    /**
     * Combines named text parts from the map with one unnamed file part. As with expressAdd, every
     * map value must already be a RequestBody and must not be null, and the file part must carry
     * its own form-data name and filename. The map parts precede the file part in the body. The
     * root-relative path ignores the base URL's path and sits outside the "/api" prefix.
     */
    @Multipart
    @POST("/wxapp/public/upload")
    Observable<BaseModel<Object>> getUpload(@PartMap Map<String, RequestBody> params,@Part MultipartBody.Part file);


      /**************************************************** 首页 ********************************************************/
    /**
     * 首页数据
     */
    @FormUrlEncoded
    @POST("/api/home/index")
    Observable<BaseModel<HomeIndexResponse>> HomeIndex(@FieldMap HashMap<String, String> params);

    /**
     * 服务站详情
     */
    @GET("/api/service_station/show")
    Observable<BaseModel<FwzDetailResponse>> FwzDetail(
            @Query("id") String id
            , @Query("lat") String lat
            , @Query("lng") String lng
    );

    /**
     * 服务站列表
     */
    @GET("/api/service_station/index")
    Observable<BaseModel<FwzListResponse>> FwzList(
            @Query("page") String page
            , @Query("pagesize") String pagesize
            , @Query("lat") String lat
            , @Query("lng") String lng
            , @Query("word") String word
    );

    /**
     * 增值服务列表
     */
    @GET("/api/accretion_service/index")
    Observable<BaseModel<AccretionListResponse>> AccretionList(
    );

    /**
     * 金融服务申请
     */
    @FormUrlEncoded
    @POST("/api/financial_services/create")
    Observable<BaseModel<JrfwResponse>> Jrfw(@FieldMap HashMap<String, String> parmas
    );


    /**********************************************车辆信息********************************************************/

    /**
     * 车辆详情
     */
    @GET("/api/garage/index")
    Observable<BaseModel<MyCarSearchResponse>> MyCarSearch(
            @Query("frame_no") String frame_no
    );

    /**
     * 车辆信息列表
     */
    @GET("/api/garage/mine")
    Observable<BaseModel<MyCarListResponse>> MyCarList(
            @Query("page") String page
            , @Query("pagesize") String pagesize
            , @Query("plat_no") String plat_no
            , @Query("frame_no") String frame_no
    );

    /**
     * 删除车辆
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/api/garage/delete", hasBody = true)
    Observable<BaseModel<DelCarResponse>> DelCarList(
            @Field("id") String id
    );

    /**************************************************** 个人中心 *******************************************************/

    /**
     * 我的个人
     */
    @GET("/api/user/index")
    Observable<BaseModel<MyInfoResponse>> MyInfo();

    /**
     * 修改个人信息
     */
    @FormUrlEncoded
    @POST("/api/user/profile")
    Observable<BaseModel<EditMyInfoResponse>> EditMyInfo(@FieldMap HashMap<String, String> parmas
    );

    /**
     * 我的vip
     */
    @GET("/api/invite/mine")
    Observable<BaseModel<MyVipResponse>> MyVipList(@Query("page") String page,
                                                   @Query("pagesize") String pagesize
    );

    /**
     * 入驻服务站
     */
    @FormUrlEncoded
    @POST("/api/service_station/create")
    Observable<BaseModel<ApplyJoinResponse>> ApplyJoin(@FieldMap HashMap<String, String> parmas
    );

    /**
     * 绑定邀请码
     */
    @GET("/api/invite/bindUserNumber")
    Observable<BaseModel<String>> BindUserNumber(@Query("invite_number") String invite_number
    );

    /**
     * 获取推广码
     */
    @GET("/api/invite/getCode")
    Observable<ResponseBody> GetCode();

    /**
     * 流水记录
     */
    @GET("/api/flow_record/mine")
    Observable<BaseModel<MySyListResponse>> MySyList(@Query("page") String page,
                                                     @Query("pagesize") String pagesize
    );

    /**
     * 我的优惠
     */
    @GET("/api/activity/coupon")
    Observable<BaseModel<List<RechargeListResponse>>> RechargeList(
    );

    /**
     * 申请充值
     */
    @FormUrlEncoded
    @POST("/api/recharge/createOrder")
    Observable<BaseModel<ApplyRechargeResponse>> ApplyRecharge(@FieldMap HashMap<String, String> parmas
    );

    /**
     * 我发布的
     */
    @GET("/api/user/mine")
    Observable<BaseModel<MyCollectionResponse>> MyCollectionList(@Query("page") String page,
                                                                 @Query("pagesize") String pagesize,
                                                                 @Query("type") String type
    );

    /**
     * 我的服务站
     */
    @GET("/api/service_station/mine")
    Observable<BaseModel<MyServiceStationResponse>> MyServiceStation(

    );

    /**
     * 保存视频
     */
    @FormUrlEncoded
    @POST("/api/multimedia/save")
    Observable<BaseModel<VideoSaveResponse>> VideoSave(@FieldMap HashMap<String, String> parmas
    );

    /**
     * 上传多张图片
     */
    @Multipart
    @POST("/api/common/images")
    Observable<BaseModel<UpImagesResponse>> upImgs(@Part() List<MultipartBody.Part> files);

    /**
     * 视频列表
     */
    @GET("/api/multimedia/mine")
    Observable<BaseModel<VideoListResponse>> MyVideoList(@Query("page") String page,
                                                         @Query("pagesize") String pagesize
    );


    /**
     * 上传视频
     */
    @Multipart
    @POST("/api/common/multimedia")
    Observable<BaseModel<UpVideoResponse>> UpMultimedia(
            @Part MultipartBody.Part file);

    /**
     * 视频详情
     */
    @GET("/api/multimedia/show")
    Observable<BaseModel<VideoDetailResponse>> FindVideoDetail(@Query("id") String id
    );

    /**
     * 视频列表（搜索）
     */
    @GET("/api/multimedia/index")
    Observable<BaseModel<VideoListResponse>> FindVideoList(@Query("page") String page,
                                                           @Query("pagesize") String pagesize,
                                                           @Query("uid") String uid,
                                                           @Query("word") String word
    );

    /**
     * 视频列表(根据用户id)
     */
    @GET("/api/multimedia/index")
    Observable<BaseModel<VideoListResponse>> VideoListByUid(@Query("page") String page,
                                                            @Query("pagesize") String pagesize,
                                                            @Query("uid") String uid
    );

    /**
     * 视频评论(回复)
     */
    @FormUrlEncoded
    @POST("/api/multimedia/commentable_create")
    Observable<BaseModel<DoCommentResponse>> VideoDoComment(@FieldMap HashMap<String, String> parmas
    );

    /**
     * 视频评论列表
     */
    @GET("/api/multimedia/comments")
    Observable<BaseModel<CommentListResponse>> VideoCommentList(@Query("page") String page,
                                                                @Query("pagesize") String pagesize,
                                                                @Query("id") String id
    );

    /***************************************************** 我的点赞 ***********************************************************/
    /**
     * 我的点赞（资源文章）
     */
    @FormUrlEncoded
    @POST("/api/system_article/likeable_create")
    Observable<BaseModel<ZanResponse>> SystemZan(@FieldMap HashMap<String, String> parmas
    );

    /**
     * 取消点赞（资源文章）
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/api/system_article/likeable_cancel", hasBody = true)
    Observable<BaseModel<CancelResponse>> SystemCancel_Zan(@Field("id") String id
    );

    /**
     * 我的点赞（企业动态）
     */
    @FormUrlEncoded
    @POST("/api/post/likeable_create")
    Observable<BaseModel<ZanResponse>> PostZan(@FieldMap HashMap<String, String> parmas
    );

    /**
     * 取消点赞（企业动态）
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/api/post/likeable_cancel", hasBody = true)
    Observable<BaseModel<CancelResponse>> PostCancel_Zan(@Field("id") String id
    );

    /**
     * 我的点赞（分享视频）
     */
    @FormUrlEncoded
    @POST("/api/multimedia/likeable_create")
    Observable<BaseModel<ZanResponse>> VideoZan(@FieldMap HashMap<String, String> parmas
    );

    /**
     * 取消点赞（分享视频）
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/api/multimedia/likeable_cancel", hasBody = true)
    Observable<BaseModel<CancelResponse>> VideoCancel_Zan(@Field("id") String id
    );

    /***************************************************** 收藏 ***********************************************************/

    /**
     * 获取支付方式
     */
    @GET("/api/payment_method/index")
    Observable<BaseModel<List<PayTypeResponse>>> GetPayType(

    );

    /**
     * 我的收藏（资源文章）
     */
    @FormUrlEncoded
    @POST("/api/system_article/favoriteable_create")
    Observable<BaseModel<CollectionResponse>> SystemCollection(@FieldMap HashMap<String, String> parmas
    );

    /**
     * 取消收藏（资源文章）
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/api/system_article/favoriteable_cancel", hasBody = true)
    Observable<BaseModel<CancelCollectionResponse>> SystemCancel_Collection(@Field("id") String id
    );

    /**
     * 我的收藏（企业动态）
     */
    @FormUrlEncoded
    @POST("/api/post/favoriteable_create")
    Observable<BaseModel<CollectionResponse>> PostCollection(@FieldMap HashMap<String, String> parmas
    );

    /**
     * 取消收藏（企业动态）
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/api/post/favoriteable_cancel", hasBody = true)
    Observable<BaseModel<CancelCollectionResponse>> PostCancel_Collection(@Field("id") String id
    );

    /**
     * 我的收藏（分享视频）
     */
    @FormUrlEncoded
    @POST("/api/multimedia/favoriteable_create")
    Observable<BaseModel<CollectionResponse>> VideoCollection(@FieldMap HashMap<String, String> parmas
    );

    /**
     * 取消收藏（分享视频）
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/api/multimedia/favoriteable_cancel", hasBody = true)
    Observable<BaseModel<CancelCollectionResponse>> VideoCancel_Collection(@Field("id") String id
    );

    /***************************************************** 我的关注 ***********************************************************/
    /**
     * 获取用户信息
     */
    @GET("/api/user/show")
    Observable<BaseModel<UserInfoResponse>> GetUserInfoByUid(@Query("id") String id
    );

    /**
     * 我的关注
     */
    @GET("/api/follower/mine")
    Observable<BaseModel<MyFollowResponse>> MyFollow(@Query("page") String page,
                                                     @Query("pagesize") String pagesize
    );

    /**
     * 关注
     */
    @FormUrlEncoded
    @POST("/api/follower/create")
    Observable<BaseModel<GzResponse>> Gz(@FieldMap HashMap<String, String> parmas
    );

    /**
     * 取消关注
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/api/follower/cancel", hasBody = true)
    Observable<BaseModel<CancelGzResponse>> Cancel_Gz(@Field("uid") String uid
    );

    /***************************************************** 修改登录密码 ***********************************************************/
    /**
     * 修改登录密码
     */
    @FormUrlEncoded
    @POST("/api/user/resetpwd ")
    Observable<BaseModel<ResetpwdResponse>> Resetpwd(@FieldMap HashMap<String, String> parmas
    );

    /***************************************************** 修改手机号码 ***********************************************************/
    /**
     * 修改手机号码
     */
    @FormUrlEncoded
    @POST("/api/user/register ")
    Observable<BaseModel<RegisterResponse>> Register(@FieldMap HashMap<String, String> parmas
    );

    /***************************************************** 退出登录 ***********************************************************/
    /**
     * 退出登录
     */
    @GET("/api/user/logout")
    Observable<BaseModel<OutLoginResponse>> OutLogin();

    /***************************************************** 登录 ***********************************************************/
    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("/api/user/login")
    Observable<BaseModel<LoginResponse>> Login(@FieldMap HashMap<String, String> parmas
    );

    /**
     * 发送短信验证码
     */
    @GET("/api/sms/send")
    Observable<BaseModel<LoginResponse>> SendSms(@Query("event") String event,
                                                 @Query("mobile") String mobile
    );

    /***************************************************** 动态 ***********************************************************/
    /**
     * 动态列表
     */
    @GET("/api/system_article/index")
    Observable<BaseModel<ZyhListResponse>> SystemPost(@Query("page") String page,
                                                      @Query("pagesize") String pagesize,
                                                      @Query("type") String type
    );

    /**
     * 相关动态
     */
    @GET("/api/system_article/relative_dynamic")
    Observable<BaseModel<DynamicListResponse>> Xgdt(@Query("page") String page,
                                                    @Query("pagesize") String pagesize
    );

    /**
     * 动态评论(回复)
     */
    @FormUrlEncoded
    @POST("/api/system_article/commentable_create")
    Observable<BaseModel<DoCommentResponse>> SystemDoComment(@FieldMap HashMap<String, String> parmas
    );

    /**
     * 动态评论列表
     */
    @GET("/api/system_article/comments")
    Observable<BaseModel<CommentListResponse>> SystemCommentList(@Query("page") String page,
                                                                 @Query("pagesize") String pagesize,
                                                                 @Query("id") String id
    );

    /**
     * 动态详情
     */
    @GET("/api/system_article/get")
    Observable<BaseModel<DyamicDetailResponse>> DynamicDetail(@Query("id") String id
    );

    /***************************************************** 帖子 ***********************************************************/
    /**
     * 帖子评论(回复)
     */
    @FormUrlEncoded
    @POST("/api/post/commentable_create")
    Observable<BaseModel<DoCommentResponse>> PostDoComment(@FieldMap HashMap<String, String> parmas
    );

    /**
     * 帖子评论列表
     */
    @GET("/api/post/comments")
    Observable<BaseModel<CommentListResponse>> PostCommentList(@Query("page") String page,
                                                               @Query("pagesize") String pagesize,
                                                               @Query("id") String id
    );

    /**
     * 帖子列表
     */
    @GET("/api/post/index")
    Observable<BaseModel<PostListResponse>> PostList(@Query("page") String page,
                                                     @Query("pagesize") String pagesize,
                                                     @Query("word") String word,
                                                     @Query("catetory_id") String catetory_id,
                                                     @Query("high_quality") boolean high_quality
    );

    /**
     * 帖子列表(根据用户id)
     */
    @GET("/api/post/index")
    Observable<BaseModel<PostListResponse>> PostListByUid(@Query("page") String page,
                                                          @Query("pagesize") String pagesize,
                                                          @Query("uid") String uid
    );


    /**
     * 热门帖子列表
     */
    @GET("/api/post/hot")
    Observable<BaseModel<PostListResponse>> HotPostList(@Query("page") String page,
                                                        @Query("pagesize") String pagesize
    );

    /**
     * 推荐帖子列表
     */
    @GET("/api/post/recommend")
    Observable<BaseModel<PostListResponse>> RecommendPostList(@Query("page") String page,
                                                              @Query("pagesize") String pagesize,
                                                              @Query("search_words") String search_words
    );

    /**
     * 帖子详情
     */
    @GET("/api/post/show")
    Observable<BaseModel<PostDetailResponse>> PostDetail(@Query("id") String id
    );

    /**
     * 我发布的帖子列表
     */
    @GET("/api/post/mine")
    Observable<BaseModel<PostListResponse>> MyPostList(@Query("page") String page,
                                                       @Query("pagesize") String pagesize
    );

    /**
     * 获取帖子类型文章分类列表
     */
    @GET("/api/category/article")
    Observable<BaseModel<List<PostClassResponse>>> PostClass();

    /**
     * 发布帖子
     */
    @FormUrlEncoded
    @POST("/api/post/save")
    Observable<BaseModel<PostSaveResponse>> PostSave(@FieldMap HashMap<String, String> parmas
    );

    /***************************************************** 百科 ***********************************************************/

    /**
     * 百科列表
     */
    @GET("/api/helper/index")
    Observable<BaseModel<HelpListResponse>> HelpList(@Query("page") String page,
                                                     @Query("pagesize") String pagesize
    );

    /**
     * 百科详情
     */
    @GET("/api/helper/get")
    Observable<BaseModel<HelpDateilResponse>> HelpDetail(@Query("id") String id
    );

    /***************************************************** 积分兑换 ***********************************************************/

    /**
     * 精选积分列表
     */
    @GET("/api/preferred/index")
    Observable<BaseModel<List<PreferredListResponse>>> PreferredList(
    );

    /**
     * 精选积分探测列表
     */
    @GET("/api/preferred/probe")
    Observable<BaseModel<TsListResponse>> TsList(
            @Query("page") String page
            , @Query("pagesize") String pagesize
            , @Query("preferred_id") String preferred_id);
    /***************************************************** 上传图像 ***********************************************************/
    /**
     * 上传图像
     */
    @Multipart
    @POST("/api/common/image")
    Observable<BaseModel<UpImageResponse>> UpImage(
            @Part MultipartBody.Part file);

    /***************************************************** 服务站评论 ***********************************************************/
    /**
     * 服务站评论
     */
    @FormUrlEncoded
    @POST("/api/station_comment/create")
    Observable<BaseModel<FwzCommentResponse>> FwzComment(@FieldMap HashMap<String, String> parmas
    );

    /**
     * 服务站详情评论
     */
    @GET("/api/station_comment/index")
    Observable<BaseModel<FwzDetailCommentResponse>> FwzCommentDetail(@Query("page") String page,
                                                                     @Query("pagesize") String pagesize,
                                                                     @Query("service_station_id") String service_station_id
    );

    /***************************************************** 创建订单（维修） ***********************************************************/
    /**
     * 创建订单
     */
    @FormUrlEncoded
    @POST("/api/station_order/repair")
    Observable<BaseModel<AddRepairResponse>> Repair(@FieldMap HashMap<String, String> parmas
    );

    /***************************************************** 创建订单（保养） ***********************************************************/
    /**
     * 创建订单
     */
    @FormUrlEncoded
    @POST("/api/station_order/maintenance")
    Observable<BaseModel<AddMaintenanceResponse>> Maintenance(@FieldMap HashMap<String, String> parmas
    );

    /***************************************************** 我的服务站订单列表 ***********************************************************/
    /**
     * 我的服务站订单列表
     */
    @GET("/api/station_order/mine")
    Observable<BaseModel<MyServiceOrderListResponse>> MyServiceOrderList(@Query("page") String page,
                                                                         @Query("pagesize") String pagesize,
                                                                         @Query("status") String status
    );

    /***************************************************** 我的服务站订单详情 ***********************************************************/
    /**
     * 我的服务站订单详情
     */
    @GET("/api/station_order/get")
    Observable<BaseModel<MyServiceOrderDetailResponse>> MyServiceOrderDetail(
            @Query("id") String id
            , @Query("type") String type
    );

    /**************************************************** 积分商城 *******************************************************/

    /**
     * 商品列表
     */
    @GET("/api/goods/index")
    Observable<BaseModel<GoodsListResponse>> GoodsList(@Query("page") String page,
                                                       @Query("pagesize") String pagesize,
                                                       @Query("category_id") String category_id,
                                                       @Query("field") String field,
                                                       @Query("type") String type,
                                                       @Query("siteModelId") String siteModelId,
                                                       @Query("engineTypeId") String engineTypeId,
                                                       @Query("tankVolumeId") String tankVolumeId
    );

    /***************************************************** 商品分类列表 ***********************************************************/
    /**
     * 商品分类列表
     */
    @GET("/api/category/goods")
    Observable<BaseModel<List<GoodsClassResponse>>> GoodsClassList();

    /***************************************************** 保养分类列表 ***********************************************************/
    /**
     * 保养分类列表
     */
    @GET("/api/category/maintenance")
    Observable<BaseModel<List<MaintenceClassResponse>>> MaintenanceClassList();

    /***************************************************** 维修分类列表 ***********************************************************/
    /**
     * 维修分类列表
     */
    @GET("/api/category/repair")
    Observable<BaseModel<List<RepairClassResponse>>> RepairClassList();

    /***************************************************** 商品详情 ***********************************************************/
    /**
     * 商品详情
     */
    @GET("/api/goods/get")
    Observable<BaseModel<GoodsDetailResponse>> GoodsDetail(@Query("id") String id);

    /***************************************************** 创建商品订单 ***********************************************************/
    /**
     * 创建商品订单
     */
    @FormUrlEncoded
    @POST("/api/order/createOrder")
    Observable<BaseModel<CreateGoodsOrderResponse>> CreateGoodsOrder(@FieldMap HashMap<String, String> parmas
    );

    /***************************************************** 取消商品订单 ***********************************************************/
    /**
     * 取消商品订单
     */
    @FormUrlEncoded
    @PUT("/api/order/cancel")
    Observable<BaseModel<CancelOrderResponse>> CancelGoodsOrder(@Field("id") String id
    );

    /***************************************************** 确认收货 ***********************************************************/
    /**
     * 确认收货
     */
    @FormUrlEncoded
    @PUT("/api/order/receive")
    Observable<BaseModel<ReceiveGoodsOrderResponse>> ReceiveGoodsOrder(@Field("id") String id
    );

    /***************************************************** 取消服务站订单 ***********************************************************/
    /**
     * 取消服务站订单
     */
    @FormUrlEncoded
    @PUT("/api/station_order/cancel")
    Observable<BaseModel<CancelServiceOrderResponse>> CancelServiceOrder(@Field("id") String id
    );

    /***************************************************** 我的商品订单 ***********************************************************/
    /**
     * 我的商品订单列表
     */
    @GET("/api/order/mine")
    Observable<BaseModel<MyGoodsOrderResponse>> MyGoodsOrderList(@Query("page") String page,
                                                                 @Query("pagesize") String pagesize,
                                                                 @Query("status") String status
    );

    /***************************************************** 我的商品订单详情 ***********************************************************/
    /**
     * 我的商品订单详情
     */
    @GET("/api/order/get")
    Observable<BaseModel<GoodsOrderDetailResponse>> GetGoodsOrderDetail(@Query("order_id") String order_id
    );

    /***************************************************** 申请提现 ***********************************************************/
    /**
     * 申请提现
     */
    @FormUrlEncoded
    @POST("/api/withdraw_cash/apply")
    Observable<BaseModel<TxResponse>> ApplyTx(@FieldMap HashMap<String, String> parmas
    );

    /***************************************************** 隐私政策 ***********************************************************/
    /**
     * 隐私政策
     */
    @GET("/api/system_article/privacy_policy")
    Observable<BaseModel<YszcResponse>> Privacy_policy();

    /***************************************************** 加盟协议 ***********************************************************/
    /**
     * 加盟协议
     */
    @GET("/api/system_article/franchise_agreement")
    Observable<BaseModel<JoinXyResponse>> JoinXy();

    /***************************************************** 操作车辆说明 ***********************************************************/
    /**
     * 操作车辆说明
     */
    @GET("/api/system_article/operate_cart_introduction")
    Observable<BaseModel<ClczsmResponse>> Clczsm();

    /***************************************************** 选车指南 ***********************************************************/
    /**
     * 选车指南
     */
    @GET("/api/system_article/pick_cart_guid")
    Observable<BaseModel<TcznResponse>> Tczn();

    /***************************************************** 招引会 ***********************************************************/
    /**
     * 招引会
     */
    @GET("/api/system_article/meeting")
    Observable<BaseModel<ZyhListResponse>> Zyh(
            @Query("page") String page,
            @Query("pagesize") String pagesize
    );


    /***************************************************** 支付订单 ***********************************************************/
    /**
     * 支付订单
     */
    @GET("/api/order/payOrder")
    Observable<BaseModel<String>> PayWx(
            @Query("order_id") String order_id,
            @Query("order_type") String order_type
    );

    /***************************************************** 评价订单 ***********************************************************/
    /**
     * 评价订单
     */
    @FormUrlEncoded
    @POST("/api/order/comment")
    Observable<BaseModel<CommentGGoodsOrderResponse>> CommentGoodsOrder(@FieldMap HashMap<String, String> parmas
    );

    /***************************************************** 获取加油类型  柴油类型 ***********************************************************/
    /**
     * 获取加油类型
     */
    @GET("/api/category/SiteModel")
    Observable<BaseModel<List<ScreenResponse>>> SiteModel(

    );

    /**
     * 获取发动机类型
     */
    @GET("/api/category/EngineType")
    Observable<BaseModel<List<ScreenResponse>>> EngineType(

    );

    /**
     * 获取油箱容积
     */
    @GET("/api/category/TankVolume")
    Observable<BaseModel<List<ScreenResponse>>> TankVolume(

    );

    /**
     * 检测更新
     */
    @GET("/api/common/isAndroidUpdate")
    Observable<BaseModel<String>> IsAndroidUpdate(
            @Query("number") String number
    );


}
