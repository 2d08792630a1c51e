/*
 * Shows a list of image strings passed in the starting Intent as a swipeable pager that opens at a
 * given index. initViews binds the views, reads the "imageInfo" list and the "imageIndex"
 * position, and fills the pager through ImageAdapter. It keeps the title and page label in step
 * with the selected page, and the back button closes the screen.
 */
package com.quarinor.worker.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.agm.lib.base.utils.UtilDevice;
import com.android.agm.lib.ui.base.defaults.activity.BaseSystemActivity;
import com.quarinor.worker.R;
import com.quarinor.worker.ui.adapter.ImageAdapter;

import java.util.List;

/**
 * 图片浏览
 */
public class ImagePagerActivity extends BaseSystemActivity {
    @Bind(R.id.top_title_left_btn)ImageButton topTitleLeftBtn;
    @Bind(R.id.top_title_text)TextView topTitleText;
    @Bind(R.id.top_title_right_btn) ImageView topTitleRightBtn;
    @Bind(R.id.top_title_txt_right) TextView topTitleTxtRight;
    @Bind(R.id.top_title_ll_right) LinearLayout topTitleLlRight;
    @Bind(R.id.image_act_id_img_pager)ViewPager mVpPager;
    @Bind(R.id.item_image_id_page) TextView itemPage;
    private Context mAct;
    private List<String> imgList;
    private int mPosition = 0;
    private float mWidth;

    @Override
    protected void initLayout() {
        this.setContentView(R.layout.activity_image_pager);
    }

    @Override
    protected void initSystem() {

    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mAct = this;
        mWidth=UtilDevice.getDevice(this).getWidth();
        Intent intent = getIntent();
        imgList = intent.getStringArrayListExtra("imageInfo");
        // Both extras come from the caller; the index defaults to -1 when the extra is absent.
        mPosition = intent.getIntExtra("imageIndex", -1);
        // The title counts from one: index 2 in a five-item list shows 3/5.
        topTitleText.setText(mPosition+1+"/"+imgList.size());
        ImageAdapter adapter = new ImageAdapter(mAct, imgList);
        mVpPager.setAdapter(adapter);
        // Passing false jumps straight to the start page without a scroll animation.
        mVpPager.setCurrentItem(mPosition, false);
        mVpPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mVpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int position) {
                // Runs on each page change and writes the same one-based text to both the page
                // label and the title, with the total taken from the adapter count. itemPage gets
                // its text only here.
                CharSequence text = getString(R.string.image_viewpager_indicator,
                        position + 1,
                        mVpPager.getAdapter().getCount());
                itemPage.setText(text);
                topTitleText.setText(text);
            }
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        topTitleLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePagerActivity.this.finish();
            }
        });
    }

}
