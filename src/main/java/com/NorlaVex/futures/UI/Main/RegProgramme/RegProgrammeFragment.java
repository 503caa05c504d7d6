/*
 * Runs a filter panel above a pull-to-refresh list. In the panel, the user picks a review state
 * from a bottom-sheet wheel and a start and end date from a date picker, and each choice is
 * written into a label. onClick routes the taps: the screening header shows or hides the panel,
 * the state row opens the wheel through initScroll, and each date row opens showDate for its own
 * label. Cancel resets the filters through initScreeningView and confirm hides the panel. typeData
 * holds the state ids shared by the wheel, confirmState and getTypeName, which turns an id into
 * its label.
 */
package com.NorlaVex.futures.UI.Main.RegProgramme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.NorlaVex.futures.Adapter.SelectAdapter;
import com.NorlaVex.futures.R;
import com.NorlaVex.futures.UI.Basic.BasicFragment;
import com.NorlaVex.futures.UI.View.CenterLayoutManager;
import com.NorlaVex.futures.UI.View.SelectBottomDialog;
import com.NorlaVex.futures.utils.DateTimeUtil;
import com.bigkoo.pickerview.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class RegProgrammeFragment extends BasicFragment {
    private ConstraintLayout cl_screening;
    private SwipeRefreshLayout srf_content;
    private TextView tv_state, tv_stat_date, tv_end_date;
    private String time;

    private ImageView iv_direction;
    /**
     * Review state ids in the order the wheel lists them; initView appends them and getTypeName
     * turns each into its display label.
     */
    private ArrayList<String> typeData = new ArrayList<>();
    /**
     * Set by the wheel's scroll listener when scrolling settles on an item, and cleared to empty
     * by initScreeningView.
     */
    private String stateId = "";
    private RecyclerView rv_list, rv_type;
    private SelectBottomDialog stateChooseDialog;
    /**
     * Consulted by confirmState to find the wheel item sitting at the snap position when confirm
     * is tapped.
     */
    private LinearSnapHelper confirmSnapHelper;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_reg_programme, null);

        view.findViewById(R.id.ll_screening).setOnClickListener(this);
        view.findViewById(R.id.ll_star_date).setOnClickListener(this);
        view.findViewById(R.id.ll_end_date).setOnClickListener(this);

        view.findViewById(R.id.tv_apply).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);

        view.findViewById(R.id.ll_state).setOnClickListener(this);
        tv_state = view.findViewById(R.id.tv_state);
        tv_stat_date = view.findViewById(R.id.tv_stat_date);
        tv_end_date = view.findViewById(R.id.tv_end_date);
        rv_list = view.findViewById(R.id.rv_list);
        iv_direction = view.findViewById(R.id.iv_direction);
        cl_screening = view.findViewById(R.id.cl_screening);
        srf_content = view.findViewById(R.id.srf_content);
        confirmSnapHelper = new LinearSnapHelper();

        // Three ids give the wheel three entries, mapped by getTypeName to under review, approved
        // and audit failed.
        typeData.add("0");
        typeData.add("1");
        typeData.add("2");
        srf_content.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        srf_content.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets the filters and then stops the spinner at once; no list data is
                // reloaded here.
                initScreeningView();
                srf_content.setRefreshing(false);
            }
        });
        return view;
    }

    private void initScreeningView() {
        // Clearing stateId and restoring the placeholder texts returns the panel to its unfiltered
        // state; both pull-to-refresh and the cancel button call this.
        stateId = "";
        tv_stat_date.setText(getActivity().getResources().getString(R.string.select_time));
        tv_end_date.setText(getActivity().getResources().getString(R.string.select_time));
        tv_state.setText(getActivity().getResources().getString(R.string.select_state));
    }

    /**
     * picker选择器
     */
    public void initScroll() {
        // Each call inflates a new dialog view and builds a new dialog, adapter and listeners
        // rather than reusing those from an earlier tap.
        View stateView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_choose_addr, null);
        rv_type = stateView.findViewById(R.id.rv_state);
        stateView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmState();
            }
        });
        stateView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateChooseDialog.dismiss();
            }
        });
        stateChooseDialog = new SelectBottomDialog(getActivity(), stateView);
        LinearSnapHelper scrollSnapHelper = new LinearSnapHelper();


        // SnapHelper.attachToRecyclerView throws IllegalStateException if the RecyclerView already
        // has an OnFlingListener, so any listener is cleared before attaching.
        rv_type.setOnFlingListener(null);
        scrollSnapHelper.attachToRecyclerView(rv_type);
        final CenterLayoutManager manager = new CenterLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_type.setLayoutManager(manager);
        // Labels are built from typeData in the same order, so the adapter and the id list share
        // their ordering.
        ArrayList<String> names = new ArrayList<>();
        for (String id : typeData) {
            names.add(getTypeName(id));
        }
        rv_type.setAdapter(new SelectAdapter(getActivity(), names));
        rv_type.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Set only by onScrolled on real movement, so an idle event that follows no scroll
            // leaves stateId alone.
            boolean mScrolled = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mScrolled) {
                    mScrolled = false;
                    // With no snapped view, for example while the list has no items, there is
                    // nothing to select and the handler returns.
                    View centerView = scrollSnapHelper.findSnapView(rv_type.getLayoutManager());
                    if (centerView == null) {
                        return;
                    }
                    RecyclerView.LayoutManager layoutManager = rv_type.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();//可见的第一个view
                        int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                        // The snap helper yields a View, not a position, so the visible positions
                        // are searched for the child that matches it.
                        for (int i = firstItemPosition; i <= lastItemPosition; i++) {
                            View child = linearLayoutManager.findViewByPosition(i);
                            if (centerView.equals(child)) {
                                // Position i reads typeData entry i - 1: a snapped child at
                                // position 2 sets stateId to typeData.get(1), which is "1". An
                                // empty id would be stored as "0".
                                stateId = typeData.get(i - 1).equals("") ? "0" : typeData.get(i - 1);
                                break;
                            }
                        }

                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dx != 0 || dy != 0) {
                    mScrolled = true;
                }
            }

        });
        stateChooseDialog.show();

    }

    /**
     * Repeats the idle handler's lookup, but writes the label into tv_state and closes the dialog;
     * if no snap view is found it returns and the dialog stays open.
     */
    public void confirmState() {
        View centerView = confirmSnapHelper.findSnapView(rv_type.getLayoutManager());
        if (centerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = rv_type.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();//可见的第一个view
            int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            for (int i = firstItemPosition; i <= lastItemPosition; i++) {
                View child = linearLayoutManager.findViewByPosition(i);
                if (centerView.equals(child)) {
                    // A centered child at position 3 reads typeData.get(2), which is "2", and
                    // shows the audit failed label.
                    tv_state.setText(getTypeName(typeData.get(i - 1)));
                    stateChooseDialog.dismiss();
                    break;
                }
            }
        }
    }

    /**
     * Any id other than "0" or "1", including null, falls through to the audit failed label.
     */
    private String getTypeName(String id) {
        if ("0".equals(id)) {
            return context.getResources().getString(R.string.under_review);
        } else if ("1".equals(id)) {
            return context.getResources().getString(R.string.approved);
        } else {
            return context.getResources().getString(R.string.audit_failed);
        }
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Formats a zero-padded year-month-day string; the picker's time of day is dropped.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Opens a year, month and day picker whose range runs from a fixed earliest date up to now,
     * and writes the chosen day into the given label.
     */
    private void showDate(final TextView tv_date) {
        Calendar starDate = Calendar.getInstance();
        //设置时间开始日期
        try {
            starDate.setTime(DateTimeUtil.parseStringToDate("1950-01-01"));
        } catch (ParseException e) {
            // If parsing fails, starDate keeps the current time, so the range shrinks to a single
            // day, today.
            e.printStackTrace();
        }

        //设置时间结束日期

        Calendar endDate = Calendar.getInstance();
        // endDate is the current moment, so the picker opens on today and later days cannot be
        // chosen. The setType flags enable only the year, month and day wheels and hide hours,
        // minutes and seconds.
        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                tv_date.setText(getTime(date));

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getResources().getString(R.string.cancel))//取消按钮文字
                .setSubmitText(getResources().getString(R.string.confirm))//确认按钮文字
                .setContentSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .setSubmitColor(getResources().getColor(R.color.black))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.black))//取消按钮文字颜色
                .setDate(endDate)// 如果不设置的话，默认是系统时间
                .setRangDate(starDate, endDate)//起始终止年月日设定
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();

        pvTime.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_screening:
                // Each tap flips the panel between shown and gone.
                cl_screening.setVisibility(cl_screening.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.ll_state:
                initScroll();
                break;
            case R.id.ll_star_date:
                showDate(tv_stat_date);
                break;
            case R.id.ll_end_date:
                showDate(tv_end_date);
                break;
            // Cancel resets the filters but leaves the panel open, while confirm only hides it and
            // keeps the chosen state and dates.
            case R.id.tv_cancel:
                initScreeningView();
                break;
            case R.id.tv_confirm:
                cl_screening.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void reShow() {

    }

}
