/*
 * Hosts five tab fragments in one container and switches between them by hiding and showing, so
 * each fragment and its views stay attached across tab changes. onCreate binds the tab views and
 * stores the instance in the static mainActivity. initFragment then adds all five fragments with
 * only home visible and switches to the tab index carried by the launch intent. switchFragment
 * greys every tab through initStatus, highlights the chosen one, sets the system bar colour and
 * swaps visibility. The *_FRAGMENT constants double as positions in fragmentBeanList, so the order
 * in which the list is built must match them.
 */
package com.NorlaVex.futures.UI.Main;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;

import com.NorlaVex.futures.R;
import com.NorlaVex.futures.UI.Basic.BasicActivity;
import com.NorlaVex.futures.UI.Basic.BasicFragment;
import com.NorlaVex.futures.UI.Main.Home.HomeFragment;
import com.NorlaVex.futures.UI.Main.Member.MemberFragment;
import com.NorlaVex.futures.UI.Main.Publication.PublicationFragment;
import com.NorlaVex.futures.UI.Main.RegProgramme.RegProgrammeFragment;
import com.NorlaVex.futures.UI.Main.Shopping.ShoppingFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BasicActivity {
    /**
     * Index N holds the fragment for the constant with value N; initFragment builds it in that
     * order.
     */
    private List<BasicFragment> fragmentBeanList;
    /**
     * switchFragment compares against this to skip a transaction when the chosen tab is already
     * shown.
     */
    private BasicFragment currentFragment = null;
    public static final int HOME_FRAGMENT = 0;
    public static final int PUBLICATION_FRAGMENT = 1;
    public static final int REG_PROGRAMME_FRAGMENT = 2;
    public static final int SHOPPING_FRAGMENT = 3;
    public static final int MEMBER_FRAGMENT = 4;
    /**
     * Intent extra key for the starting tab index; when it is absent, initFragment uses
     * HOME_FRAGMENT.
     */
    public static final String FRAGMENT_TYPE = "fragment";
    /**
     * Set in onCreate. onDestroy clears it only if it still points to the instance being
     * destroyed, so a newer instance's reference survives an older one's teardown.
     */
    public static MainActivity mainActivity = null;
    ConstraintLayout cl_home;
    ConstraintLayout cl_reservation;
    ConstraintLayout cl_member;
    ConstraintLayout cl_shopping;
    ConstraintLayout cl_qrcode;
    ImageView iv_home;
    ImageView iv_reservation;
    ImageView iv_member;

    ImageView iv_qrcode;
    ImageView iv_shopping;
    TextView tv_home;
    TextView tv_reservation;
    TextView tv_reg_programme;

    TextView tv_shopping;
    TextView tv_member;

    int lastIndex = 0;

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);

        setContentView(R.layout.activity_main);
        cl_home = findViewById(R.id.cl_home);
        cl_home.setOnClickListener(this);
        cl_reservation = findViewById(R.id.cl_reservation);
        cl_reservation.setOnClickListener(this);
        cl_qrcode = findViewById(R.id.cl_qrcode);
        cl_qrcode.setOnClickListener(this);
        cl_shopping = findViewById(R.id.cl_shopping);
        cl_shopping.setOnClickListener(this);
        cl_member = findViewById(R.id.cl_member);
        cl_member.setOnClickListener(this);
        iv_home = findViewById(R.id.iv_home);
        tv_home = findViewById(R.id.tv_home);
        iv_reservation = findViewById(R.id.iv_reservation);
        tv_reservation = findViewById(R.id.tv_reservation);
        tv_reg_programme = findViewById(R.id.tv_reg_programme);
        iv_shopping = findViewById(R.id.iv_shopping);
        tv_shopping = findViewById(R.id.tv_shopping);
        iv_member = findViewById(R.id.iv_member);
        tv_member = findViewById(R.id.tv_member);
        // Published before initFragment, so code reached from the fragments can already find this
        // instance.
        mainActivity = this;
        initFragment();
    }

    protected void initFragment() {
        fragmentBeanList = new ArrayList<>();
        HomeFragment homeFragment = new HomeFragment();
        fragmentBeanList.add(homeFragment);
        PublicationFragment publicationFragment = new PublicationFragment();
        fragmentBeanList.add(publicationFragment);
        RegProgrammeFragment regProgrammeFragment = new RegProgrammeFragment();
        fragmentBeanList.add(regProgrammeFragment);
        ShoppingFragment shoppingFragment = new ShoppingFragment();
        fragmentBeanList.add(shoppingFragment);
        MemberFragment memberFragment = new MemberFragment();
        fragmentBeanList.add(memberFragment);
        // All five fragments are added in a single transaction, and four are hidden so that only
        // home is visible once it commits.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_frame, fragmentBeanList.get(HOME_FRAGMENT));
        fragmentTransaction.add(R.id.fl_frame, fragmentBeanList.get(PUBLICATION_FRAGMENT));
        fragmentTransaction.add(R.id.fl_frame, fragmentBeanList.get(REG_PROGRAMME_FRAGMENT));
        fragmentTransaction.add(R.id.fl_frame, fragmentBeanList.get(SHOPPING_FRAGMENT));
        fragmentTransaction.add(R.id.fl_frame, fragmentBeanList.get(MEMBER_FRAGMENT));
        fragmentTransaction.hide(fragmentBeanList.get(PUBLICATION_FRAGMENT));
        fragmentTransaction.hide(fragmentBeanList.get(REG_PROGRAMME_FRAGMENT));
        fragmentTransaction.hide(fragmentBeanList.get(SHOPPING_FRAGMENT));
        fragmentTransaction.hide(fragmentBeanList.get(MEMBER_FRAGMENT));
        fragmentTransaction.commit();
        // Matches what the transaction leaves visible. For example, an intent extra of 3 makes
        // switchFragment hide home and show shopping, while an extra of 0 returns early without a
        // second transaction.
        currentFragment = fragmentBeanList.get(HOME_FRAGMENT);
        // The extra must be 0 to 4, because fragmentBeanList.get throws for any other index.
        switchFragment(getIntent().getIntExtra(FRAGMENT_TYPE, HOME_FRAGMENT));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mainActivity == this) {
            mainActivity = null;
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * The tab styling and system bar are updated before the equality check, so tapping the current
     * tab again still reapplies them.
     */
    public void switchFragment(int type) {
        BasicFragment targetFragment = fragmentBeanList.get(type);
        // Every tab is reset to colour color_d2 at size 10, and the case below restores black at
        // size 11 for the chosen tab only.
        initStatus();
        switch (type) {
            case HOME_FRAGMENT:
                iv_home.setImageDrawable(getDrawable(R.mipmap.home_icon));
                tv_home.setTextColor(getResources().getColor(R.color.black));
                tv_home.setTextSize(11);
                if (targetFragment == null) {
                    targetFragment = new HomeFragment();
                }
                setSystemBarHeight();
                // Each tab sets its own system bar colour; home and shopping both use transparent.
                setSystemBarColor(getResources().getColor(R.color.transparent));
                break;
            case PUBLICATION_FRAGMENT:
                iv_reservation.setImageDrawable(getDrawable(R.mipmap.reservation_black));
                tv_reservation.setTextColor(getResources().getColor(R.color.black));
                tv_reservation.setTextSize(11);
                if (targetFragment == null) {
                    targetFragment = new PublicationFragment();
                }
                setSystemBarHeight();
                setSystemBarColor(getResources().getColor(R.color.color_pub));
                break;
            // This tab changes only its label; initStatus never touches an icon for it.
            case REG_PROGRAMME_FRAGMENT:
                tv_reg_programme.setTextColor(getResources().getColor(R.color.black));
                tv_reg_programme.setTextSize(11);
                if (targetFragment == null) {
                    targetFragment = new RegProgrammeFragment();
                }
                setSystemBarHeight();
                setSystemBarColor(getResources().getColor(R.color.color_f567));
                break;
            case SHOPPING_FRAGMENT:
                tv_shopping.setTextColor(getResources().getColor(R.color.black));
                iv_shopping.setImageDrawable(getDrawable(R.drawable.ic_hangq_black));
                tv_shopping.setTextSize(11);
                if (targetFragment == null) {
                    targetFragment = new ShoppingFragment();
                }
                setSystemBarHeight();
                setSystemBarColor(getResources().getColor(R.color.transparent));
                break;
            case MEMBER_FRAGMENT:
                tv_member.setTextSize(11);
                iv_member.setImageDrawable(getDrawable(R.mipmap.member_black));
                tv_member.setTextColor(getResources().getColor(R.color.black));
                if (targetFragment == null) {
                    targetFragment = new MemberFragment();
                }
                setSystemBarHeight();
                setSystemBarColor(getResources().getColor(R.color.color_f9));
                break;
        }
        if (currentFragment != null) {
            // When the chosen fragment is already shown, there is no transaction and no reShow
            // call.
            if (currentFragment.equals(targetFragment)) {
                return;
            }
            // Hide and show keep both fragments attached, unlike replace, so their view state is
            // kept.
            getSupportFragmentManager().beginTransaction()
                    .hide(currentFragment)
                    .show(targetFragment)
                    .commit();
            // commit only schedules the transaction, so reShow runs before the hide and show have
            // actually been applied.
            targetFragment.reShow();

        }
        // When there is no current fragment, the target is recorded without any transaction.
        currentFragment = targetFragment;
    }

    private void initStatus() {
        iv_home.setImageDrawable(getDrawable(R.mipmap.home_gray));
        iv_reservation.setImageDrawable(getDrawable(R.mipmap.reservation_gray));
        iv_shopping.setImageDrawable(getDrawable(R.mipmap.shopping_gray));
        iv_member.setImageDrawable(getDrawable(R.mipmap.member_gray));
        // This later call overrides the shopping icon set three lines above, so the idle shopping
        // icon is ic_hangq_gray, the grey pair of ic_hangq_black used when selected.
        iv_shopping.setImageDrawable(getDrawable(R.drawable.ic_hangq_gray));
        tv_home.setTextColor(getResources().getColor(R.color.color_d2));
        tv_shopping.setTextColor(getResources().getColor(R.color.color_d2));
        tv_member.setTextColor(getResources().getColor(R.color.color_d2));
        tv_reservation.setTextColor(getResources().getColor(R.color.color_d2));
        tv_reg_programme.setTextColor(getResources().getColor(R.color.color_d2));
        tv_home.setTextSize(10);
        tv_shopping.setTextSize(10);
        tv_member.setTextSize(10);
        tv_reservation.setTextSize(10);
        tv_reg_programme.setTextSize(10);
    }

    @Override
    public void onClick(View view) {
        // cl_reservation opens PUBLICATION_FRAGMENT and cl_qrcode opens REG_PROGRAMME_FRAGMENT;
        // the container ids do not share names with the constants.
        switch (view.getId()) {
            case R.id.cl_home:
                switchFragment(HOME_FRAGMENT);
                break;
            case R.id.cl_reservation:
                switchFragment(PUBLICATION_FRAGMENT);
                break;
            case R.id.cl_qrcode:
                switchFragment(REG_PROGRAMME_FRAGMENT);
                break;
            case R.id.cl_shopping:
                switchFragment(SHOPPING_FRAGMENT);
                break;
            case R.id.cl_member:
                switchFragment(MEMBER_FRAGMENT);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back starts the launcher's home screen with FLAG_ACTIVITY_NEW_TASK, so the task moves to
        // the background instead of this activity finishing. Returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        }
        // Keys other than back get the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
