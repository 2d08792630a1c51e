/*
 * Robolectric tests that build screens straight from intents and check what they show and how they
 * close. Register and wallet details only need to open, and the wallet list must hold no data
 * rows. The image pager gets its URLs and start index from intent extras and labels the current
 * position. The search address screen is followed through the address list to add address, then
 * each screen is backed out of in turn.
 */
package com.quarinor.worker.screens;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quarinor.worker.R;
import com.quarinor.worker.data.bean.base.AddressInfo;
import com.quarinor.worker.ui.activity.AddAddressActivity;
import com.quarinor.worker.ui.activity.AddressListActivity;
import com.quarinor.worker.ui.activity.ImagePagerActivity;
import com.quarinor.worker.ui.activity.RegisterActivity;
import com.quarinor.worker.ui.activity.SearchAddressActivity;
import com.quarinor.worker.ui.activity.WalletDetailsActivity;
import com.quarinor.worker.ui.adapter.AddressListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import static com.quarinor.worker.AppTestSupport.next;
import static com.quarinor.worker.AppTestSupport.tap;
import static com.quarinor.worker.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Screens nothing in the app navigates to, opened by intent. */
@RunWith(RobolectricTestRunner.class)
public class IntentOnlyScreensTest {

    @Test
    public void registerAndWalletDetailsOpen() {
        // Register only has to get through setup without finishing itself.
        assertFalse(Robolectric.buildActivity(RegisterActivity.class).setup().get().isFinishing());

        WalletDetailsActivity wallet = Robolectric.buildActivity(WalletDetailsActivity.class).setup().get();
        assertEquals("钱包明细", text(wallet.findViewById(R.id.top_title_text)));
        ListView list = ((PullToRefreshListView) wallet.findViewById(R.id.wallet_detail_ptr_list)).getRefreshableView();
        // The adapter's count includes header and footer views, so equality with their sum means
        // zero data rows. For example, one header and no footers gives a count of 1.
        assertEquals(list.getHeaderViewsCount() + list.getFooterViewsCount(), list.getAdapter().getCount());
    }

    @Test
    public void imagePagerPagesTheImagesAndShowsWhichOne() {
        // Three image URLs; the extra below starts on index 1, the second image.
        ArrayList<String> images = new ArrayList<>(Arrays.asList(
                "http://127.0.0.1/pic/a.jpg", "http://127.0.0.1/pic/b.jpg", "http://127.0.0.1/pic/c.jpg"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePagerActivity.class)
                .putStringArrayListExtra("imageInfo", images).putExtra("imageIndex", 1);
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
        // Runs work posted to the main looper during setup before the title is read.
        ShadowLooper.idleMainLooper();
        // The title is the one-based position over the count: index 1 of 3 shows "2/3".
        assertEquals("2/3", text(pager.findViewById(R.id.top_title_text)));

        ViewPager vp = (ViewPager) pager.findViewById(R.id.image_act_id_img_pager);
        assertEquals(1, vp.getCurrentItem());
        StringBuilder shown = new StringBuilder();
        // ViewPager keeps the current page and one page on each side as children. From index 1 of
        // 3 that covers all three pages, so each URL must appear in some page's controller text.
        for (int i = 0; i < vp.getChildCount(); i++) {
            SimpleDraweeView image = (SimpleDraweeView) vp.getChildAt(i).findViewById(R.id.item_image_id_img);
            // Relies on the controller's toString including its image URI.
            shown.append(image.getController());
        }
        for (String image : images) {
            assertTrue(image, shown.toString().contains(image));
        }

        // After moving to index 2, the per-page label (not the title) reads "3/3".
        vp.setCurrentItem(2);
        assertEquals("3/3", text(pager.findViewById(R.id.item_image_id_page)));
        tap(pager.findViewById(R.id.top_title_left_btn));
        assertTrue(pager.isFinishing());
    }

    @Test
    public void searchAddressLeadsToTheAddressListAndAddAddress() {
        SearchAddressActivity search = Robolectric.buildActivity(SearchAddressActivity.class).setup().get();
        tap(search.findViewById(R.id.search_btn_com_address));
        AddressListActivity list = next(AddressListActivity.class);
        assertEquals("常用地址", text(list.findViewById(R.id.top_title_text)));

        tap(list.findViewById(R.id.address_btn_add_new));
        AddAddressActivity add = next(AddAddressActivity.class);
        assertEquals("添加地址", text(add.findViewById(R.id.top_title_text)));
        // Add address shows the right-hand text in its top bar.
        assertEquals(View.VISIBLE, add.findViewById(R.id.top_title_txt_right).getVisibility());
        tap(add.findViewById(R.id.top_title_left_btn));
        assertTrue(add.isFinishing());
        // one row per address
        assertEquals(2, new AddressListAdapter(list, Arrays.asList(new AddressInfo(), new AddressInfo())).getCount());

        // Back on the list, then on search, finishes only the screen it is tapped on.
        tap(list.findViewById(R.id.top_title_left_btn));
        assertTrue(list.isFinishing());
        tap(search.findViewById(R.id.search_btn_back));
        assertTrue(search.isFinishing());
    }
}
