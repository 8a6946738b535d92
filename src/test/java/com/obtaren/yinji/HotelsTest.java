/*
 * Covers the home hotel list and the hotel detail screen under Robolectric, driving clicks and
 * reading adapter data and views. startHome launches MainActivityA, keeps its HomeFragmentA in
 * home and waits until the list shows exactly the given hotel ids. pickCity drives the city picker
 * by hand and feeds its result back to main. openDetail opens the first row, and next checks and
 * builds each following screen. The picked city and the location saved through SharedUtil carry
 * over between startHome calls within a test, and the city tests depend on this.
 */
package com.obtaren.yinji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.march.socialsdk.manager.ShareManager;
import com.march.socialsdk.model.ShareObj;
import com.obtaren.yinji.bean.HomeHotelRes;
import com.obtaren.yinji.bean.LocationInfo;
import com.obtaren.yinji.home.HomeFragmentA;
import com.obtaren.yinji.home.HomeHotelAdapterA;
import com.obtaren.yinji.hotel.HotelDetailActivityB;
import com.obtaren.yinji.hotel.HotelMapActivity;
import com.obtaren.yinji.hotel.comment.TotalCommentNewActivity;
import com.obtaren.yinji.utils.SharedUtil;
import com.lljjcoder.style.citylist.CityListSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Hotel list by city, city pick, favourites, share, detail, call, map, reviews. */
@RunWith(RobolectricTestRunner.class)
public class HotelsTest {
    /**
     * Both fields are set by startHome; calling it again replaces them, and every helper acts on
     * the latest pair.
     */
    private MainActivityA main;
    private HomeFragmentA home;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
    }

    /** Starts the app and waits for the home list to hold the given hotel ids. */
    private void startHome(String... ids) {
        main = StandIns.main().get();
        // If several fragments are HomeFragmentA, the last one wins; home keeps its old value when
        // none is found.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragmentA) {
                home = (HomeFragmentA) f;
            }
        }
        waitIds(ids);
    }

    private HomeHotelAdapterA adapter() {
        return (HomeHotelAdapterA) ((RecyclerView) home.getView().findViewById(R.id.recyclerView_home)).getAdapter();
    }

    private List<String> ids() {
        List<String> ids = new ArrayList<>();
        // Ids are collected in adapter order, so the comparison in waitIds depends on order.
        for (HomeHotelRes h : adapter().getData()) {
            ids.add(h.getId());
        }
        return ids;
    }

    private void waitIds(String... ids) {
        // List equality is exact: ("1", "2") does not match ["2", "1"] or ["1", "2", "3"], and
        // calling it with no ids waits for an empty list.
        StandIns.until(() -> ids().equals(java.util.Arrays.asList(ids)));
    }

    private View row(int position, int id) {
        RecyclerView rv = home.getView().findViewById(R.id.recyclerView_home);
        // A view holder exists only once the row is laid out, so the wait comes before itemView is
        // read.
        StandIns.until(() -> rv.findViewHolderForAdapterPosition(position) != null);
        View item = rv.findViewHolderForAdapterPosition(position).itemView;
        // An id of 0 returns the row itself, which is what openDetail clicks.
        return id == 0 ? item : item.findViewById(id);
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private String homeCity() {
        return ((TextView) home.getView().findViewById(R.id.tv_location)).getText().toString();
    }

    /** Taps the city label, picks the city at the given row of the CityPicker and returns to home. */
    private void pickCity(int position) {
        home.getView().findViewById(R.id.ll_location).performClick();
        // ll_location starts the picker for a result; the intent in that record is used to build
        // the picker and is passed back to main with the picker's result.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(CityListSelectActivity.class, asked.intent).setup().get();
        // The picker's list is the first child of its content view; in these tests row 0 leads to
        // an empty list and row 1 to hotel 3.
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        shadowOf(list).performItemClick(position);
        shadowOf(main).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Comparing the class name first makes a wrong screen fail here with a clear message; the
        // intent is consumed.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens the first hotel of the home list and waits for its detail. */
    private HotelDetailActivityB openDetail() {
        row(0, 0).performClick();
        HotelDetailActivityB detail = next(main, HotelDetailActivityB.class);
        // A filled hotel name marks the detail as loaded.
        StandIns.until(() -> text(detail, R.id.tv_hotel_name).length() > 0);
        return detail;
    }

    private static Dialog showing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Also returns null when the latest dialog has been dismissed, so assertNull passes after
        // an earlier dialog was closed.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private int background(View v) {
        // Gives the drawable resource id the background was created from, for comparison against
        // R.drawable constants.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    private void refreshHome() {
        SwipeRefreshLayout swipe = home.getView().findViewById(R.id.swip_refresh);
        // Refreshing is turned on first so the wait below ends only after the fragment turns it
        // off; onRefresh is called directly, without a swipe.
        swipe.setRefreshing(true);
        home.onRefresh();
        StandIns.until(() -> !swipe.isRefreshing());
    }

    @Test
    public void homeListShowsTheDefaultCity() {
        startHome("1", "2");
        assertEquals("杭州市", homeCity());
        assertEquals("银集·西湖湖畔酒店", ((TextView) row(0, R.id.tv_hotel_name)).getText().toString());
        assertEquals("329", ((TextView) row(1, R.id.tv_price)).getText().toString());
    }

    @Test
    public void pickAnotherCityThenSwitchBackToTheLocatedCity() {
        startHome("1", "2");
        pickCity(1);
        waitIds("3");
        assertEquals("上海", homeCity());
        // The picked city is kept: the next start shows it again (no located city, no switch offered).
        startHome("3");
        assertEquals("上海", homeCity());
        assertNull(showing());
        // Once the device has located itself elsewhere, the next start offers to switch there.
        LocationInfo located = new LocationInfo();
        located.setName("杭州市");
        located.setAirCode("330100");
        SharedUtil.putObject(RuntimeEnvironment.getApplication(), located);
        startHome("3");
        Dialog dialog = showing();
        assertEquals("切换到当前定位城市？", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // btn_right accepts the switch, and hotels 1 and 2 load again.
        dialog.findViewById(R.id.btn_right).performClick();
        waitIds("1", "2");
        assertEquals("杭州市", homeCity());
        // A picked city that is the located one too loads its own hotels at the next start.
        located.setName("上海市");
        located.setAirCode("310100");
        SharedUtil.putObject(RuntimeEnvironment.getApplication(), located);
        // Row 1 again, which now matches the saved location, so the next start offers no switch.
        pickCity(1);
        waitIds("3");
        startHome("3");
        assertNull(showing());
    }

    @Test
    public void cityWithNoHotelsShowsAnEmptyList() {
        startHome("1", "2");
        pickCity(0);
        waitIds();
        assertEquals("北京", homeCity());
    }

    @Test
    public void favouriteFromTheListAndTheDetail() throws Exception {
        StandIns.login("13800000002", "123456");
        startHome("1", "2");
        row(0, R.id.img_sc).performClick();
        // The list heart turns to icon_h_sc_c once favouriting succeeds; the refresh then shows
        // that the reloaded data has isFav 1.
        StandIns.until(() -> background(row(0, R.id.img_sc)) == R.drawable.icon_h_sc_c);
        refreshHome();
        assertEquals(1, adapter().getData().get(0).getIsFav());
        HotelDetailActivityB detail = openDetail();
        View heart = detail.findViewById(R.id.img_detail_sc);
        // The detail opens with icon_sc_per, matching the favourite set from the list; tapping it
        // removes the favourite.
        assertEquals(R.drawable.icon_sc_per, background(heart));
        heart.performClick();
        StandIns.until(() -> background(heart) == R.drawable.icon_detail_title_sc);
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        refreshHome();
        assertEquals(0, adapter().getData().get(0).getIsFav());
    }

    @Test
    public void shareAHotelFromTheListAndTheDetail() {
        startHome("1", "2");
        row(1, R.id.img_share).performClick();
        // ShareManager.getLastShareObj reads back what was passed to the share call; the mini path
        // carries the id of the hotel tapped, 2 for row 1 and 1 for the detail of row 0.
        ShareObj shared = ShareManager.getLastShareObj();
        assertEquals("银集·钱江新城酒店", shared.getTitle());
        assertEquals("pages/home/details/main?id=2", shared.getMiniPath());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        HotelDetailActivityB detail = openDetail();
        detail.findViewById(R.id.img_detail_fx).performClick();
        assertEquals("pages/home/details/main?id=1", ShareManager.getLastShareObj().getMiniPath());
    }

    @Test
    public void hotelDetail() {
        startHome("1", "2");
        HotelDetailActivityB detail = openDetail();
        assertEquals("银集·西湖湖畔酒店", text(detail, R.id.tv_hotel_names));
        assertEquals("Yinji Lakeside Hotel", text(detail, R.id.tv_hotel_e_name));
        assertEquals("湖景 | 免费停车 | 健身房", text(detail, R.id.tv_hotel_content));
        assertEquals("3条评论", text(detail, R.id.tv_comment));
        assertTrue(text(detail, R.id.tv_scorce).length() > 0);
        // Three indicator dots match the three pages of hotel_viewPager.
        assertEquals(3, ((ViewGroup) detail.findViewById(R.id.widget_indicator_layout)).getChildCount());
        ViewPager pager = detail.findViewById(R.id.hotel_viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tabLayout).getVisibility());
    }

    @Test
    public void callTheHotel() {
        startHome("1", "2");
        HotelDetailActivityB detail = openDetail();
        detail.findViewById(R.id.tv_call).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("0571-80000001", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // btn_right confirms the dialog whose title is the number; ACTION_DIAL only opens the
        // dialer with that number.
        dialog.findViewById(R.id.btn_right).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-80000001", dial.getDataString());
    }

    @Test
    public void mapAndRouteInAMapApp() {
        startHome("1", "2");
        HotelDetailActivityB detail = openDetail();
        detail.findViewById(R.id.rl_location).performClick();
        HotelMapActivity map = next(detail, HotelMapActivity.class);
        map.findViewById(R.id.ll_dahang).performClick();
        View choice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The first tap comes before the map app is installed and only shows a toast; the same
        // popup view is tapped again after installPackage.
        choice.findViewById(R.id.ll_gaode).performClick();
        assertEquals("高德地图未安装", ShadowToast.getTextOfLatestToast());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(map.getPackageManager()).installPackage(amap);
        choice.findViewById(R.id.ll_gaode).performClick();
        Intent route = shadowOf(map).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", route.getPackage());
        // The URI is passed as the failure message; the destination must appear as latitude,
        // longitude and name in that order.
        assertTrue(route.getDataString(), route.getDataString().startsWith("androidamap://route?")
                && route.getDataString().contains("dlat=30.259&dlon=120.152&dname=银集·西湖湖畔酒店"));
    }

    @Test
    public void reviewsFilteredByRoomType() {
        startHome("1", "2");
        HotelDetailActivityB detail = openDetail();
        detail.findViewById(R.id.tv_comment).performClick();
        TotalCommentNewActivity reviews = next(detail, TotalCommentNewActivity.class);
        RecyclerView list = reviews.findViewById(R.id.recyclerView_comment);
        StandIns.until(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 3);
        assertEquals("3条客人评论", text(reviews, R.id.tv_total_comment));
        reviews.findViewById(R.id.tv_select_type).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // findWheel locates the NumberPicker inside the dialog's view tree.
        NumberPicker wheel = findWheel(picker.getWindow().getDecorView());
        assertEquals("豪华双床房", wheel.getDisplayedValues()[2]);
        wheel.setValue(2);
        // NumberPicker.setValue does not call the value-change listener, so the listener is called
        // directly with old value 0 and new value 2 to select the third room type.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, 2);
        picker.findViewById(R.id.picker_submit).performClick();
        StandIns.until(() -> text(reviews, R.id.tv_total_comment).equals("1条客人评论"));
        StandIns.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("早餐丰富，房间干净。", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_comment)).getText().toString());
        // The dialog must close on submit.
        assertFalse(picker.isShowing());
    }

    private static NumberPicker findWheel(View v) {
        // Searches depth-first in child order and returns the first NumberPicker it meets, or null
        // when the tree has none.
        if (v instanceof NumberPicker) {
            return (NumberPicker) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker found = findWheel(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
