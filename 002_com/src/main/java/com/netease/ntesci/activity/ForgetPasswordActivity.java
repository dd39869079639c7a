/*
 * Shows the account site's password-recovery page in the inherited web view, with a close label as
 * the subtitle. The subtitle view is wired to this activity's click handler: its id finishes the
 * activity, and any other id is ignored.
 */
package com.netease.ntesci.activity;

import android.os.Bundle;
import android.view.View;

import com.netease.ntesci.R;
import com.netease.ntesci.app.NTESCIBaseWebViewActivity;

public class ForgetPasswordActivity extends NTESCIBaseWebViewActivity implements View.OnClickListener {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        initViews(getResources().getString(R.string.forget_pwd));
        showSubtitle(getResources().getString(R.string.mine_changepwd_close));
        subtitleView.setOnClickListener(this);
        webView.loadUrl("https://account.example/reg/reg_mob2_retake_pw.jsp");
    }
    
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
        case R.id.subtitleView:
            finish();
            break;
        default:
            break;
        }
        
    }
}
