/*
 * Shows a share sheet that posts one fixed web link, with a title, a description and a logo
 * thumbnail, to WeChat Moments, WeChat, QQ or QZone through the Umeng social SDK, or closes on
 * cancel. onCreate builds the content once; onViewClicked maps the clicked view to a SHARE_MEDIA
 * platform, and umShareAction fills the UMWeb and starts a ShareAction that reports back to
 * umShareListener. That listener drives the shared progress dialog and the toasts.
 * onActivityResult passes results on to UMShareAPI, onDestroy releases it, and finish is
 * overridden so every close plays the same exit animation.
 */
package com.quarinor.worker.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;
import com.umeng.socialize.utils.SocializeUtils;
import com.quarinor.worker.R;
import com.quarinor.worker.utils.UtilOuer;

public class ShareActivity extends Activity {

    /**
     * These views are filled by ButterKnife.bind in onCreate and stay package-private so the
     * generated binder can assign them.
     */
    @Bind(R.id.share_tv_circle_friends)
    TextView shareTvCircleFriends;
    @Bind(R.id.share_tv_we_chat)
    TextView shareTvWeChat;
    @Bind(R.id.share_tv_qq)
    TextView shareTvQq;
    @Bind(R.id.share_tv_qzone)
    TextView shareTvQzone;
    @Bind(R.id.share_tv_cancel)
    TextView shareTvCancel;
    /**
     * Shared with umShareListener: it is shown when a share starts and closed on success, error or
     * cancel.
     */
    private ProgressDialog dialog;
    /**
     * Holds the activity itself so the anonymous listener, where this means the listener, has a
     * context for its toasts.
     */
    private Activity mAct;
    private String titleText;
    private String contentText;
    private String shareUrl;
    /**
     * 友盟分享图片
     */
    private UMImage umImage;
    /**
     * 友盟分享音乐 实现音乐的链接
     */
    private UMusic umMusic;
    /**
     * 友盟分享网页实现网页地址
     */
    private UMWeb web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // Must come after setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        mAct = this;
        dialog = new ProgressDialog(this);
        // 友盟分享
        UMShareAPI.get(this);
        // 初始化分享内容数据
        titleText = "示例公司-绿色再生银行";
        contentText = "垃圾分类，人人有责。人•水•地球-自然和谐";
        shareUrl = "http://www.green-bank.example";

        // 友盟分享的图片
        umImage = new UMImage(this, R.drawable.share_logo);

        // Built once and reused: umShareAction sets its thumbnail, title and description again
        // before each share.
        web = new UMWeb(shareUrl);

    }

    @OnClick({R.id.share_tv_circle_friends, R.id.share_tv_we_chat, R.id.share_tv_qq, R.id.share_tv_qzone, R.id.share_tv_cancel})
    public void onViewClicked(View view) {
        // Every view id registered in @OnClick has a case; cancel goes through the overridden
        // finish, so it animates like the other closes.
        switch (view.getId()) {
            case R.id.share_tv_circle_friends:         // 朋友圈
                umShareAction(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.share_tv_we_chat:         // 微信
                umShareAction(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.share_tv_qq:         // QQ
                umShareAction(SHARE_MEDIA.QQ);
                break;
            case R.id.share_tv_qzone:         // QQ空间
                umShareAction(SHARE_MEDIA.QZONE);
                break;
            case R.id.share_tv_cancel:         // 取消
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * 分享设置
     */
    private UMShareListener umShareListener = new UMShareListener() {

        // Called by the SDK once the share begins, so the dialog covers the time spent in the
        // platform app.
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // 分享开始
            SocializeUtils.safeShowDialog(dialog);

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // 分享成功
            UtilOuer.toast(mAct, "分享成功啦");
            // Only success closes the sheet; error and cancel leave it open so the user can pick
            // another platform or cancel.
            SocializeUtils.safeCloseDialog(dialog);
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // 分享失败
            SocializeUtils.safeCloseDialog(dialog);
            UtilOuer.toast(mAct, "分享失败啦");

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            // 分享取消
            SocializeUtils.safeCloseDialog(dialog);
            UtilOuer.toast(mAct, "分享取消啦");
        }

    };


    /**
     * @param platform 分享平台
     */
    private void umShareAction(SHARE_MEDIA platform) {
        // 分享内容设置
        web.setThumb(umImage);
        web.setTitle(titleText);
        web.setDescription(contentText);
        // The callback is attached before share() so the dialog and toasts follow this share's
        // outcome.
        new ShareAction(this).withMedia(web)
                .setPlatform(platform)
                .setCallback(umShareListener)
                .share();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result returned by the platform app to the SDK so it can turn it into
        // umShareListener callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        super.finish();
        // The entering activity gets no animation (0) and this one leaves with
        // common_push_down_out, for cancel, success and any other finish call.
        overridePendingTransition(0, R.anim.common_push_down_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what the SDK holds for this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }

}
