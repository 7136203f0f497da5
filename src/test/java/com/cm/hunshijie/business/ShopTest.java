/*
 * Drives shop creation from a new account, the home tab's shop header, attestation tip and
 * nine-cell grid, and the shop info and edit screens under Robolectric. Helpers stand in for what
 * the screens hand off to. They pick from and confirm AlertDialogs found by fragment tag, drag
 * wheel pickers by whole rows, write a PNG wherever a crop or camera request expects a picture,
 * and supply a media-store ContentProvider whose call() returns a file address. Wherever a screen
 * starts another for a result, the test takes the recorded request, plays the other screen's part,
 * and feeds the result back with receiveResult.
 */
package com.cm.hunshijie.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.cm.hunshijie.business.ui.EditShopActivity;
import com.cm.hunshijie.business.ui.EarningCenterActivity;
import com.cm.hunshijie.business.ui.LoginActivity;
import com.cm.hunshijie.business.ui.MainActivity;
import com.cm.hunshijie.business.ui.MapActivity;
import com.cm.hunshijie.business.ui.ProductCaseListActivity;
import com.cm.hunshijie.business.ui.ScheduleManageActivity;
import com.cm.hunshijie.business.ui.SetActivity;
import com.cm.hunshijie.business.ui.StatisticActivity;
import com.cm.hunshijie.business.ui.meal.SetmealActivity;
import com.cm.hunshijie.business.ui.order.OrderManageActivity;
import com.cm.hunshijie.business.utils.PrefUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Create, show and edit the shop; the home tab's header and grid. */
public class ShopTest extends AppTestBase {

    /**
     * Settles first so the tagged DialogFragment has been added, then returns its dialog. A
     * missing tag throws NullPointerException, and a dialog that is not an AlertDialog throws
     * ClassCastException.
     */
    private AlertDialog dialog(Activity activity, String tag) {
        settle();
        return (AlertDialog) ((DialogFragment) activity.getFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /**
     * Uses the dialog's own list when it was built from items, otherwise the list in its custom
     * layout. It clicks a freshly built row view at the given position and uses the position as
     * the item id too.
     */
    private void pick(AlertDialog dialog, int position) {
        ListView list = dialog.getListView() != null ? dialog.getListView() : (ListView) dialog.findViewById(R.id.dialog_list);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        settle();
    }

    private void confirm(AlertDialog dialog) {
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Drags a wheel up by the given number of rows. */
    private void turn(View wheel, int rows) {
        // The finger goes down at x 10 at mid height and moves up by rows times 36 dp in pixels.
        // At density 1.0, rows 3 moves it 108 px. All three events share one timestamp.
        float y = wheel.getHeight() / 2f;
        float row = 36 * wheel.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y - rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y - rows * row, 0));
        settle();
    }

    /** Plays the crop screen's part: writes the cropped picture where it was asked to. */
    private void crop(EditShopActivity edit) throws Exception {
        // The crop request's EXTRA_OUTPUT must be a file URI, because its path is written to
        // directly. The same URI is then returned with RESULT_OK.
        ShadowActivity.IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        png(new File(out.getPath()));
        shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, out));
    }

    private void png(File file) throws Exception {
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // Copies the server's logo file, read relative to the working directory, and
            // overwrites whatever the target file held.
            stream.write(java.nio.file.Files.readAllBytes(new File("stubs/server/files/logo.png").toPath()));
        }
    }

    /** The device's media store, as far as the camera intent asks it: the picture file's address. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Every call, whatever its method name, answers with a file URI for the path given as
            // arg. The other provider methods return null or 0 and do nothing.
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private void expect(EditShopActivity edit, String toast) {
        click(edit, R.id.create_shop);
        assertEquals(toast, toast());
    }

    @Test
    public void createShopAsksForEachFieldThenCreatesIt() throws Exception {
        LoginActivity login = next(start(new Intent(app, com.cm.hunshijie.business.ui.SplashActivity.class)));
        type(login, R.id.phone, "13600000000");
        type(login, R.id.password, "123456");
        click(login, R.id.login);
        EditShopActivity edit = next(login);
        // Storage and location permissions are granted, and the provider is registered under the
        // media-store authority, before any picture or map step runs.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);

        // Each expect pins the order of the create-time checks: logo, door image, business scope,
        // area, map position, text fields, then introduction. Each check can be passed only after
        // all the ones before it.
        expect(edit, "请添加店铺LOGO");
        click(edit, R.id.shop_logo);
        // Row 1 of the picture dialog is the gallery (ACTION_PICK) and row 0 is the camera.
        pick(dialog(edit, "Dialog"), 1);
        ShadowActivity.IntentForResult gallery = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        crop(edit);

        expect(edit, "请添加店铺门头图片");
        click(edit, R.id.shop_image);
        pick(dialog(edit, "Dialog"), 0);
        ShadowActivity.IntentForResult camera = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera result carries no data, so the picture must already be at test.png in
        // external storage before the result is delivered.
        png(new File(Environment.getExternalStorageDirectory(), "test.png"));
        shadowOf(edit).receiveResult(camera.intent, Activity.RESULT_OK, null);
        crop(edit);

        expect(edit, "请选择经营范围");
        click(edit, R.id.business_scope);
        pick(dialog(edit, "chooseCat"), 1);
        assertEquals("婚礼摄影", text(edit, R.id.business_scope));

        expect(edit, "请选择所在地区");
        click(edit, R.id.business_area);
        AlertDialog city = dialog(edit, "chooseCity");
        // The province wheel is turned 3 rows and the city wheel 1, so the fourth province and its
        // second city are chosen.
        turn(city.findViewById(R.id.province_picker), 3);
        turn(city.findViewById(R.id.city_picker), 1);
        confirm(city);
        assertEquals("广东省东莞", text(edit, R.id.business_area));
        // That first choice still fails the area check. Reopening and confirming without turning
        // shows the first province, city and district, so the dialog does not keep the earlier
        // choice, and this choice passes.
        expect(edit, "请选择所在地区");
        click(edit, R.id.business_area);
        confirm(dialog(edit, "chooseCity"));
        assertEquals("北京市东城区", text(edit, R.id.business_area));

        expect(edit, "请在地图上标注店铺位置");
        // A last known GPS fix is set before the map opens. The map's confirm returns it through
        // the result handed back below.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9087);
        here.setLongitude(116.3975);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        click(edit, R.id.map);
        ShadowActivity.IntentForResult mapRequest = shadowOf(edit).getNextStartedActivityForResult();
        MapActivity map = start(mapRequest.intent);
        click(map, R.id.confirm);
        shadowOf(edit).receiveResult(mapRequest.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());

        // The map step passes, and the text-field check comes next.
        expect(edit, "请填写完整信息");
        type(edit, R.id.shop_name, "良辰婚纱礼服");
        type(edit, R.id.address_detail, "长安街1号");
        type(edit, R.id.phone, "010-66001234");
        type(edit, R.id.shop_phone, "13600000000");
        type(edit, R.id.email, "lc@example.com");
        expect(edit, "请填写店铺简介");
        click(edit, R.id.shop_introduce);
        // The introduction dialog is found by its tag and confirmed after its EditText is filled.
        AlertDialog input = dialog(edit, "简介");
        ((android.widget.EditText) input.findViewById(R.id.input)).setText("婚纱租售与定制");
        confirm(input);

        click(edit, R.id.create_shop);
        MainActivity main = next(edit);
        // Creating the shop stores a non-empty supplier id in preferences, and the home screen
        // then shows the new name and the category picked earlier.
        String supplierId = PrefUtils.getPrefString(app, "supplierId", "");
        assertFalse(supplierId.isEmpty());
        assertEquals("良辰婚纱礼服", text(main, R.id.shop_name));
        assertEquals("婚礼摄影", text(main, R.id.cat_name));
    }

    @Test
    public void mapSaysWhenNoPositionIsKnown() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With the permission granted but no last known location, the position text shows
        // no_position, and confirm only toasts it and keeps the map open.
        MapActivity map = start(MapActivity.class);
        assertEquals(app.getString(R.string.no_position), text(map, R.id.position));
        click(map, R.id.confirm);
        assertEquals(app.getString(R.string.no_position), toast());
        assertFalse(map.isFinishing());
    }

    /**
     * Signs in, then starts the splash and follows it to the main screen it opens.
     */
    private MainActivity home() throws Exception {
        signIn();
        return next(start(new Intent(app, com.cm.hunshijie.business.ui.SplashActivity.class)));
    }

    @Test
    public void homeShowsTheShopAndItsGridOpensEachScreen() throws Exception {
        MainActivity main = home();
        assertEquals("花好月圆婚礼策划", text(main, R.id.shop_name));
        assertEquals("婚礼策划", text(main, R.id.cat_name));
        assertEquals(View.GONE, main.findViewById(R.id.tip_layout).getVisibility());

        // The grid cells in order, from index 0 to 8. Cell 7 must open no activity.
        Class<?>[] screens = {OrderManageActivity.class, ProductCaseListActivity.class, SetmealActivity.class,
                ScheduleManageActivity.class, EarningCenterActivity.class, StatisticActivity.class,
                EditShopActivity.class, null, SetActivity.class};
        View grid = main.findViewById(R.id.recyclerView);
        for (int i = 0; i < screens.length; i++) {
            click(item(grid, i));
            // The recorded intent is popped here, so each pass sees only what its own click
            // started.
            Intent opened = shadowOf(main).getNextStartedActivity();
            if (screens[i] == null) {
                assertNull(opened);
            } else {
                assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            }
        }
    }

    @Test
    public void attestationTipShowsUntilTheShopIsAttested() throws Exception {
        // Both "0" and an empty attestation show the tip. The seeded shop opened through home()
        // hides it.
        for (String attestation : new String[]{"0", ""}) {
            PrefUtils.setPrefString(app, "attestation", attestation);
            MainActivity main = start(MainActivity.class);
            assertEquals(View.VISIBLE, main.findViewById(R.id.tip_layout).getVisibility());
        }
    }

    @Test
    public void shopInfoShowsTheServersFieldsReadOnly() throws Exception {
        MainActivity main = home();
        // The header opens the shop screen read-only: fields disabled, the area not clickable, and
        // the create button gone.
        click(main, R.id.header);
        EditShopActivity show = next(main);
        assertEquals("店铺信息", text(show, R.id.title));
        assertEquals("花好月圆婚礼策划", text(show, R.id.shop_name));
        assertEquals("婚礼策划", text(show, R.id.business_scope));
        assertEquals("浙江省杭州市西湖区", text(show, R.id.business_area));
        assertEquals("北山街28号", text(show, R.id.address_detail));
        assertFalse(show.findViewById(R.id.shop_name).isEnabled());
        assertFalse(show.findViewById(R.id.business_area).isClickable());
        assertEquals(View.GONE, show.findViewById(R.id.create_shop).getVisibility());
    }

    @Test
    public void editShopSavesTheChangedFields() throws Exception {
        MainActivity main = home();
        // Grid cell 6 opens the same screen in edit mode, filled from the server.
        click(item(main.findViewById(R.id.recyclerView), 6));
        EditShopActivity edit = next(main);
        assertEquals("编辑店铺", text(edit, R.id.title));
        assertEquals("花好月圆婚礼策划", text(edit, R.id.shop_name));
        type(edit, R.id.shop_name, "花好月圆婚礼");
        // The city dialog is opened and dismissed once, with pending transactions run around the
        // dismiss. It is then opened again through the click helper, and only that second dialog
        // is turned.
        edit.findViewById(R.id.business_area).performClick();
        edit.getFragmentManager().executePendingTransactions();
        ((DialogFragment) edit.getFragmentManager().findFragmentByTag("chooseCity")).dismiss();
        edit.getFragmentManager().executePendingTransactions();
        settle();
        click(edit, R.id.business_area);
        AlertDialog city = dialog(edit, "chooseCity");
        // Turning only the district wheel by 1 row keeps the first province and city and picks
        // their second district.
        turn(city.findViewById(R.id.district_picker), 1);
        confirm(city);
        assertEquals("北京市朝阳区", text(edit, R.id.business_area));
        click(edit, R.id.create_shop);
        assertEquals("修改成功", toast());
        assertTrue(next(edit) instanceof MainActivity);

        // The show-mode screen reads the shop back from the server: the name and area edited above
        // have changed, and the untouched address is kept.
        EditShopActivity show = start(new Intent(app, EditShopActivity.class).putExtra("flag", "show"));
        assertEquals("花好月圆婚礼", text(show, R.id.shop_name));
        assertEquals("北京市朝阳区", text(show, R.id.business_area));
        assertEquals("北山街28号", text(show, R.id.address_detail));
    }
}
