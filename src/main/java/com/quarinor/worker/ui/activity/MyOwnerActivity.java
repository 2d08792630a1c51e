/*
 * Shows the signed-in user's owners in a pull-to-refresh list, with a back button in the title
 * bar. initViews binds the views, sets the title, builds an adapter with no rows and calls
 * getMyOwners. getMyOwners requests one page for XunApplication.mUser through
 * XunApplication.mOuerFuture and hands the returned future to attachDestroyFutures. Its listener
 * shows a waiting dialog while the request runs, then fills the adapter or shows the empty-content
 * view. The views are read only after ButterKnife.bind, so the layout from initLayout must already
 * be set.
 */
package com.quarinor.worker.ui.activity;

import android.app.Activity;
import android.os.Bundle;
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
import com.quarinor.worker.data.bean.base.OwnersInfo;
import com.quarinor.worker.future.base.OuerFutureListener;
import com.quarinor.worker.system.global.XunApplication;
import com.quarinor.worker.ui.adapter.MyOwnersAdapter;
import com.quarinor.worker.utils.UtilOuer;

import java.util.List;

/**
 * 类  名：MyOwnerActivity
 * 描  述：我的业主
 * 包  名：com.quarinor.worker.ui.activity
 */
public class MyOwnerActivity extends BaseSystemActivity{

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
    @Bind(R.id.content_empty)
    TextView contentEmpty;
    private Activity mAct;
    @Bind(R.id.my_worker_list_view)
    PullToRefreshListView myWorkerListView;

    private MyOwnersAdapter myOwnersAdapter;

    /**
     * Page number sent with the request; a value of 1 makes a non-empty response replace the
     * adapter's rows through refreshItem instead of appending them.
     */
    private int pageNo = 1;
    /**
     * Rows asked for per request, and also the cut-off: a first page holding fewer rows than this
     * is taken to mean there is nothing more to load.
     */
    private int pageSize = 10;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_worker);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        mAct = this;

        topTitleText.setText(R.string.common_text_owner);
        topTitleLeftBtn.setBackgroundResource(R.drawable.common_back);
        topTitleLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter is created with null for its data; rows only arrive through refreshItem or
        // addItem in the request listener.
        myOwnersAdapter = new MyOwnersAdapter(mAct,null);
        myWorkerListView.getRefreshableView().setAdapter(myOwnersAdapter);
        // Only the pull from the top of the list is enabled at first; the listener below ignores
        // both pull directions.
        myWorkerListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        myWorkerListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {}
            @Override public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {}
        });

        getMyOwners();
    }

    @Override
    protected void initSystem() {

    }

    /**
     * 我的业主
     */
    private void getMyOwners(){
        // Reads the user held in XunApplication.mUser, so a user has to be stored there before
        // this screen loads.
        String userId = XunApplication.mUser.getUserId();
        AgnettyFuture future = XunApplication.mOuerFuture.getMyOwners(userId,pageNo,pageSize,new OuerFutureListener(this){
            @Override
            public void onStart(AgnettyResult result) {
                super.onStart(result);
                // The waiting dialog stays up from the start of the request until onComplete;
                // onException and onNetUnavaiable only defer to the base listener.
                setWaitingDialog(true);
            }

            @Override
            public void onComplete(AgnettyResult result) {
                super.onComplete(result);
                setWaitingDialog(false);
                // Unchecked cast of the result's attachment; a wrong element type would only fail
                // later, when the adapter reads an element.
                List<OwnersInfo> list = (List<OwnersInfo>) result.getAttach();
                // Ends any running refresh animation before the branches below, so it happens
                // whether or not rows came back.
                myWorkerListView.onRefreshComplete();
                // Example with pageSize 10: a first page of 10 owners fills the list and keeps
                // pulling on. A first page of 4 gives a count of 4, which is below 10, so pulling
                // is switched off and a no-more-data toast appears. An empty first page switches
                // pulling off and shows contentEmpty instead of a toast.
                if (UtilList.isNotEmpty(list)) {
                    // Hides the empty view in case an earlier empty response had shown it.
                    contentEmpty.setVisibility(View.GONE);
                    if (pageNo == 1) {
                        myOwnersAdapter.refreshItem(list);
                        // Compares the adapter's count after the refresh, which on the first page
                        // equals the size of the list just received.
                        if (myOwnersAdapter.getCount() < pageSize) {
                            myWorkerListView.setMode(PullToRefreshBase.Mode.DISABLED);
                            UtilOuer.toast(mAct, R.string.common_error_no_data);
                        }
                    } else {
                        myOwnersAdapter.addItem(list);
                    }
                } else {
                    if (pageNo == 1) {
                        myWorkerListView.setMode(PullToRefreshBase.Mode.DISABLED);
                        contentEmpty.setVisibility(View.VISIBLE);
                    } else {
                        UtilOuer.toast(mAct, R.string.common_error_no_data);
                    }
                }
            }

            @Override
            public void onException(AgnettyResult result) {
                super.onException(result);
            }

            @Override
            public void onNetUnavaiable(AgnettyResult result) {
                super.onNetUnavaiable(result);
            }
        });

        attachDestroyFutures(future);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
