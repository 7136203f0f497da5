/*
 * Runs one form that creates, edits or only shows a merchant's shop, with the mode taken from the
 * flag extra. In edit and show modes the saved shop is fetched and fills the inputs and the hidden
 * area and category codes. Picking a logo or banner takes several steps: a storage permission
 * check, a camera-or-gallery dialog, a crop to a fixed file under external storage, and finally
 * the File fields. Category, area, map position and introduction come back through dialog
 * callbacks or onActivityResult, which fill shared fields. createShop reads all of these, builds a
 * multipart form and posts it to the endpoint for the current mode.
 */
package com.cm.hunshijie.business.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.bean.BaseInfoBean;
import com.cm.hunshijie.business.bean.CreateShop;
import com.cm.hunshijie.business.bean.ShopInfoBean;
import com.cm.hunshijie.business.http.OkHttpUtils;
import com.cm.hunshijie.business.lib.BaseActivity;
import com.cm.hunshijie.business.lib.SecondActivity;
import com.cm.hunshijie.business.ui.dialog.ChooseCatDialog;
import com.cm.hunshijie.business.ui.dialog.ChooseCityDialog;
import com.cm.hunshijie.business.ui.dialog.ChooseImgDialog;
import com.cm.hunshijie.business.ui.dialog.InputDialog;
import com.cm.hunshijie.business.utils.ActivityUtils;
import com.cm.hunshijie.business.utils.PrefUtils;
import com.cm.hunshijie.business.utils.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.soundcloud.android.crop.Crop;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.RequestBody;

import java.io.File;

/**
 * 功能：创建更改店铺
 */
public class EditShopActivity extends SecondActivity implements ChooseCatDialog.OnChooseCat, ChooseCityDialog.OnChooseCityListener, InputDialog.InputListener {


    public static final String TAG = "EditShopActivity";

    /**
     * Preview of the logo, loaded from the server's shop_logo URL in showShopInfo.
     */
    @Bind(R.id.logo_img)
    ImageView logoImg;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.shop_logo)
    LinearLayout shopLogo;
    @Bind(R.id.img1)
    ImageView img1;
    @Bind(R.id.shop_name)
    EditText shopName;
    @Bind(R.id.business_scope)
    TextView shopCat;
    @Bind(R.id.business_area)
    TextView businessArea;
    @Bind(R.id.address_detail)
    EditText addressDetail;
    @Bind(R.id.map)
    LinearLayout map;
    @Bind(R.id.phone)
    EditText phoneEt;
    @Bind(R.id.shop_phone)
    EditText shopPhoneEt;
    @Bind(R.id.email)
    EditText email;
    @Bind(R.id.shop_introduce)
    TextView shopIntroduce;
    /**
     * No click handler is bound to this view; the banner picker opens from R.id.shop_image. In
     * show mode it is only made unclickable and stripped of its drawables.
     */
    @Bind(R.id.shop_banner)
    TextView shopBanner;
    /**
     * Submit button: its label becomes 编辑 in edit mode, and it is hidden when the form is
     * read-only.
     */
    @Bind(R.id.create_shop)
    Button createShop;
    @Bind(R.id.main_layout)
    LinearLayout mainLayout;
    /**
     * Preview of the shop banner, loaded from the server's banner URL.
     */
    @Bind(R.id.banner)
    ImageView banner;

    /**
     * These request codes go to startActivityForResult or requestPermissions and are matched again
     * in onActivityResult and doNext. They must stay distinct from each other and from
     * Crop.REQUEST_CROP.
     */
    private static int ON_CAMERA = 1;
    private static int ON_GALLERY = 2;
    private static int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 3;
    private static int MAP_ACTIVITY_REQUEST = 4;


    /**
     * photoName is set to shop_logo or shop_banner before any picker opens. It chooses the crop
     * aspect and names the crop output, so shop_logo gives photoPath <external
     * storage>/shop_logo.png.
     */
    private String photoName;
    private String photoPath;
    /**
     * These are set after a crop succeeds and read by createShop, which uploads a file only when
     * it exists on disk.
     */
    File shopLogoFile;
    File shopBannerFile;

    /**
     * The map position, where 0 means not picked. Create mode refuses to submit while either value
     * is 0.
     */
    private double mLatitude;
    private double mLongitude;

    /**
     * The mode from the intent: create, edit or show. Any other value leaves the form read-only
     * with an empty title.
     */
    private String flag;

    private String supplierId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind must come after setContentView, because the binder looks views up in the inflated
        // layout.
        setContentView(R.layout.create_edit_shop);
        ButterKnife.bind(this);
        flag = getIntent().getStringExtra("flag");

        // judgeTag returns false for show and for unknown flags, and that locks every input.
        if (!judgeTag()) {
            setNotClick();
        }

    }

    /**
     * Sets the title for the mode and, for edit and show, starts the asynchronous load of the
     * saved shop. Returns whether the form should stay editable.
     */
    public boolean judgeTag() {
        boolean b = true;
        if (flag.equals("create")) {
            title.setText("创建店铺");
        } else if (flag.equals("edit")) {
            title.setText("编辑店铺");
            createShop.setText("编辑");
            showShopInfo();
        } else if (flag.equals("show")) {
            title.setText("店铺信息");
            showShopInfo();
            b = false;
        } else {
            b = false;
        }
        return b;
    }

    /**
     * The EditText fields are disabled rather than made unclickable so they also stop accepting
     * text. Clearing the compound drawables removes the icons the layout put on these text rows.
     */
    private void setNotClick() {
        shopLogo.setClickable(false);
        shopName.setEnabled(false);
        shopCat.setClickable(false);
        businessArea.setClickable(false);
        businessArea.setCompoundDrawables(null, null, null, null);
        shopCat.setCompoundDrawables(null, null, null, null);
        addressDetail.setEnabled(false);
        map.setClickable(false);
        phoneEt.setEnabled(false);
        shopPhoneEt.setEnabled(false);
        email.setEnabled(false);
        shopIntroduce.setClickable(false);
        shopIntroduce.setCompoundDrawables(null, null, null, null);
        shopBanner.setClickable(false);
        shopBanner.setCompoundDrawables(null, null, null, null);
        createShop.setVisibility(View.GONE);
        img1.setVisibility(View.GONE);
    }

    /**
     * Posts the supplierId stored in preferences as a form field. On success it fills every input
     * and also the code fields, so a later edit submit resends the existing area and category.
     */
    private void showShopInfo() {
        String supplierId = PrefUtils.getPrefString(this, "supplierId", "");
        RequestBody body = new FormEncodingBuilder()
                .add("supplier_id", supplierId)
                .build();
        OkHttpUtils.post("http://api.example/app/merchant.php?act=info",body, new OkHttpUtils.ResultCallback<ShopInfoBean>() {
            @Override
            public void onSuccess(ShopInfoBean response) {
                if (response.isOk()) {
                    shopName.setText(response.info.supplier_name);
                    shopCat.setText(response.info.cat_name);
                    businessArea.setText(fixArea(response.info.province_name,response.info.city_name,response.info.district_name));
                    addressDetail.setText(response.info.address);
                    phoneEt.setText(response.info.tel);
                    shopPhoneEt.setText(response.info.contacts_phone);
                    email.setText(response.info.email);
                    shopIntroduce.setText(response.info.shop_info);
                    // Keeping these codes matters: edit mode sends province, city, district and
                    // type_id only when they are non-empty.
                    provinceCode = response.info.province;
                    cityCode = response.info.city;
                    districtCode = response.info.district;
                    typeCode = response.info.type_id;

                    // Both images load asynchronously into their ImageViews from the URLs the
                    // server returned.
                    ImageLoader.getInstance().displayImage(response.info.banner,banner);
                    ImageLoader.getInstance().displayImage(response.info.shop_logo,logoImg);


                    // The coordinates arrive as strings and are parsed only when
                    // BaseActivity.isEmpty does not flag them; otherwise the earlier values (0 on
                    // a fresh screen) stay.
                    if (!BaseActivity.isEmpty(response.info.lat,response.info.lon)){
                        mLatitude = Double.parseDouble(response.info.lat);
                        mLongitude = Double.parseDouble(response.info.lon);
                    }

                }else {
                    ToastUtils.showToast(EditShopActivity.this,response.getError());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showToast(EditShopActivity.this,R.string.net_error);
            }
        });
    }

    /**
     * Builds the area label. The six listed regions show city, then 市, then the district. Macau
     * shows only its name. An empty district gives province, then 省, then the city. Any other case
     * joins all three, so 广东, 广州, 天河 becomes 广东省广州市天河.
     */
    private String fixArea(String province_name, String city_name, String district_name) {
        String s;
        // The single | evaluates every equals call, and the result matches ||.
        if (province_name.equals("北京")|province_name.equals("天津")| province_name.equals("上海")| province_name.equals("重庆")| province_name.equals("香港")| province_name.equals("台湾")){
            s = city_name+"市"+district_name;
        }else if (province_name.equals("澳门")){
            s = "澳门";
        }else if (district_name.equals("")){
            s = province_name+"省"+city_name;
        }else {
            s = province_name+"省"+city_name+"市"+district_name;
        }
        return s;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * Only the storage request is handled. When the first result is granted, the image chooser
     * opens; a denial or an empty result array does nothing.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //request successfully
                doChoosePhoto();
            }
        }
    }


    private void doChoosePhoto() {
        // photoPath is the crop destination and is built from photoName, so photoName must already
        // be set; both click branches set it before asking for permission.
        photoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + photoName + ".png";
        final ChooseImgDialog dialog = new ChooseImgDialog();
        dialog.setListener(new ChooseImgDialog.OnChangedImageListener() {
            @Override
            public void onCamera() {
                Log.e("dialog", "onCamera");
                openCamera();
                // The dialog is dismissed after the camera or gallery intent is launched, and the
                // result then arrives in onActivityResult.
                dialog.dismiss();
            }

            @Override
            public void onGallery() {
                Log.e("dialog", "onGallery");
                openGallery();
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(), "Dialog");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery result: the picked URI goes to the cropper with a 100:100 (square) aspect for
        // the logo or 128:80 (8:5) for the banner.
        if (requestCode == ON_GALLERY && resultCode == RESULT_OK && data != null) {
            if (photoName.equals("shop_logo")) {
                photoClip(data.getData(), 100, 100);
            } else if (photoName.equals("shop_banner")) {
                photoClip(data.getData(), 128, 80);
            }
        }
        // Camera result: the camera was told to write test.png, so that file is checked instead of
        // data, which is often null when EXTRA_OUTPUT is given.
        if (requestCode == ON_CAMERA && resultCode == RESULT_OK) {
            File temp = new File(Environment.getExternalStorageDirectory() + "/test.png");
            if (temp.exists()) {
                if (photoName.equals("shop_logo")) {
                    photoClip(Uri.parse("file://" + temp.getPath()), 100, 100);
                } else if (photoName.equals("shop_banner")) {
                    photoClip(Uri.parse("file://" + temp.getPath()), 128, 80);
                }

            }
        }
        // Any successful crop points both File fields at their fixed names, whichever image was
        // cropped. createShop then decides what to upload by checking whether each file exists.
        if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK && data != null) {
            shopLogoFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/shop_logo.png");
            shopBannerFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/shop_banner.png");
        }
        // MapActivity returns the position in the latitude and longitude extras. A missing extra
        // gives 0, which create mode treats as not picked.
        if (requestCode == MAP_ACTIVITY_REQUEST && resultCode == RESULT_OK) {
            mLatitude = data.getDoubleExtra("latitude", 0);
            mLongitude = data.getDoubleExtra("longitude", 0);
        }
    }

    /**
     * 拍照
     */
    protected void openCamera() {
        // The full-size photo is written to test.png at the root of external storage, and the
        // ON_CAMERA branch reads that file back.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "test.png")));
        startActivityForResult(intent, ON_CAMERA);
    }

    /**
     * 从文件中选取
     */
    private void openGallery() {
        // Picks from the external images collection; the selected content URI comes back in the
        // result's data.
        Intent it = new Intent(Intent.ACTION_PICK, null);
        it.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(it, ON_GALLERY);
    }

    /**
     * 裁剪照片
     *
     * @param uri
     */
    private void photoClip(Uri uri, int x, int y) {
        // Crops uri to the x:y aspect and writes the result to photoPath. When done, the cropper
        // returns to onActivityResult with Crop.REQUEST_CROP.
        Crop.of(uri, Uri.parse("file://" + photoPath)).withAspect(x, y).start(this);
    }

    /**
     * Server ids for the chosen area and category, where empty means none chosen. They are filled
     * by showShopInfo, cityData and onCatChoosed, and read by createShop.
     */
    private String provinceCode = "";
    private String cityCode = "";
    private String districtCode = "";

    private String typeCode = "";

    /**
     * Click router for the selectable rows. The dialogs and the map screen report back through the
     * callbacks below or through onActivityResult, not through a return value.
     */
    @OnClick({R.id.shop_logo, R.id.business_scope, R.id.business_area, R.id.map, R.id.shop_introduce, R.id.shop_image})
    public void businessScope(View view) {
        switch (view.getId()) {
            case R.id.shop_logo:
                //选择店铺LOGO
                photoName = "shop_logo";
                //获取权限
                //没有存储权限时先申请，有权限则直接选择图片
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    doChoosePhoto();
                }
                break;
            case R.id.business_scope:
                //选择经营范围
                ChooseCatDialog dialog = new ChooseCatDialog();
                // The chosen category comes back through onCatChoosed.
                dialog.show(getFragmentManager(), "chooseCat");
                break;

            case R.id.business_area:
                ChooseCityDialog chooseCityDialog = new ChooseCityDialog();
                // The chosen area comes back through cityData.
                chooseCityDialog.show(getFragmentManager(), "chooseCity");
                break;
            case R.id.map:
                Intent i = new Intent(this, MapActivity.class);
                startActivityForResult(i, MAP_ACTIVITY_REQUEST);
                break;
            case R.id.shop_introduce:
                InputDialog introduceDialog = new InputDialog();
                // This tag is also the key onInputComplete switches on, so the two strings must
                // stay equal.
                introduceDialog.show(getFragmentManager(), "简介");
                break;
            case R.id.shop_image:
                // Same flow as the logo, but with the banner name, which selects the 128:80 crop.
                photoName = "shop_banner";
                //获取权限
                //没有存储权限时先申请，有权限则直接选择图片
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    doChoosePhoto();
                }
                break;
        }
    }

    @OnClick(R.id.create_shop)
    public void createShop() {
        // In create mode every field is checked and every part is sent. In edit mode the images,
        // category and area are added only when present, and supplier_id and the text fields are
        // always added. Any other flag posts nothing.
        String supplier_user_id = PrefUtils.getPrefString(this, "supplierUserId", "");
        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
        if (flag.equals("create")) {
            // Checks run in a fixed order and stop at the first failure with a toast naming it:
            // logo, banner, category, area, map position, text fields, then introduction.
            if (shopLogoFile == null || !shopLogoFile.exists()) {
                ToastUtils.showToast(EditShopActivity.this, "请添加店铺LOGO");
                return;
            }
            if (shopBannerFile == null || !shopBannerFile.exists()) {
                ToastUtils.showToast(EditShopActivity.this, "请添加店铺门头图片");
                return;
            }
            if (isEmpty(typeCode)) {
                ToastUtils.showToast(EditShopActivity.this, "请选择经营范围");
                return;
            }
            if (isEmpty(provinceCode, cityCode, districtCode)) {
                ToastUtils.showToast(EditShopActivity.this, "请选择所在地区");
                return;
            }

            // A coordinate exactly equal to 0 counts as not picked.
            if (mLatitude == 0 || mLongitude == 0) {
                ToastUtils.showToast(EditShopActivity.this, "请在地图上标注店铺位置");
                return;
            }

            if (isEmpty(
                    supplier_user_id,
                    shopName.getText().toString(),
                    addressDetail.getText().toString(),
                    phoneEt.getText().toString(),
                    shopPhoneEt.getText().toString(),
                    shopIntroduce.getText().toString(),
                    email.getText().toString()
            )) {
                ToastUtils.showToast(EditShopActivity.this, "请填写完整信息");
                return;
            }
            // The introduction is also rejected while it still equals the placeholder text shown
            // before any input.
            if (isEmpty(shopIntroduce.getText().toString()) || shopIntroduce.getText().toString().equals("请输入商家简介")) {
                ToastUtils.showToast(EditShopActivity.this, "请填写店铺简介");
                return;
            }
            // Each part carries its own Content-Disposition header. The form names (shop_logo,
            // banner, long, lat, type_id and the rest) are the keys the server receives, so
            // renaming one changes the request.
            RequestBody logoBody = RequestBody.create(MediaType.parse("Content-Type: image/png"), shopLogoFile);
            RequestBody bannerBody = RequestBody.create(MediaType.parse("Content-Type: image/png"), shopBannerFile);
            builder
                    .addPart(
                            Headers.of("Content-Disposition", "form-data; name=\"shop_logo\"; filename=\"shop_logo.png\""), logoBody)
                    .addPart(
                            Headers.of("Content-Disposition", "form-data; name=\"banner\"; filename=\"shop_banner.png\""), bannerBody)
                    .addPart(
                            Headers.of("Content-Disposition", "form-data; name=\"supplier_user_id\""),
                            RequestBody.create(null, supplier_user_id))
                    .addPart(
                            Headers.of("Content-Disposition", "form-data; name=\"supplier_name\""),
                            RequestBody.create(null, shopName.getText().toString()))
                    .addPart(
                            Headers.of("Content-Disposition", "form-data; name=\"province\""),
                            RequestBody.create(null, provinceCode))
                    .addPart(
                            Headers.of("Content-Disposition", "form-data; name=\"city\""),
                            RequestBody.create(null, cityCode))
                    .addPart(
                            Headers.of("Content-Disposition", "form-data; name=\"district\""),
                            RequestBody.create(null, districtCode))
                    .addPart(
                            Headers.of("Content-Disposition", "form-data; name=\"long\""),
                            RequestBody.create(null, String.valueOf(mLongitude)))
                    .addPart(
                            Headers.of("Content-Disposition", "form-data; name=\"lat\""),
                            RequestBody.create(null, String.valueOf(mLatitude)))
                    .addPart(
                            Headers.of("Content-Disposition", "form-data; name=\"type_id\""),
                            RequestBody.create(null, typeCode))
                    .addPart(
                            Headers.of("Content-Disposition", "form-data; name=\"address\""),
                            RequestBody.create(null, addressDetail.getText().toString()))
                    .addPart(
                            Headers.of("Content-Disposition", "form-data; name=\"tel\""),
                            RequestBody.create(null, phoneEt.getText().toString()))
                    .addPart(
                            Headers.of("Content-Disposition", "form-data; name=\"contacts_phone\""),
                            RequestBody.create(null, shopPhoneEt.getText().toString()))
                    .addPart(
                            Headers.of("Content-Disposition", "form-data; name=\"email\""),
                            RequestBody.create(null, email.getText().toString()))
                    .addPart(
                            Headers.of("Content-Disposition", "form-data; name=\"shop_info\""),
                            RequestBody.create(null, shopIntroduce.getText().toString()));
        } else if (flag.equals("edit")) {
            // supplier_id selects the shop to update; it comes from preferences, where a
            // successful create stores it.
            String supplierId = PrefUtils.getPrefString(this, "supplierId", "");
            if (shopLogoFile != null && shopLogoFile.exists()) {
                RequestBody logoBody = RequestBody.create(MediaType.parse("Content-Type: image/png"), shopLogoFile);
                builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"shop_logo\"; filename=\"shop_logo.png\""), logoBody);
            }
            if (shopBannerFile != null && shopBannerFile.exists()) {
                RequestBody bannerBody = RequestBody.create(MediaType.parse("Content-Type: image/png"), shopBannerFile);
                builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"banner\"; filename=\"shop_banner.png\""), bannerBody);
            }
            if (!isEmpty(typeCode)) {
                builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"type_id\""), RequestBody.create(null, typeCode));
            }

            // The three area codes are sent together or not at all.
            if (!isEmpty(provinceCode, cityCode, districtCode)) {
                builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"province\""),
                        RequestBody.create(null, provinceCode))
                        .addPart(Headers.of("Content-Disposition", "form-data; name=\"city\""),
                                RequestBody.create(null, cityCode))
                        .addPart(Headers.of("Content-Disposition", "form-data; name=\"district\""),
                                RequestBody.create(null, districtCode));
            }
            // long and lat are always sent in edit mode, so a shop with no saved position posts
            // 0.0 for both.
            builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"supplier_user_id\""), RequestBody.create(null, supplier_user_id))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"supplier_id\""), RequestBody.create(null, supplierId))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"supplier_name\""), RequestBody.create(null, shopName.getText().toString()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"address\""), RequestBody.create(null, addressDetail.getText().toString()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"tel\""), RequestBody.create(null, phoneEt.getText().toString()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"contacts_phone\""), RequestBody.create(null, shopPhoneEt.getText().toString()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"email\""), RequestBody.create(null, email.getText().toString()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"shop_info\""), RequestBody.create(null, shopIntroduce.getText().toString()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"long\""), RequestBody.create(null, String.valueOf(mLongitude)))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"lat\""), RequestBody.create(null, String.valueOf(mLatitude)));
        }
        RequestBody requestBody = builder.build();
        // The endpoint and the response type depend on the mode. In both cases success opens
        // MainActivity and finishes this screen.
        if (flag.equals("edit")) {
            OkHttpUtils.post("http://api.example/app/merchant.php?act=editinfo", requestBody, new OkHttpUtils.ResultCallback<BaseInfoBean>() {
                @Override
                public void onSuccess(BaseInfoBean response) {
                    if (response.isOk()) {
                        ToastUtils.showToast(EditShopActivity.this, response.info);
                        ActivityUtils.startActivity(EditShopActivity.this, MainActivity.class);
                        finish();
                    } else {
                        ToastUtils.showToast(EditShopActivity.this, response.getError());
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    ToastUtils.showToast(EditShopActivity.this, R.string.net_error);
                }
            });
        } else if (flag.equals("create")) {
            OkHttpUtils.post("http://api.example/app/merchant.php?act=apply", requestBody, new OkHttpUtils.ResultCallback<CreateShop>() {
                @Override
                public void onSuccess(CreateShop response) {
                    if (response.isOk()) {
                        // The new supplier_id is stored so that later edit and show loads fetch
                        // this shop.
                        PrefUtils.setPrefString(EditShopActivity.this, "supplierId", response.info.supplier_id);
                        ActivityUtils.startActivity(EditShopActivity.this, MainActivity.class);
                        finish();
                    } else {
                        ToastUtils.showToast(EditShopActivity.this, response.getError());
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    ToastUtils.showToast(EditShopActivity.this, R.string.net_error);
                }
            });
        }
    }


    /**
     * typeCode is read from preferences using the category's display name as the key. A name with
     * no stored entry gives an empty code, which create mode rejects and edit mode leaves out.
     */
    @Override
    public void onCatChoosed(String cat) {
        shopCat.setText(cat);
        typeCode = PrefUtils.getPrefString(this, cat, "");
    }

    /**
     * Stores the ids for upload and shows the same label that fixArea builds from the names.
     */
    @Override
    public void cityData(String provinceName, String cityName, String districtName,
                         String provinceId, String cityId, String districtId) {
        provinceCode = provinceId;
        cityCode = cityId;
        districtCode = districtId;
        if (provinceName.equals("北京")|provinceName.equals("天津")| provinceName.equals("上海")| provinceName.equals("重庆")| provinceName.equals("香港")| provinceName.equals("台湾")){
            businessArea.setText(cityName+"市"+districtName);
        }else if (provinceName.equals("澳门")){
            businessArea.setText("澳门");
        }else if (districtName.equals("")){
            businessArea.setText(provinceName+"省"+cityName);
        }else {
            businessArea.setText(provinceName+"省"+cityName+"市"+districtName);
        }
    }

    @Override
    public void onInputComplete(InputDialog dialog, String content) {
        // Switches on the dialog's tag. Only the introduction dialog is handled, and empty input
        // keeps the current text.
        switch (dialog.getTag()){
            case "简介":
                if (!isEmpty(content)){
                    shopIntroduce.setText(content);
                }
                break;
        }
    }
}
