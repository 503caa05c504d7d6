/*
 * Base for activities such as DetailsActivity and UserAgreementActivity. It adds toast, string and
 * status bar helpers. It declares View.OnClickListener without implementing onClick, so each
 * subclass must handle clicks.
 */
package com.NorlaVex.futures.UI.Basic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BasicActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * 显示消息，可在子线程调用
     */
    public void showToast(final String msg) {
        // On the UI thread runOnUiThread runs the toast at once; from any other thread it is
        // queued to the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BasicActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public String getResourcesString(int id) {
        return getResources().getString(id);
    }

    /**
     * 设置状态栏颜色
     */
    public void setSystemBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    /**
     * 内容延伸到状态栏下，并在布局顶部留出状态栏的高度
     */
    public void setSystemBarHeight() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // The first child of the content frame is the root set by setContentView, so call this
        // after setContentView. Before that, root is null and no padding is added.
        View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (root != null && id > 0) {
            root.setPadding(root.getPaddingLeft(), getResources().getDimensionPixelSize(id), root.getPaddingRight(), root.getPaddingBottom());
        }
    }
}
