/*
 * Wraps each remote service call, plus two local timers, as a method that returns an
 * AgnettyFuture, so callers get their results through an OuerFutureListener instead of a return
 * value. Every HTTP method fills a request bean, either a LoginReq, OrderReq or NoticeReq built
 * here or one the caller supplies. It then passes execHttpGetFuture, inherited from AbsOuerFuture,
 * the endpoint constant, a handler class, that bean and a Gson type for the expected response.
 * Only login uses LoginHandler; all other HTTP calls go through OuerHttpDefaultHandler. The
 * context, project and the debug and cookie flags are set once in the constructor and serve every
 * call.
 */
package com.quarinor.worker.future.impl;

import android.content.Context;

import com.android.agm.lib.base.future.core.AgnettyFuture;
import com.android.agm.lib.base.future.local.LocalDefaultHandler;
import com.google.gson.reflect.TypeToken;
import com.quarinor.worker.data.bean.base.AddressInfo;
import com.quarinor.worker.data.bean.base.NoticeInfo;
import com.quarinor.worker.data.bean.base.OrderInfo;
import com.quarinor.worker.data.bean.base.OwnersInfo;
import com.quarinor.worker.data.bean.base.PayStandardInfo;
import com.quarinor.worker.data.bean.base.User;
import com.quarinor.worker.data.bean.req.FeedbackReq;
import com.quarinor.worker.data.bean.req.LoginReq;
import com.quarinor.worker.data.bean.req.ModifyPwdReq;
import com.quarinor.worker.data.bean.req.NoticeReq;
import com.quarinor.worker.data.bean.req.OrderReq;
import com.quarinor.worker.future.base.OuerFutureListener;
import com.quarinor.worker.future.base.defaults.OuerHttpDefaultHandler;
import com.quarinor.worker.future.base.defaults.OuerLocalDefaultHandler;
import com.quarinor.worker.future.handler.LoginHandler;

import java.util.List;

/**
 * @类描述：请求API
 */
public class OuerFuture extends AbsOuerFuture {

    /**
     * All endpoints share one host, port and dataController path and differ only in the method
     * query parameter, so moving the service means editing every constant in this block.
     */
    private final static String HW_LOGIN = "http://203.0.113.10:8081/HsDataService/dataController?method=HwLogin";

    private final static String HW_CHECK_PHONE = "http://203.0.113.10:8081/HsDataService/dataController?method=JmConfirmPhone";

    private final static String HW_SEND_CODE = "http://203.0.113.10:8081/HsDataService/dataController?method=VerificationCode";

    private final static String HW_UpdatePwd = "http://203.0.113.10:8081/HsDataService/dataController?method=HwUpdatePwd";

    private final static String HW_GetNotice = "http://203.0.113.10:8081/HsDataService/dataController?method=GetNotice";

    private final static String Hw_CompleteOrder = "http://203.0.113.10:8081/HsDataService/dataController?method=HwCompleteOrder";

    private final static String JM_GetDataDic = "http://203.0.113.10:8081/HsDataService/dataController?method=GetDataDic";

    private final static String JM_QueryOrder = "http://203.0.113.10:8081/HsDataService/dataController?method=JmQueryOrder";

    private final static String HW_QueryOrder = "http://203.0.113.10:8081/HsDataService/dataController?method=HwQueryOrder";

    private final static String HW_CancelOrder = "http://203.0.113.10:8081/HsDataService/dataController?method=HwCancelOrder";

    private final static String HW_OrderList = "http://203.0.113.10:8081/HsDataService/dataController?method=HwOrderList";

    /**
     * The server operation is the method value, not the constant name: this constant sends
     * JmAddressAdd, and the next one sends JmAddressList.
     */
    private final static String HW_AddressAdd = "http://203.0.113.10:8081/HsDataService/dataController?method=JmAddressAdd";

    private final static String HW_AddressList = "http://203.0.113.10:8081/HsDataService/dataController?method=JmAddressList";

    private final static String HW_MyJm = "http://203.0.113.10:8081/HsDataService/dataController?method=HwMyJm";

    private final static String HW_SubmitOrder = "http://203.0.113.10:8081/HsDataService/dataController?method=HwSubmitOrder";

    /**
     * This constant sends JmYjfk despite its HW_ prefix.
     */
    private final static String HW_Yjfk = "http://203.0.113.10:8081/HsDataService/dataController?method=JmYjfk";

    private final static String HW_Logout = "http://203.0.113.10:8081/HsDataService/dataController?method=HwLogout";

    private final static String HW_ModifyPwd = "http://203.0.113.10:8081/HsDataService/dataController?method=HwModifyPwd";

    private final static String HW_GET_USER_INFO = "http://203.0.113.10:8081/HsDataService/dataController?method=HwGetUserInfo";

    private final static String Hw_Online = "http://203.0.113.10:8081/HsDataService/dataController?method=HwOnline";

    /**
     * All four arguments go unchanged to AbsOuerFuture; this subclass keeps no instance state of
     * its own, only the static endpoint constants.
     */
    public OuerFuture(Context context, String project, boolean debug, boolean cookie) {
        super(context, project, debug, cookie);

    }

    /**
     * 登陆
     */
    public AgnettyFuture login(LoginReq loginReq, OuerFutureListener listener) {
        // The endpoint is passed twice, as the first and third arguments; what each position means
        // is set by execHttpGetFuture in AbsOuerFuture. The trailing braces create an anonymous
        // TypeToken subclass so Gson can read the full type at runtime. Here the reply is parsed
        // as a User and handled by LoginHandler rather than the default handler.
        return execHttpGetFuture(HW_LOGIN, LoginHandler.class, HW_LOGIN, loginReq, new TypeToken<User>() {
        }.getType(), listener);
    }

    /**
     * 查询用户手机是否已被注册
     */
    public AgnettyFuture checkPhone(String phone, OuerFutureListener listener) {
        LoginReq loginReq = new LoginReq();
        // The phone number goes into the userId field, not the phone field that sendCode uses, so
        // changing one method's bean field does not change the other's.
        loginReq.setUserId(phone);
        return execHttpGetFuture(HW_CHECK_PHONE, OuerHttpDefaultHandler.class, HW_CHECK_PHONE, loginReq, new TypeToken<Boolean>() {
        }.getType(), listener);
    }

    /**
     * 发送验证码
     */
    public AgnettyFuture sendCode(String phone, OuerFutureListener listener) {
        LoginReq req = new LoginReq();
        // Only the phone field is set, and the reply is parsed as a plain String.
        req.setPhone(phone);

        return execHttpGetFuture(HW_SEND_CODE, OuerHttpDefaultHandler.class, HW_SEND_CODE, req, new TypeToken<String>() {
        }.getType(), listener);
    }


    /**
     * 重置密码
     */
    public AgnettyFuture resetPwd(String userName, String userPwd, OuerFutureListener listener) {
        LoginReq req = new LoginReq();
        // The user name travels in userId and the new password in userPwd; the reply is parsed as
        // a User, whereas modifyPwd expects a Boolean.
        req.setUserId(userName);
        req.setUserPwd(userPwd);

        return execHttpGetFuture(HW_UpdatePwd, OuerHttpDefaultHandler.class, HW_UpdatePwd, req, new TypeToken<User>() {
        }.getType(), listener);
    }

    /**
     * 修改密码
     */
    public AgnettyFuture modifyPwd(ModifyPwdReq modifyPwdReq, OuerFutureListener listener) {
        // The caller's bean is sent as is, with no fields added or checked here.
        return execHttpGetFuture(HW_ModifyPwd, OuerHttpDefaultHandler.class, HW_ModifyPwd, modifyPwdReq, new TypeToken<Boolean>() {
        }.getType(), listener);
    }

    /**
     * 获取人员信息
     */
    public AgnettyFuture getUserInfo(ModifyPwdReq modifyPwdReq, OuerFutureListener listener) {
        // This reuses the ModifyPwdReq bean type to identify the user, but the reply is parsed as
        // a User.
        return execHttpGetFuture(HW_GET_USER_INFO, OuerHttpDefaultHandler.class, HW_GET_USER_INFO, modifyPwdReq, new TypeToken<User>() {
        }.getType(), listener);
    }

    /**
     * 退出登陆
     */
    public AgnettyFuture logout(String userId, OuerFutureListener listener) {
        LoginReq req = new LoginReq();
        req.setUserId(userId);

        return execHttpGetFuture(HW_Logout, OuerHttpDefaultHandler.class, HW_Logout, req, new TypeToken<Boolean>() {
        }.getType(), listener);
    }

    /**
     * noticeList
     */
    public AgnettyFuture noticeList(int pageNo, int pageSize, OuerFutureListener listener) {
        NoticeReq req = new NoticeReq();
        // The paging values are passed through unchanged; zero or negative page numbers are not
        // checked here.
        req.setPageNo(pageNo);
        req.setPageSize(pageSize);

        // Without the element type captured by this TypeToken, Gson would produce generic maps
        // instead of NoticeInfo objects in the list.
        return execHttpGetFuture(HW_GetNotice, OuerHttpDefaultHandler.class, HW_GetNotice, req, new TypeToken<List<NoticeInfo>>() {
        }.getType(), listener);
    }

    /**
     * submitOrder
     */
    public AgnettyFuture submitOrder(String userId, String orderId, OuerFutureListener listener) {
        // submitOrder, cancelOrder and completeOrder all fill the same two OrderReq fields and
        // expect a Boolean; only the endpoint differs.
        OrderReq req = new OrderReq();
        req.setOrderId(orderId);
        req.setUserId(userId);

        return execHttpGetFuture(HW_SubmitOrder, OuerHttpDefaultHandler.class, HW_SubmitOrder, req, new TypeToken<Boolean>() {
        }.getType(), listener);
    }

    /**
     * queryOrderDetails
     */
    public AgnettyFuture queryOrderDetails(String orderId, OuerFutureListener listener) {
        OrderReq req = new OrderReq();
        // The order id goes into the id field, not orderId as in submit, cancel and complete.
        req.setId(orderId);

        return execHttpGetFuture(JM_QueryOrder, OuerHttpDefaultHandler.class, JM_QueryOrder, req, new TypeToken<OrderInfo>() {
        }.getType(), listener);
    }

    /**
     * takingOrderList
     */
    public AgnettyFuture takingOrderList(int pageNo, int pageSize, OuerFutureListener listener) {
        // Only paging is sent, with no user id, unlike orderList and getMyOwners.
        OrderReq req = new OrderReq();
        req.setPageNo(pageNo);
        req.setPageSize(pageSize);

        return execHttpGetFuture(HW_QueryOrder, OuerHttpDefaultHandler.class, HW_QueryOrder, req, new TypeToken<List<OrderInfo>>() {
        }.getType(), listener);
    }


    /**
     * cancelOrder
     */
    public AgnettyFuture cancelOrder(String userId, String orderId, OuerFutureListener listener) {
        OrderReq req = new OrderReq();
        req.setOrderId(orderId);
        req.setUserId(userId);

        return execHttpGetFuture(HW_CancelOrder, OuerHttpDefaultHandler.class, HW_CancelOrder, req, new TypeToken<Boolean>() {
        }.getType(), listener);
    }

    /**
     * completeOrder
     */
    public AgnettyFuture completeOrder(String userId, String orderId, OuerFutureListener listener) {
        OrderReq req = new OrderReq();
        req.setUserId(userId);
        req.setOrderId(orderId);

        return execHttpGetFuture(Hw_CompleteOrder, OuerHttpDefaultHandler.class, Hw_CompleteOrder, req, new TypeToken<Boolean>() {
        }.getType(), listener);
    }

    /**
     * orderList
     */
    public AgnettyFuture orderList(String userId, String clzt, int pageNo, int pageSize, OuerFutureListener listener) {
        OrderReq req = new OrderReq();
        req.setUserId(userId);
        // The clzt string is forwarded exactly as given, so the caller must already supply the
        // value the server expects.
        req.setClzt(clzt);
        req.setPageNo(pageNo);
        req.setPageSize(pageSize);

        return execHttpGetFuture(HW_OrderList, OuerHttpDefaultHandler.class, HW_OrderList, req, new TypeToken<List<OrderInfo>>() {
        }.getType(), listener);
    }

    /**
     * getMyOwners
     */
    public AgnettyFuture getMyOwners(String userId, int pageNo, int pageSize, OuerFutureListener listener) {
        OrderReq req = new OrderReq();
        req.setUserId(userId);
        req.setPageNo(pageNo);
        req.setPageSize(pageSize);

        // The reply is parsed as a list of OwnersInfo for the requested page.
        return execHttpGetFuture(HW_MyJm, OuerHttpDefaultHandler.class, HW_MyJm, req, new TypeToken<List<OwnersInfo>>() {
        }.getType(), listener);
    }

    /**
     * getAddressList
     */
    public AgnettyFuture getAddressList(String userId, OuerFutureListener listener) {
        // The same single-field LoginReq is built for addAddress; the two differ only in endpoint
        // and response type.
        LoginReq req = new LoginReq();
        req.setUserId(userId);

        return execHttpGetFuture(HW_AddressList, OuerHttpDefaultHandler.class, HW_AddressList, req, new TypeToken<List<AddressInfo>>() {
        }.getType(), listener);
    }

    /**
     * addAddress
     */
    public AgnettyFuture addAddress(String userId, OuerFutureListener listener) {
        LoginReq req = new LoginReq();
        req.setUserId(userId);

        // The reply is parsed as a Boolean, unlike the AddressInfo list that getAddressList
        // returns.
        return execHttpGetFuture(HW_AddressAdd, OuerHttpDefaultHandler.class, HW_AddressAdd, req, new TypeToken<Boolean>() {
        }.getType(), listener);
    }

    /**
     * getDataDic
     */

    public AgnettyFuture getDataDic(String dicName, OuerFutureListener listener) {
        NoticeReq req = new NoticeReq();
        // The dictionary name goes into NoticeReq's dicname field, and the reply is parsed as a
        // list of PayStandardInfo entries.
        req.setDicname(dicName);

        return execHttpGetFuture(JM_GetDataDic, OuerHttpDefaultHandler.class, JM_GetDataDic, req, new TypeToken<List<PayStandardInfo>>() {
        }.getType(), listener);
    }


    /**
     * setFeedback
     */
    public AgnettyFuture setFeedback(FeedbackReq feedback, OuerFutureListener listener) {
        // The caller's FeedbackReq is forwarded unchanged, and the reply is parsed as a Boolean.
        return execHttpGetFuture(HW_Yjfk, OuerHttpDefaultHandler.class, HW_Yjfk, feedback, new TypeToken<Boolean>() {
        }.getType(), listener);
    }

    /**
     * setOnline
     */
    public AgnettyFuture setOnline(String userId, int online, OuerFutureListener listener) {
        LoginReq loginReq = new LoginReq();
        loginReq.setUserId(userId);
        // The online int is forwarded as given, and the reply is parsed as a User, not a Boolean.
        loginReq.setOnline(online);
        return execHttpGetFuture(Hw_Online, OuerHttpDefaultHandler.class, Hw_Online, loginReq, new TypeToken<User>() {
        }.getType(), listener);
    }

    // ///////////////////////////////////////////////////////////////////////////
    //
    // local
    //
    // ///////////////////////////////////////////////////////////////////////////

    public AgnettyFuture delaySplash(int time, OuerFutureListener listener) {
        // No request is made here: time goes straight to execLocalFuture with LocalDefaultHandler,
        // so the unit and the way the delay runs are set by that method and handler.
        return execLocalFuture(time, LocalDefaultHandler.class, listener);
    }

    public AgnettyFuture schedule(int startTime, int intervalTime, int maxTime,
                                  OuerFutureListener listener) {
        // The three timing ints are forwarded in the order start, interval, max. Because all three
        // share one type, swapping two of them at a call site still compiles but silently changes
        // the schedule.
        return execLocalScheduleFuture(startTime, intervalTime, maxTime, OuerLocalDefaultHandler.class,
                listener);
    }

}
