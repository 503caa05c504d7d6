/*
 * Collects identity details: a name and a phone number typed into two fields, plus a role picked
 * from a two-entry list shown in a dialog. Tapping the role row calls initScroll, which builds a
 * dialog around a vertical list that snaps a row to the centre. When scrolling settles, the
 * snapped row's text goes into textState, and the dialog's confirm button copies it into tv_name.
 * Submitting checks that both fields are filled and that tv_name no longer shows its prompt text,
 * then shows a notice whose button closes the activity.
 */
package com.NorlaVex.futures.UI.Main.Home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.NorlaVex.futures.Adapter.SelectAdapter;
import com.NorlaVex.futures.R;
import com.NorlaVex.futures.UI.Basic.BasicActivity;
import com.NorlaVex.futures.UI.View.CenterLayoutManager;
import com.NorlaVex.futures.UI.View.MyDialog;
import com.NorlaVex.futures.UI.View.SelectDialog;

import java.util.ArrayList;

public class ShenFenActivity extends BasicActivity {

    private TextView tv_title, tv_name;
    private EditText ed_name, ed_phone;
    private RecyclerView rv_state;
    private SelectDialog selectDialog;
    /**
     * Role text taken from the last settled scroll; initScroll empties it each time the picker
     * opens, so confirming before any scroll settles uses the first list entry.
     */
    private String textState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shen_fen);

        // The activity itself is the click listener for these three views; onClick below tells
        // them apart by view id.
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_down).setOnClickListener(this);
        findViewById(R.id.ll_name).setOnClickListener(this);

        tv_title = findViewById(R.id.tv_title);
        tv_name = findViewById(R.id.tv_name);
        ed_name = findViewById(R.id.ed_name);
        ed_phone = findViewById(R.id.ed_phone);

        tv_title.setText("身份认证");
    }

    public void initScroll(final ArrayList<String> arrayList, final TextView textView) {
        textState = "";
        // A fresh dialog view, list and adapter are built on every call, so no state carries over
        // from a previous opening of the picker.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_choose_addr, null);
        rv_state = dialogView.findViewById(R.id.rv_state);
        dialogView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Falls back to the first entry when no scroll has settled, so the list passed in
                // must not be empty.
                textView.setText(!TextUtils.isEmpty(textState) ? textState : arrayList.get(0));
                selectDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDialog.dismiss();
            }
        });
        // The button listeners above read selectDialog only when tapped, by which point this
        // assignment has run.
        selectDialog = new SelectDialog(this, dialogView);

        //构造适配器
        SelectAdapter adapter = new SelectAdapter(this, arrayList);
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        // SnapHelper.attachToRecyclerView throws IllegalStateException if the RecyclerView already
        // has an OnFlingListener, so any existing one is cleared first.
        rv_state.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(rv_state);
        CenterLayoutManager layoutManager = new CenterLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_state.setLayoutManager(layoutManager);
        rv_state.setAdapter(adapter);
        rv_state.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set by onScrolled when the list actually moves, and cleared once the idle state has
            // been handled, so each scroll is read only once.
            boolean mScrolled = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // An idle state with no movement since the last read leaves textState as it
                    // was.
                    if (mScrolled) {
                        mScrolled = false;
                        // The snap helper reports the child nearest the list's centre; null means
                        // no child can be snapped, and the selection is then left unchanged.
                        View centerView = snapHelper.findSnapView(rv_state.getLayoutManager());
                        if (centerView == null) {
                            return;
                        }
                        RecyclerView.LayoutManager manager = rv_state.getLayoutManager();
                        if (manager instanceof LinearLayoutManager) {
                            LinearLayoutManager linearManager = (LinearLayoutManager) manager;
                            int first = linearManager.findFirstVisibleItemPosition();
                            int last = linearManager.findLastVisibleItemPosition();
                            // The snapped view is matched against each visible position to find
                            // its place in the adapter's list.
                            for (int i = first; i <= last; i++) {
                                View view = linearManager.findViewByPosition(i);
                                if (centerView.equals(view)) {
                                    textState = arrayList.get(i - 1);
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // RecyclerView also calls onScrolled with dx and dy both 0 after a layout pass, so
                // only real movement sets the flag.
                if (dx != 0 || dy != 0) {
                    mScrolled = true;
                }
            }
        });
        selectDialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_down:
                // queding
                String name = ed_name.getText().toString();
                String phone = ed_phone.getText().toString();
                // tv_name still shows the prompt text until a role has been confirmed in the
                // picker, so this also rejects a missing role.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || tv_name.getText().toString().equals("请选择")) {
                    showToast("请将资料填写完整");
                    return;
                }

                // The form data is not sent anywhere here; the dialog's confirm button only
                // finishes the activity.
                new MyDialog(this).builder()
                        .setIcon(getDrawable(R.mipmap.ic_app_logo))
                        .setMsg("已提交，请等待工作人员审核")
                        .setPositiveButton(getResourcesString(R.string.confirm),
                                R.color.white, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                }).show();
                break;
            case R.id.ll_name:
                // Built anew on each tap, so the picker always offers exactly these two roles.
                ArrayList<String> titles_user = new ArrayList<>();
                titles_user.add("经销商");
                titles_user.add("供货商");
                initScroll(titles_user, tv_name);
                break;
        }
    }

}
