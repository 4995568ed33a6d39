/*
 * Lets the user report a piece of content or a user, identified by the "type" and "id" intent
 * extras. initView reads the extras, then initViews builds two parallel lists of checkboxes and
 * their row layouts, and bindClickListeners wires each row by its index in those lists. Selecting
 * a row keeps exactly one box checked, and the last row shows a free-text input. Submitting turns
 * the checked index into a reason code and sends it through the view model. The result is shown in
 * a toast, and a successful report closes the screen.
 */
package com.pritario.talmenex.view.report;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.base.weight.SmoothCheckBox;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityReportBinding;
import unnamed.ToastDialog;
import unnamed.ApiResult;
import unnamed.ReportViewModel;
import unnamed.DensityUtil;

public class ReportActivity extends BaseActivity<ReportViewModel, ActivityReportBinding> {
    /**
     * Parallel to reasonLayouts: the box at index i belongs to the row at index i, and the last
     * entry is the "other" option.
     */
    public List<SmoothCheckBox> reasonBoxes;
    public List<ConstraintLayout> reasonLayouts;

    public String reportType;
    public String reportId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void initView() {
        // Both extras are written by start; reportType must be non-null because initViews calls
        // equals on it.
        reportType = getIntent().getStringExtra("type");
        reportId = getIntent().getStringExtra("id");
        // Must run before bindClickListeners, which iterates the reasonLayouts list that is
        // created here.
        initViews();
        bindClickListeners();
    }

    public final void bindClickListeners() {
        for (int i=0;i<reasonLayouts.size();i++) {
            final int position = i;
            // The index is copied into a final local so each lambda keeps its own row position
            // rather than the changing loop variable.
            reasonLayouts.get(i).setOnClickListener(view -> onReasonSelected(position, view));
        }

        binding.submitButton.setOnClickListener(this::onSubmitClick);
    }

    public final void initViews() {
        setTitle("举报内容问题");
        rootBinding.headerBinding.rightText.setVisibility(View.GONE);

        LinearLayout.LayoutParams layoutParams=(  LinearLayout.LayoutParams)binding.submitButton.getLayoutParams();
        // The button width becomes 60% of the screen width, for example 648 px on a 1080 px wide
        // screen.
        layoutParams.width=(int)(DensityUtil.getScreenWidth()*0.6);
        binding.submitButton.setLayoutParams(layoutParams);

        reasonBoxes = new ArrayList<>();
        reasonBoxes.add(binding.reasonBox1);
        reasonBoxes.add(binding.reasonBox2);
        reasonBoxes.add(binding.reasonBox3);
        reasonBoxes.add(binding.reasonBox4);
        reasonBoxes.add(binding.reasonBox5);
        reasonBoxes.add(binding.reasonBox6);
        reasonBoxes.add(binding.otherReasonBox);

        reasonLayouts = new ArrayList<>();
        reasonLayouts.add(binding.reasonLayout1);
        reasonLayouts.add(binding.reasonLayout2);
        reasonLayouts.add(binding.reasonLayout3);
        reasonLayouts.add(binding.reasonLayout4);
        reasonLayouts.add(binding.reasonLayout5);
        reasonLayouts.add(binding.reasonLayout6);
        reasonLayouts.add(binding.otherReasonLayout);

        // For user reports the first reason row is hidden, but the list indices stay unchanged, so
        // the remaining reasons keep codes 2 to 7.
        if (reportType.equals("user")) binding.reasonLayout1.setVisibility(View.GONE);
    }

    private void onReasonSelected(int position, View view) {
        if (!binding.submitButton.isEnabled()) {
            binding.submitButton.setEnabled(true);
        }

        // Tapping the row that is already checked changes nothing, so one box always stays
        // selected once a choice has been made.
        if (reasonBoxes.get(position).isChecked()) return;

        for (SmoothCheckBox box : reasonBoxes) {
            // All boxes are cleared before the chosen one is checked, which keeps the choice
            // single-select.
            box.setChecked(false, false);
        }

        reasonBoxes.get(position).setChecked(true, false);
        // The last reason is "other" and shows the description input
        if (position==reasonLayouts.size()-1) {
            if (binding.otherReasonInput.getVisibility()!=View.VISIBLE) {
                binding.otherReasonInput.setVisibility(View.VISIBLE);
            }
        } else {
            binding.otherReasonInput.setVisibility(View.GONE);
        }
    }

    private void onSubmitClick(View view) {
        // The reason code is 1 plus the index of the first checked box: index 2 gives 3, and the
        // "other" box at index 6 gives 7.
        int reason=1;

        for (int i=0;i<reasonBoxes.size();i++) {
            if (reasonBoxes.get(i).isChecked()) {
                reason+=i;
                break;
            }
        }

        // Reason 7 ("other") must be submitted with a description
        if (reason!=7) {
            viewModel.report(reportType, reportId, reason).observe(this, this::onReportResult);
        }
        else {
            // Only the "other" reason reads the text field, and the text must be non-empty after
            // trimming.
            String content = getTrimmedText(binding.otherReasonInput);
            if (TextUtils.isEmpty(content)) {
                ToastDialog toast = ToastDialog.create();
                toast.setMessage("其他问题请填写详细说明哦！");
                toast.show();
                return;
            }

            viewModel.reportWithContent(reportType, reportId, reason, content).observe(this, this::onReportResult);
        }
    }

    public final void onReportResult(ApiResult result) {
        // A failed result shows the server's message, and the screen stays open so the user can
        // retry.
        if (!result.isSuccess()) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage(result.getMessage());
            toast.show();
            return;
        }

        ToastDialog toast = ToastDialog.create();
        toast.setMessage("举报成功，极速派会尽快处理.");
        toast.show();

        // The back navigation is posted on a view with a 1.5 second delay so the success toast is
        // visible before the activity closes.
        binding.otherReasonInput.postDelayed(this::onBackPressed, 1500);
    }

    public static void startByIntId(Activity activity, String type, int id) {
        // Converts the numeric id to a string so both entry points put the same extra type into
        // the intent.
        start(activity, type, id+"");
    }

    public static void start(Activity activity, String type, String id) {
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }
}
