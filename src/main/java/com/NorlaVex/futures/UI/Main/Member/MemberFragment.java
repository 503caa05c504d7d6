/*
 * Member tab page from fragment_member with two links, one opening UserAgreementActivity and one
 * PrivacyActivity. The fragment is the click listener and chooses the screen by view id. Neither
 * launch passes extras, because each activity takes its title and text from its own resource ids.
 */
package com.NorlaVex.futures.UI.Main.Member;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.NorlaVex.futures.R;
import com.NorlaVex.futures.UI.Basic.BasicFragment;

public class MemberFragment extends BasicFragment {
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_member, null);
        view.findViewById(R.id.tv_user_agreement).setOnClickListener(this);
        view.findViewById(R.id.tv_privacy).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_user_agreement:
                startActivity(new Intent(getActivity(), UserAgreementActivity.class));
                break;
            case R.id.tv_privacy:
                startActivity(new Intent(getActivity(), PrivacyActivity.class));
                break;
        }
    }

    @Override
    public void reShow() {
    }
}
