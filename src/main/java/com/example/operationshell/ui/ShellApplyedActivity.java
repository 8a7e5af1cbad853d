/*
 * Shows a fixed confirmation screen after an application succeeds. onCreate inflates the layout,
 * applies a white light status bar and makes the back arrow finish the activity.
 */
package com.example.operationshell.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.operationshell.R;
import com.example.operationshell.utils.StatusBarUtil;

public class ShellApplyedActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView imageView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shell_applyed);
        setStatusBar();
        imageView = findViewById(R.id.iv_title_return_shell);
        imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back arrow is the only view given this listener, so finishing is the only action.
        if (v.getId() == R.id.iv_title_return_shell){
            finish();
        }
    }
    protected void setStatusBar(){
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
    }
}
