/*
 * Declares the app's server calls as a Retrofit interface with RxJava return types: each method
 * maps to one HTTP request built from its annotations, and its Observable emits the decoded body
 * once subscribed. Every call but getbitmap wraps its bean in BaseResponse, using PageList for
 * paged lists and String for most POSTs; getbitmap yields the raw ResponseBody. @Query values go
 * into the URL and @Field values into a form body, which is why each @Field method also carries
 * @FormUrlEncoded, and editTodo fills {plan_id} in its path from @Path. The interface keeps no
 * state between calls.
 */
package com.uf1688.waterfilter.http;

import com.uf1688.waterfilter.bean.ActivityBean;
import com.uf1688.waterfilter.bean.BankInfoBean;
import com.uf1688.waterfilter.bean.BannerBean;
import com.uf1688.waterfilter.bean.BaseResponse;
import com.uf1688.waterfilter.bean.CalendarTag;
import com.uf1688.waterfilter.bean.ChargeInfo;
import com.uf1688.waterfilter.bean.ContactPage;
import com.uf1688.waterfilter.bean.DepositRecord;
import com.uf1688.waterfilter.bean.DiaryBean;
import com.uf1688.waterfilter.bean.InviteBean;
import com.uf1688.waterfilter.bean.InviteRewardBean;
import com.uf1688.waterfilter.bean.LoginInfo;
import com.uf1688.waterfilter.bean.MonthTarget;
import com.uf1688.waterfilter.bean.MyCompany;
import com.uf1688.waterfilter.bean.NotificationBean;
import com.uf1688.waterfilter.bean.NotifyCate;
import com.uf1688.waterfilter.bean.OtherDiaryBean;
import com.uf1688.waterfilter.bean.PageList;
import com.uf1688.waterfilter.bean.RewardSumBean;
import com.uf1688.waterfilter.bean.ShareLink;
import com.uf1688.waterfilter.bean.SloganNum;
import com.uf1688.waterfilter.bean.ToDoList;
import com.uf1688.waterfilter.bean.WorkAreaBean;
import com.uf1688.waterfilter.bean.WorkItem;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * @desc 服务器的API
 */
public interface ApiManager {

    String BASE_URL = "https://api.sample-host.example/api/v2/";
    /**
     * Fields declared in an interface are implicitly public static final, so these are
     * compile-time String constants read as ApiManager.PORTAL_URL and copied into the classes that
     * use them; changing one means recompiling those callers. Like BASE_URL it ends in a slash, so
     * a relative page path appends without an extra separator.
     */
    String PORTAL_URL = "http://test.portal.sample-host.example/web/";
    /**
     * Ends in a slash like the others, so appending a relative path such as "a/b" yields one
     * separator; joining it with a path that starts with a slash would produce a double one.
     */
    String SHOP_URL = "http://shop.sample-host.example/";
    /**
     * Its path is only the root, without BASE_URL's api/v2/ segment, so a relative path appended
     * to it starts directly after the host: "x/y" gives host/x/y rather than host/api/v2/x/y.
     */
    String BASE_URL_H5 = "http://api.test.sample-host.example/";

    /**
     * 下载图片
     * @param url
     * @return
     */
    @GET
    Observable<ResponseBody> getbitmap(@Url String url);
    /**
     * 获取baner
     *
     * @return
     */
    @GET("workbench/banner")
    Observable<BaseResponse<List<BannerBean>>> getBanners();

    /**
     * 获取工作台数据
     *
     * @return
     */
    @GET("workbench/app")
    Observable<BaseResponse<WorkItem>> getWorkbench();

    /**
     * 获取工作台数据V2
     *
     * @return
     */
    @GET("workbench/app/v2")
    Observable<BaseResponse<WorkAreaBean>> getWorkbenchV2();

    /**
     * 发送验证码
     *
     * @param tel
     * @param target
     * @return
     */
    @GET("login/sendVerifyCode")
    Observable<BaseResponse<String>> sendVerifyCode(@Query("tel") String tel, @Query("target") String target);

    /**
     * 通过手机号登录
     *
     * @param tel
     * @param code 验证码
     * @return
     */
    @FormUrlEncoded
    @POST("login/login_by_mobile")
    Observable<BaseResponse<List<MyCompany>>> loginMobile(@Field("mobile") String tel, @Field("sms_code") String code);

    /**
     * 账号密码登录
     *
     * @param staff_no
     * @param company_no
     * @param password
     * @param os
     * @param os_ver
     * @param brand
     * @param model
     * @return
     */
    @FormUrlEncoded
    @POST("login/login")
    Observable<BaseResponse<LoginInfo>> logIn(@Field("staff_no") String staff_no, @Field("company_no") String company_no,
                                              @Field("password") String password, @Field("os") String os, @Field("os_version") String os_ver,
                                              @Field("phone_brand") String brand, @Field("phone_model") String model);

    /**
     * 根据token获取登录信息
     *
     * @param token
     * @return
     */
    @GET("login/get_info_by_token")
    Observable<BaseResponse<LoginInfo>> getInfoByToken(@Query("token") String token, @Query("os") String os
            , @Query("os_version") String os_ver, @Query("phone_brand") String brand, @Query("phone_model") String model);

    /**
     * 用手机号注册
     *
     * @param company_name
     * @param company_no
     * @param mobile
     * @param sms_code
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("login/register")
    Observable<BaseResponse<LoginInfo>> register(@Field("company_name") String company_name, @Field("company_no") String company_no,
                                                 @Field("mobile") String mobile, @Field("sms_code") String sms_code,
                                                 @Field("password") String password, @Field("os") String os, @Field("os_version") String os_ver,
                                                 @Field("phone_brand") String brand, @Field("phone_model") String model);

    /**
     * 检查公司名唯一性
     *
     * @param company_name
     * @param company_no
     * @return
     */
    @GET("login/checkUnique")
    Observable<BaseResponse<String>> checkUnique(@Query("company_name") String company_name, @Query("company_no") String company_no);

    /**
     * 通过手机找回密码
     *
     * @param company_no
     * @param staff_no
     * @param mobile
     * @param sms_code
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("login/find_password_change")
    Observable<BaseResponse<String>> findPswChange(@Field("company_no") String company_no,
                                                   @Field("staff_no") String staff_no, @Field("mobile") String mobile,
                                                   @Field("code") String sms_code, @Field("password") String password);

    /**
     * 通过手机找回密码
     *
     * @param company_no
     * @param staff_no
     * @param mobile
     * @param sms_code
     * @return
     */
    @FormUrlEncoded
    @POST("login/find_password_check")
    Observable<BaseResponse<String>> findPswCheck(@Field("company_no") String company_no,
                                                  @Field("staff_no") String staff_no, @Field("mobile") String mobile,
                                                  @Field("code") String sms_code);

    /**
     * Paged in the same way as getNotifications, getOtherDiary, getRecoverRecordList,
     * getLowerCompanyList, getLowerCompanyList2 and getRewardRecordList: page and pageSize go out
     * as query parameters and the reply is a PageList. With total 45 and pageSize 20 the rows span
     * three requests holding 20, 20 and 5; whether the first page is 0 or 1 is decided by the
     * server, not here. Primitive int parameters are always sent, so 0 appears as page=0, whereas
     * a String query left null is dropped from the URL, so getDailyLog with a null staff_id sends
     * only day.
     */
    @GET("message")
    Observable<BaseResponse<PageList<ActivityBean>>> getActivities(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取分享链接
     *
     * @return
     */
    @GET("staff/shareRegisterUrl")
    Observable<BaseResponse<ShareLink>> getShareLink();

    /**
     * 上传地址
     *
     * @param lng 经度
     * @param lat 纬度
     * @return
     */
    @FormUrlEncoded
    @POST("staff/location")
    Observable<BaseResponse<String>> upLoadLocation(@Field("lng") double lng, @Field("lat") double lat);

    /**
     * 修改密码
     *
     * @param old_password
     * @param new_password
     * @return
     */
    @FormUrlEncoded
    @POST("staff/change_pwd")
    Observable<BaseResponse<String>> modifyPsw(@Field("old_password") String old_password, @Field("new_password") String new_password);

    /**
     * 添加银行卡
     *
     * @param bankName
     * @param bankAddress
     * @param cardNo
     * @return
     */
    @FormUrlEncoded
    @POST("distribution/bank_card")
    Observable<BaseResponse<String>> addBankCard(@Field("bank_name") String bankName, @Field("bank_address") String bankAddress,
                                                 @Field("card_no") String cardNo);

    /**
     * 获取银行卡信息
     *
     * @return
     */
    @GET("distribution/recover_info")
    Observable<BaseResponse<BankInfoBean>> getBankInfo();

    /**
     * 申请提现
     *
     * @param money
     * @return
     */
    @FormUrlEncoded
    @POST("distribution/apply_recover")
    Observable<BaseResponse<String>> applyRecover(@Field("money") String money);

    /**
     * 完成事项
     *
     * @param plan_id
     * @return
     */
    @FormUrlEncoded
    @POST("daily/complete_plan")
    Observable<BaseResponse<String>> completeEvent(@Field("plan_id") String plan_id);

    /**
     * 发表新日志
     *
     * @param content
     * @param clientNum
     * @param referLoer
     * @return
     */
    @FormUrlEncoded
    @POST("daily/log")
    Observable<BaseResponse<String>> postDailyLog(@Field("content") String content, @Field("num") int clientNum
            , @Field("report_to") String referLoer);

    /**
     * 新增事项
     *
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("daily/plan")
    Observable<BaseResponse<String>> postTodo(@Field("content") String content);

    /**
     * 编辑事项
     *
     * @param plan_id
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("daily/plan/{plan_id}")
    Observable<BaseResponse<String>> editTodo(@Path("plan_id") String plan_id, @Field("content") String content);

    /**
     * 接待人数
     *
     * @param num
     * @return
     */
    @FormUrlEncoded
    @POST("daily/reception")
    Observable<BaseResponse<String>> postDiaryReception(@Field("num") int num);

    /**
     * 更新日志接待人数
     *
     * @return
     */
    @FormUrlEncoded
    @POST("daily/reception")
    Observable<BaseResponse<String>> postReception(@Field("num") int num);

    /**
     * 获取日志
     *
     * @param staff_id 空则自己
     * @param day
     * @return
     */
    @GET("daily/log")
    Observable<BaseResponse<DiaryBean>> getDailyLog(@Query("staff_id") String staff_id, @Query("day") String day);

    /**
     * @param staff_id
     * @param year
     * @param month
     * @return
     */
    @GET("daily/month_view")
    Observable<BaseResponse<CalendarTag>> getMonthView(@Query("staff_id") String staff_id, @Query("year") int year, @Query("month") int month);

    /**
     * 获取事项
     *
     * @param day
     * @param staff_id
     * @return
     */
    @GET("daily/plan")
    Observable<BaseResponse<ToDoList>> getTodoList(@Query("staff_id") String staff_id, @Query("day") String day);

    /**
     * Takes no parameters and no paging, so the whole contact list comes back in one ContactPage.
     * The wire name comes from the annotation, not the Java parameter: readNotify's notice_id goes
     * out as notify_id and postDailyLog's clientNum as num. Some paths are shared: daily/log and
     * finance/target/year each have a GET and a form POST, while postDiaryReception and
     * postReception both POST one num field to daily/reception and so send identical requests.
     * Long and double fields are sent as their decimal text, so a setYearTarget target of 50000
     * becomes target=50000.
     */
    @GET("friend_list")
    Observable<BaseResponse<ContactPage>> getFriendList();

    /**
     * 获取公告列表
     *
     * @param read 是否是已读公告
     * @return
     */
    @GET("work_notify")
    Observable<BaseResponse<PageList<NotificationBean>>> getNotifications(@Query("page") int page, @Query("pageSize") int pageSize
            , @Query("read") String read,@Query("group")String group);

    /**
     * 已读公告
     *
     * @return
     */
    @FormUrlEncoded
    @POST("work_notify/read")
    Observable<BaseResponse<String>> readNotify(@Field("notify_id") String notice_id);

    /**
     * 获取工作通知分类
     *
     * @return
     */
    @GET("work_notify/groups")
    Observable<BaseResponse<List<NotifyCate>>> getNotifyCate();

    /**
     * 获取我的团队的工作汇报
     *
     * @return
     */
    @GET("daily/report_log")
    Observable<BaseResponse<PageList<OtherDiaryBean>>> getOtherDiary(@Query("page") int page, @Query("pageSize") int pageSize);


    /**
     * 设置年度目标
     *
     * @param year
     * @param target
     * @return
     */
    @FormUrlEncoded
    @POST("finance/target/year")
    Observable<BaseResponse<String>> setYearTarget(@Field("year") String year, @Field("target") long target);

    /**
     * 设置月度目标
     *
     * @param year
     * @param month
     * @param target
     * @return
     */
    @FormUrlEncoded
    @POST("finance/target/month")
    Observable<BaseResponse<String>> setMonthTarget(@Field("year") String year, @Field("month") String month, @Field("target") long target);

    /**
     * 获取年度目标
     *
     * @param staff_id
     * @param year
     * @return
     */
    @GET("finance/target/year")
    Observable<BaseResponse<MonthTarget>> getYearTarget(@Query("staff_id") String staff_id, @Query("year") String year);

    /**
     * 获取月度目标
     *
     * @return
     */
    @GET("finance/target/month")
    Observable<BaseResponse<MonthTarget>> getMonthTarget(@Query("staff_id") String staff_id, @Query("year") String year, @Query("month") String month);

    /**
     * 获取提现记录
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GET("distribution/recover_record_list")
    Observable<BaseResponse<PageList<DepositRecord>>> getRecoverRecordList(@Query("page") int page, @Query("pageSize") int pageSize);


    /**
     * 获取合作伙伴
     *
     * @return
     */
    @GET("distribution/lower_company_list")
    Observable<BaseResponse<PageList<InviteBean>>> getLowerCompanyList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取下层合作伙伴
     *
     * @param company_id
     * @return
     */
    @GET("distribution/lower_company_list2")
    Observable<BaseResponse<PageList<InviteBean>>> getLowerCompanyList2(@Query("company_id") String company_id, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取合作伙伴获赠记录
     *
     * @return
     */
    @GET("distribution/reward_record_list")
    Observable<BaseResponse<PageList<InviteRewardBean>>> getRewardRecordList(@Query("company_id") String company_id, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取合作伙伴获赠汇总
     *
     * @return
     */
    @GET("distribution/reward_detail")
    Observable<BaseResponse<RewardSumBean>> getRewardSum(@Query("company_id") String company_id);

    /**
     * 获取公司信息
     *
     * @return
     */
    @GET("company/charge_info")
    Observable<BaseResponse<ChargeInfo>> getChargeInfo();

    /**
     * 获取口号数
     *
     * @return
     */
    @GET("company/slogan_num")
    Observable<BaseResponse<SloganNum>> getSloganNum();
}
