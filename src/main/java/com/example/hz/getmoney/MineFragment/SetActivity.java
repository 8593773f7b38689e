/*
 * Settings screen that shows the app version and the current cache size. It routes taps on its
 * rows to web pages, to the phone-number screen, or to confirmation dialogs for logging out,
 * deleting the account and clearing the cache. ButterKnife.bind in onCreate fills the @BindView
 * fields and routes the @OnClick ids to onViewClicked. Logout and account deletion both end by
 * calling User.getInstance().logout() and finishing the activity. Deletion first asks the server
 * through LogOffUserAPI and logs out locally only when that request succeeds.
 */
package com.example.hz.getmoney.MineFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hz.getmoney.IndexFragment.API.LogOffUserAPI;
import com.example.hz.getmoney.R;
import com.example.hz.getmoney.api.User;
import com.example.hz.getmoney.base.BaseActivity;
import com.example.hz.getmoney.utils.DataCleanManager;
import com.example.hz.getmoney.utils.ToastUtil;
import com.hz.lib.utils.AppUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import top.onehundred.ppapi.APIListener;

public class SetActivity extends BaseActivity {

    @BindView(R.id.Set_number)
    LinearLayout mSetNumber;
    @BindView(R.id.Set_tiaokuan)
    LinearLayout mSetTiaokuan;
    @BindView(R.id.show_geren)
    LinearLayout mSetGeren;
    @BindView(R.id.show_sanfang)
    LinearLayout mSetSanfang;
    @BindView(R.id.Set_huancun)
    LinearLayout mSetHuancun;
    @BindView(R.id.Set_version)
    LinearLayout mSetVersion;
    @BindView(R.id.quit_user)
    TextView mQuitUser;
    @BindView(R.id.Version)
    TextView mVersion;
    @BindView(R.id.huancun)
    TextView mHuancun;
    /**
     * Text of the cache size shown in mHuancun. It starts empty, and onCreate sets it either to
     * the string from DataCleanManager or to "0M" when that calculation throws.
     */
    private String huancun = "";

    /**
     * Starts this screen from any context. No extras are put on the intent, so the screen needs
     * nothing from its caller.
     */
    public static void IntentTo(Context context) {
        context.startActivity(new Intent(context, SetActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // inflated. mVersion and mHuancun, used right below, are only set after this call.
        ButterKnife.bind(this);
        String name = AppUtils.getVersionName(this);
        mVersion.setText("版本号 " + name);
        // A failure while measuring the cache is not shown to the user. The label falls back to
        // "0M", so the screen still opens.
        try {
            huancun = DataCleanManager.getTotalCacheSize(this);
        } catch (Exception e) {
            huancun = "0M";
        }
        mHuancun.setText(huancun);
    }

    /**
     * Several of these ids (deal_text, deal_text2, set_zhuxiao) have no field and are bound only
     * for clicks. Every listed id arrives here, and the switch picks the action by view id.
     */
    @OnClick({R.id.Set_huancun, R.id.Set_number, R.id.Set_tiaokuan, R.id.Set_version, R.id.deal_text2, R.id.deal_text,
            R.id.quit_user, R.id.set_zhuxiao, R.id.show_geren, R.id.show_sanfang})
    public void onViewClicked(View view) {
        Log.e("-------", "" + view.getId());
        switch (view.getId()) {
            // The agreement rows each open WebViewActivity with a title and a page address. They
            // do not close this screen, so going back returns to settings.
            case R.id.show_geren:
                WebViewActivity.intentTo(this, "个人信息收集清单", "https://www.portal.example/portal/agreement/persion.html");
                break;
            case R.id.show_sanfang:
                WebViewActivity.intentTo(this, "第三方信息共享清单", "https://www.portal.example/portal/agreement/third_party_sharing.html");
                break;
            case R.id.set_zhuxiao:
                // Account deletion asks first. "Cancel" only dismisses the dialog, and the confirm
                // action is styled as negative (destructive).
                new QMUIDialog.MessageDialogBuilder(this)
                        .setTitle("提示")
                        .setMessage("是否要注销当前账号？注销后将不可登录！")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(final QMUIDialog dialog, int index) {
                                // The request carries the current userId. Local logout, finish()
                                // and the success message happen only inside onSuccess, so a
                                // failed request leaves the user logged in and the dialog open,
                                // showing the server's error text. The try/catch only covers
                                // exceptions thrown while building or starting the request; those
                                // are printed and otherwise ignored.
                                try {
                                    LogOffUserAPI api = new LogOffUserAPI(SetActivity.this);
                                    api.userId = User.getInstance().userId;
                                    api.doGet(new APIListener() {
                                        @Override
                                        public void onSuccess(String obj) {
                                            // Local state is cleared before the screen closes, so
                                            // whatever the user returns to already sees a
                                            // logged-out User.
                                            User.getInstance().logout();
                                            finish();
                                            showMessage("账号已注销");
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void onFail(int code, String errmsg) {
                                            showMessage("账号注销失败：" + errmsg);
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .create(R.style.QMUI_Dialog).show();
                break;
            case R.id.quit_user:
                // Plain logout makes no server call. Confirming clears the local user, closes the
                // screen and shows a message at once.
                new QMUIDialog.MessageDialogBuilder(this)
                        .setTitle("提示")
                        .setMessage("是否要退出当前账号？")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, "退出", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                User.getInstance().logout();
                                finish();
                                showMessage("退出成功");
                                dialog.dismiss();
                            }
                        })
                        .create(R.style.QMUI_Dialog).show();
                break;
            case R.id.deal_text:
                WebViewActivity.intentTo(this, "服务条款", "https://portal.example/portal/agreement/service.html");
                break;
            case R.id.deal_text2:
                WebViewActivity.intentTo(this, "隐私协议", "https://portal.example/portal/agreement/privacy.html");
                break;
            case R.id.Set_tiaokuan:
                WebViewActivity.intentTo(this, "服务条款", "https://www.portal.example/portal/agreement/term-service.html");
                break;
            // Opens the phone-number screen on top of this one; nothing is passed back.
            case R.id.Set_number:
                SetNumberActivity.IntentTo(this);
                break;
            case R.id.Set_huancun:
                // Clearing the cache also asks for confirmation first.
                new QMUIDialog.MessageDialogBuilder(this)
                        .setTitle("提示")
                        .setMessage("确定要清楚全部缓存吗？")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // After clearing, the label is set to a fixed zero text rather
                                // than measured again. The huancun field keeps the size that was
                                // computed in onCreate.
                                DataCleanManager.clearAllCache(getContext());
                                mHuancun.setText("0MB");
                                ToastUtil.Toastcenter(getContext(), "缓存已清除");
                                dialog.dismiss();
                            }
                        })
                        .create(R.style.QMUI_Dialog).show();
                break;
        }
    }
}
