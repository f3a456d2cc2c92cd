// Stand-in for the Aliyun phone-number auth SDK's authorization page: a plain page of the stand-in, not the
// carrier's screen. It shows the masked number, a login button, the switch text of AuthUIConfig, the app's
// registered views (in its top bar, described by their view id) and layouts (over the page), and answers
// through PhoneNumberAuthHelper.
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public class AuthPageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final PhoneNumberAuthHelper helper = PhoneNumberAuthHelper.sInstance;
        float dp = getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(this);
        LinearLayout body = new LinearLayout(this);
        body.setOrientation(LinearLayout.VERTICAL);
        root.addView(body);
        RelativeLayout bar = new RelativeLayout(this);
        body.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (45 * dp)));
        for (java.util.Map.Entry<String, AuthRegisterViewConfig> entry : helper.mViewConfigs.entrySet()) {
            final AuthRegisterViewConfig config = entry.getValue();
            View view = config.getView();
            view.setContentDescription(entry.getKey());
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (config.getCustomInterface() != null) {
                        config.getCustomInterface().onClick(AuthPageActivity.this);
                    }
                }
            });
            bar.addView(view);
        }
        TextView number = new TextView(this);
        String phone = helper.mPhone;
        // The page masks a full number it holds, so 13812345678 shows as 138****5678 and seven
        // characters or fewer show unmasked; the Aliyun SDK instead shows a number the carrier has
        // already masked.
        number.setText(phone.length() > 7 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
        number.setTextSize(24);
        number.setPadding(0, (int) (100 * dp), 0, (int) (20 * dp));
        number.setGravity(android.view.Gravity.CENTER);
        body.addView(number);
        Button login = new Button(this);
        login.setText("一键登录");
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Aliyun SDK fetches an opaque carrier token here that only the app's server
                // can turn into a number; this page answers at once, with no network step.
                helper.answer(ResultCode.CODE_GET_TOKEN_SUCCESS, "获取token成功", helper.mPhone);
            }
        });
        body.addView(login);
        TextView switchAcc = new TextView(this);
        AuthUIConfig ui = helper.mAuthUIConfig;
        switchAcc.setText(ui == null ? "" : ui.switchAccText);
        switchAcc.setVisibility(ui == null || ui.switchAccHidden ? View.GONE : View.VISIBLE);
        switchAcc.setGravity(android.view.Gravity.CENTER);
        switchAcc.setPadding(0, (int) (16 * dp), 0, 0);
        switchAcc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.answer(ResultCode.CODE_ERROR_USER_SWITCH, "用户切换其他登录方式", null);
            }
        });
        body.addView(switchAcc);
        for (AuthRegisterXmlConfig config : helper.mXmlConfigs) {
            View view = LayoutInflater.from(this).inflate(config.getLayoutId(), root, false);
            root.addView(view);
            AbstractPnsViewDelegate delegate = config.getDelegate();
            delegate.setRootView(view);
            delegate.onViewCreated(view);
        }
        setContentView(root);
        helper.mPage = this;
        helper.answer(ResultCode.CODE_START_AUTHPAGE_SUCCESS, "唤起授权页成功", null);
    }

    @Override
    public void onBackPressed() {
        PhoneNumberAuthHelper.sInstance.answer(ResultCode.CODE_ERROR_USER_CANCEL, "用户取消操作", null);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (PhoneNumberAuthHelper.sInstance.mPage == this) {
            PhoneNumberAuthHelper.sInstance.mPage = null;
        }
    }
}
