/*
 * Robolectric tests that drive the account screens the way a member would: login, registration,
 * password reset, phone and real-name verification, logout, account deletion, profile, address
 * book, preferences and the about page. Each test types into views, clicks, and waits between
 * steps with until or waitUntil. It then checks what the screen shows and what the server's store
 * now holds. The small helpers at the top read view text, TextInputLayout errors, toasts and
 * dialog messages by id. login, settings and memberTab bring a test to its starting screen.
 */
package com.pelredor.cn

import android.app.DatePickerDialog
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.pelredor.cn.data.local.sharedpreferences.AppInfo
import com.pelredor.cn.data.local.sharedpreferences.AppSetting
import com.pelredor.cn.data.local.sharedpreferences.AuthInfo
import com.pelredor.cn.data.local.sharedpreferences.MemberInfo
import com.pelredor.cn.view.activity.AboutUsActivity
import com.pelredor.cn.view.activity.ActivityAccSetting
import com.pelredor.cn.view.activity.ActivityAccVerify
import com.pelredor.cn.view.activity.ActivityChooseCountry
import com.pelredor.cn.view.activity.ActivityChoosePhoneCountry
import com.pelredor.cn.view.activity.ActivityChooseProvince
import com.pelredor.cn.view.activity.ActivityChooseRegion
import com.pelredor.cn.view.activity.ActivityResetPwd
import com.pelredor.cn.view.activity.DeleteAccountActivity
import com.pelredor.cn.view.activity.LoginActivity
import com.pelredor.cn.view.activity.MainActivity
import com.pelredor.cn.view.activity.RealNameAuthenticationActivity
import com.pelredor.cn.view.activity.SplashActivity
import com.pelredor.cn.view.activity.WebHtmlActivity
import com.pelredor.cn.view.fragment.FragmentHome
import com.pelredor.cn.view.fragment.FragmentMember
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Account and settings, from the routes the app offers. */
@RunWith(RobolectricTestRunner::class)
class AccountTest : ServerTest() {
    /**
     * A getter, so the application context is looked up again on every use.
     */
    private val ctx get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private fun str(id: Int) = ctx.getString(id)
    /**
     * The !! makes a missing member fail the test at once instead of producing a null later.
     */
    private fun member(id: String) = server.store.member(id)!!
    private fun addresses(id: String) = server.store.rows(id, "addresses")

    /**
     * The preferences test flips switches stored in AppSetting, so clearing after each test keeps
     * those switches from carrying into the next one.
     */
    @After
    fun resetSettings() = AppSetting.clear()

    /**
     * Sets the text directly rather than sending key events, and the !! fails the test if the
     * field is not on screen.
     */
    private fun type(id: Int, text: String) = find<EditText>(id)!!.setText(text)
    private fun text(id: Int) = find<TextView>(id)!!.text.toString()
    /**
     * Null when the layout shows no error, so comparing it with a message also fails when a field
     * unexpectedly passed validation.
     */
    private fun error(id: Int) = find<TextInputLayout>(id)!!.error?.toString()
    /**
     * False both when the view is absent and when it is present but not VISIBLE.
     */
    private fun shown(id: Int) = find<View>(id)?.visibility == View.VISIBLE
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * Reads the standard message view of the dialog currently shown, and is null when no dialog is
     * up or it has no such view.
     */
    private fun dialogText() = shownDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    /**
     * Starts the screen directly by class, skipping the route a member would take.
     */
    private fun open(cls: Class<*>) = device.start(Intent(ctx, cls))
    /**
     * The fragment in flContent of the given activity, or null for a null activity or one that is
     * not a FragmentActivity.
     */
    private fun content(activity: android.app.Activity?): Fragment? =
        (activity as? FragmentActivity)?.supportFragmentManager?.findFragmentById(R.id.flContent)

    /** The row of list [list] that shows [label] (its clickable root), once the list shows it. */
    private fun row(list: Int, label: String): View? = find<RecyclerView>(list)?.let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { label in texts(it) }
            ?.let { it.findViewById<View>(R.id.llRoot) ?: it }
    }

    /**
     * Collects the text of every TextView in the tree, depth first, so row matches a row only if
     * some descendant reads exactly the label, not one that merely contains it.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Waits until the row is bound before clicking, because a RecyclerView fills its rows only
     * after layout.
     */
    private fun pick(list: Int, label: String) {
        until { row(list, label) != null }
        row(list, label)!!.performClick()
        // Lets the click's consequences, such as a new screen, run before the caller checks
        // anything.
        device.step()
    }

    /** Taps the link of [id]'s text that reads [label]. */
    private fun tapLink(id: Int, label: String) {
        val view = find<TextView>(id)!!
        // The cast fails the test if the text carries no spans at all.
        val text = view.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java)
            .first { label in text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)) }.onClick(view)
        device.step()
    }

    private fun assertPage(title: String, asset: String) {
        until { it is WebHtmlActivity }
        assertEquals(title, text(R.id.textViewTitle))
        // The page counts as opened only if the WebView's last loaded URL is the asset file under
        // android_asset.
        assertEquals("file:///android_asset/$asset", shadowOf(find<WebView>(R.id.webView)).lastLoadedUrl)
    }

    private fun memberTab() {
        device.launch(MainActivity::class.java)
        click(R.id.btn_nav_member)
        until { content(it) is FragmentMember }
    }

    /**
     * Logs in with the given account, or with the default one, then opens the settings screen
     * directly; the logout button marks the screen as built.
     */
    private fun settings(email: String = "demo@pelredor.cn", password: String = "demo1234") {
        login(email, password)
        open(ActivityAccSetting::class.java)
        until { find<View>(R.id.btnLogout) != null }
    }

    /**
     * A logged-out tap on the member tab leads to the login screen, and a successful login returns
     * to that tab.
     */
    @Test
    fun login_fromLockedMemberTab_returnsToTheTabLoggedIn() {
        device.launch(MainActivity::class.java)
        click(R.id.btn_nav_member)
        until { it is LoginActivity }
        type(R.id.etAccount, "demo@pelredor.cn")
        type(R.id.etPWD, "demo1234")
        click(R.id.cbAgreement)
        click(R.id.btnDoLogin)
        until { content(it) is FragmentMember }
        assertEquals("1001", AuthInfo.id)
        // The token saved locally must match a session the server holds for member 1001.
        assertTrue(server.store.sessions.any { it.memberId == "1001" && it.accessToken == AuthInfo.accessToken })
        // The name is awaited rather than asserted, because it can arrive in MemberInfo after the
        // screen has changed.
        waitUntil { MemberInfo.member_name == "王小明" }
    }

    @Test
    fun login_checksFieldsAndAgreement_thenShowsTheServersRefusal() {
        open(LoginActivity::class.java)
        // With nothing filled in, all three complaints appear together: both field errors and the
        // agreement toast.
        click(R.id.btnDoLogin)
        assertEquals(str(R.string.check_emailempty), error(R.id.tilAccount))
        assertEquals(str(R.string.check_passwordempty), error(R.id.tilPWD))
        assertEquals(str(R.string.login_error_agreement_not_checked), toast())

        type(R.id.etAccount, "demo@pelredor.cn")
        // A five-character password gets the same message as an empty one.
        type(R.id.etPWD, "abc12")
        click(R.id.cbAgreement)
        click(R.id.btnDoLogin)
        assertEquals(str(R.string.check_passwordempty), error(R.id.tilPWD))
        // The session count stays at one, so the short password produced no login.
        assertEquals(1, server.store.sessions.size)

        type(R.id.etPWD, "wrong-password")
        click(R.id.btnDoLogin)
        // A wrong password does reach the server, and its refusal text comes back in a dialog.
        until { dialogText() == "账号或密码错误" }
        assertFalse(AuthInfo.isLogin())
        assertEquals(1, server.store.sessions.size)
    }

    @Test
    fun register_createsTheMember_andLogsIn() {
        open(LoginActivity::class.java)
        click(R.id.btnRegister)
        until { find<View>(R.id.editTextUserName) != null }
        fillRegister("hong@pelredor.cn")
        click(R.id.cbAgreement)
        click(R.id.btnRegister)
        // Waiting for a null top activity means both the register screen and the login screen have
        // closed.
        until { it == null }
        assertEquals(str(R.string.register_done), toast())
        val created = server.store.members.single { it.getString("member_email") == "hong@pelredor.cn" }
        assertEquals("13900000000", created.getString("member_mphone"))
        // Registering also logs in, as the new member's id is now the stored auth id.
        assertEquals(created.getString("member_id"), AuthInfo.id)
        waitUntil { MemberInfo.member_name == "张小红" }
    }

    /**
     * Valid values for every field, with the email left open so the same form can hit a taken
     * address.
     */
    private fun fillRegister(mail: String) {
        type(R.id.editTextUserName, "xiaohong")
        type(R.id.editTextName, "张小红")
        type(R.id.editTextMail, mail)
        type(R.id.editTextMobile, "13900000000")
        type(R.id.editTextPwd, "hong1234")
        type(R.id.editTextPwdConfirm, "hong1234")
    }

    @Test
    fun register_checksEachField_andRefusesATakenEmail() {
        open(LoginActivity::class.java)
        click(R.id.btnRegister)
        until { find<View>(R.id.editTextUserName) != null }
        // Each field carries one flaw: a one-letter user name, a Latin name, an incomplete email,
        // no mobile, and passwords that differ. The agreement is left unchecked.
        type(R.id.editTextUserName, "x")
        type(R.id.editTextName, "Hong")
        type(R.id.editTextMail, "hong@")
        type(R.id.editTextPwd, "hong1234")
        type(R.id.editTextPwdConfirm, "hong4321")
        click(R.id.btnRegister)
        assertEquals(str(R.string.register_error_acc_empty), error(R.id.textInputLayoutUserName))
        assertEquals(str(R.string.register_error_name_empty), error(R.id.textInputLayoutName))
        assertEquals(str(R.string.register_error_mail_empty), error(R.id.textInputLayoutMail))
        assertEquals(str(R.string.register_error_mobile_empty), error(R.id.textInputLayoutMobile))
        assertEquals(str(R.string.register_error_pwd_not_match), error(R.id.textInputLayoutPwdConfirm))
        assertEquals(str(R.string.register_error_agreement_not_checked), toast())
        // The store still holds its two members, so nothing was sent.
        assertEquals(2, server.store.members.size)

        fillRegister("demo@pelredor.cn")
        click(R.id.cbAgreement)
        click(R.id.btnRegister)
        // A taken email passes the local checks and is refused by the server.
        until { dialogText() == "该电子邮箱已被注册" }
        assertEquals(2, server.store.members.size)
        assertFalse(AuthInfo.isLogin())
    }

    @Test
    fun agreementAndPrivacyPages_openFromConsentLoginAndRegister() {
        device.launch(SplashActivity::class.java)
        until { find<View>(R.id.textViewDescription2) != null }
        // The consent text on the splash screen, the login screen and the register form each hold
        // links that open the bundled agreement pages.
        tapLink(R.id.textViewDescription2, "隐私政策")
        assertPage(str(R.string.privacy_policy_title), "privacy_policy.html")

        open(LoginActivity::class.java)
        tapLink(R.id.textViewRegisterAgreement, "服务协议")
        assertPage(str(R.string.service_agreement_title), "service_agreement.html")
        back()
        until { it is LoginActivity }
        click(R.id.btnRegister)
        until { find<View>(R.id.editTextUserName) != null }
        tapLink(R.id.textViewRegisterAgreement, "隐私政策")
        assertPage(str(R.string.privacy_policy_title), "privacy_policy.html")
    }

    @Test
    fun forgotPassword_byPhone_sendsACode_andTheCodeSetsTheNewPassword() {
        open(LoginActivity::class.java)
        click(R.id.tvForgetPWD)
        until { it is ActivityResetPwd }
        click(R.id.btnChooseCountry)
        until { it is ActivityChoosePhoneCountry }
        pick(R.id.rvRegionList, "日本")
        until { it is ActivityResetPwd }
        // Picking a region fills in its dialling code.
        assertEquals("+81", text(R.id.btnChooseCountry))
        type(R.id.etPhone, "138 0000 0000")
        click(R.id.btnSendMail)
        // The same number sent with +81 is refused, while with +86 below it is accepted.
        until { dialogText() == "该手机号码未注册" }

        click(android.R.id.button1)
        click(R.id.btnChooseCountry)
        pick(R.id.rvRegionList, "中国")
        until { it is ActivityResetPwd && text(R.id.btnChooseCountry) == "+86" }
        click(R.id.btnSendMail)
        until { find<View>(R.id.btnResetPwd) != null }
        // The confirmation shows the number without its spaces: "138 0000 0000" becomes
        // 13800000000.
        assertEquals(String.format(str(R.string.pwd_send_done_by_phone), "13800000000"), text(R.id.tvMailAdd))
        assertEquals("demo@pelredor.cn", text(R.id.editTextMail))
        // The code is read from the member's row in the store, where the reset request left it.
        type(R.id.editTextCode, member("1001").getString("reset_code"))
        type(R.id.editTextNewPwd, "fresh5678")
        type(R.id.editTextNewPwdConfirm, "fresh5678")
        click(R.id.btnResetPwd)
        until { it is LoginActivity }
        assertEquals(str(R.string.pwd_reset_done), toast())
        assertEquals("fresh5678", member("1001").getString("password"))
    }

    @Test
    fun resetByEmail_checksTheForm_resendsTheCode_andRefusesAWrongOne() {
        open(ActivityResetPwd::class.java)
        click(R.id.radioMail)
        type(R.id.etMail, "demo@pelredor.cn")
        click(R.id.btnSendMail)
        until { find<View>(R.id.btnResetPwd) != null }
        assertEquals(String.format(str(R.string.pwd_send_done), "demo@pelredor.cn"), text(R.id.tvMailAdd))
        click(R.id.btnResetPwd)
        // Pressing reset with nothing filled in gives errors on the code and on the new password.
        assertEquals(str(R.string.pwd_verify_code_error), error(R.id.textInputLayoutCode))
        assertEquals(str(R.string.register_error_pwd_empty), error(R.id.textInputLayoutNewPwd))

        // The code is kept from before the resend; the test expects the resend to replace it, so
        // this old code must be refused and the password must stay unchanged.
        val mailed = member("1001").getString("reset_code")
        click(R.id.btnReSendMail)
        until { toast() == "验证码已发送至 demo@pelredor.cn" }
        type(R.id.editTextCode, mailed)
        type(R.id.editTextNewPwd, "fresh5678")
        type(R.id.editTextNewPwdConfirm, "fresh5678")
        click(R.id.btnResetPwd)
        until { toast() == "验证码错误" }
        assertTrue(device.top is ActivityResetPwd)
        assertEquals("demo1234", member("1001").getString("password"))
    }

    @Test
    fun verifyPhone_fromSettings_sendsAnSms_andTheCodeVerifies() {
        // Member 1002 starts with an unverified phone.
        settings("new@pelredor.cn", "newbie1234")
        click(R.id.rlMemVerify)
        until { it is ActivityAccVerify && text(R.id.btnCountry) == "中国" }
        click(R.id.btnCountry)
        until { it is ActivityChooseRegion }
        pick(R.id.rvRegionList, "日本")
        // The button shows the picked region's name, with its code shown apart in tvCountryCode.
        until { it is ActivityAccVerify && text(R.id.btnCountry) == " 日本" }
        assertEquals("+81", text(R.id.tvCountryCode))
        type(R.id.etPhone, "09012345678")
        click(R.id.btnDoSendSMS)
        until { find<View>(R.id.etCode) != null }
        assertEquals(String.format(str(R.string.mem_ver_code_sent_msg), "+81", "09012345678"), text(R.id.tvSendPhone))
        // The SMS code is taken from the store, where sending it was recorded.
        type(R.id.etCode, member("1002").getString("sms_code"))
        click(R.id.btnDoSendSMS)
        until { dialogText() == str(R.string.mem_ver_done) }
        waitUntil { MemberInfo.member_mphoneisauth }
        click(android.R.id.button1)
        until { it is ActivityAccSetting }
        assertEquals("1", member("1002").getString("member_mphoneisauth"))
        assertEquals("09012345678", member("1002").getString("member_mphone"))
        // The verified number and the picked country are saved on the member's row.
        assertEquals("1", member("1002").getString("member_countryid"))
        click(R.id.rlMemVerify)
        until { it is ActivityAccVerify && shown(R.id.llHasVerify) }
        // Reopening the screen now shows the verified state, naming the country in both languages
        // along with its code and the number.
        assertEquals(String.format(str(R.string.mem_verify_done_msg), "Japan", "日本", "+81", "09012345678"), text(R.id.tvVerifyMsg))
    }

    @Test
    fun verifyPhone_refusesAnEmptyPhoneOrCode_andAWrongCode() {
        login("new@pelredor.cn", "newbie1234")
        open(ActivityAccVerify::class.java)
        until { text(R.id.btnCountry) == "中国" }
        click(R.id.btnDoSendSMS)
        assertEquals(str(R.string.register_error_mobile_empty), error(R.id.tilPhone))
        // An empty phone is caught locally, so no code was ever issued.
        assertFalse(member("1002").has("sms_code"))

        type(R.id.etPhone, "13911112222")
        click(R.id.btnDoSendSMS)
        until { find<View>(R.id.etCode) != null }
        click(R.id.btnDoSendSMS)
        // On the code step the same button checks the code field first.
        assertEquals(str(R.string.mem_ver_code_title), error(R.id.tilCode))
        // Types a code certain to differ from the stored one: 111111 if the stored code is 000000,
        // otherwise 000000.
        type(R.id.etCode, if (member("1002").getString("sms_code") == "000000") "111111" else "000000")
        click(R.id.btnDoSendSMS)
        until { dialogText() == "验证码错误" }
        assertEquals("0", member("1002").getString("member_mphoneisauth"))
    }

    @Test
    fun logout_fromSettings_endsTheSession_andLeavesTheMemberTab() {
        login()
        val token = AuthInfo.accessToken
        memberTab()
        click(R.id.rlAccSetting)
        until { it is ActivityAccSetting }
        click(R.id.btnLogout)
        until { it is MainActivity && content(it) is FragmentHome }
        assertFalse(AuthInfo.isLogin())
        // Logging out also removes the session from the server, not only the local auth state.
        assertTrue(server.store.sessions.none { it.accessToken == token })
    }

    @Test
    fun deleteAccount_inThreeSteps_logsOut_andTheAccountCanNoLongerLogIn() {
        settings("new@pelredor.cn", "newbie1234")
        click(R.id.viewDeleteAccount)
        until { it is DeleteAccountActivity && find<View>(R.id.btnNext) != null }
        click(R.id.btnNext)
        until { find<View>(R.id.etPassword) != null }
        type(R.id.etPassword, "newbie1234")
        click(R.id.btnConfirm)
        until { find<View>(R.id.btnDeleteAccount) != null }
        // The account is still intact after the password step; only the last button deletes it.
        assertFalse(member("1002").optBoolean("deleted"))
        click(R.id.btnDeleteAccount)
        until { dialogText() == str(R.string.delete_account_step3_delete_account_success) }
        click(android.R.id.button1)
        // Confirming the success dialog closes every screen.
        until { it == null }
        assertFalse(AuthInfo.isLogin())
        assertTrue(member("1002").optBoolean("deleted"))

        open(LoginActivity::class.java)
        type(R.id.etAccount, "new@pelredor.cn")
        type(R.id.etPWD, "newbie1234")
        click(R.id.cbAgreement)
        click(R.id.btnDoLogin)
        // A deleted account is refused with the same message as a wrong password.
        until { dialogText() == "账号或密码错误" }
    }

    @Test
    fun deleteAccount_blankPasswordSendsNothing_wrongOneIsRefused() {
        login("new@pelredor.cn", "newbie1234")
        open(DeleteAccountActivity::class.java)
        until { find<View>(R.id.btnNext) != null }
        click(R.id.btnNext)
        until { find<View>(R.id.etPassword) != null }
        // A password of only spaces is treated as empty, so no request starts and the loader never
        // shows.
        type(R.id.etPassword, "   ")
        click(R.id.btnConfirm)
        assertFalse(shown(R.id.viewLoading))
        type(R.id.etPassword, "wrong-password")
        click(R.id.btnConfirm)
        until { toast() == "密码错误" }
        // After a wrong password the screen stays on the password step.
        assertTrue(find<View>(R.id.etPassword) != null)
        back()
        until { find<View>(R.id.btnNext) != null }
        assertFalse(member("1002").optBoolean("deleted"))
        assertTrue(AuthInfo.isLogin())
    }

    @Test
    fun profile_showsTheMember_picksANewArea_andSaves() {
        settings()
        click(R.id.rlMemData)
        // The form is ready once the member's area has loaded as province/city/district.
        until { find<TextView>(R.id.btnChooseCountry)?.text == "北京市/北京市/东城区" }
        assertEquals("王小明", text(R.id.etName))
        assertEquals("110101199005010011", text(R.id.etIdNum))
        assertEquals("QQ", find<Spinner>(R.id.spnQQ)!!.selectedItem)
        click(R.id.etBirthday)
        (shownDialog() as DatePickerDialog).updateDate(1991, 1, 3)
        click(android.R.id.button1)
        assertEquals("1991-02-03", text(R.id.etBirthday))
        click(R.id.btnChooseCountry)
        until { it is ActivityChooseProvince }
        pick(R.id.rvProvinceList, "广东省")
        pick(R.id.rvCityList, "深圳市")
        pick(R.id.rvDistrictList, "南山区")
        until { it is ActivityAccSetting }
        assertEquals("广东省/深圳市/南山区", text(R.id.btnChooseCountry))
        click(R.id.rlGenderFemale)
        type(R.id.etAddress, "科技园1号")
        click(R.id.btnCommit)
        // The area is saved as ids rather than names, so the wait is on the stored area id.
        until { member("1001").getString("member_areaname") == "15" }
        val saved = member("1001")
        // The spinner's "QQ" is saved in lower case as "qq".
        assertEquals(listOf("10", "14", "2", "科技园1号", "1991-02-03", "qq"), listOf("member_provincename", "member_cityname",
            "member_sexual", "member_profileaddress", "member_birthday", "member_messengertype").map { saved.getString(it) })

        // The member is fetched again after the save, and the form, reopened, shows what was saved.
        until { MemberInfo.member_profileaddress == "科技园1号" }
        back()
        click(R.id.rlMemData)
        until { find<TextView>(R.id.btnChooseCountry)?.text == "广东省/深圳市/南山区" }
        assertEquals(listOf("1991-02-03", "科技园1号"), listOf(text(R.id.etBirthday), text(R.id.etAddress)))
        assertTrue(find<View>(R.id.rlGenderFemale)!!.isSelected)
    }

    @Test
    fun profile_refusesEmptyFieldsAndANonChineseName() {
        settings("new@pelredor.cn", "newbie1234")
        click(R.id.rlMemData)
        // Member 1002 has no area yet, so the chooser shows its placeholder text.
        until { find<TextView>(R.id.btnChooseCountry)?.text == str(R.string.common_choose) }
        // A Latin name gets the same error as an empty one.
        type(R.id.etName, "Lee")
        click(R.id.btnCommit)
        assertEquals(str(R.string.register_error_name_empty), error(R.id.tilName))
        assertEquals(str(R.string.mem_data_error_birthday), error(R.id.tilBirthday))
        assertEquals(str(R.string.mem_data_error_id_num), error(R.id.tilIdNum))
        assertEquals(str(R.string.mem_address_zip_code_error), error(R.id.tilZipCode))
        assertTrue(shown(R.id.tvProvinceError))
        // Giving the app 200 ms with no dialog appearing, and the stored name unchanged, shows
        // that nothing was sent.
        device.runFor(200)
        assertEquals(null, shownDialog())
        assertEquals("李新", member("1002").getString("member_name"))
    }

    @Test
    fun realName_fromSettings_verifiesAndShowsTheMaskedIdentity() {
        settings("new@pelredor.cn", "newbie1234")
        click(R.id.viewRealNameAuthentication)
        until { it is RealNameAuthenticationActivity && shown(R.id.viewNotCompleteVerification) }
        // Submit stays disabled until both the name and the ID number are filled in.
        assertFalse(find<View>(R.id.buttonSubmit)!!.isEnabled)
        type(R.id.editTextName, "李新")
        type(R.id.editTextIdNumber, "110101199001011234")
        assertTrue(find<View>(R.id.buttonSubmit)!!.isEnabled)
        click(R.id.buttonSubmit)
        until { shown(R.id.viewCompletedVerification) }
        assertEquals("李*", text(R.id.editTextName))
        // After verifying, the name keeps only its first character and the ID number keeps only
        // its first and last three digits: 18 characters become 3 + 12 asterisks + 3.
        assertEquals("110************234", text(R.id.editTextIdNumber))
        assertEquals(1, member("1002").getInt("member_idcardisauth"))
        assertEquals("110101199001011234", member("1002").getString("member_profilegid"))
        assertTrue(MemberInfo.isAuthIdCard)
    }

    @Test
    fun realName_nonChineseNameKeepsSubmitOff_andTheServerRefusesABadIdNumber() {
        login("new@pelredor.cn", "newbie1234")
        open(RealNameAuthenticationActivity::class.java)
        until { shown(R.id.viewNotCompleteVerification) }
        type(R.id.editTextIdNumber, "110101199001011234")
        // A Latin name, a middle dot at either end, and a single character are each refused
        // locally with submit kept off.
        for (name in listOf("Lee", "·李新", "李新·", "李")) {
            type(R.id.editTextName, name)
            assertTrue(name, shown(R.id.textViewErrorByName))
            assertFalse(name, find<View>(R.id.buttonSubmit)!!.isEnabled)
        }
        type(R.id.editTextName, "李·新")
        // A 14-digit ID number still enables submit; only the server rejects it.
        type(R.id.editTextIdNumber, "11010119900101")
        assertTrue(find<View>(R.id.buttonSubmit)!!.isEnabled)
        click(R.id.buttonSubmit)
        until { toast() == "身份证号码格式不正确" }
        assertTrue(shown(R.id.viewNotCompleteVerification))
        assertEquals(0, member("1002").getInt("member_idcardisauth"))
    }

    @Test
    fun addresses_listAddEditDelete() {
        settings()
        click(R.id.rlMemAddress)
        until { row(R.id.rvAddressList, "王小明") != null }
        click(R.id.fabAdd)
        until { find<View>(R.id.btnAddressCommit) != null }
        click(R.id.btnChooseCountry)
        until { it is ActivityChooseCountry }
        // The country chooser walks four levels in one list, which is refilled with the children
        // of each pick.
        pick(R.id.rvCountryList, "中国")
        pick(R.id.rvChildList, "广东省")
        pick(R.id.rvChildList, "广州市")
        pick(R.id.rvChildList, "天河区")
        until { it is ActivityAccSetting }
        assertEquals("中国 / 广东省 / 广州市 / 天河区", text(R.id.btnChooseCountry))
        type(R.id.etReceiverName, "张三")
        type(R.id.etZipCode, "510630")
        type(R.id.etAddress, "天河路1号")
        type(R.id.etMobile, "13900000001")
        click(R.id.btnAddressCommit)
        until { row(R.id.rvAddressList, "张三") != null }
        assertEquals(str(R.string.common_add_done), toast())
        val added = addresses("1001").single { it.getString("address_membername") == "张三" }
        // The chosen places are stored as ids, and the last level's name is also stored in
        // address_areaname.
        assertEquals(listOf("9", "10", "11", "12", "天河区"), listOf("address_country", "address_province", "address_city",
            "address_area", "address_areaname").map { added.getString(it) })

        row(R.id.rvAddressList, "张三")!!.performClick()
        // Tapping a row opens the same form in edit mode, marked by the visible delete action.
        until { find<View>(R.id.tvAddressDelete)?.visibility == View.VISIBLE }
        type(R.id.etAddress, "天河路2号")
        click(R.id.btnAddressCommit)
        until { row(R.id.rvAddressList, "张三") != null && toast() == str(R.string.common_save_done) }
        // added was fetched before the edit, so reading the new values from it relies on the store
        // updating that row in place.
        assertEquals("天河路2号", added.getString("address_address"))
        assertEquals("12", added.getString("address_area"))

        row(R.id.rvAddressList, "张三")!!.performClick()
        until { find<View>(R.id.tvAddressDelete)?.visibility == View.VISIBLE }
        click(R.id.tvAddressDelete)
        click(android.R.id.button1)
        until { toast() == str(R.string.common_delete_done) && row(R.id.rvAddressList, "张三") == null &&
            row(R.id.rvAddressList, "王小明") != null }
        // Only the member's original address is left.
        assertEquals(listOf("501"), addresses("1001").map { it.getString("address_id") })
    }

    @Test
    fun addresses_emptyBook_offersCreate_andAnIncompleteFormIsRefused() {
        settings("new@pelredor.cn", "newbie1234")
        click(R.id.rlMemAddress)
        // An empty address book offers a create button instead of a list.
        until { shown(R.id.btnCreateAddress) }
        click(R.id.btnCreateAddress)
        until { find<View>(R.id.btnAddressCommit) != null }
        type(R.id.etReceiverName, "李新")
        click(R.id.btnAddressCommit)
        // With only the receiver's name filled in, the country, zip code, address and mobile each
        // show an error.
        assertTrue(shown(R.id.tvCountryError))
        assertEquals(str(R.string.mem_address_zip_code_error), error(R.id.tilZipCode))
        assertEquals(str(R.string.mem_address_address_error), error(R.id.tilAddress))
        assertEquals(str(R.string.mem_address_mobile_error), error(R.id.tilMobile))
        device.runFor(200)
        assertEquals(null, shownDialog())
        assertTrue(addresses("1002").isEmpty())
    }

    @Test
    fun preferences_hideTheRecommendedBlockAndTheServiceButton() {
        login()
        device.launch(MainActivity::class.java)
        until { shown(R.id.llBidingArea) }
        assertTrue(shown(R.id.tvOnlineService))
        click(R.id.btn_nav_member)
        until { content(it) is FragmentMember }
        click(R.id.rlAccSetting)
        until { it is ActivityAccSetting }
        click(R.id.switchRecommendedProducts)
        click(R.id.switchOnlineService)
        back()
        until { it is MainActivity }
        assertEquals(View.GONE, find<View>(R.id.tvOnlineService)!!.visibility)
        click(R.id.btn_nav_home)
        // The exchange-rate text marks the home data as loaded, so the hidden block is checked
        // only after the page has refreshed.
        until { content(it) is FragmentHome && (find<TextView>(R.id.tvExchangeJPY)?.text ?: "").contains("0.048") }
        assertEquals(View.GONE, find<View>(R.id.llBidingArea)!!.visibility)
        assertFalse(AppSetting.enableRecommendedProductsOnHomePage)
    }

    @Test
    fun about_showsTheVersion_andOpensTheAgreementAndTheIcpSite() {
        login()
        memberTab()
        click(R.id.rlAboutUs)
        until { it is AboutUsActivity }
        assertEquals(String.format(str(R.string.about_us_version), "2.3.29"), text(R.id.textViewAppVersion))
        click(R.id.textViewServiceAgreement)
        assertPage(str(R.string.service_agreement_title), "service_agreement.html")
        back()
        until { it is AboutUsActivity }
        find<View>(R.id.textViewIcp)!!.performClick()
        // The ICP link is checked through the intent it starts rather than by opening the site.
        assertEquals("https://beian.miit.gov.cn", shadowOf(device.top).nextStartedActivity.dataString)
    }
}
