/*
 * Feedback screen with a title bar and a commit button, both routed to the single onClick by view
 * id. The back arrow closes the screen at once. Commit shows a long thank-you toast and closes the
 * screen one second later.
 */
package com.example.operationshell.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.operationshell.R;
import com.example.operationshell.utils.ToastUtils;

public class UserFeedbackActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView ivBack;
    TextView tvTitle;
    Button btnCommit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_feedback);
        tvTitle = findViewById(R.id.tv_title_text_shell);
        btnCommit = findViewById(R.id.btn_commit_feedback_user_activity);
        // The title view uses the same title-bar id as WebViewShellOpreationActivity, so this
        // screen sets its own text in code.
        tvTitle.setText("用户反馈");
        ivBack = findViewById(R.id.iv_title_return_shell);
        ivBack.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_title_return_shell) {
            finish();
        }else if(v.getId() == R.id.btn_commit_feedback_user_activity) {
            ToastUtils.longToast(this,"非常感谢你的反馈，我们会及时与您联系");
            // A Handler built without a Looper binds to the current thread's Looper. onClick runs
            // on the main thread, so finish runs there after the 1000 ms delay.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            },1000L);
        }
    }
}
