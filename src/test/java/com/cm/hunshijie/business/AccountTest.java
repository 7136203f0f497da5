/*
 * Tests start, login, registration and logout against the test server, checking which screen opens
 * next, the toast shown and what is kept in preferences. Each test starts from the base class's
 * seeded server and fresh application.
 */
package com.cm.hunshijie.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cm.hunshijie.business.ui.EditShopActivity;
import com.cm.hunshijie.business.ui.LoginActivity;
import com.cm.hunshijie.business.ui.MainActivity;
import com.cm.hunshijie.business.ui.RegistActivity;
import com.cm.hunshijie.business.ui.SetActivity;
import com.cm.hunshijie.business.ui.SplashActivity;
import com.cm.hunshijie.business.utils.PrefUtils;
import com.cm.hunshijie.business.utils.UserManager;

import org.junit.Test;

/** Start, log in, register and log out. */
public class AccountTest extends AppTestBase {

    /**
     * Gives null for a key that was never stored, which lets a test tell "never stored" apart from
     * an empty string.
     */
    private String pref(String key) {
        return PrefUtils.getPrefString(app, key, null);
    }

    /**
     * Starts whatever activity the manifest makes the launcher, as a tap on the app icon would.
     */
    private Activity launch() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(launcher);
    }

    @Test
    public void startStoresCategoriesAndOpensLoginOrMain() throws Exception {
        Activity splash = launch();
        assertTrue(splash instanceof SplashActivity);
        assertTrue(next(splash) instanceof LoginActivity);
        assertTrue(splash.isFinishing());
        // The categories are stored both from name to id and from id to name. Each assertion
        // checks one direction.
        assertEquals("1", pref("婚礼策划"));
        assertEquals("海外旅拍", pref("10"));

        // With a merchant's ids stored, the same launch goes to the main screen instead of login.
        signIn();
        assertTrue(next(launch()) instanceof MainActivity);
    }

    @Test
    public void startGoesOnWhenTheServerCannotBeReached() throws Exception {
        // Stopping the server first makes the splash screen's request fail, and the test expects
        // it to still move on to login.
        server.stop();
        Activity splash = launch();
        assertTrue(next(splash) instanceof LoginActivity);
        assertEquals(app.getString(R.string.net_error), toast());
    }

    @Test
    public void loginStoresTheAccountAndOpensTheMainScreen() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.phone, "13800000000");
        type(login, R.id.password, "123456");
        click(login, R.id.login);
        assertTrue(next(login) instanceof MainActivity);
        assertEquals("1", pref("supplierId"));
        assertEquals("101", pref("supplierUserId"));
        assertEquals("1", pref("status"));
        assertEquals("1", pref("attestation"));
        assertEquals("花好月圆婚礼策划", pref("supplierName"));
        assertEquals("13800000000", pref("username"));
        assertEquals("123456", pref("password"));
        assertEquals("1", UserManager.getInstance().userInfo.supplier_id);
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPasswords() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // The request count taken before a missing password is checked, to prove the check happens
        // without calling the server.
        int before = server.requests();
        type(login, R.id.phone, "13800000000");
        click(login, R.id.login);
        assertEquals("请输入手机号和密码", toast());
        assertEquals(before, server.requests());

        type(login, R.id.password, "wrong");
        click(login, R.id.login);
        assertEquals("手机号或密码错误", toast());
        // A wrong password opens no screen and stores no account.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(pref("supplierId"));

        click(login, R.id.regist);
        assertTrue(next(login) instanceof RegistActivity);
    }

    @Test
    public void registeredAccountLogsInAndGoesOnToCreateItsShop() throws Exception {
        RegistActivity regist = start(RegistActivity.class);
        type(regist, R.id.phone, "13700000000");
        click(regist, R.id.get_auth_code);
        // Reads the code the server issued for that phone, as the user would from the SMS.
        String code = server.lastCode("13700000000");
        type(regist, R.id.auth_code, code);
        type(regist, R.id.password, "abc123");
        type(regist, R.id.repwd, "abc123");
        click(regist, R.id.agreement_layout);
        click(regist, R.id.login);
        assertEquals("注册成功", toast());
        assertTrue(regist.isFinishing());

        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.phone, "13700000000");
        type(login, R.id.password, "abc123");
        click(login, R.id.login);
        Activity create = next(login);
        assertTrue(create instanceof EditShopActivity);
        assertEquals("create", create.getIntent().getStringExtra("flag"));
        // An account without a shop is stored with an empty supplier id and is sent to create its
        // shop.
        assertEquals("", pref("supplierId"));
    }

    @Test
    public void registerChecksItsFieldsTheAgreementAndTheServerRules() throws Exception {
        RegistActivity regist = start(RegistActivity.class);
        int before = server.requests();
        click(regist, R.id.get_auth_code);
        assertEquals("请输入手机号", toast());
        type(regist, R.id.phone, "13700000000");
        click(regist, R.id.login);
        assertEquals("请输入完整信息", toast());
        assertEquals(before, server.requests());

        click(regist, R.id.get_auth_code);
        type(regist, R.id.auth_code, server.lastCode("13700000000"));
        type(regist, R.id.password, "abc123");
        type(regist, R.id.repwd, "abc124");
        // With the agreement not yet accepted, the register tap sends no request.
        before = server.requests();
        click(regist, R.id.login);
        assertEquals(before, server.requests());

        click(regist, R.id.agreement_layout);
        click(regist, R.id.login);
        assertEquals("两次密码不一致", toast());

        type(regist, R.id.repwd, "abc123");
        String code = server.lastCode("13700000000");
        // Picks a code that surely differs from the real one, whichever the server issued.
        type(regist, R.id.auth_code, code.equals("000000") ? "111111" : "000000");
        click(regist, R.id.login);
        assertEquals("验证码错误", toast());
        assertFalse(regist.isFinishing());
    }

    @Test
    public void logOutClearsTheAccountAndShowsTheStartScreen() throws Exception {
        signIn();
        MainActivity main = start(MainActivity.class);
        // The ninth row of the main screen's list opens the settings screen.
        click(item(main.findViewById(R.id.recyclerView), 8));
        SetActivity set = next(main);
        click(set, R.id.out_login);
        // Logout writes empty strings instead of removing the keys.
        assertEquals("", pref("supplierId"));
        assertEquals("", pref("supplierUserId"));
        assertEquals("", pref("attestation"));
        Activity splash = next(set);
        assertTrue(splash instanceof SplashActivity);
        assertTrue(next(splash) instanceof LoginActivity);
    }
}
