/*
 * Lists notices page by page in a pull-to-refresh list under a title bar whose left button closes
 * the screen. initViews binds the views, attaches an adapter with no rows and loads the first
 * page. Each pull from the bottom increments pageNo and calls getNoticeList again. getNoticeList
 * asks XunApplication.mOuerFuture for pageNo and pageSize, then its listener replaces the rows on
 * page 1, appends them on later pages and switches pulling off once the data runs out.
 */
package com.quarinor.worker.ui.activity;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.agm.lib.base.future.core.AgnettyFuture;
import com.android.agm.lib.base.future.core.AgnettyResult;
import com.android.agm.lib.base.utils.UtilList;
import com.android.agm.lib.ui.base.defaults.activity.BaseSystemActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quarinor.worker.R;
import com.quarinor.worker.data.bean.base.NoticeInfo;
import com.quarinor.worker.future.base.OuerFutureListener;
import com.quarinor.worker.system.global.XunApplication;
import com.quarinor.worker.ui.adapter.NoticeListAdapter;
import com.quarinor.worker.utils.UtilOuer;

import java.util.List;

public class NoticeActivity extends BaseSystemActivity {

    @Bind(R.id.top_title_left_btn)
    ImageButton topTitleLeftBtn;
    @Bind(R.id.top_title_text)
    TextView topTitleText;
    @Bind(R.id.top_title_right_btn)
    ImageView topTitleRightBtn;
    @Bind(R.id.top_title_txt_right)
    TextView topTitleTxtRight;
    @Bind(R.id.top_title_ll_right)
    LinearLayout topTitleLlRight;
    @Bind(R.id.notice_list_view)
    PullToRefreshListView noticeListView;
    private Activity mAct;
    private NoticeListAdapter mAdapter;

    /**
     * Page number sent with each request. It starts at 1 and is raised only by the pull-up
     * handler, and page 1 is the only case that replaces rows instead of appending them.
     */
    private int pageNo = 1;
    /**
     * Rows requested per page; a first page shorter than this is read as the whole data set.
     */
    private int pageSize = 10;

    @Override
    protected void initSystem() {

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_notice);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        mAct = this;

        topTitleText.setText(R.string.page_title_notice);
        topTitleLeftBtn.setBackgroundResource(R.drawable.common_back);
        topTitleLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Created with null for its data, so the list is empty until the first response reaches
        // refreshItem.
        mAdapter = new NoticeListAdapter(mAct, null);
        noticeListView.getRefreshableView().setAdapter(mAdapter);
        // Pull-up starts enabled to load the next page. It is turned off only when the first page
        // is short or empty.
        noticeListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        noticeListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // pageNo is raised before the request and is not lowered afterwards, whatever the
                // response. Two pulls therefore ask for pages 2 and then 3.
                pageNo++;
                getNoticeList();
            }
        });

        getNoticeList();
    }

    /**
     * 公告列表
     */
    private void getNoticeList() {
        // The request carries only paging values; unlike the owner list, it does not depend on a
        // stored user.
        AgnettyFuture future = XunApplication.mOuerFuture.noticeList(pageNo, pageSize, new OuerFutureListener(this) {
            @Override
            public void onStart(AgnettyResult result) {
                super.onStart(result);
                setWaitingDialog(true);
            }

            @Override
            public void onComplete(AgnettyResult result) {
                super.onComplete(result);
                setWaitingDialog(false);
                List<NoticeInfo> noticeList = (List<NoticeInfo>) result.getAttach();
                // Stops the pull animation first, so that a pull-up always ends even when the page
                // comes back empty.
                noticeListView.onRefreshComplete();
                // Example with pageSize 10: a first page of 6 notices leaves the adapter count at
                // 6, below 10, so pull-up is switched off and a toast appears. A full first page
                // keeps pull-up on for page 2.
                if (UtilList.isNotEmpty(noticeList)) {
                    if (pageNo == 1) {
                        mAdapter.refreshItem(noticeList);
                        if (mAdapter.getCount() < pageSize) {
                            noticeListView.setMode(PullToRefreshBase.Mode.DISABLED);
                            UtilOuer.toast(mAct, R.string.common_error_no_data);
                        }
                    } else {
                        // Pages after the first are appended after the rows already shown, without
                        // checking their size.
                        mAdapter.addItem(noticeList);
                    }
                } else {
                    // An empty later page only shows a toast; the mode stays PULL_FROM_END, so the
                    // next pull asks for the page after that.
                    if (pageNo == 1) {
                        noticeListView.setMode(PullToRefreshBase.Mode.DISABLED);
                        // An empty first page switches pulling off and sets the empty text through
                        // setEmptyText.
                        setEmptyText(R.string.common_error_no_data);
                    } else {
                        UtilOuer.toast(mAct, R.string.common_error_no_data);
                    }
                }
            }

            @Override public void onException(AgnettyResult result) {
                super.onException(result);
                // Log rejects a null message, so the exception text is wrapped
                Log.e("获取公告异常",String.valueOf(result.getException().getMessage()));
            }

            @Override
            public void onNetUnavaiable(AgnettyResult result) {
                super.onNetUnavaiable(result);
            }
        });
        attachDestroyFutures(future);
    }
}
