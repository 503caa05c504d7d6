/*
 * Only the two resource ids differ. The parent's onCreate reads them after this constructor has
 * run.
 */
package com.NorlaVex.futures.UI.Main.Member;

import com.NorlaVex.futures.R;

/**
 * 隐私政策：与用户协议同一界面，只是标题和内容不同
 */
public class PrivacyActivity extends UserAgreementActivity {

    public PrivacyActivity() {
        title = R.string.privacy_policy;
        text = R.string.privacy_policy_text;
    }
}
