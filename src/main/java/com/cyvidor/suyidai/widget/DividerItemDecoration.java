package com.cyvidor.suyidai.widget;

/**
 * The shell's list divider under this package's name.
 */
public class DividerItemDecoration extends com.example.operationshell.decoration.DividerItemDecoration {

    public DividerItemDecoration(int orientation, int height, int color) {
        super(orientation, height, color);
    }
}
